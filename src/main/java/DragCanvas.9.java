import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game canvas. drawTower renders the tower stack into gImage and moves each tower's state forward
 * by one step per call.
 */
public final class DragCanvas extends GameCanvas implements Runnable {

    /**
     * Target for every draw call in drawTower.
     */
    private Graphics gImage;
    /**
     * i and k are fields, not locals. drawTower leaves i at the number of towers it drew, and the
     * roof and lose check after its loop reads that value.
     */
    private int i, k, transisiState;
    private Image TBack, TFront, TTop;

    //sprite
    private Sprite animAncur;
    /**
     * Sprite per tipe: archer 1, mage 2, hunter 3, fireM 4, elf 5, waterM 6, tako 10.
     */
    private Sprite archer, mage, tako, fireM, hunter, elf, waterM, sUpgrade;

    private int idxIdleT[];
    private int idxCastingT[];
    /**
     * 0 draws the idle frames and 1 draws the casting frames. Any other value draws no tako sprite
     * at all.
     */
    private int stateTako;
    /**
     * Indexed by cUpgrade from 0 to 7, so it needs at least 8 entries.
     */
    private int idxAnimU[];
    //untuk animasi penyerang

    ///state Archer
    private int idxIdleA[];
    private int idxJatohA[];
    /**
     * A single frame rather than a table, so archer, hunter and elf hold one pose while charging.
     */
    private int idxNembakA;

    ///state mage
    private int idxIdleM[];
    private int idxJatohM[];
    private int idxNembakM[];

    /**
     * cIdx8 indexes the tako frame tables and cIdx4 indexes all the other unit tables.
     */
    private int cIdx8, cIdx4;
    /**
     * Slot 4 is the ground slot and lower indexes sit higher up the stack. drawTower reads tower[4
     * - i], so at least five slots are needed.
     */
    private Barack tower[];
    private int nG, maxT;
    /**
     * Four enemy counters. Archer types (1, 3, 5) react when any of them is nonzero. Mage types
     * (2, 4, 6) read only nEnemy[3 - i], the counter for their own level.
     */
    private int nEnemy[];
    /**
     * Decremented once for each tower that finishes collapsing.
     */
    private int tTower;
    private boolean isLose, stopI;

    /**
     * Walks the stack from slot 4 upward, drawing each tower and stepping its state: 0 idle, 1
     * act(), 2 collapse, 3 waiting baseD, 4 charging then firing. After the walk it draws the roof
     * on the top tower, or flags a loss if no tower was drawn.
     */
    private void drawTower() {
        stopI = false;
        i = 0;
        while (i < maxT) {
            // The first inactive slot ends the walk, so the active towers must sit contiguously
            // from slot 4 upward.
            if (!tower[4 - i].active) {
                break;
            } else {

                // Tako only uses states 0 to 2 and never fires from here.
                if (tower[4 - i].tipe == 10) { //prajurit tako
                    if (tower[4 - i].state == 0) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        switch (stateTako) {
                            case 0:
                                tako.setRefPixelPosition(tower[4 - i].x - 10, tower[4 - i].y - 8);
                                tako.setFrame(idxIdleT[cIdx8]);
                                tako.paint(gImage);
                                break;
                            case 1:
                                tako.setRefPixelPosition(tower[4 - i].x - 10, tower[4 - i].y - 8);
                                tako.setFrame(idxCastingT[cIdx8]);
                                tako.paint(gImage);
                                break;
                        }
                        // TFront is drawn after the sprite so the unit shows between the back and
                        // front layers of the tower.
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                    } else if (tower[4 - i].state == 1) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        // In this branch TBack is drawn before act(), so the back layer uses the
                        // old position while the sprite and front use the moved one.
                        tower[4 - i].act();
                        switch (stateTako) {
                            case 0:
                                tako.setRefPixelPosition(tower[4 - i].x - 10, tower[4 - i].y - 8);
                                tako.setFrame(idxIdleT[cIdx8]);
                                tako.paint(gImage);
                                break;
                            case 1:
                                tako.setRefPixelPosition(tower[4 - i].x - 10, tower[4 - i].y - 8);
                                tako.setFrame(idxCastingT[cIdx8]);
                                tako.paint(gImage);
                                break;
                        }
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);

                    } else if (tower[4 - i].state == 2) {
                        animAncur.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                        // Frames above 2 keep whatever frame animAncur last had.
                        if (tower[4 - i].cLedak > 2) {
                        } else {
                            animAncur.setFrame(tower[4 - i].cLedak);
                        }
                        animAncur.paint(gImage);
                        // Frame 2 is the last collapse frame. The tower is removed and every tower
                        // above it moves down one slot.
                        if (tower[4 - i].cLedak == 2) {
                            tTower--;
                            k = i;
                            // Each slot copies y, tipe, x, state, hp, cDy and active from the slot
                            // above it, stopping at a state -1 slot or at slot 0. Example with
                            // three towers and slot 4 collapsing: slot 3 moves into 4, slot 2
                            // moves into 3, slot 1 is -1, so k ends at 2.
                            while (k < 4) {
                                if (tower[3 - k].state != -1) {
                                    tower[4 - k].y = tower[3 - k].y;
                                    tower[4 - k].tipe = tower[3 - k].tipe;
                                    tower[4 - k].x = tower[3 - k].x;
                                    tower[4 - k].state = tower[3 - k].state;
                                    tower[4 - k].hp = tower[3 - k].hp;
                                    tower[4 - k].cDy = tower[3 - k].cDy;
                                    tower[4 - k].active = tower[3 - k].active;
                                } else {
                                    break;
                                }
                                k++;
                            }
                            // The last slot copied from now duplicates the one below it, so it is
                            // cleared.
                            tower[4 - k].reset();
                            // k is 0 only when the bottom tower collapses with an empty slot above
                            // it. The walk then ends with i still 0, which leads to the lose
                            // branch.
                            if (k != 0) {
                                stopI = true;
                            } else {
                                break;
                            }
                        } else {
                            tower[4 - i].cLedak++;
                        }

                    } else {
                        // Any other tako state ends the walk here, so this tower and those above
                        // it are not drawn in this frame.
                        break;
                    }
                } //akhir else if tower tako
                else if (tower[4 - i].state == 0) {
                    gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                    if (tower[4 - i].tipe == 1) {
                        archer.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        archer.setFrame(idxIdleA[cIdx4]);
                        archer.paint(gImage);
                        // Any enemy in any of the four counters starts the wait.
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            tower[4 - i].state = 3;
                        }
                    } else if (tower[4 - i].tipe == 2) {
                        mage.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                        mage.setFrame(idxIdleM[cIdx4]);
                        mage.paint(gImage);
                        // Only the enemy counter for this tower's level counts.
                        if (nEnemy[3 - i] > 0) {
                            tower[4 - i].state = 3;
                        }
                    } else if (tower[4 - i].tipe == 3) {
                        hunter.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        hunter.setFrame(idxIdleA[cIdx4]);
                        hunter.paint(gImage);
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            tower[4 - i].state = 3;
                        }
                    } else if (tower[4 - i].tipe == 4) {
                        fireM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        fireM.setFrame(idxIdleM[cIdx4]);
                        fireM.paint(gImage);
                        if (nEnemy[3 - i] > 0) {
                            tower[4 - i].state = 3;
                        }
                    } else if (tower[4 - i].tipe == 5) {
                        elf.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        elf.setFrame(idxIdleA[cIdx4]);
                        elf.paint(gImage);
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            tower[4 - i].state = 3;
                        }
                    } else if (tower[4 - i].tipe == 6) {
                        waterM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        waterM.setFrame(idxIdleM[cIdx4]);
                        waterM.paint(gImage);
                        if (nEnemy[3 - i] > 0) {
                            tower[4 - i].state = 3;
                        }
                    }

                    gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                } else if (tower[4 - i].state == 1) {
                    // act() runs before drawing, so the falling pose appears at the updated
                    // position.
                    tower[4 - i].act();

                    gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                    if (tower[4 - i].tipe == 1) {
                        archer.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        archer.setFrame(idxJatohA[cIdx4]);
                        archer.paint(gImage);
                    } else if (tower[4 - i].tipe == 2) {
                        mage.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                        mage.setFrame(idxJatohM[cIdx4]);
                        mage.paint(gImage);
                    } else if (tower[4 - i].tipe == 3) {
                        hunter.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        hunter.setFrame(idxJatohA[cIdx4]);
                        hunter.paint(gImage);
                    } else if (tower[4 - i].tipe == 4) {
                        fireM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        fireM.setFrame(idxJatohM[cIdx4]);
                        fireM.paint(gImage);
                    } else if (tower[4 - i].tipe == 5) {
                        elf.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        elf.setFrame(idxJatohA[cIdx4]);
                        elf.paint(gImage);
                    } else if (tower[4 - i].tipe == 6) {
                        waterM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        waterM.setFrame(idxJatohM[cIdx4]);
                        waterM.paint(gImage);
                    }

                    gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                } else if (tower[4 - i].state == 2) {
                    animAncur.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                    // The frame is cLedak itself, which counts 0, 1, 2, so animAncur needs three
                    // frames.
                    animAncur.setFrame(tower[4 - i].cLedak);
                    animAncur.paint(gImage);
                    if (tower[4 - i].cLedak == 2) {
                        tTower--;
                        // tipe 0 spawns nothing. Every other tipe spawns addHantu with tipe + 2 at
                        // the tower's position and decrements nG.
                        if (tower[4 - i].tipe != 0) {
                            addHantu(tower[4 - i].tipe + 2, tower[4 - i].x, tower[4 - i].y);
                            nG--;
                        }
                        k = i;
                        while (k < 4) {
                            if (tower[3 - k].state != -1) {
                                tower[4 - k].y = tower[3 - k].y;
                                tower[4 - k].tipe = tower[3 - k].tipe;
                                tower[4 - k].x = tower[3 - k].x;
                                tower[4 - k].state = tower[3 - k].state;
                                tower[4 - k].hp = tower[3 - k].hp;
                                tower[4 - k].cDy = tower[3 - k].cDy;
                                tower[4 - k].active = tower[3 - k].active;
                            } else {
                                break;
                            }
                            k++;
                        }
                        tower[4 - k].reset();
                        if (k != 0) {
                            stopI = true;
                        } else {
                            break;
                        }
                    } else {
                        tower[4 - i].cLedak++;
                    }
                } //akhir else if untuk state 2
                else if (tower[4 - i].state == 3) { //kalc dTime
                    gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                    if (tower[4 - i].tipe == 1) {
                        archer.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        archer.setFrame(idxIdleA[cIdx4]);
                        archer.paint(gImage);
                        // The dTime check below runs after this, so a tower with no enemies still
                        // moves to state 4 in the same frame if dTime has reached baseD.
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 2) {
                        mage.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                        mage.setFrame(idxIdleM[cIdx4]);
                        mage.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }

                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 3) {
                        hunter.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        hunter.setFrame(idxIdleA[cIdx4]);
                        hunter.paint(gImage);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 4) {
                        fireM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        fireM.setFrame(idxIdleM[cIdx4]);
                        fireM.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 5) {
                        elf.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        elf.setFrame(idxIdleA[cIdx4]);
                        elf.paint(gImage);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 6) {
                        waterM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        waterM.setFrame(idxIdleM[cIdx4]);
                        waterM.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    }
                    gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                } //akhir else if state 3
                else if (tower[4 - i].state == 4) {
                    // Shows the shooting pose for charge frames, then fires once and returns to
                    // state 0 whether or not enemies remain.
                    if (tower[4 - i].tipe == 1) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        archer.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        archer.setFrame(idxNembakA);
                        archer.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        // When enemies vanish mid-charge, dTime is not reset, so the next state 3
                        // wait starts from that count.
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            // The arrow starts 20 px below the tower's y.
                            addPanahTower(tower[4 - i].y + 20);
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 2) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        mage.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                        mage.setFrame(idxNembakM[cIdx4]);
                        mage.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            addShootTower();
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 3) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        hunter.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        hunter.setFrame(idxNembakA);
                        hunter.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            addPanahTower(tower[4 - i].y + 20);
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 4) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        fireM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        fireM.setFrame(idxNembakM[cIdx4]);
                        fireM.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            addShootTower();
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 5) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        elf.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        elf.setFrame(idxNembakA);
                        elf.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            // Elf fires three arrows 10 px apart.
                            addPanahTower(tower[4 - i].y + 10);
                            addPanahTower(tower[4 - i].y + 20);
                            addPanahTower(tower[4 - i].y + 30);
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 6) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        waterM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        waterM.setFrame(idxNembakM[cIdx4]);
                        waterM.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            addShootTower();
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    }
                }
            } //akhir state selain prajurit tako
            // The upgrade overlay plays cUpgrade 0 through 7, and frame 7 is drawn before the flag
            // clears. cUpgrade is not reset here.
            if (tower[4 - i].isUpgrade) {

                sUpgrade.setRefPixelPosition(tower[4 - i].x + 2, tower[4 - i].y + 1);
                sUpgrade.setFrame(idxAnimU[tower[4 - i].cUpgrade]);
                sUpgrade.paint(gImage);
                if (tower[4 - i].cUpgrade == 7) {
                    tower[4 - i].isUpgrade = false;
                } else {
                    tower[4 - i].cUpgrade++;
                }
            }

            // The hp bar is hidden while a tower collapses.
            if (tower[4 - i].state != 2) {
                gImage.setColor(0x000000);
                gImage.fillRect(tower[4 - i].x, tower[4 - i].y + 34, 31, 5);
                // Each full 100 hp is one colour layer. The bar is filled with the colour of the
                // layer below, then the current layer's colour covers (hp % 100) * 29 / 100 px.
                // Example: hp 350 gives a full 0xffcc33 bar with 0x4be13d over 50 * 29 / 100 = 14
                // px. From 900 upward the colours stay the same.
                if (tower[4 - i].hp / 100 >= 9) {
                    gImage.setColor(0xfd158c);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0xffd4ff);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 8) {
                    gImage.setColor(0x9921cc);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0xfd158c);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 7) {
                    gImage.setColor(0x128ade);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0x9921cc);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 6) {
                    gImage.setColor(0x0148b8);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0x128ade);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 5) {
                    gImage.setColor(0x135800);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0x0148b8);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 4) {
                    gImage.setColor(0x4be13d);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0x135800);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 3) {
                    gImage.setColor(0xffcc33);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0x4be13d);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 2) {
                    gImage.setColor(0xff8000);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0xffcc33);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 1) {
                    gImage.setColor(0xc70000);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0xff8000);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 0) {
                    gImage.setColor(0xc70000);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                }
            }

            // after a tower collapses the others shift down into slot i, so it is drawn again
            if (!stopI) {
                i++;
            } else {
                stopI = false;
            }
        } //akhir loop
        //cek akhir
        if (i != 0) {
            // tower[5 - i] is the last tower drawn, the top of the stack. The roof is skipped
            // while that tower collapses.
            if (tower[5 - i].state != 2) {
                gImage.drawImage(TTop, tower[5 - i].x - 4, tower[5 - i].y - 29, 0);
            }
        } else {
            // No tower was drawn, so the stack is gone.
            isLose = true;
            transisiState = 9;
        }
    }//akhir drawTower
    
}
