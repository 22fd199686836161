import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game canvas that drives the enemy lanes. Each enemy type has one shared Sprite, so drawing an
 * enemy always means setting that sprite's frame and reference position right before painting it.
 * Nothing carries over from the previous enemy of the same type.
 */
public final class DragCanvas
        extends GameCanvas
        implements Runnable {
    /**
     * Target of every paint call in drawEnemy2. Sprites and effects are drawn into it in loop
     * order, so later enemies overlap earlier ones.
     */
    private Graphics gImage;
    /**
     * i, k and l are fields, not locals. Any method called from inside the drawEnemy2 loop must
     * leave them unchanged, or the loop will jump to a different enemy or slot.
     */
    private int i;
    private int k;
    private int l;
    private Image iPanah;
    private Sprite ogreKing;
    private Sprite gobBi;
    private Sprite efekMB;
    private Sprite efekMF;
    private Sprite efekMW;
    private Sprite gobTopi;
    private Sprite gobKap;
    private Sprite gobIjo;
    private Sprite gobTam;
    private Sprite gobTamKap;
    private Sprite gobTopiIjo;
    private Sprite gobPedIjo;
    private Sprite ogre;
    private Sprite ogrePen;
    private Sprite ogreTop;
    private Sprite ogreTopKap;
    private Sprite ogreBer;
    private Sprite ogreBerTop;
    private Sprite gobTamIjo;
    private Sprite gobPedTamIjo;
    private Sprite ogreBerSup;
    private Sprite ogreBerTopSup;
    private Sprite ogreWar;
    private Sprite ogreWarPed;
    private Sprite ogreWarTam;
    private Sprite ogreWarTamPed;
    private Sprite ogreWarPedDual;
    private Sprite gobKayu;
    private Sprite gobBom;
    private Sprite gobBomIjo;
    private Sprite gobKayuSup;
    /**
     * Each idx table maps an animation step to a frame number of the matching sprite. A counter
     * used to index a table must stay below that table's length.
     */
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
     * cIdxOKing and dOKing are single values, not per-enemy. Every active type-29 enemy shares the
     * same walk step and the same idle countdown.
     */
    private int cIdxOKing, dOKing;

    private int[] idxAttackK; //attack untuk gobKayu
    private int[] idxDieK;
    private int[] idxWinK;

    private int[] idxAttackB; //attack untuk gobBom
    private int[] idxDieB;
    private int[] idxWinB;
    private int[] idxBMB; //Magic Ball
    private int[] idxBMF; //Magic Fire
    private int[] idxBMW; //Magic Water
    /**
     * Shared animation step for walk, win, idle and the type-29 approach. All enemies using it
     * show the same pose in a given tick. It must be a valid index in every table it is used with.
     */
    private int cIdx4;
    private int dUjan;
    /**
     * drawEnemy2 reads slots 0..24 of enemies2 and searches slots 0..99 of enemies1, so the arrays
     * must be at least that long.
     */
    private Monster[] enemies1, enemies2;
    private int[] xEnemyBarack;
    /**
     * Slot 2 is kept in step with the active count of enemies2 and slot 3 with the enemies that
     * move from enemies2 into enemies1.
     */
    private int nEnemy[];
    private boolean isLose;
    private Random acak;


    /**
     * Advances and draws up to 25 enemies2 slots once per call. For each active enemy it first
     * runs the state step, which sets the sprite frame and may change state or position. It then
     * paints the sprite, paints any hit effect on top, and finally moves the enemy. An enemy
     * switched to inactive during the state step is still painted, and may still be moved, in that
     * same call.
     */
    private void drawEnemy2() {
        for (i = 0; i < 25; i++) {
            if (enemies2[i].active) {
                // Once lost, every active enemy plays its win animation and no state transitions
                // run. Movement at the bottom of the loop still applies, because it depends only
                // on barAtt.
                if (isLose) {
                    switch (enemies2[i].tipe) {
                        case 0:
                            gobBi.setFrame(idxWin[cIdx4]);
                            break;
                        case 1:
                            gobTopi.setFrame(idxWin[cIdx4]);
                            break;
                        case 2:
                            gobKap.setFrame(idxWin[cIdx4]);
                            break;
                        case 3:
                            gobIjo.setFrame(idxWin[cIdx4]);
                            break;
                        case 4:
                            gobTam.setFrame(idxWin[cIdx4]);
                            break;
                        case 5:
                            gobTamKap.setFrame(idxWin[cIdx4]);
                            break;
                        case 6:
                            gobTopiIjo.setFrame(idxWin[cIdx4]);
                            break;
                        case 7:
                            gobPedIjo.setFrame(idxWin[cIdx4]);
                            break;
                        case 8:
                            ogre.setFrame(idxWin[cIdx4]);
                            break;
                        case 9:
                            ogrePen.setFrame(idxWinO[cIdx4]);
                            break;
                        case 10:
                            ogreTop.setFrame(idxWinO[cIdx4]);
                            break;
                        case 11:
                            ogreTopKap.setFrame(idxWinO[cIdx4]);
                            break;
                        case 12:
                            ogreBer.setFrame(idxWinO[cIdx4]);
                            break;
                        case 13:
                            ogreBerTop.setFrame(idxWinO[cIdx4]);
                            break;
                        case 14:
                            gobTamIjo.setFrame(idxWin[cIdx4]);
                            break;
                        case 15:
                            gobPedTamIjo.setFrame(idxWin[cIdx4]);
                            break;
                        case 16:
                            ogreBerSup.setFrame(idxWinO[cIdx4]);
                            break;
                        case 17:
                            ogreBerTopSup.setFrame(idxWinO[cIdx4]);
                            break;
                        case 18:
                            ogreWar.setFrame(idxWinO[cIdx4]);
                            break;
                        case 19:
                            ogreWarPed.setFrame(idxWinO[cIdx4]);
                            break;
                        case 20:
                            ogreWarTam.setFrame(idxWinO[cIdx4]);
                            break;
                        case 21:
                            ogreWarTamPed.setFrame(idxWinO[cIdx4]);
                            break;
                        case 22:
                            ogreWarPedDual.setFrame(idxWinO[cIdx4]);
                            break;
                        case 23:
                            gobKayu.setFrame(idxWinK[cIdx4]);
                            break;
                        case 24:
                            gobBom.setFrame(idxWinB[cIdx4]);
                            break;
                        case 25:
                            gobBomIjo.setFrame(idxWinB[cIdx4]);
                            break;
                        case 26:
                            gobKayuSup.setFrame(idxWinK[cIdx4]);
                            break;
                        case 29:
                            ogreKing.setFrame(idxWinOKing[cIdx4]);
                            break;
                        default:
                            break;
                    }
                } else {
                    // States: 0 and 1 walk, 2 drops down, 3 attacks, 4 dies, 5 hands the enemy
                    // over to enemies1. 39 and 40 are the type-29 approach and idle. Any other
                    // value draws with whatever frame the shared sprite last had.
                    switch (enemies2[i].state) {
                        case 0: //move
                            /**
                             * state=0 bergerak maju
                             */
                            if (enemies2[i].x + enemies2[i].width / 2 >= xEnemyBarack[2] + 115)
                                enemies2[i].state = 2; //turun jika sudah ditepi
                            switch (enemies2[i].tipe) {
                                case 0:
                                    gobBi.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 1:
                                    gobTopi.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 2:
                                    gobKap.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 3:
                                    gobIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 4:
                                    gobTam.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 5:
                                    gobTamKap.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 6:
                                    gobTopiIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 7:
                                    gobPedIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 8:
                                    ogre.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 9:
                                    ogrePen.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 10:
                                    ogreTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 11:
                                    ogreTopKap.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 12:
                                    ogreBer.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 13:
                                    ogreBerTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 14:
                                    gobTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 15:
                                    gobPedTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 16:
                                    ogreBerSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 17:
                                    ogreBerTopSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 18:
                                    ogreWar.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 19:
                                    ogreWarPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 20:
                                    ogreWarTam.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 21:
                                    ogreWarTamPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 22:
                                    ogreWarPedDual.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 23:
                                    gobKayu.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 24:
                                    gobBom.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 25:
                                    gobBomIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 26:
                                    gobKayuSup.setFrame(idxWalk[cIdx4]);
                                    break;
                                // Type 29 walks with its own step counter for frames 0..3 and then
                                // drops to idle. This overrides the state 2 set above in the same
                                // tick if the edge check also fired, so a type-29 enemy only
                                // leaves this walk by way of state 40 at that step.
                                case 29:
                                    ogreKing.setFrame(idxWalkOKing[cIdxOKing]);
                                    if (cIdxOKing == 3) {
                                        cIdxOKing = 0;
                                        enemies2[i].state = 40;
                                    } else cIdxOKing++;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // State 1 only animates. This code never sets it and never leaves it, and
                        // type 29 has no frame here.
                        case 1: //move 2
                            switch (enemies2[i].tipe) {
                                case 0:
                                    gobBi.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 1:
                                    gobTopi.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 2:
                                    gobKap.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 3:
                                    gobIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 4:
                                    gobTam.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 5:
                                    gobTamKap.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 6:
                                    gobTopiIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 7:
                                    gobPedIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 8:
                                    ogre.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 9:
                                    ogrePen.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 10:
                                    ogreTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 11:
                                    ogreTopKap.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 12:
                                    ogreBer.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 13:
                                    ogreBerTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 14:
                                    gobTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 15:
                                    gobPedTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 16:
                                    ogreBerSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 17:
                                    ogreBerTopSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 18:
                                    ogreWar.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 19:
                                    ogreWarPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 20:
                                    ogreWarTam.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 21:
                                    ogreWarTamPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 22:
                                    ogreWarPedDual.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 23:
                                    gobKayu.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 24:
                                    gobBom.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 25:
                                    gobBomIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 26:
                                    gobKayuSup.setFrame(idxWalk[cIdx4]);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 2: // state turun
                            // Drops 10 px per tick for four ticks (cTurun 0..3, 40 px in all). On
                            // the fifth tick it goes to state 5 without moving, and cTurun is
                            // reset so a later drop starts from zero.
                            if (enemies2[i].cTurun >= 4) {
                                enemies2[i].state = 5;
                                enemies2[i].cTurun = 0;
                            } else {
                                enemies2[i].y += 10;
                                enemies2[i].cTurun++;
                            }
                            switch (enemies2[i].tipe) {
                                case 0:
                                    gobBi.setFrame(0);
                                    break;
                                case 1:
                                    gobTopi.setFrame(0);
                                    break;
                                case 2:
                                    gobKap.setFrame(0);
                                    break;
                                case 3:
                                    gobIjo.setFrame(0);
                                    break;
                                case 4:
                                    gobTam.setFrame(0);
                                    break;
                                case 5:
                                    gobTamKap.setFrame(0);
                                    break;
                                case 6:
                                    gobTopiIjo.setFrame(0);
                                    break;
                                case 7:
                                    gobPedIjo.setFrame(0);
                                    break;
                                case 8:
                                    ogre.setFrame(0);
                                    break;
                                case 9:
                                    ogrePen.setFrame(0);
                                    break;
                                case 10:
                                    ogreTop.setFrame(0);
                                    break;
                                case 11:
                                    ogreTopKap.setFrame(0);
                                    break;
                                case 12:
                                    ogreBer.setFrame(0);
                                    break;
                                case 13:
                                    ogreBerTop.setFrame(0);
                                    break;
                                case 14:
                                    gobTamIjo.setFrame(0);
                                    break;
                                case 15:
                                    gobPedTamIjo.setFrame(0);
                                    break;
                                case 16:
                                    ogreBerSup.setFrame(0);
                                    break;
                                case 17:
                                    ogreBerTopSup.setFrame(0);
                                    break;
                                case 18:
                                    ogreWar.setFrame(0);
                                    break;
                                case 19:
                                    ogreWarPed.setFrame(0);
                                    break;
                                case 20:
                                    ogreWarTam.setFrame(0);
                                    break;
                                case 21:
                                    ogreWarTamPed.setFrame(0);
                                    break;
                                case 22:
                                    ogreWarPedDual.setFrame(0);
                                    break;
                                case 23:
                                    gobKayu.setFrame(0);
                                    break;
                                case 24:
                                    gobBom.setFrame(0);
                                    break;
                                case 25:
                                    gobBomIjo.setFrame(0);
                                    break;
                                case 26:
                                    gobKayuSup.setFrame(0);
                                    break;
                                case 29:
                                    ogreKing.setFrame(0);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // cAttack rises one step per tick until it reaches a trigger value. At
                        // that value doDamage runs and this code stops incrementing, so the frame
                        // stays on that step until cAttack is changed elsewhere. Goblin types
                        // trigger at 5, so their table needs at least 6 entries. Ogre types list a
                        // second trigger, which is reached only if cAttack gets past the first
                        // one. Type 29 has no attack case and keeps its previous frame.
                        case 3: //attack
                            switch (enemies2[i].tipe) {
                                case 0:
                                    gobBi.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 1:
                                    gobTopi.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 2:
                                    gobKap.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 3:
                                    gobIjo.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 4:
                                    gobTam.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 5:
                                    gobTamKap.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 6:
                                    gobTopiIjo.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 7:
                                    gobPedIjo.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 8:
                                    ogre.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    // Ogre triggers are 2 and 6 here, so idxAttackO must reach
                                    // index 6.
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 9:
                                    ogrePen.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    // This type triggers at 6 and 10, so idxAttackO must reach
                                    // index 10 for it.
                                    if (enemies2[i].cAttack == 6 || enemies2[i].cAttack == 10) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 10:
                                    ogreTop.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 11:
                                    ogreTopKap.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 12:
                                    ogreBer.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 13:
                                    ogreBerTop.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 14:
                                    gobTamIjo.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 15:
                                    gobPedTamIjo.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 16:
                                    ogreBerSup.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 17:
                                    ogreBerTopSup.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 18:
                                    ogreWar.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 19:
                                    ogreWarPed.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 20:
                                    ogreWarTam.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 21:
                                    ogreWarTamPed.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 22:
                                    ogreWarPedDual.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 23:
                                    gobKayu.setFrame(idxAttackK[enemies2[i].cAttack]);
                                    // Club and bomb types trigger at 3, so idxAttackK and
                                    // idxAttackB need at least 4 entries.
                                    if (enemies2[i].cAttack == 3) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 24:
                                    gobBom.setFrame(idxAttackB[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 3) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 25:
                                    gobBomIjo.setFrame(idxAttackB[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 3) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 26:
                                    gobKayuSup.setFrame(idxAttackK[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 3) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // Death runs through cDie 0..3, one frame per tick, so every die table
                        // needs at least 4 entries. Frame 3 is set and still painted in the tick
                        // where the enemy is deactivated.
                        case 4: //die
                            switch (enemies2[i].tipe) {
                                case 0:
                                    gobBi.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 1:
                                    gobTopi.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 2:
                                    gobKap.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 3:
                                    gobIjo.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 4:
                                    gobTam.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 5:
                                    gobTamKap.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 6:
                                    gobTopiIjo.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 7:
                                    gobPedIjo.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 8:
                                    ogre.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 9:
                                    ogrePen.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 10:
                                    ogreTop.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 11:
                                    ogreTopKap.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 12:
                                    ogreBer.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 13:
                                    ogreBerTop.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 14:
                                    gobTamIjo.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 15:
                                    gobPedTamIjo.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 16:
                                    ogreBerSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 17:
                                    ogreBerTopSup.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 18:
                                    ogreWar.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 19:
                                    ogreWarPed.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 20:
                                    ogreWarTam.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 21:
                                    ogreWarTamPed.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 22:
                                    ogreWarPedDual.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 23:
                                    gobKayu.setFrame(idxDieK[enemies2[i].cDie]);
                                    break;
                                case 24:
                                    gobBom.setFrame(idxDieB[enemies2[i].cDie]);
                                    break;
                                case 25:
                                    gobBomIjo.setFrame(idxDieB[enemies2[i].cDie]);
                                    break;
                                case 26:
                                    gobKayuSup.setFrame(idxDieK[enemies2[i].cDie]);
                                    break;
                                case 29:
                                    ogreKing.setFrame(idxDieOKing[enemies2[i].cDie]);
                                    break;
                                default:
                                    break;
                            }
                            // Ends the death: the slot is freed for reuse and the enemies2 count
                            // drops by one. This runs only once, because the slot is inactive
                            // afterwards and the loop skips it.
                            if (enemies2[i].cDie == 3) {
                                enemies2[i].cDie = 0;
                                enemies2[i].active = false;
                                nEnemy[2]--;
                                // drop mana sesuai peluang
                                l = acak.nextInt(100);
                                if (l < enemies2[i].perBesar)
                                    addMana(2, enemies2[i].x, enemies2[i].y);
                                else if (l < enemies2[i].perSedang)
                                    addMana(1, enemies2[i].x, enemies2[i].y);
                                else if (l < enemies2[i].perKecil)
                                    addMana(0, enemies2[i].x, enemies2[i].y);
                            } else {
                                // A cDie above 3 neither advances nor ends the death, so the enemy
                                // stays in state 4.
                                if (enemies2[i].cDie < 3)
                                    enemies2[i].cDie++;
                            }
                            break;
                        // Moves the enemy into the first free enemies1 slot, keeping its type,
                        // stats and drop thresholds. Its y is set so that its bottom sits at 232;
                        // for example, height 40 gives y 192. If all 100 slots are active, the
                        // enemy is removed without being added and nEnemy[3] is not raised. The
                        // old slot is still painted once more this tick at its pre-transfer
                        // position.
                        case 5:
                            // pindah ke enemies1
                            nEnemy[2]--;
                            for (k = 0; k < 100; k++) {
                                if (!enemies1[k].active) {
                                    enemies1[k].init(enemies2[i].tipe, enemies2[i].x, 232 - enemies2[i].height, enemies2[i].vx, enemies2[i].power, enemies2[i].hp,
                                            enemies2[i].width, enemies2[i].height, enemies2[i].perKecil, enemies2[i].perSedang, enemies2[i].perBesar);
                                    nEnemy[3]++;
                                    break;
                                }
                            }
                            enemies2[i].active = false;
                            break;
                        // Type-29 entry: moves right 3 px per tick until x passes 17. From x = 0
                        // that takes six ticks, ending at 18. It then idles for a random 50..99
                        // ticks.
                        case 39: //bergerak menuju posisi diam
                            switch (enemies2[i].tipe) {
                                case 29:
                                    ogreKing.setFrame(idxWalkOKing[cIdx4]);
                                    break;
                                default:
                                    break;
                            }
                            enemies2[i].x += 3;
                            if (enemies2[i].x > 17) {
                                dOKing = acak.nextInt(50) + 50;
                                enemies2[i].state = 40;
                            }
                            break;
                        // Idle counts dOKing down to 0 and then returns to walking. The reset to
                        // 30 makes the following idles last 31 ticks, counting the tick that
                        // switches back. Walking in state 0 lasts four steps before idling again,
                        // so type 29 alternates short walks and long pauses.
                        case 40:
                            switch (enemies2[i].tipe) {
                                case 29:
                                    ogreKing.setFrame(idxIdleOKing[cIdx4]);
                                    break;
                                default:
                                    break;
                            }
                            if (dOKing <= 0) {
                                dOKing = 30;
                                enemies2[i].state = 0;
                            } else {
                                dOKing--;
                            }
                            break;

                        default:
                            break;
                    }
                }
                // Painting uses the frame set above. Types without a case here, including 27 and
                // 28, are never drawn. Type 29 is drawn 5 px lower than its logical y.
                switch (enemies2[i].tipe) {
                    case 0:
                        gobBi.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobBi.paint(gImage);
                        break;
                    case 1:
                        gobTopi.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobTopi.paint(gImage);
                        break;
                    case 2:
                        gobKap.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobKap.paint(gImage);
                        break;
                    case 3:
                        gobIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobIjo.paint(gImage);
                        break;
                    case 4:
                        gobTam.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobTam.paint(gImage);
                        break;
                    case 5:
                        gobTamKap.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobTamKap.paint(gImage);
                        break;
                    case 6:
                        gobTopiIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobTopiIjo.paint(gImage);
                        break;
                    case 7:
                        gobPedIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobPedIjo.paint(gImage);
                        break;
                    case 8:
                        ogre.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogre.paint(gImage);
                        break;
                    case 9:
                        ogrePen.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogrePen.paint(gImage);
                        break;
                    case 10:
                        ogreTop.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreTop.paint(gImage);
                        break;
                    case 11:
                        ogreTopKap.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreTopKap.paint(gImage);
                        break;
                    case 12:
                        ogreBer.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreBer.paint(gImage);
                        break;
                    case 13:
                        ogreBerTop.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreBerTop.paint(gImage);
                        break;
                    case 14:
                        gobTamIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobTamIjo.paint(gImage);
                        break;
                    case 15:
                        gobPedTamIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobPedTamIjo.paint(gImage);
                        break;
                    case 16:
                        ogreBerSup.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreBerSup.paint(gImage);
                        break;
                    case 17:
                        ogreBerTopSup.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreBerTopSup.paint(gImage);
                        break;
                    case 18:
                        ogreWar.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreWar.paint(gImage);
                        break;
                    case 19:
                        ogreWarPed.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreWarPed.paint(gImage);
                        break;
                    case 20:
                        ogreWarTam.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreWarTam.paint(gImage);
                        break;
                    case 21:
                        ogreWarTamPed.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreWarTamPed.paint(gImage);
                        break;
                    case 22:
                        ogreWarPedDual.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreWarPedDual.paint(gImage);
                        break;
                    case 23:
                        gobKayu.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobKayu.paint(gImage);
                        break;
                    case 24:
                        gobBom.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobBom.paint(gImage);
                        break;
                    case 25:
                        gobBomIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobBomIjo.paint(gImage);
                        break;
                    case 26:
                        gobKayuSup.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobKayuSup.paint(gImage);
                        break;
                    case 29:
                        ogreKing.setRefPixelPosition(enemies2[i].x, enemies2[i].y + 5);
                        ogreKing.paint(gImage);
                        break;
                    default:
                        break;
                }
                // Hit effect drawn over the enemy, centred horizontally on it. stateEfek -1 means
                // none. Ball runs cEfek 0..3, fire 0..4, water 0..5, and the arrow 6 ticks, so
                // idxBMB, idxBMF and idxBMW need 4, 5 and 6 entries. Effects keep playing while
                // isLose is set and in the tick an enemy is deactivated.
                switch (enemies2[i].stateEfek) {
                    case 0: //efek magic ball
                        efekMB.setRefPixelPosition(enemies2[i].x + enemies2[i].width / 2, enemies2[i].y);
                        efekMB.setFrame(idxBMB[enemies2[i].cEfek]);
                        efekMB.paint(gImage);
                        if (enemies2[i].cEfek == 3) {
                            enemies2[i].cEfek = 0;
                            enemies2[i].stateEfek = -1; //set diam
                        } else enemies2[i].cEfek++;
                        break;
                    case 1: //efek magic fire
                        efekMF.setRefPixelPosition(enemies2[i].x + enemies2[i].width / 2, enemies2[i].y + 5);
                        efekMF.setFrame(idxBMF[enemies2[i].cEfek]);
                        efekMF.paint(gImage);
                        if (enemies2[i].cEfek == 4) {
                            enemies2[i].cEfek = 0;
                            enemies2[i].stateEfek = -1; //set diam
                        } else enemies2[i].cEfek++;
                        break;
                    case 2: //efek magic water
                        efekMW.setRefPixelPosition(enemies2[i].x + enemies2[i].width / 2, enemies2[i].y);
                        efekMW.setFrame(idxBMW[enemies2[i].cEfek]);
                        efekMW.paint(gImage);
                        if (enemies2[i].cEfek == 5) {
                            enemies2[i].cEfek = 0;
                            enemies2[i].stateEfek = -1; //set diam
                        } else enemies2[i].cEfek++;
                        break;
                    case 3: //efek panah
                        // An anchor of 0 is treated by MIDP as TOP|LEFT, so the arrow's top-left
                        // corner is at the enemy's centre, 10 px down.
                        gImage.drawImage(iPanah, enemies2[i].x + enemies2[i].width / 2, enemies2[i].y + 10, 0);
                        if (enemies2[i].cEfek == 5) {
                            enemies2[i].cEfek = 0;
                            enemies2[i].stateEfek = -1; //set diam
                        } else enemies2[i].cEfek++;
                        break;
                    default:
                        break;
                }
                // Movement comes after painting, so a position change shows from the next tick.
                // Enemies with barAtt of -1 are not moved by this code. While dUjan is positive,
                // moveUjan replaces move.
                if (enemies2[i].barAtt != -1)
                    if (dUjan > 0) enemies2[i].moveUjan();
                    else enemies2[i].move();
            }
        }
    }
}
