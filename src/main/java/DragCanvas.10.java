import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game canvas that also runs as a Runnable; drawSoldier below both advances and draws the summoned
 * units into gImage.
 */
public final class DragCanvas extends GameCanvas implements Runnable
{
    private Graphics gImage;

    private int[] idxAnimU;

    private int[] idxIdleS;
    private int[] idxAttackS;
    private int[] idxJalanS;
    private int[] idxMundurS;

    private int[] idxAttackP;
    private int[] idxJalanP;
    private int[] idxMundurP;

    private int[] idxJalanB;
    private int[] idxMundurB;

    /**
     * These frame counters are shared by every unit that uses them, so all units of one kind
     * animate in step. Only cIdxAttack and cUpgrade are kept per soldier.
     */
    private int cIdx8;
    private int cIdx6;
    private int cIdx4;

    private Sprite swordsman;
    private Sprite pala;
    private Sprite barba;
    private Sprite sUpgrade;

    private Swordsman[] soldier;

    private int[] nEnemy;
    /**
     * Set true by barbarian attack starts in drawSoldier; that method never sets it false.
     */
    private boolean belomKena;

    /**
     * The loop index is a field, so methods called from inside the loop can see it. Any of them
     * that changes it also changes which soldier the loop handles next.
     */
    private int i;

    /**
     * Draws and steps all five summoned units once per call. Unit states are 0 idle, 1 waiting out
     * its delay, 2 walking, 3 attacking and 4 retreating. A state set on one tick is drawn from
     * the next call. soldier must hold at least five non-null entries. A tipe other than 0, 1 or 2
     * draws nothing, not even an HP bar.
     */
    private void drawSoldier()
    {
        // Display Summoned Units
        for(i=0; i < 5; i++){
            if(soldier[i].tipe==0){
                //IDLE
                if(soldier[i].state==0){
                    swordsman.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    swordsman.setFrame(idxIdleS[cIdx4]);
                    swordsman.paint(gImage);
                    if(nEnemy[3]>0) soldier[i].state = 1;
                }
                // wait for its delay before walking
                else if(soldier[i].state==1){
                    // dTime keeps its value when the unit drops back to idle, so an interrupted
                    // wait resumes. From dTime 0 with speed 3, the idle frame is drawn for four
                    // ticks and walking starts on the fifth.
                    if(soldier[i].dTime>=soldier[i].speed) soldier[i].state = 2;
                    else soldier[i].dTime++;
                    swordsman.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    swordsman.setFrame(idxIdleS[cIdx4]);
                    swordsman.paint(gImage);
                    if(nEnemy[3]==0) soldier[i].state = 0;
                }

                //JALAN
                else if(soldier[i].state==2){
                    swordsman.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    swordsman.setFrame(idxJalanS[cIdx6]);
                    swordsman.paint(gImage);
                    soldier[i].act();
                    if(collideEnemySingle()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                    }
                    // This is checked after the collision test, so nEnemy[3] at 0 overrides a hit
                    // found on the same tick and the unit goes idle instead of attacking, with
                    // dTime already reset to 0.
                    if (nEnemy[3]==0) soldier[i].state= 0;
                }

                //ATTACK
                else if (soldier[i].state==3){
                    swordsman.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    swordsman.setFrame(idxAttackS[soldier[i].cIdxAttack]);
                    swordsman.paint(gImage);
                    // Six attack frames, indices 0..5, so idxAttackS needs at least 6 entries. The
                    // counter is reset before retreat so the next attack starts at frame 0. A
                    // value above 5 would neither advance nor finish.
                    if(soldier[i].cIdxAttack==5) {
                        soldier[i].cIdxAttack = 0;
                        soldier[i].state= 4;
                    }
                    else if (soldier[i].cIdxAttack<5) soldier[i].cIdxAttack++;
                }

                //MUNDUR
                else if(soldier[i].state==4){
                    // Retreat has no return to idle when nEnemy[3] drops to 0; it leaves only
                    // through a new attack.
                    swordsman.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    swordsman.setFrame(idxMundurS[cIdx6]);
                    swordsman.paint(gImage);
                    soldier[i].act();
                    // Entering attack sets dTime to 0, and nothing in states 3 or 4 of this method
                    // raises it. A retreating unit can strike again only once dTime is nonzero
                    // again.
                    if(soldier[i].dTime!=0 && collideEnemySingle()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                    }
                 }

                //Animation Summon Upgrade
                if(soldier[i].isUpgrade==true){
                    // The effect offset differs per unit type: (5,9) here, (7,5) for the paladin
                    // and (11,12) for the barbarian.
                    sUpgrade.setRefPixelPosition(soldier[i].x+5, soldier[i].y+9);
                    sUpgrade.setFrame(idxAnimU[soldier[i].cUpgrade]);
                    sUpgrade.paint(gImage);
                    // The upgrade effect plays idxAnimU frames 0..7, so that table needs at least
                    // 8 entries. cUpgrade is left at 7 when the effect ends, so setting isUpgrade
                    // again without resetting it shows only frame 7, once.
                    if(soldier[i].cUpgrade==7) soldier[i].isUpgrade = false;
                    else soldier[i].cUpgrade++;
                }

                // HP BAR

                gImage.setColor(0x000000);
                // Black frame 31x5, one pixel outside the 29x3 bar on each side.
                gImage.fillRect(soldier[i].x+4,soldier[i].y-1,31,5);

                // hp/100 picks a colour tier. The background is the next lower tier's colour at
                // full width, and the overlay is this tier's colour. Everything from 900 up shares
                // the top tier, and since the overlay still uses hp%100, hp 1250 draws the same 14
                // px as hp 950.
                if(soldier[i].hp/100 >=9){
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFD4FF);
                    // The filled length is the HP within the current hundred, scaled to the 29 px
                    // bar. For hp 350 that is 50*29/100 = 14 px of 0x4BE13D over a full 0xFFCC33
                    // background. At an exact hundred such as 300 the overlay is 0 px, so the bar
                    // shows full in the lower tier's colour.
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 8){
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 7){
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }
                
                else if(soldier[i].hp/100 == 6){
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 5){
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 4){
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 3){
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 2){
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 1){
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 0){
                    // Tier 0 has no background, only the red overlay, so hp 40 gives 11 px. Java
                    // division truncates toward zero, so hp -50 also lands here with a negative
                    // width, which fillRect draws as nothing. An hp of -100 or lower matches no
                    // branch and leaves only the black frame.
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

          }

            //PALADIN
            else if(soldier[i].tipe==1){
                //IDLE
                if(soldier[i].state==0){
                    pala.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    pala.setFrame(idxIdleS[cIdx4]);
                    pala.paint(gImage);
                    if(nEnemy[3]>0) soldier[i].state = 1;
                }

                else if(soldier[i].state==1){
                    if(soldier[i].dTime>=soldier[i].speed) soldier[i].state = 2;
                    else soldier[i].dTime++;

                    pala.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    pala.setFrame(idxIdleS[cIdx4]);
                    pala.paint(gImage);
                    if(nEnemy[3]==0) soldier[i].state = 0;
                }

                //JALAN
                else if(soldier[i].state==2){
                    pala.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    // Paladin walk and retreat step with cIdx4, the same counter as idle.
                    pala.setFrame(idxJalanP[cIdx4]);
                    pala.paint(gImage);
                    soldier[i].act();

                    if(collideEnemySingle()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                    }
                    if (nEnemy[3]==0) soldier[i].state= 0;
                }

                //ATTACK
                else if(soldier[i].state== 3){
                    pala.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    pala.setFrame(idxAttackP[soldier[i].cIdxAttack]);
                    pala.paint(gImage);
                    // The paladin attack runs one frame longer, 0..6, so idxAttackP needs at least
                    // 7 entries.
                    if(soldier[i].cIdxAttack==6) {
                        soldier[i].cIdxAttack = 0;
                        soldier[i].state= 4;
                    }
                    else if (soldier[i].cIdxAttack<6) soldier[i].cIdxAttack++;
                }

                //MUNDUR
                else if(soldier[i].state==4){
                    pala.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    pala.setFrame(idxMundurP[cIdx4]);
                    pala.paint(gImage);
                    soldier[i].act();

                    if(soldier[i].dTime!=0 && collideEnemySingle()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                    }

                 }

                if(soldier[i].isUpgrade==true){
                    sUpgrade.setRefPixelPosition(soldier[i].x+7, soldier[i].y+5);
                    sUpgrade.setFrame(idxAnimU[soldier[i].cUpgrade]);
                    sUpgrade.paint(gImage);
                    if(soldier[i].cUpgrade==7) soldier[i].isUpgrade = false;
                    else soldier[i].cUpgrade++;
                }

                //HP BAR
                gImage.setColor(0x000000);
                gImage.fillRect(soldier[i].x+4,soldier[i].y-1,31,5);

                if(soldier[i].hp/100 >=9){
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFD4FF);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

               else if(soldier[i].hp/100 == 8){
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }               

                else if(soldier[i].hp/100 == 7){
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 6){
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }
                
                else if(soldier[i].hp/100 == 5){
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 4){
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 3){
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 2){
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 1){
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 0){
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

            }

            //BARBAR
            else if(soldier[i].tipe==2){
                
                //IDLE
                if(soldier[i].state==0){
                    barba.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    barba.setFrame(idxIdleS[cIdx4]);
                    barba.paint(gImage);
                    if(nEnemy[3]>0) soldier[i].state = 1;
                } else if(soldier[i].state==1){
                    if(soldier[i].dTime>=soldier[i].speed) soldier[i].state = 2;
                    else soldier[i].dTime++;

                    barba.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    barba.setFrame(idxIdleS[cIdx4]);
                    barba.paint(gImage);
                    if(nEnemy[3]==0) soldier[i].state = 0;
                }

                 //JALAN
                else if(soldier[i].state==2){
                    barba.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    barba.setFrame(idxJalanB[cIdx8]);
                    barba.paint(gImage);
                    soldier[i].act();

                    // The barbarian tests collideEnemyAll instead of the single-target check.
                    // Every attack start also sets belomKena to true.
                    if(collideEnemyAll()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                        belomKena = true;
                    }
                    if (nEnemy[3]==0) soldier[i].state= 0;
                 }

               //ATTACK
                else if(soldier[i].state== 3){
                    barba.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    // The barbarian reuses the swordsman attack table and its 0..5 range.
                    barba.setFrame(idxAttackS[soldier[i].cIdxAttack]);
                    barba.paint(gImage);
                    if(soldier[i].cIdxAttack==5) {
                        soldier[i].cIdxAttack = 0;
                        soldier[i].state= 4;
                    }
                    else if (soldier[i].cIdxAttack<5) soldier[i].cIdxAttack++;
                }

                //MUNDUR
                else if(soldier[i].state==4){
                    barba.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    barba.setFrame(idxMundurB[cIdx8]);
                    barba.paint(gImage);
                    soldier[i].act();

                    if(soldier[i].dTime!=0 && collideEnemyAll()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                        belomKena = true;
                    }
                }


                if(soldier[i].isUpgrade==true){
                    sUpgrade.setRefPixelPosition(soldier[i].x+11, soldier[i].y+12);
                    sUpgrade.setFrame(idxAnimU[soldier[i].cUpgrade]);
                    sUpgrade.paint(gImage);
                    if(soldier[i].cUpgrade==7) soldier[i].isUpgrade = false;
                    else soldier[i].cUpgrade++;
                }

                //HP BAR
                gImage.setColor(0x000000);
                // The barbarian bar sits 21 px further right than the others. Frame and fill keep
                // the same 1 px inset.
                gImage.fillRect(soldier[i].x+25,soldier[i].y-1,31,5);

                if(soldier[i].hp/100 >=9){
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFD4FF);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 8){
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }               

                else if(soldier[i].hp/100 == 7){
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 6){
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 5){
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 4){
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 3){
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 2){
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 1){
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 0){
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

    }
}
    }


}
