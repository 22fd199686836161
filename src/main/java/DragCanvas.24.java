import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game canvas holding the enemy lanes, barracks and towers as fields and painting them through
 * gImage.
 */
public final class DragCanvas extends GameCanvas implements Runnable {
    private Graphics gImage;
    /**
     * Shared counters. In drawEnemy1, l serves as a random roll, a barrack column and a lane pick.
     */
    private int i,k,l;
    private Image iPanah;
//giant
    private int[] idxIdleG;
    private int[] idxWinG;
    private int[] idxDieG;
    private int[] idxSpesialG,idxLemparG;
    private Batu batu;
//sprites
    private Sprite giant,ogreKingS;
    private Sprite ogreKing;
    private Sprite gobBi,efekMB,efekMF,efekMW,gobTopi,gobKap,gobIjo,gobTam,gobTamKap,gobTopiIjo,gobPedIjo;
    private Sprite ogre,ogrePen,ogreTop,ogreTopKap,ogreBer,ogreBerTop,gobTamIjo,gobPedTamIjo,ogreBerSup,ogreBerTopSup;
    private Sprite ogreWar,ogreWarPed,ogreWarTam,ogreWarTamPed,ogreWarPedDual,gobKayu,gobBom,gobBomIjo,gobKayuSup,gobKing,gobKingGuard;
    private int[] idxIdleGKing,idxAttackGKing;
//goblin
    private int[] idxWalk,idxAttack,idxDie,idxWin;
//ogre
    private int[] idxWalkO,idxAttackO,idxDieO,idxWinO;
    private int[] idxIdleOKing,idxWalkOKing,idxAttackOKing,idxDieOKing,idxWinOKing;
    /**
     * These fields serve both the ogre king (walk counter and idle countdown) and the giant
     * (attack choice and pause countdown). Because they are single fields, every such enemy on the
     * field shares one counter and one countdown.
     */
    private int cIdxOKing,dOKing;
    private int[] idxAttackK,idxDieK,idxWinK;
//bom
    private int[] idxAttackB,idxDieB,idxWinB;
//effects
    private int[] idxBMB,idxBMF,idxBMW;
    //animation index
    private int cIdx6,cIdx4,dUjan;
    /**
     * Indexed [row][column] over four columns. Row 3 is the row the ogre king and the giant go
     * for, and rows 0..2 of the same column are flagged when a row-3 barrack falls.
     */
    private Barack[][] barack;
    private Barack[] tower;
    private int nB;
//monster
    private Monster[] enemies1,enemies2,enemies3,enemies4;
    /**
     * One count per lane, numbered in reverse of the lists: enemies1 uses nEnemy[3] and enemies4
     * uses nEnemy[0].
     */
    private int[]     nEnemy;
    /**
     * Number of towers a giant's rock can target. It must be above 0 whenever the giant throws.
     */
    private int tTower;
    private boolean isLose;
    private Random acak;

/**
 * Advances and paints every active enemy in the 100-slot enemies1 list in one pass. For each one
 * it picks the frame for its tipe and state and runs the state transitions. It then paints the
 * enemy at x,y, draws its hit effect, moves it and tests for contact. The counters i, k and l are
 * fields rather than locals, so any call made inside the loop can read and change them.
 */
private void drawEnemy1(){
            for(i=0;i<100;i++){
                if(enemies1[i].active){
                    // On a loss every active enemy plays its win pose from the shared cIdx4, and
                    // the state machine is skipped. No attacks, deaths or mana drops happen in
                    // that mode, but painting, effects, movement and contact tests below still
                    // run.
                    if(isLose){
                        switch(enemies1[i].tipe){
                            case 0: gobBi.setFrame(idxWin[cIdx4]);break;
                            case 1: gobTopi.setFrame(idxWin[cIdx4]);break;
                            case 2: gobKap.setFrame(idxWin[cIdx4]);break;
                            case 3: gobIjo.setFrame(idxWin[cIdx4]);break;
                            case 4: gobTam.setFrame(idxWin[cIdx4]);break;
                            case 5: gobTamKap.setFrame(idxWin[cIdx4]);break;
                            case 6: gobTopiIjo.setFrame(idxWin[cIdx4]);break;
                            case 7: gobPedIjo.setFrame(idxWin[cIdx4]);break;
                            case 8: ogre.setFrame(idxWinO[cIdx4]);break;
                            case 9: ogrePen.setFrame(idxWinO[cIdx4]);break;
                            case 10: ogreTop.setFrame(idxWinO[cIdx4]);break;
                            case 11: ogreTopKap.setFrame(idxWinO[cIdx4]);break;
                            case 12: ogreBer.setFrame(idxWinO[cIdx4]);break;
                            case 13: ogreBerTop.setFrame(idxWinO[cIdx4]);break;
                            case 14: gobTamIjo.setFrame(idxWin[cIdx4]);break;
                            case 15: gobPedTamIjo.setFrame(idxWin[cIdx4]);break;
                            case 16: ogreBerSup.setFrame(idxWinO[cIdx4]);break;
                            case 17:  ogreBerTopSup.setFrame(idxWinO[cIdx4]);break;
                            case 18: ogreWar.setFrame(idxWinO[cIdx4]);break;
                            case 19: ogreWarPed.setFrame(idxWinO[cIdx4]);break;
                            case 20: ogreWarTam.setFrame(idxWinO[cIdx4]);break;
                            case 21: ogreWarTamPed.setFrame(idxWinO[cIdx4]);break;
                            case 22: ogreWarPedDual.setFrame(idxWinO[cIdx4]);break;
                            case 23: gobKayu.setFrame(idxWinK[cIdx4]);break;
                            case 24: gobBom.setFrame(idxWinB[cIdx4]);break;
                            case 25: gobBomIjo.setFrame(idxWinB[cIdx4]);break;
                            case 26: gobKayuSup.setFrame(idxWinK[cIdx4]);break;
                            case 27: gobKingGuard.setFrame(idxWin[cIdx4]);break;
                            case 28: gobKing.setFrame(idxIdleGKing[cIdx4]);break;
                            case 29: ogreKing.setFrame(idxWinOKing[cIdx4]);break;
                            case 31: giant.setFrame(idxWinG[cIdx4]);break;
                        }
                        
                    }else{
                        // States are 0 and 1 walk, 3 attack and 4 dying. 30 to 32 are goblin king
                        // poses, 39 to 43 are the ogre king's entry, idle and jump, and 50 to 52
                        // belong to the giant.
                        switch(enemies1[i].state){
                            case 0:
                                switch(enemies1[i].tipe){
                                    case 0: gobBi.setFrame(idxWalk[cIdx4]);break;
                                    case 1: gobTopi.setFrame(idxWalk[cIdx4]);break;
                                    case 2: gobKap.setFrame(idxWalk[cIdx4]);break;
                                    case 3: gobIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 4: gobTam.setFrame(idxWalk[cIdx4]);break;
                                    case 5: gobTamKap.setFrame(idxWalk[cIdx4]);break;
                                    case 6: gobTopiIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 7: gobPedIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 8: ogre.setFrame(idxWalkO[cIdx4]);break;
                                    case 9: ogrePen.setFrame(idxWalkO[cIdx4]);break;
                                    case 10: ogreTop.setFrame(idxWalkO[cIdx4]);break;
                                    case 11: ogreTopKap.setFrame(idxWalkO[cIdx4]);break;
                                    case 12: ogreBer.setFrame(idxWalkO[cIdx4]);break;
                                    case 13: ogreBerTop.setFrame(idxWalkO[cIdx4]);break;
                                    case 14: gobTamIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 15: gobPedTamIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 16: ogreBerSup.setFrame(idxWalkO[cIdx4]);break;
                                    case 17:  ogreBerTopSup.setFrame(idxWalkO[cIdx4]);break;
                                    case 18: ogreWar.setFrame(idxWalkO[cIdx4]);break;
                                    case 19: ogreWarPed.setFrame(idxWalkO[cIdx4]);break;
                                    case 20: ogreWarTam.setFrame(idxWalkO[cIdx4]);break;
                                    case 21: ogreWarTamPed.setFrame(idxWalkO[cIdx4]);break;
                                    case 22: ogreWarPedDual.setFrame(idxWalkO[cIdx4]);break;
                                    case 23: gobKayu.setFrame(idxWalk[cIdx4]);break;
                                    case 24: gobBom.setFrame(idxWalk[cIdx4]);break;
                                    case 25: gobBomIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 26: gobKayuSup.setFrame(idxWalk[cIdx4]);break;
                                    case 27: gobKingGuard.setFrame(idxWalk[cIdx4]);break;
                                    // The ogre king walks on cIdxOKing instead of cIdx4. After
                                    // three frames it goes back to idle in state 40, where the
                                    // shared countdown decides when it walks again.
                                    case 29: 
                                        ogreKing.setFrame(idxWalkOKing[cIdxOKing]);
                                        cIdxOKing++;
                                        if(cIdxOKing==3){
                                            cIdxOKing=0;
                                            enemies1[i].state=40;
                                        }
                                    break;
                                    
                                }
                            break;
                            case 1:
                                switch(enemies1[i].tipe){
                                    case 0: gobBi.setFrame(idxWalk[cIdx4]);break;
                                    case 1: gobTopi.setFrame(idxWalk[cIdx4]);break;
                                    case 2: gobKap.setFrame(idxWalk[cIdx4]);break;
                                    case 3: gobIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 4: gobTam.setFrame(idxWalk[cIdx4]);break;
                                    case 5: gobTamKap.setFrame(idxWalk[cIdx4]);break;
                                    case 6: gobTopiIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 7: gobPedIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 8: ogre.setFrame(idxWalkO[cIdx4]);break;
                                    case 9: ogrePen.setFrame(idxWalkO[cIdx4]);break;
                                    case 10: ogreTop.setFrame(idxWalkO[cIdx4]);break;
                                    case 11: ogreTopKap.setFrame(idxWalkO[cIdx4]);break;
                                    case 12: ogreBer.setFrame(idxWalkO[cIdx4]);break;
                                    case 13: ogreBerTop.setFrame(idxWalkO[cIdx4]);break;
                                    case 14: gobTamIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 15: gobPedTamIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 16: ogreBerSup.setFrame(idxWalkO[cIdx4]);break;
                                    case 17:  ogreBerTopSup.setFrame(idxWalkO[cIdx4]);break;
                                    case 18: ogreWar.setFrame(idxWalkO[cIdx4]);break;
                                    case 19: ogreWarPed.setFrame(idxWalkO[cIdx4]);break;
                                    case 20: ogreWarTam.setFrame(idxWalkO[cIdx4]);break;
                                    case 21: ogreWarTamPed.setFrame(idxWalkO[cIdx4]);break;
                                    case 22: ogreWarPedDual.setFrame(idxWalkO[cIdx4]);break;
                                    case 23: gobKayu.setFrame(idxWalk[cIdx4]);break;
                                    case 24: gobBom.setFrame(idxWalk[cIdx4]);break;
                                    case 25: gobBomIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 26: gobKayuSup.setFrame(idxWalk[cIdx4]);break;
                                    case 27: gobKingGuard.setFrame(idxWalk[cIdx4]);break;
                                }
                            break;
                            case 3:
                                switch(enemies1[i].tipe){
                                    case 0:
                                        gobBi.setFrame(idxAttack[enemies1[i].cAttack]);
                                        // cAttack is not advanced on the hit frame, so the pose is
                                        // held there. doDamage then runs on every call while the
                                        // enemy stays in state 3 at that frame.
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 1:
                                        gobTopi.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 2:
                                        gobKap.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 3:
                                        gobIjo.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 4:
                                        gobTam.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 5:
                                        gobTamKap.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 6:
                                        gobTopiIjo.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 7:
                                        gobPedIjo.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 8:
                                        ogre.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        // Ogre types deal damage on frame 2 or 6 and hold
                                        // whichever of those frames they reach, the same way
                                        // goblins hold frame 5. The ogrePen case below uses frames
                                        // 6 and 10.
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 9:
                                        ogrePen.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==6 || enemies1[i].cAttack==10){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 10:
                                        ogreTop.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 11:
                                        ogreTopKap.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 12:
                                        ogreBer.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 13:
                                        ogreBerTop.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 14:
                                        gobTamIjo.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 15:
                                        gobPedTamIjo.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 16:
                                        ogreBerSup.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 17:
                                        ogreBerTopSup.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 18:
                                        ogreWar.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 19:
                                        ogreWarPed.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 20:
                                        ogreWarTam.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 21:
                                        ogreWarTamPed.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 22:
                                        ogreWarPedDual.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 23:
                                        gobKayu.setFrame(idxAttackK[enemies1[i].cAttack]);
                                        // Club and bomb goblins hit on frame 3. The bomb types
                                        // call bom or bomIjo there instead of doDamage.
                                        if(enemies1[i].cAttack==3){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 24:
                                        gobBom.setFrame(idxAttackB[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==3){
                                            bom(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 25:
                                        gobBomIjo.setFrame(idxAttackB[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==3){
                                            bomIjo(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 26:
                                        gobKayuSup.setFrame(idxAttackK[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==3){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                            
                                        }
                                    break;
                                    case 27:
                                        gobKingGuard.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 29:
                                        ogreKing.setFrame(idxAttackOKing[enemies1[i].cAttack]);
                                        // The jump is set before the hit check, so on the hit
                                        // frame the state=40 below overwrites it. The ogre king
                                        // therefore leaves for a barrack only on frames other than
                                        // cAttack 3, and only while nB is above zero.
                                        if(nB>0)enemies1[i].state=42;
                                        if(enemies1[i].cAttack==3){
                                            doDamage(enemies1[i]);
                                            enemies1[i].state=40;
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                        
                                }
                            break;
                            case 4:
                                switch(enemies1[i].tipe){
                                    case 0:  gobBi.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 1: gobTopi.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 2: gobKap.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 3: gobIjo.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 4: gobTam.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 5: gobTamKap.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 6: gobTopiIjo.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 7: gobPedIjo.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 8: ogre.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 9: ogrePen.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 10: ogreTop.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 11: ogreTopKap.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 12: ogreBer.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 13: ogreBerTop.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 14: gobTamIjo.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 15: gobPedTamIjo.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 16: ogreBerSup.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 17:  ogreBerTopSup.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 18: ogreWar.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 19: ogreWarPed.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 20: ogreWarTam.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 21: ogreWarTamPed.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 22: ogreWarPedDual.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 23: gobKayu.setFrame(idxDieK[enemies1[i].cDie]); break;
                                    case 24: gobBom.setFrame(idxDieB[enemies1[i].cDie]); break;
                                    case 25: gobBomIjo.setFrame(idxDieB[enemies1[i].cDie]); break;
                                    case 26: gobKayuSup.setFrame(idxDieK[enemies1[i].cDie]); break;
                                    case 27: gobKingGuard.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 29: ogreKing.setFrame(idxDieOKing[enemies1[i].cDie]); break;
                                    case 31: giant.setFrame(idxDieG[enemies1[i].cDie]); break;
                                }
                                 // cDie is cleared before the slot is freed, so a reused slot
                                 // starts its death animation at frame 0. The death animation
                                 // covers frames 0..3 and frees the slot on 3.
                                 if(enemies1[i].cDie==3){
                                enemies1[i].cDie=0;
                                enemies1[i].active=false;
                                // The giant is counted in nEnemy[2] as well as in this list's
                                // nEnemy[3], so its death lowers both.
                                if(enemies1[i].tipe==31)nEnemy[2]--;
                                nEnemy[3]--;
                                // roll for a mana drop: large, medium or small
                                l=acak.nextInt(100);
                                // The three thresholds are cumulative against one roll of 0..99,
                                // so perBesar <= perSedang <= perKecil is expected. With 5, 20 and
                                // 50 a kill gives 5% large, 15% medium, 30% small and 50% nothing.
                                // A threshold not above the previous one gives its tier no chance.
                                if(l<enemies1[i].perBesar){
                                    addMana(2,enemies1[i].x,enemies1[i].y);
                                }else if(l<enemies1[i].perSedang){
                                    addMana(1,enemies1[i].x,enemies1[i].y);
                                }else if(l<enemies1[i].perKecil){
                                    addMana(0,enemies1[i].x,enemies1[i].y);
                                }
                            }else  if(enemies1[i].cDie<3){
                                enemies1[i].cDie++;
                            }
                            break;
                            case 30:
                                switch(enemies1[i].tipe){
                                    case 27: gobKingGuard.setFrame(idxWin[cIdx4]); break;
                                    
                                }
                            break;
                            case 31:
                                switch(enemies1[i].tipe){
                                    case 28: gobKing.setFrame(idxIdleGKing[cIdx4]); break;
                                    
                                }
                            break;
                            case 32:
                                switch(enemies1[i].tipe){
                                    case 28:
                                        // The gob king's attack follows the shared cIdx6 instead
                                        // of a per-enemy counter. It starts at whatever phase
                                        // cIdx6 is in and returns to idle as soon as cIdx6 reaches
                                        // 5.
                                        gobKing.setFrame(idxAttackGKing[cIdx6]);
                                        if(cIdx6==5){
                                            enemies1[i].state=31;
                                        }
                                    break;
                                    
                                }
                            break;
                            case 39:
                                switch(enemies1[i].tipe){
                                    case 29: ogreKing.setFrame(idxWalkOKing[cIdx4]); break;
                                    
                                }
                                // Walking in at 3 px a frame from x -46, the king passes 17 on the
                                // 22nd frame (x 20). It then idles for 50..99 frames.
                                enemies1[i].x+=3;
                                if(enemies1[i].x>17){
                                    dOKing=acak.nextInt(50)+50;
                                    enemies1[i].state=40;
                                }
                            break;
                            case 40:
                                switch(enemies1[i].tipe){
                                    case 29: ogreKing.setFrame(idxIdleOKing[cIdx4]); break;
                                    
                                }
                                if(dOKing<=0){
                                    // Counting down from 30 to 0 holds the idle pose for 31 frames
                                    // before the next walk burst in state 0.
                                    dOKing=30;
                                    enemies1[i].state=0;
                                }else{
                                    dOKing--;
                                }
                            break;
                            case 42:
                                // ogre king jumps off screen, then lands on a barrack
                                switch(enemies1[i].tipe){
                                    case 29: ogreKing.setFrame(9); break;
                                    
                                }
                                enemies1[i].y-=20;
                                // Rising 20 px a frame, a king at y 180 needs 12 frames to reach
                                // -60.
                                if(enemies1[i].y<=-60){
                                    if(enemies1[i].barAtt==-1){
                                        // Takes the first active barrack in row 3, scanning
                                        // columns 0..3. l is left holding the column found.
                                        for(l=0;l<4;l++){
                                            if(barack[3][l].active){
                                                enemies1[i].x=barack[3][l].x;
                                                break;
                                            }
                                        }
                                        // If no row-3 barrack is active, the loop runs to its end,
                                        // so barAtt becomes 4 and x stays unchanged.
                                        enemies1[i].barAtt=l;
                                    }else{
                                        // A king that already has a target shifts 16 px right
                                        // instead of choosing again.
                                        enemies1[i].x+=16;
                                    }
                                    enemies1[i].state=43;
                                    // From here the king is tipe 30 and is drawn with ogreKingS.
                                    // The lose-pose switch and the walk and attack cases have no
                                    // tipe 30 entry.
                                    enemies1[i].tipe = 30;
                                }
                            break;
                            case 43:
                                switch(enemies1[i].tipe){
                                    case 30: ogreKingS.setFrame(idxIdleOKing[cIdx4]); break;
                                    
                                }
                                enemies1[i].y+=20;
                                // Falling 20 px a frame from -60, the king passes y 240 on the
                                // 16th frame, at y 260. collisionB runs on each of those frames
                                // through the state 43 check below.
                                if(enemies1[i].y>240){
                                    enemies1[i].active=false;
                                    nEnemy[3]--;
                                    // respawn the ogre king at the start of a random lane
                                    l=acak.nextInt(4);
                                    if(l==0){
                                        for(k=0;k<100;k++){
                                            if(!enemies1[k].active){
                                                // The king re-enters at x -46 in state 39 and walks
                                                // in through that state rather than through move().
                                                enemies1[k].init(29,-46,180,3,200,100000,46,52,-1,-1,-1);
                                                enemies1[k].state=39;
                                                break;
                                            }
                                        }
                                        nEnemy[3]++;
                                    }else if(l==1){
                                        for(k=0;k<25;k++){
                                            if(!enemies2[k].active){
                                                enemies2[k].init(29,-46,140,3,200,100000,46,52,-1,-1,-1);
                                                enemies2[k].state=39;
                                                break;
                                            }
                                        }
                                        nEnemy[2]++;
                                    }else if(l==2){
                                        for(k=0;k<25;k++){
                                            if(!enemies3[k].active){
                                                enemies3[k].init(29,-46,101,3,200,100000,46,52,-1,-1,-1);
                                                enemies3[k].state=39;
                                                break;
                                            }
                                        }
                                        nEnemy[1]++;
                                    }else if(l==3){
                                        for(k=0;k<25;k++){
                                            if(!enemies4[k].active){
                                                enemies4[k].init(29,-46,63,3,200,100000,46,52,-1,-1,-1);
                                                enemies4[k].state=39;
                                                break;
                                            }
                                        }
                                        nEnemy[0]++;
                                    }
                                    
                                }
                            break;
                            case 50:
                                switch(enemies1[i].tipe){
                                    case 31: giant.setFrame(idxIdleG[cIdx4]); break;
                                    
                                }
                                if(dOKing<=0){
                                    // Lower hp gives shorter pauses between giant actions. At
                                    // 120000 or more the pause is 250..399 frames, at
                                    // 70000..119999 it is 175..274, and at 30000..69999 it is
                                    // 75..149. Below 30000 it is 50..99.
                                    if(enemies1[i].hp>=120000){
                                        dOKing=acak.nextInt(150)+250;
                                    }else if(enemies1[i].hp>=70000){
                                        dOKing=acak.nextInt(100)+175;
                                    }else if(enemies1[i].hp>=30000){
                                        dOKing=acak.nextInt(75)+75;
                                    }else{
                                        dOKing=acak.nextInt(50)+50;
                                    }
                                    // cIdxOKing is set to 0..2 after every giant action, so about
                                    // one pick in three is the special attack and the rest are
                                    // throws. The first pick uses whatever value the ogre king's
                                    // walk counter left in the field.
                                    if(cIdxOKing==1){
                                        enemies1[i].state=51;
                                    }else{
                                        enemies1[i].state=52;   
                                    }
                                }else{
                                    dOKing--;
                                }
                            break;
                            case 51:
                                switch(enemies1[i].tipe){
                                    case 31: giant.setFrame(idxSpesialG[enemies1[i].cAttack]); break;
                                    
                                }
                                // The special lands on frame 4. With no barracks left (nB 0), it
                                // knocks out tower[4] and sets every other active tower to state
                                // 1. Otherwise it knocks out each standing row-3 barrack and sets
                                // the active barracks in rows 0..2 of that column to state 1.
                                if(enemies1[i].cAttack==4){
                                    if(nB==0){
                                        tower[4].hp=0;
                                        tower[4].state=2;
                                        for(k=0;k<4;k++){
                                            if(tower[k].active){
                                                tower[k].state=1;
                                            }
                                        }
                                    }else{
                                        for(l=0;l<4;l++){
                                            if(barack[3][l].active && barack[3][l].state!=2){
                                                barack[3][l].hp=0;
                                                barack[3][l].state=2;
                                                for(k=0;k<3;k++){
                                                    if(barack[k][l].active){
                                                        barack[k][l].state=1;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    enemies1[i].state=50;
                                    cIdxOKing=acak.nextInt(3);
                                    enemies1[i].cAttack=0;
                                }else{
                                    enemies1[i].cAttack++;
                                }
                            break;
                            case 52:
                                switch(enemies1[i].tipe){
                                    case 31: giant.setFrame(idxLemparG[enemies1[i].cAttack]); break;
                                    
                                }
                                if(enemies1[i].cAttack==2){
                                    // The giant returns to state 50 on the release frame, and its
                                    // next action waits for dOKing to run out again.
                                    enemies1[i].state=50;
                                    // nextInt needs tTower above 0 and throws
                                    // IllegalArgumentException on 0. The rock is aimed at the y of
                                    // a random tower among the first tTower entries.
                                    l=acak.nextInt(tTower);
                                    batu.init(tower[l].y);
                                    cIdxOKing=acak.nextInt(3);
                                    enemies1[i].cAttack=0;
                                }else{
                                    enemies1[i].cAttack++;
                                }
                            break;
                        }
                    }
                    switch (enemies1[i].tipe){
                        case 0: gobBi.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobBi.paint(gImage);break;
                        case 1: gobTopi.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobTopi.paint(gImage);break;
                        case 2: gobKap.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobKap.paint(gImage);break;
                        case 3: gobIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobIjo.paint(gImage);break;
                        case 4: gobTam.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobTam.paint(gImage);break;
                        case 5: gobTamKap.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobTamKap.paint(gImage);break;
                        case 6: gobTopiIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobTopiIjo.paint(gImage);break;
                        case 7: gobPedIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobPedIjo.paint(gImage);break;
                        case 8: ogre.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogre.paint(gImage); break;
                        case 9: ogrePen.setRefPixelPosition(enemies1[i].x,enemies1[i].y);ogrePen.paint(gImage); break;
                        case 10: ogreTop.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreTop.paint(gImage); break;
                        case 11: ogreTopKap.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreTopKap.paint(gImage); break;
                        case 12: ogreBer.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreBer.paint(gImage); break;
                        case 13: ogreBerTop.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreBerTop.paint(gImage); break;
                        case 14: gobTamIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobTamIjo.paint(gImage);break;
                        case 15: gobPedTamIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobPedTamIjo.paint(gImage);break;
                        case 16: ogreBerSup.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreBerSup.paint(gImage); break;
                        case 17:  ogreBerTopSup.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreBerTopSup.paint(gImage); break;
                        case 18: ogreWar.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreWar.paint(gImage); break;
                        case 19: ogreWarPed.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreWarPed.paint(gImage); break;
                        case 20: ogreWarTam.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreWarTam.paint(gImage); break;
                        case 21: ogreWarTamPed.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreWarTamPed.paint(gImage); break;
                        case 22: ogreWarPedDual.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreWarPedDual.paint(gImage); break;
                        case 23: gobKayu.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobKayu.paint(gImage);break;
                        case 24: gobBom.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobBom.paint(gImage); break;
                        case 25: gobBomIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobBomIjo.paint(gImage); break;
                        case 26: gobKayuSup.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobKayuSup.paint(gImage);break;
                        case 27: gobKingGuard.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobKingGuard.paint(gImage); break;
                        // The ogre king sprite is drawn 5 px below its stored y.
                        case 29: ogreKing.setRefPixelPosition(enemies1[i].x,enemies1[i].y+5); ogreKing.paint(gImage); break;
                        case 30: ogreKingS.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreKingS.paint(gImage); break;
                        case 31: giant.setRefPixelPosition(enemies1[i].x,enemies1[i].y); giant.paint(gImage); break;
                    }
                    switch(enemies1[i].stateEfek){
                            case 0:
                                // Effects are centred on the enemy's horizontal midpoint. The
                                // three sprite effects last 4, 5 and 6 frames, and the arrow image
                                // shows for 6 frames. stateEfek -1 means no effect, and cEfek is
                                // cleared back to 0 when an effect ends.
                                efekMB.setRefPixelPosition(enemies1[i].x+enemies1[i].width/2,enemies1[i].y);
                                efekMB.setFrame(idxBMB[enemies1[i].cEfek]);
                                efekMB.paint(gImage);
                                if(enemies1[i].cEfek==3){
                                    enemies1[i].cEfek=0;
                                    enemies1[i].stateEfek=-1;
                                }else{
                                    enemies1[i].cEfek++;}
                                break;
                            case 1:
                                efekMF.setRefPixelPosition(enemies1[i].x+enemies1[i].width/2,enemies1[i].y+5);
                                efekMF.setFrame(idxBMF[enemies1[i].cEfek]);
                                efekMF.paint(gImage);
                                if(enemies1[i].cEfek==4){
                                    enemies1[i].cEfek=0;
                                    enemies1[i].stateEfek=-1;
                                }else{
                                    enemies1[i].cEfek++;
                                }
                                break;
                            case 2:
                                efekMW.setRefPixelPosition(enemies1[i].x+enemies1[i].width/2,enemies1[i].y);
                                efekMW.setFrame(idxBMW[enemies1[i].cEfek]);
                                efekMW.paint(gImage);
                                if(enemies1[i].cEfek==5){
                                    enemies1[i].cEfek=0;
                                    enemies1[i].stateEfek=-1;
                                }else{
                                    enemies1[i].cEfek++;
                                }
                                break;
                            case 3:
                                gImage.drawImage(iPanah,enemies1[i].x+enemies1[i].width/2,enemies1[i].y+10,0);
                                if(enemies1[i].cEfek==5){
                                    enemies1[i].cEfek=0;
                                    enemies1[i].stateEfek=-1;
                                }else{
                                    enemies1[i].cEfek++;}
                                break;
                        }
                    //move
                    if(enemies1[i].barAtt!=-1){
                        if(dUjan>0){
                            enemies1[i].moveUjan();
                        }else{
                            enemies1[i].move();
                        }
                        
                    }
                    // collisionB runs on each frame the ogre king falls in state 43.
                    if(enemies1[i].state==43)collisionB();
                    // Only enemies in state 0 test for contact. State 1 walkers are never switched
                    // to attack by this check, and the && keeps collision() from running for any
                    // other state.
                    if(enemies1[i].state==0 &&  collision() ){
                        // state is known to be 0 here, so the first test reduces to tipe != 29.
                        // Every other type starts attacking at once. The ogre king attacks only
                        // when it has no barrack target (barAtt -1), and jumps otherwise.
                        if(enemies1[i].state<37 && enemies1[i].tipe!=29)enemies1[i].state=3;
                        else{
                            if(enemies1[i].barAtt==-1){
                                enemies1[i].state=3;
                            }else{
                                enemies1[i].state=42;
                            }
                        }
                    }
                }
            }
            
        }

}
