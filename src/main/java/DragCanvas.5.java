import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game canvas that draws the barrack stacks. The method here both draws each barrack and advances
 * its state for one frame.
 */
public final class DragCanvas extends GameCanvas implements Runnable {
    private Image back, front, top;
    private Sprite animAncur, archer, mage, fireM, hunter, elf, waterM, sUpgrade;
    /**
     * nEnemy holds one count per row. It is read as nEnemy[3 - i] alongside barack row 3 - i.
     */
    private int[] idxAnimU, idxIdleA, idxJatohA, idxNembakM, idxIdleM, idxJatohM, nEnemy;
    private int cIdx4, j, i, k, idxNembakA, w, nB, nG, tBarack;
    private Graphics gImage;
    /**
     * Indexed as [row][column]. Row 3 is the bottom slot and is scanned first.
     */
    private Barack[][] barack;
    private boolean stopI;

    /**
     * Runs one frame for every column (index 3 - j, for j from 0 to 3), rows from the bottom up.
     * Besides drawing, it changes states, timers and the nB/nG counts, and calls addPanah,
     * addShoot and addHantu. Calling it twice in one frame advances all of these twice. The loop
     * counters j, i and k are fields, so this method overwrites them.
     */
    private void drawBarrack() {
        // stopI lasts only one pass of the while loop, and line 378 clears it again.
        stopI = false;
        for (j = 0; j < 4; j++) {
            i = 0; // starting index baris dari bawah
            // The scan stops at the first inactive slot or after tBarack rows, so a column is
            // drawn as one unbroken stack from the bottom. Row index 3 - i needs tBarack to be at
            // most 4.
            while (i < tBarack && barack[3 - i][3 - j].active) {
                // State 0 shows the idle frame and moves to 3 once a target exists. State 1 calls
                // act() and shows the idxJatoh frames. State 2 plays the explosion. State 3 counts
                // dTime up to baseD and then moves to 4. State 4 counts dTime up to charge, fires
                // and returns to 0.
                if (barack[3 - i][3 - j].state == 0) {
                    gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                    if (barack[3 - i][3 - j].tipe == 1) { // archer
                        archer.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        archer.setFrame(idxIdleA[cIdx4]);
                        archer.paint(gImage);
                        // Archer-type units (tipe 1, 3 and 5) react to an enemy in any of the four
                        // row counts. The mage types (2, 4 and 6) react only to nEnemy[3 - i], the
                        // count for their own row.
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 2) { // mage
                        mage.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                        mage.setFrame(idxIdleM[cIdx4]);
                        mage.paint(gImage);
                        if (nEnemy[3 - i] > 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 3) { // hunter
                        hunter.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        hunter.setFrame(idxIdleA[cIdx4]);
                        hunter.paint(gImage);
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 4) { // firemage
                        fireM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        fireM.setFrame(idxIdleM[cIdx4]);
                        fireM.paint(gImage);
                        if (nEnemy[3 - i] > 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 5) { // elf
                        elf.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        elf.setFrame(idxIdleA[cIdx4]);
                        elf.paint(gImage);
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 6) { // watermage
                        waterM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        waterM.setFrame(idxIdleM[cIdx4]);
                        waterM.paint(gImage);
                        if (nEnemy[3 - i] > 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    }
                    gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                } else if (barack[3 - i][3 - j].state == 1) {
                    // act() runs before anything is drawn, so the x and y used below are read
                    // after it.
                    barack[3 - i][3 - j].act();
                    gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                    // drawingDefence
                    if (barack[3 - i][3 - j].tipe == 1) { // Archer
                        archer.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        archer.setFrame(idxJatohA[cIdx4]);
                        archer.paint(gImage);
                    } else if (barack[3 - i][3 - j].tipe == 2) { // Mage
                        mage.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                        mage.setFrame(idxJatohM[cIdx4]);
                        mage.paint(gImage);
                    } else if (barack[3 - i][3 - j].tipe == 3) { // hunter
                        hunter.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        hunter.setFrame(idxJatohA[cIdx4]);
                        hunter.paint(gImage);
                    } else if (barack[3 - i][3 - j].tipe == 4) { // firemage
                        fireM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        fireM.setFrame(idxJatohM[cIdx4]);
                        fireM.paint(gImage);
                    } else if (barack[3 - i][3 - j].tipe == 5) { // elf
                        elf.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        elf.setFrame(idxJatohA[cIdx4]);
                        elf.paint(gImage);
                    } else if (barack[3 - i][3 - j].tipe == 6) { // watermage
                        waterM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        waterM.setFrame(idxJatohM[cIdx4]);
                        waterM.paint(gImage);
                    }
                    gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                } else if (barack[3 - i][3 - j].state == 2) {
                    animAncur.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                    // The explosion shows frames 0, 1 and 2 over three passes. On the pass that
                    // shows frame 2, the unit is removed.
                    if (barack[3 - i][3 - j].cLedak <= 2) {
                        animAncur.setFrame(barack[3 - i][3 - j].cLedak);
                    }
                    animAncur.paint(gImage);
                    if (barack[3 - i][3 - j].cLedak >= 2) {
                        // Tipe 0 is a barrack with no unit. It triggers no addHantu call and does
                        // not lower nG, while nB is lowered for every removed barrack. For
                        // example, tipe 3 passes 5 to addHantu.
                        if (barack[3 - i][3 - j].tipe != 0) {
                            addHantu(barack[3 - i][3 - j].tipe + 2, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                            nG -= 1;
                        }
                        nB--;
                        // Every unit above the destroyed one in this column moves down one row:
                        // row 3 - k takes x, y, tipe, state, hp, cDy and active from row 2 - k.
                        // The copy stops before the top scanned row (k < tBarack - 1) or at a slot
                        // whose state is -1. Fields not copied here, such as guards, cLedak,
                        // isUpgrade and cUpgrade, stay with the slot rather than the unit. A new
                        // field that must follow the unit needs its own line here.
                        for (k = i; k < tBarack - 1 && barack[2 - k][3 - j].state != -1; k++) {
                            barack[3 - k][3 - j].y = barack[2 - k][3 - j].y;
                            barack[3 - k][3 - j].tipe = barack[2 - k][3 - j].tipe;
                            barack[3 - k][3 - j].x = barack[2 - k][3 - j].x;
                            barack[3 - k][3 - j].state = barack[2 - k][3 - j].state;
                            barack[3 - k][3 - j].hp = barack[2 - k][3 - j].hp;
                            barack[3 - k][3 - j].cDy = barack[2 - k][3 - j].cDy;
                            barack[3 - k][3 - j].active = barack[2 - k][3 - j].active;
                        }
                        // After the loop, k is the highest row reached. The slot reset is either
                        // the last one copied from or, when nothing moved, the destroyed slot
                        // itself.
                        barack[3 - k][3 - j].reset();
                        // k is 0 only when the bottom unit was destroyed and nothing moved down.
                        // Leaving the while loop here keeps i at 0, so this column gets no roof.
                        if (k == 0) {
                            break;
                        }
                        // Row index i now holds the unit that moved down. So i is not advanced,
                        // and that unit is handled again on the next pass of the while loop in
                        // this frame.
                        stopI = true;
                    } else {
                        barack[3 - i][3 - j].cLedak++;
                    }
                } else if (barack[3 - i][3 - j].state == 3) {
                    gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                    if (barack[3 - i][3 - j].tipe == 1) { // Archer
                        archer.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        archer.setFrame(idxIdleA[cIdx4]);
                        archer.paint(gImage);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        // dTime serves both the wait in state 3 (up to baseD) and the charge in
                        // state 4 (up to charge), and it is zeroed at each of those steps. A
                        // return to state 0 for lack of enemies keeps the count reached so far.
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 2) { // Mage
                        mage.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                        mage.setFrame(idxIdleM[cIdx4]);
                        mage.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 3) { // hunter
                        hunter.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        hunter.setFrame(idxIdleA[cIdx4]);
                        hunter.paint(gImage);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 4) { // firemage
                        fireM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        fireM.setFrame(idxIdleM[cIdx4]);
                        fireM.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 5) { // elf
                        elf.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        elf.setFrame(idxIdleA[cIdx4]);
                        elf.paint(gImage);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 6) { // watermage
                        waterM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        waterM.setFrame(idxIdleM[cIdx4]);
                        waterM.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    }
                    gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                } else if (barack[3 - i][3 - j].state == 4) {
                    if (barack[3 - i][3 - j].tipe == 1) { // Archer
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        archer.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        // idxNembakA is one frame index, not indexed by cIdx4. Archer-type units
                        // therefore hold a single pose while charging, while mage types animate.
                        archer.setFrame(idxNembakA);
                        archer.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }

                        // Archer and hunter fire one arrow at y + 20. The elf fires three, at y +
                        // 10, y + 20 and y + 30. Mage types call addShoot() instead.
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addPanah(barack[3 - i][3 - j].y + 20);
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 2) { // Mage
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        mage.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                        mage.setFrame(idxNembakM[cIdx4]);
                        mage.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }

                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addShoot();
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 3) { // hunter
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        hunter.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        hunter.setFrame(idxNembakA);
                        hunter.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addPanah(barack[3 - i][3 - j].y + 20);
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 4) { // firemage
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        fireM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        fireM.setFrame(idxNembakM[cIdx4]);
                        fireM.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addShoot();
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 5) { // elf
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        elf.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        elf.setFrame(idxNembakA);
                        elf.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addPanah(barack[3 - i][3 - j].y + 10);
                            addPanah(barack[3 - i][3 - j].y + 20);
                            addPanah(barack[3 - i][3 - j].y + 30);
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 6) { // watermage
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        waterM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        waterM.setFrame(idxNembakM[cIdx4]);
                        waterM.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addShoot();
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    }
                }
                if (barack[3 - i][3 - j].isUpgrade) {
                    sUpgrade.setRefPixelPosition(barack[3 - i][3 - j].x + 2, barack[3 - i][3 - j].y + 1);
                    // cUpgrade runs from 0 to 7, so idxAnimU needs at least eight entries. This
                    // method ends the animation at 7 and leaves cUpgrade there.
                    sUpgrade.setFrame(idxAnimU[barack[3 - i][3 - j].cUpgrade]);
                    sUpgrade.paint(gImage);

                    if (barack[3 - i][3 - j].cUpgrade == 7) {
                        barack[3 - i][3 - j].isUpgrade = false;
                    } else {
                        barack[3 - i][3 - j].cUpgrade++;
                    }
                }
                // The health bar is skipped while the explosion plays. A black 31x5 frame sits 34
                // px below y, and the 29x3 bar is drawn inside it.
                if (barack[3 - i][3 - j].state != 2) {
                    gImage.setColor(0x000000);
                    gImage.fillRect(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 34, 31, 5);
                    // hp / 100 picks a color tier. The full bar shows the color of the tier below,
                    // and the fill shows the current tier for hp % 100. Example: hp 250 is tier 2,
                    // giving a full 0xFF8000 bar and (50 * 29) / 100 = 14 px of 0xFFCC33. Any hp
                    // of 900 or more uses this top tier, so hp 1000 shows a full 0xFD158C bar with
                    // a zero-width fill.
                    if (barack[3 - i][3 - j].hp / 100 >= 9) {
                        gImage.setColor(0xFD158C);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0xFFD4FF);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 8) {
                        gImage.setColor(0x9921CC);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0xFD158C);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 7) {
                        gImage.setColor(0x128ADE);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0x9921CC);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 6) {
                        gImage.setColor(0x0148B8);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0x128ADE);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 5) {
                        gImage.setColor(0x135800);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0x0148B8);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 4) {
                        gImage.setColor(0x4BE13D);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0x135800);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 3) {
                        gImage.setColor(0xFFCC33);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0x4BE13D);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 2) {
                        gImage.setColor(0xFF8000);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0xFFCC33);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 1) {
                        gImage.setColor(0xC70000);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0xFF8000);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 0) {
                        gImage.setColor(0xC70000);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    }
                }
                if (!stopI) {
                    i++; // index selanjutnya
                } else {
                    stopI = false;
                }
            }
            // After the loop, i is the number of units handled in the column, so row 4 - i is the
            // top one. The i != 0 test comes first, so barack[4] is never read. The roof is
            // skipped for an empty column and while the top unit explodes.
            if (i != 0 && barack[4 - i][3 - j].state != 2) { // topBatu
                // The roof's x comes from w and j, not from the barrack. Columns are 31 px apart:
                // j 0 gives w - 66, j 1 gives w - 97.
                gImage.drawImage(top, w - 66 - (31 * j), barack[4 - i][3 - j].y - 17, 0); // Gambar atap
            }
        }
    }
}
