import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * This is a game canvas. drawEnemy3 paints its monsters onto gImage.
 */
public final class DragCanvas extends GameCanvas implements Runnable {
    private Graphics gImage; 
    
    /**
     * These are scratch fields: in drawEnemy3, i is the monster loop index, k the free-slot search
     * index and l the mana roll.
     */
    private int i,k,l;
    
    /**
     * When set, drawEnemy3 shows only win frames and stops all state transitions.
     */
    private boolean isLose;
    
    private Image iPanah;
    
    /**
     * While above 0, monsters move with moveUjan instead of move.
     */
    private int dUjan;
    
    //animation sprite
    private Sprite ogreKing,gobBi,efekMB,efekMF,efekMW,gobTopi,gobKap,gobIjo,gobTam,gobTamKap,gobTopiIjo,gobPedIjo,ogre,ogrePen,ogreTop,ogreTopKap,ogreBer,ogreBerTop,gobTamIjo,gobPedTamIjo;
    private Sprite ogreBerSup,ogreBerTopSup,ogreWar,ogreWarPed,ogreWarTam,ogreWarTamPed,ogreWarPedDual,gobKayu,gobBom,gobBomIjo,gobKayuSup;
    private int[] idxWalk;
    private int[] idxAttack;
    private int[] idxDie;
    private int[] idxWin;
    private int[] idxWalkO;
    private int[] idxAttackO;
    private int[] idxDieO;
    private int[] idxWinO;
    private int[] idxIdleOKing;
    private int[] idxWalkOKing;
    private int[] idxDieOKing;
    private int[] idxWinOKing;
    /**
     * These are one walk-frame counter and one idle countdown for the king (tipe 29). Being single
     * fields, they are shared by every king in enemies3.
     */
    private int cIdxOKing,dOKing;
    private int[] idxAttackK;
    private int[] idxDieK;
    private int[] idxWinK;
    private int[] idxAttackB;
    private int[] idxDieB;
    private int[] idxWinB;
    private int[] idxBMB;
    private int[] idxBMF;
    private int[] idxBMW;
    /**
     * This is the shared frame index for walk, win and idle animations. Every table read with it
     * must be long enough for the range it takes.
     */
    private int cIdx4;
    
    /**
     * Monsters start in enemies3 and, once their descent ends, are moved into enemies2 or
     * enemies1.
     */
    private Monster[] enemies1,enemies2,enemies3;
    /**
     * nEnemy[1], nEnemy[2] and nEnemy[3] count the active monsters of enemies3, enemies2 and
     * enemies1. xEnemyBarack[1] marks where state 0 ends, and comparing it with xEnemyBarack[2]
     * picks the target lane.
     */
    private int[] xEnemyBarack,nEnemy;
    
    private Random acak;
    

    /**
     * This advances and paints every active monster in enemies3 for one tick. It picks a frame by
     * state and tipe, applies state transitions, paints the monster, overlays the hit effect and
     * moves it. enemies3 needs at least 25 non-null entries, enemies2 at least 25 and enemies1 at
     * least 100.
     */
    private void drawEnemy3()
    {
        // The loop index is the field i, not a local, so any call made inside this loop (doDamage,
        // addMana, init, move, moveUjan) must leave i unchanged, or monsters get skipped or
        // processed twice.
        for(i=0;i<25;i++)
        {
            if(enemies3[i].active)
            {
                // While isLose is set, every active monster only shows its win frame at cIdx4 and
                // no state transition runs. The hit effect and movement below still do.
                if(isLose)
                {
                    switch(enemies3[i].tipe)
                    {
                        case 0 :
                            gobBi.setFrame(idxWin[cIdx4]);
                            break;

                        case 1 :
                            gobTopi.setFrame(idxWin[cIdx4]);
                            break;

                        case 2 :
                            gobKap.setFrame(idxWin[cIdx4]);
                            break;

                        case 3 :
                            gobIjo.setFrame(idxWin[cIdx4]);
                            break;

                        case 4 :
                            gobTam.setFrame(idxWin[cIdx4]);
                            break;

                        case 5 :
                            gobTamKap.setFrame(idxWin[cIdx4]);
                            break;

                        case 6 :
                            gobTopiIjo.setFrame(idxWin[cIdx4]);
                            break;

                        case 7 :
                            gobPedIjo.setFrame(idxWin[cIdx4]);
                            break;

                        case 8 :
                            ogre.setFrame(idxWin[cIdx4]);
                            break;

                        case 9 :
                            ogrePen.setFrame(idxWinO[cIdx4]);
                            break;

                        case 10 :
                            ogreTop.setFrame(idxWinO[cIdx4]);
                            break;

                        case 11 :
                            ogreTopKap.setFrame(idxWinO[cIdx4]);
                            break;

                        case 12 :
                            ogreBer.setFrame(idxWinO[cIdx4]);
                            break;

                        case 13 :
                            ogreBerTop.setFrame(idxWinO[cIdx4]);
                            break;

                        case 14 :
                            gobTamIjo.setFrame(idxWin[cIdx4]);
                            break;

                        case 15 :
                            gobPedTamIjo.setFrame(idxWin[cIdx4]);
                            break;

                        case 16 :
                            ogreBerSup.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 17 :
                            ogreBerTopSup.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 18 :
                            ogreWar.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 19 :
                            ogreWarPed.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 20 :
                            ogreWarTam.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 21 :
                            ogreWarTamPed.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 22 :
                            ogreWarPedDual.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 23 :
                            gobKayu.setFrame(idxWinK[cIdx4]);
                            break;
                            
                        case 24 :
                            gobBom.setFrame(idxWinB[cIdx4]);
                            break;
                            
                        case 25 :
                            gobBomIjo.setFrame(idxWinB[cIdx4]);
                            break;
                            
                        case 26 :
                            gobKayuSup.setFrame(idxWinK[cIdx4]);
                            break;
                            
                        case 29 :
                            ogreKing.setFrame(idxWinOKing[cIdx4]);
                            break;
                            
                    }
                }
                else
                {
                    switch(enemies3[i].state)
                    {
                        // This does not move the monster. The walk itself comes from move or
                        // moveUjan at the end; this case only picks frames and checks the barrack
                        // edge.
                        case 0 :
                            // reached the edge of the upper barrack: start descending
                            if((enemies3[i].x+enemies3[i].width/2)>=(xEnemyBarack[1]+115))
                            {
                                enemies3[i].state=2;
                            }
                                
                            
                            // The frame is still chosen after the edge check, so the tick that
                            // switches to state 2 shows a walk frame. For the king, the check in
                            // its case can overwrite that state 2 with 40.
                            switch(enemies3[i].tipe)
                            {
                                case 0 :
                                    gobBi.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 1 :
                                    gobTopi.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 2 :
                                    gobKap.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 3 :
                                    gobIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 4 :
                                    gobTam.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 5 :
                                    gobTamKap.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 6 :
                                    gobTopiIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 7 :
                                    gobPedIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 8 :
                                    ogre.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 9 :
                                    ogrePen.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 10 :
                                    ogreTop.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 11 :
                                    ogreTopKap.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 12 :
                                    ogreBer.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 13 :
                                    ogreBerTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 14 :
                                    gobTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 15 :
                                    gobPedTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 16 :
                                    ogreBerSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 17 :
                                    ogreBerTopSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 18 :
                                    ogreWar.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 19 :
                                    ogreWarPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 20 :
                                    ogreWarTam.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 21 :
                                    ogreWarTamPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 22 :
                                    ogreWarPedDual.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 23 :
                                    gobKayu.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 24 :
                                    gobBom.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 25 :
                                    gobBomIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 26 :
                                    gobKayuSup.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 29 :
                                    ogreKing.setFrame(idxWalkOKing[cIdxOKing]);
                                    // cIdxOKing is one field for every king. After the fourth walk
                                    // frame (index 3) it resets and the king goes idle in state
                                    // 40, overwriting a state 2 set by the edge check above on the
                                    // same tick. Two kings in state 0 would each advance it,
                                    // stepping it twice per tick.
                                    if(cIdxOKing==3)
                                    {
                                        cIdxOKing=0;
                                        enemies3[i].state=40;
                                    }
                                    else
                                        cIdxOKing++;
                                    break;
                            }
                            break;
                            
                            
                        // State 1 only animates walking and no transition out of it happens here.
                        // The king has no case, so its frame stays as last set.
                        case 1 :
                            switch(enemies3[i].tipe)
                            {
                                case 0 :
                                    gobBi.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 1 :
                                    gobTopi.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 2 :
                                    gobKap.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 3 :
                                    gobIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 4 :
                                    gobTam.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 5 :
                                    gobTamKap.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 6 :
                                    gobTopiIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 7 :
                                    gobPedIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 8 :
                                    ogre.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 9 :
                                    ogrePen.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 10 :
                                    ogreTop.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 11 :
                                    ogreTopKap.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 12 :
                                    ogreBer.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 13 :
                                    ogreBerTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 14 :
                                    gobTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 15 :
                                    gobPedTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 16 :
                                    ogreBerSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 17 :
                                    ogreBerTopSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 18 :
                                    ogreWar.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 19 :
                                    ogreWarPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 20 :
                                    ogreWarTam.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 21 :
                                    ogreWarTamPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 22 :
                                    ogreWarPedDual.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 23 :
                                    gobKayu.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 24 :
                                    gobBom.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 25 :
                                    gobBomIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 26 :
                                    gobKayuSup.setFrame(idxWalk[cIdx4]);
                                    break;
                            }
                            break;

                        case 2 :
                            // descend step by step; the target lane depends on the barrack heights
                            if(xEnemyBarack[2]>xEnemyBarack[1])
                            {
                                // Ticks with cTurun 0 to 3 each drop 10 px, 40 px in all. The
                                // fifth tick only switches state, so the move into the middle lane
                                // happens on the next tick.
                                if(enemies3[i].cTurun>=4)
                                {
                                    enemies3[i].state=5;
                                    enemies3[i].cTurun=0;
                                }
                                else
                                {
                                    enemies3[i].y+=10;
                                    enemies3[i].cTurun++;
                                }
                            }
                            else
                            {
                                // When xEnemyBarack[2] is not greater than xEnemyBarack[1], the
                                // descent is eight steps of 10 px (80 px). The monster then goes
                                // to the ground lane through state 6.
                                if(enemies3[i].cTurun>=8)
                                {
                                    enemies3[i].state=6;
                                    enemies3[i].cTurun=0;
                                }
                                else
                                {
                                    enemies3[i].y+=10;
                                    enemies3[i].cTurun++;
                                }
                            }

                            // Frame 0 is held for the whole descent.
                            switch(enemies3[i].tipe)
                            {
                                case 0 :
                                    gobBi.setFrame(0);
                                    break;

                                case 1 :
                                    gobTopi.setFrame(0);
                                    break;

                                case 2 :
                                    gobKap.setFrame(0);
                                    break;

                                case 3 :
                                    gobIjo.setFrame(0);
                                    break;

                                case 4 :
                                    gobTam.setFrame(0);
                                    break;

                                case 5 :
                                    gobTamKap.setFrame(0);
                                    break;

                                case 6 :
                                    gobTopiIjo.setFrame(0);
                                    break;

                                case 7 :
                                    gobPedIjo.setFrame(0);
                                    break;

                                case 8 :
                                    ogre.setFrame(0);
                                    break;

                                case 9 :
                                    ogrePen.setFrame(0);
                                    break;

                                case 10 :
                                    ogreTop.setFrame(0);
                                    break;

                                case 11 :
                                    ogreTopKap.setFrame(0);
                                    break;

                                case 12 :
                                    ogreBer.setFrame(0);
                                    break;

                                case 13 :
                                    ogreBerTop.setFrame(0);
                                    break;
                                    
                                case 14 :
                                    gobTamIjo.setFrame(0);
                                    break;

                                case 15 :
                                    gobPedTamIjo.setFrame(0);
                                    break;
                                    
                                case 16 :
                                    ogreBerSup.setFrame(0);
                                    break;
                                    
                                case 17 :
                                    ogreBerTopSup.setFrame(0);
                                    break;
                                    
                                case 18 :
                                    ogreWar.setFrame(0);
                                    break;
                                    
                                case 19 :
                                    ogreWarPed.setFrame(0);
                                    break;
                                    
                                case 20 :
                                    ogreWarTam.setFrame(0);
                                    break;
                                    
                                case 21 :
                                    ogreWarTamPed.setFrame(0);
                                    break;
                                    
                                case 22 :
                                    ogreWarPedDual.setFrame(0);
                                    break;
                                    
                                case 23 :
                                    gobKayu.setFrame(0);
                                    break;
                                    
                                case 24 :
                                    gobBom.setFrame(0);
                                    break;
                                    
                                case 25 :
                                    gobBomIjo.setFrame(0);
                                    break;
                                    
                                case 26 :
                                    gobKayuSup.setFrame(0);
                                    break;
                                    
                                case 29 :
                                    ogreKing.setFrame(0);
                                    break;
                            }
                            break;

                        // The king (tipe 29) has no attack case, so in state 3 its frame and
                        // cAttack are left unchanged.
                        case 3 :
                            switch(enemies3[i].tipe)
                            {
                                case 0 :
                                    gobBi.setFrame(idxAttack[enemies3[i].cAttack]);
                                    // On the hit frame cAttack is not advanced. It stays at 5 and
                                    // doDamage is called, so whether the hit repeats on later
                                    // ticks depends on what doDamage does with cAttack. idxAttack
                                    // needs at least 6 entries.
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 1 :
                                    gobTopi.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 2 :
                                    gobKap.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 3 :
                                    gobIjo.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 4 :
                                    gobTam.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 5 :
                                    gobTamKap.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 6 :
                                    gobTopiIjo.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 7 :
                                    gobPedIjo.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 8 :
                                    ogre.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    // Ogres hit at cAttack 2 and again at 6. Neither value is
                                    // incremented here, so getting from 2 on to 6 relies on
                                    // doDamage moving cAttack. idxAttackO needs at least 7
                                    // entries.
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 9 :
                                    ogrePen.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    // This type hits at 6 and 10 instead, so idxAttackO needs at
                                    // least 11 entries when used for it.
                                    if(enemies3[i].cAttack==6 || enemies3[i].cAttack==10)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 10 :
                                    ogreTop.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 11 :
                                    ogreTopKap.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 12 :
                                    ogreBer.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 13 :
                                    ogreBerTop.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 14 :
                                    gobTamIjo.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 15 :
                                    gobPedTamIjo.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 16 :
                                    ogreBerSup.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 17 :
                                    ogreBerTopSup.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 18 :
                                    ogreWar.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 19 :
                                    ogreWarPed.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 20 :
                                    ogreWarTam.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 21 :
                                    ogreWarTamPed.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 22 :
                                    ogreWarPedDual.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 23 :
                                    gobKayu.setFrame(idxAttackK[enemies3[i].cAttack]);
                                    // idxAttackK and idxAttackB are read up to index 3, so each
                                    // needs at least 4 entries.
                                    if(enemies3[i].cAttack==3)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 24 :
                                    gobBom.setFrame(idxAttackB[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==3)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 25 :
                                    gobBomIjo.setFrame(idxAttackB[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==3)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 26 :
                                    gobKayuSup.setFrame(idxAttackK[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==3)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                            }
                            break;

                        // Every death table is read up to index 3, so each needs at least 4
                        // entries.
                        case 4 :
                            switch(enemies3[i].tipe)
                            {
                                case 0 :
                                    gobBi.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 1 :
                                    gobTopi.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 2 :
                                    gobKap.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 3 :
                                    gobIjo.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 4 :
                                    gobTam.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 5 :
                                    gobTamKap.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 6 :
                                    gobTopiIjo.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 7 :
                                    gobPedIjo.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 8 :
                                    ogre.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;

                                case 9 :
                                    ogrePen.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;

                                case 10 :
                                    ogreTop.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;

                                case 11 :
                                    ogreTopKap.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;

                                case 12 :
                                    ogreBer.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;

                                case 13 :
                                    ogreBerTop.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 14 :
                                    gobTamIjo.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 15 :
                                    gobPedTamIjo.setFrame(idxDie[enemies3[i].cDie]);
                                    break;
                                    
                                case 16 :
                                    ogreBerSup.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 17 :
                                    ogreBerTopSup.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 18 :
                                    ogreWar.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 19 :
                                    ogreWarPed.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 20 :
                                    ogreWarTam.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 21 :
                                    ogreWarTamPed.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 22 :
                                    ogreWarPedDual.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 23 :
                                    gobKayu.setFrame(idxDieK[enemies3[i].cDie]);
                                    break;
                                    
                                case 24 :
                                    gobBom.setFrame(idxDieB[enemies3[i].cDie]);
                                    break;
                                    
                                case 25 :
                                    gobBomIjo.setFrame(idxDieB[enemies3[i].cDie]);
                                    break;
                                    
                                case 26 :
                                    gobKayuSup.setFrame(idxDieK[enemies3[i].cDie]);
                                    break;
                                    
                                case 29 :
                                    ogreKing.setFrame(idxDieOKing[enemies3[i].cDie]);
                                    break;
                            }

                            // Deactivation happens only when cDie is exactly 3. The monster is
                            // still painted once more further down in this pass, showing its last
                            // death frame.
                            if(enemies3[i].cDie==3)
                            {
                                enemies3[i].cDie=0;
                                enemies3[i].active=false;
                                // nEnemy[1] counts the active monsters of enemies3. Every path in
                                // this method that clears active also lowers it by one.
                                nEnemy[1]--;

                                // chance to drop a large, medium or small mana orb
                                l = acak.nextInt(100);
                                // The thresholds are cumulative and must rise as perBesar <
                                // perSedang < perKecil. For example, 5, 20 and 50 give 5% large,
                                // 15% medium, 30% small and 50% no orb. If perSedang is not above
                                // perBesar, the medium orb never drops.
                                if(l<enemies3[i].perBesar)
                                {
                                    addMana(2,enemies3[i].x,enemies3[i].y);
                                }
                                else if(l<enemies3[i].perSedang)
                                {
                                    addMana(1,enemies3[i].x,enemies3[i].y);
                                }
                                else if(l<enemies3[i].perKecil)
                                {
                                    addMana(0,enemies3[i].x,enemies3[i].y);
                                }
                            }
                            else if(enemies3[i].cDie<3)
                                enemies3[i].cDie++;
                            break;

                        case 5 :
                            // move the monster into the first free slot of the middle lane
                            nEnemy[1]--;
                            // Only the first 25 slots of enemies2 are searched. If none is free,
                            // the monster is simply dropped: nEnemy[1] has already gone down but
                            // nEnemy[2] is not raised.
                            for(k=0;k<25;k++)
                            {
                                if(!enemies2[k].active)
                                {
                                    // y becomes 192 minus height, so y+height is 192 for every
                                    // monster in this lane; a 40 px tall monster gets y=152. Only
                                    // the fields passed here carry over, and everything else comes
                                    // from whatever init sets.
                                    enemies2[k].init(enemies3[i].tipe,enemies3[i].x,192-enemies3[i].height,enemies3[i].vx,enemies3[i].power,enemies3[i].hp,enemies3[i].width,enemies3[i].height,enemies3[i].perKecil,enemies3[i].perSedang,enemies3[i].perBesar);
                                    nEnemy[2]++;
                                    break;
                                }
                            }
                            // The old slot is cleared even when no new slot was found. This tick
                            // it is still painted at its old position below.
                            enemies3[i].active=false;
                            break;
                        
                        case 6 :
                            // move the monster into the first free slot of the ground lane
                            nEnemy[1]--;
                            for(k=0;k<100;k++)
                            {
                                if(!enemies1[k].active)
                                {
                                    // This uses the same carry-over as state 5, with y+height
                                    // fixed at 232; a 40 px tall monster gets y=192. A monster is
                                    // dropped here too if all 100 slots are taken.
                                    enemies1[k].init(enemies3[i].tipe,enemies3[i].x,232-enemies3[i].height,enemies3[i].vx,enemies3[i].power,enemies3[i].hp,enemies3[i].width,enemies3[i].height,enemies3[i].perKecil,enemies3[i].perSedang,enemies3[i].perBesar);
                                    nEnemy[3]++;
                                    break;
                                }
                            }
                            enemies3[i].active=false;
                            break;
                        
                        // States 39 and 40 only set a frame for the king (tipe 29); any other tipe
                        // in them keeps its last frame.
                        case 39 :
                            switch(enemies3[i].tipe)
                            {
                                case 29 :
                                    ogreKing.setFrame(idxWalkOKing[cIdx4]);
                                    break;
                            }
                            // State 39 moves 3 px per tick until x passes 17; starting at x=0 that
                            // takes 6 ticks and ends at x=18. Other types in this state move as
                            // well but get no frame set.
                            enemies3[i].x+=3;
                            if(enemies3[i].x>17)
                            {
                                // dOKing is a single shared field. The first idle after entering
                                // lasts 50 to 99 ticks, and later idles start from the 30 set in
                                // state 40.
                                dOKing=acak.nextInt(50)+50;
                                enemies3[i].state=40;
                            }
                            break;
                            
                        case 40 :
                            switch(enemies3[i].tipe)
                            {
                                case 29 :
                                    ogreKing.setFrame(idxIdleOKing[cIdx4]);
                                    break;
                            }
                            // Starting from 30, the king idles 31 ticks (30 decrements plus the
                            // tick that sees 0), walks four frames in state 0 and comes back here.
                            if(dOKing<=0)
                            {
                                dOKing=30;
                                enemies3[i].state=0;
                            }
                            else
                                dOKing--;    
                            break;

                    }
                }
                
                
                // Sprites are shared by all monsters of one tipe, so this monster's frame (chosen
                // above) has to be followed at once by its own position and paint. A tipe with no
                // case here (27, 28 or anything above 29) is never drawn.
                switch(enemies3[i].tipe)
                {
                    case 0 :
                        gobBi.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobBi.paint(gImage);
                        break;
                        
                    case 1 :
                        gobTopi.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobTopi.paint(gImage);
                        break;
                        
                    case 2 :
                        gobKap.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobKap.paint(gImage);
                        break;
                        
                    case 3 :
                        gobIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobIjo.paint(gImage);
                        break;
                        
                    case 4 :
                        gobTam.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobTam.paint(gImage);
                        break;
                        
                    case 5 :
                        gobTamKap.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobTamKap.paint(gImage);
                        break;
                        
                    case 6 :
                        gobTopiIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobTopiIjo.paint(gImage);
                        break;
                        
                    case 7 :
                        gobPedIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobPedIjo.paint(gImage);
                        break;
                        
                    case 8 :
                        ogre.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogre.paint(gImage);
                        break;
                        
                    case 9 :
                        ogrePen.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogrePen.paint(gImage);
                        break;
                        
                    case 10 :
                        ogreTop.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreTop.paint(gImage);
                        break;
                    
                    case 11 :
                        ogreTopKap.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreTopKap.paint(gImage);
                        break;
                        
                    case 12 :
                        ogreBer.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreBer.paint(gImage);
                        break;
                        
                    case 13 :
                        ogreBerTop.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreBerTop.paint(gImage);
                        break;
                        
                    case 14 :
                        gobTamIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobTamIjo.paint(gImage);
                        break;
                        
                    case 15 :
                        gobPedTamIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobPedTamIjo.paint(gImage);
                        break;
                        
                    case 16 :
                        ogreBerSup.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreBerSup.paint(gImage);
                        break;
                         
                    case 17 :
                        ogreBerTopSup.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreBerTopSup.paint(gImage);
                        break;
                        
                    case 18 :
                        ogreWar.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreWar.paint(gImage);
                        break;
                        
                    case 19 :
                        ogreWarPed.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreWarPed.paint(gImage);
                        break;
                        
                    case 20 :
                        ogreWarTam.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreWarTam.paint(gImage);
                        break;
                        
                    case 21 :
                        ogreWarTamPed.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreWarTamPed.paint(gImage);
                        break;
                        
                    case 22 :
                        ogreWarPedDual.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreWarPedDual.paint(gImage);
                        break;
                        
                    case 23 :
                        gobKayu.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobKayu.paint(gImage);
                        break;
                        
                    case 24 :
                        gobBom.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobBom.paint(gImage);
                        break;
                        
                    case 25 :
                        gobBomIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobBomIjo.paint(gImage);
                        break;
                        
                    case 26 :
                        gobKayuSup.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobKayuSup.paint(gImage);
                        break;
                        
                    case 29 :
                        ogreKing.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreKing.paint(gImage);
                        break;
                }
                
                // hit effect overlay; -1 means no effect
                switch(enemies3[i].stateEfek)
                {
                    // Effect 0 plays 4 frames (cEfek 0 to 3), effect 1 plays 5 and effect 2 plays
                    // 6, and each index table must be that long. The effect is painted after the
                    // monster so it lies on top, and it also runs while isLose is set.
                    case 0 :
                        efekMB.setRefPixelPosition(enemies3[i].x+enemies3[i].width/2, (enemies3[i].y));
                        efekMB.setFrame(idxBMB[enemies3[i].cEfek]);
                        efekMB.paint(gImage);
                        if(enemies3[i].cEfek==3)
                        {
                            enemies3[i].cEfek=0;
                            enemies3[i].stateEfek=-1;
                        }
                        else
                            enemies3[i].cEfek++;
                        break;
                        
                    case 1 :
                        efekMF.setRefPixelPosition(enemies3[i].x+enemies3[i].width/2, (enemies3[i].y+5));
                        efekMF.setFrame(idxBMF[enemies3[i].cEfek]);
                        efekMF.paint(gImage);
                        if(enemies3[i].cEfek==4)
                        {
                            enemies3[i].cEfek=0;
                            enemies3[i].stateEfek=-1;
                        }
                        else
                            enemies3[i].cEfek++;
                        break;
                        
                    case 2 :
                        efekMW.setRefPixelPosition(enemies3[i].x+enemies3[i].width/2,(enemies3[i].y));
                        efekMW.setFrame(idxBMW[enemies3[i].cEfek]);
                        efekMW.paint(gImage);
                        if(enemies3[i].cEfek==5)
                        {
                            enemies3[i].cEfek=0;
                            enemies3[i].stateEfek=-1;
                        }
                        else
                            enemies3[i].cEfek++;
                        break;
                    case 3 :
                        // MIDP treats anchor 0 as TOP|LEFT, so the arrow's top-left corner sits at
                        // the monster's centre x, 10 px below y. Starting from cEfek 0, it stays
                        // for 6 ticks.
                        gImage.drawImage(iPanah,enemies3[i].x+enemies3[i].width/2, (enemies3[i].y+10), 0);
                        if(enemies3[i].cEfek==5)
                        {
                            enemies3[i].cEfek=0;
                            enemies3[i].stateEfek=-1;
                        }
                        else
                            enemies3[i].cEfek++;
                        break;
                }
                
                // Movement comes after painting, so what was drawn this tick is the position
                // before this tick's move. It runs regardless of state and of isLose. A barAtt of
                // -1 keeps the monster still, and dUjan above 0 picks moveUjan over move.
                if(enemies3[i].barAtt!=-1)
                {
                    if(dUjan>0)
                        enemies3[i].moveUjan();
                    else
                        enemies3[i].move();
                }
            }
        }
    }
    

}
