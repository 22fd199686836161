import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/*
 * Game loop (run) of DragCanvas: draws the pause overlay, the menu and help
 * screens, the level book, the battle screens, the boss stages and the
 * transition states, and calls the helpers declared elsewhere in the class.
 */
public final class DragCanvas extends GameCanvas implements Runnable {

    // instance variables
    private int w, m;
    // off-screen render
    private Graphics gImage, gOutput, gPaused;
    /**
     * iPaused is kept separate from iImage so that pausing does not overwrite the game frame. Both
     * are drawn as w × 240.
     */
    private Image iImage, iPaused;
    /**
     * state selects the screen run() draws: -20, -4 to -1, 0 to 6, and the boss stages 14 to 16.
     * In most states, transisiState 0 means fading in and 1 means waiting for input. Higher values
     * are specific to each screen.
     */
    private int state, transisiState;
    private int i, j, l;
    /**
     * Fades depend on this value: 0 is set once a fade-in ends, and 0xff is set before a new
     * screen so that it starts from full cover.
     */
    private int opacityTransisi;
    private int[] rgbBack;
    private BTWSoundPlayer sound;
    private int cDelay;
    private int nMana;
    private String tulisan;
    private MyQueue level;
    private SkillInfo[] skillMe, skillHu;
    private int[] dataBin, timeLine;
    private fontTitle TKuningPaused;

    private Image boxConfi, iButton, iButtonSelected;
    private Image back, front, top, tanah;
    private Image menang, kalah, buku, iStar, iBoxData;
    private int cBg;
    private Batu batu;
    private Image iEnding, iKursor;
    // Hero
    private Sprite ending;
    private Sprite swordsman, archer, mage, meteor, ledak;
    private Sprite badges;
    // leveling hero
    private int lS, lM, lA, lMe, lHu, nStar;
    /**
     * Per-level best star counts (0 to 3), indexed by level number minus one.
     */
    private int[] dataBinL;
    // bos stuffs
    private int stateTako, bosHPKing;
    private int[] idxAnimL;
    /**
     * Shared animation counters that cycle through 0..3, 0..5 and 0..7. Each advances once per
     * battle tick after all drawing.
     */
    private int cIdx8, cIdx6, cIdx4;
    // font
    private clsFont merah, putih, merahPaused;
    private fontTitle TMerahPaused, TKuning, TMerah;
    /**
     * selectYesNo is shared by every two-way choice: yes/no, swordsman/guard and retry/back. true
     * is the left or upper option.
     */
    private boolean isRotated, selectYesNo;
    // onscreen kursor button
    private int xKursor, yKursor;
    // background stuff
    private int stateBG, dUjan;
    /**
     * statePause: -1 is the upgrade chooser, 0 the pause menu, 1 the reset confirmation and 2 the
     * exit confirmation.
     */
    private int statePause;
    private Barack[][] barack;
    private Barack[] tower;
    private Swordsman[] soldier;
    private int nS, nG;
    private Monster[] enemies1, enemies2, enemies3, enemies4;
    /**
     * Live counts of the four enemy pools, which hold 100, 25, 25 and 25 slots.
     */
    private int[] nEnemy;
    /**
     * Five meteor balls per cast. The skill lasts until the last one, bolaApi[4], goes inactive.
     */
    private Meteor[] bolaApi;
    /**
     * dMana is the number of ticks the message bar stays up. idxLe is the level being played,
     * counted from 1 once a battle starts.
     */
    private int dMana, idxLe, tTower;
    private int yOwn;
    private boolean isSlot1, isPaused;
    private SwordsInfo[] swordsInfos;
    private GuardsInfo[] mageInfos, archerInfos;
    private int idxS, idxGX, idxGY, idxGT;
    private boolean isInfoS, isInfoGB, isInfoGT;
    /**
     * dTime is reused: wave clock in battles, summon clock and argument in boss stages, badge
     * index in the book, and timer for the ending story.
     */
    private int dTime;
    private Random acak;
    private int maxLe;
    private boolean soundOn;
    private boolean[] avaBadges;
    private String[][] ketBadge;
    private int dSummon, udahBeli;
    private Vector released;
    private int xChoose, yChoose, idxPaused;

    /**
     * Main loop: one tick draws either the pause overlay or the current state's screen into an
     * off-screen image, copies it to the output (rotated on portrait screens), flushes and sleeps.
     * State changes take effect on the next tick.
     */
    public void run() {
        while (true) {
            if (isPaused) {
                // The pause overlay is built in iPaused from a copy of the last game frame, so
                // iImage itself is never drawn on while paused. rgbBack is drawn with alpha over
                // the copy to dim it. It must hold at least w * 240 ARGB values, since scanlength
                // is w.
                gPaused.drawImage(iImage, 0, 0, 0);
                gPaused.drawRGB(rgbBack, 0, w, 0, 0, w, 240, true);
                // Menus exist only for the battle states 4, 14, 15 and 16. In any other state,
                // pause shows the dimmed frame and handles no keys here.
                if (state == 4 || state == 14 || state == 15 || state == 16) {
                    switch (statePause) {
                        case -1:
                            gPaused.drawImage(boxConfi, m - 100, 42, 0);
                            TKuningPaused.drawString("INFO", m - 10, 65);

                            if (nS > 0) {
                                if (selectYesNo) {
                                    gPaused.drawImage(iButtonSelected, m - 55, 105, 0);
                                    merahPaused.drawStringCenter("Upgrade", m, 110);
                                    merahPaused.drawStringCenter("Swordman", m, 120);

                                    gPaused.drawImage(iKursor, m + 35, 113, 0);
                                } else {
                                    gPaused.drawImage(iButton, m - 55, 105, 0);
                                    merahPaused.drawStringCenter("Upgrade", m, 110);
                                    merahPaused.drawStringCenter("Swordman", m, 120);
                                }
                            }
                            if (nG > 0) {
                                if (selectYesNo) {
                                    gPaused.drawImage(iButton, m - 55, 145, 0);
                                    merahPaused.drawStringCenter("Upgrade", m, 150);
                                    merahPaused.drawStringCenter("Mage/Archer", m, 160);
                                } else {
                                    gPaused.drawImage(iButtonSelected, m - 55, 145, 0);
                                    merahPaused.drawStringCenter("Upgrade", m, 150);
                                    merahPaused.drawStringCenter("Mage/Archer", m, 160);
                                    gPaused.drawImage(iKursor, m + 35, 164, 0);
                                }
                            }

                            // info logic
                            if (isDownPressed() || isUpPressed()) {
                                // Up and Down swap between the two upgrade buttons. When exactly
                                // one group is empty, the selection is pushed back to the group
                                // that has units.
                                selectYesNo = !selectYesNo;
                                if (selectYesNo && nS == 0) {
                                    selectYesNo = false;
                                } else if (nG == 0) {
                                    selectYesNo = true;
                                }
                            } else if (isFirePressed()) {
                                // Choosing swordsmen opens soldier chooser 10 at the first slot
                                // whose tipe is not -1. This scan stops only at such a slot, so at
                                // least one must exist. Guards open chooser 11 at the tower
                                // column, bottom row.
                                if (selectYesNo) {
                                    transisiState = 10;
                                    xChoose = 0;
                                    while (soldier[xChoose].tipe == -1) {
                                        xChoose++;
                                    }
                                } else {
                                    xChoose = yChoose = 0;
                                    transisiState = 11;
                                }
                                // Leaving pause is all that is needed here. The battle loop picks
                                // up the new transisiState on the next tick.
                                isPaused = false;
                            } else if (isPagerPressed()) {
                                isPaused = false;
                            }
                            break;
                        default:
                            // Kotak game paused
                            gPaused.drawImage(iBoxData, m - 63, 10, 0);
                            TMerahPaused.drawStringCenter("GAME", m, 15);
                            TMerahPaused.drawStringCenter("PAUSED", m, 35);

                            gPaused.setColor(0x9D0A0E);
                            gPaused.drawLine(m - 61, 55, m + 61, 55);
                            merahPaused.drawStringCenter("Sound setting:", m, 70);
                            // Sound
                            if (idxPaused == 0) {
                                gPaused.drawImage(iButtonSelected, m - 55, 80, 0);
                                gPaused.drawImage(iKursor, m + 35, 89, 0);
                            } else {
                                gPaused.drawImage(iButton, m - 55, 80, 0);
                            }
                            TMerahPaused.drawStringCenter(soundOn ? "ON" : "OFF", m, 87);
                            // RESUME
                            if (statePause == 0 && idxPaused == 1) {
                                gPaused.drawImage(iButtonSelected, m - 55, 115, 0);
                                gPaused.drawImage(iKursor, m + 35, 124, 0);
                            } else {
                                gPaused.drawImage(iButton, m - 55, 115, 0);
                            }
                            TMerahPaused.drawStringCenter("RESUME", m, 122);
                            // RESET
                            if (statePause == 0 && idxPaused == 2) {
                                gPaused.drawImage(iButtonSelected, m - 55, 150, 0);
                                gPaused.drawImage(iKursor, m + 35, 159, 0);
                            } else {
                                gPaused.drawImage(iButton, m - 55, 150, 0);
                            }
                            TMerahPaused.drawStringCenter("RESET", m, 157);
                            // EXIT
                            if (statePause == 0 && idxPaused == 3) {
                                gPaused.drawImage(iButtonSelected, m - 55, 185, 0);
                                gPaused.drawImage(iKursor, m + 35, 194, 0);
                            } else {
                                gPaused.drawImage(iButton, m - 55, 185, 0);
                            }
                            TMerahPaused.drawStringCenter("EXIT", m, 192);
                            break;
                    }

                    // Input is handled after drawing, so a key press shows up one tick later.
                    // statePause -1 was handled in the drawing switch above.
                    switch (statePause) {
                        case 0:
                            if (isDownPressed()) {
                                idxPaused++;
                                if (idxPaused > 3) {
                                    idxPaused = 0;
                                }
                            } else if (isUpPressed()) {
                                idxPaused--;
                                if (idxPaused < 0) {
                                    idxPaused = 3;
                                }
                            } else if (isFirePressed()) {
                                if (idxPaused == 0) {
                                    // This only flips the flag. The mute state is applied when
                                    // Resume is chosen.
                                    soundOn = !soundOn;
                                } else if (idxPaused == 1) {
                                    isPaused = false;
                                    // Resuming applies the sound choice and restarts the track for
                                    // the current stage: the play track in state 4 and the boss
                                    // track in states 14 to 16.
                                    if (soundOn) {
                                        sound.unMuteSound();
                                        if (state == 4) {
                                            sound.playPlay();
                                        } else if (state == 14 || state == 15 || state == 16) {
                                            sound.playBos();
                                        }
                                    } else {
                                        sound.muteSound();
                                    }
                                } else if (idxPaused == 2) {
                                    statePause = 1;
                                } else if (idxPaused == 3) {
                                    statePause = 2;
                                }
                            }
                            break;
                        case 1:
                            // reset confirmation
                            drawConfirmationP("INFO", new String[]{"Are you sure?"}, "YES", "NO");
                            if (isLeftPressed()) {
                                selectYesNo = true;
                            } else if (isRightPressed()) {
                                selectYesNo = false;
                            } else if (isFirePressed()) {
                                if (selectYesNo) {
                                    isPaused = false;
                                    // Reset clears the battle and builds the same level again,
                                    // since idxLe and state are unchanged. The boss setup must
                                    // follow prepareGame, as it does on every other path into a
                                    // boss stage. transisiState 0 replays the fade-in.
                                    removeGame();
                                    prepareGame();
                                    if (state == 14) {
                                        prepareBos1();
                                    } else if (state == 15) {
                                        prepareBos2();
                                    } else if (state == 16) {
                                        prepareBos3();
                                    }
                                    transisiState = 0;
                                    if (soundOn) {
                                        sound.unMuteSound();
                                        if (state == 4) {
                                            sound.playPlay();
                                        } else if (state == 14 || state == 15 || state == 16) {
                                            sound.playBos();
                                        }
                                    } else {
                                        sound.muteSound();
                                    }
                                } else {
                                    statePause = 0;
                                }
                            }
                            break;
                        case 2:
                            // exit confirmation
                            drawConfirmationP("INFO", new String[]{"Are you sure?"}, "YES", "NO");
                            if (isLeftPressed()) {
                                selectYesNo = true;
                            } else if (isRightPressed()) {
                                selectYesNo = false;
                            } else if (isFirePressed()) {
                                if (selectYesNo) {
                                    isPaused = false;
                                    // Exit drops the battle and goes back to the level book with
                                    // the menu music. state must be 3 before the next tick,
                                    // because initBuku alone does not switch screens here.
                                    removeGame();
                                    state = 3;
                                    initBuku();
                                    transisiState = 0;
                                    if (soundOn) {
                                        sound.unMuteSound();
                                        sound.playBGM();
                                    } else {
                                        sound.muteSound();
                                    }
                                } else {
                                    statePause = 0;
                                }
                            }
                            break;
                    }
                }
                // jadi gambar baru
                // ..if rotated
                if (isRotated) {
                    // On a portrait screen the w × 240 frame is rotated by 90 degrees. With w =
                    // 320, the output is 240 wide and 320 tall.
                    gOutput.drawRegion(iPaused, 0, 0, w, 240, Sprite.TRANS_ROT90, 0, 0, 0);
                } // ..else normal
                else {
                    gOutput.drawImage(iPaused, 0, 0, 0);
                }
            } else {
                switch (state) {
                    case -20:
                        // Sets udahBeli and moves straight on to the sound prompt in state 0.
                        udahBeli = 1;
                        state = 0;
                        break;
                    case -4:
                        drawHelp();

                        // Help before the first level: every fire press fades out and raises
                        // cDelay. The fade-out that finds cDelay at 7 starts the level instead.
                        switch (transisiState) {
                            case 0:
                                // show with effect
                                if (drawLightening()) {
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                }
                                break;
                            case 1:
                                gImage.setColor(0x9D0A0E);
                                // The prompt bar spans x 85 to 235, centred on 160.
                                gImage.fillRect(85, 230, 150, 10);
                                putih.drawStringCenter("Press fire to continue", m, 231);
                                if (isFirePressed()) {
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                if (drawDarkening()) {
                                    // 255 leaves the screen fully covered, so the next fade-in
                                    // starts from black.
                                    opacityTransisi = 255;
                                    if (cDelay == 7) {
                                        removeHelp();
                                        // idxLe is raised before building the level. Levels 10, 20
                                        // and 30 are boss stages 14, 15 and 16, and every other
                                        // level is a normal battle (state 4).
                                        idxLe++;
                                        prepareGame();
                                        transisiState = 0;
                                        // The book music is stopped before the stage track starts,
                                        // so the two never overlap.
                                        sound.stopBGM();
                                        if (idxLe == 10) {
                                            prepareBos1();
                                            state = 14;
                                            sound.playBos();
                                        } else if (idxLe == 20) {
                                            prepareBos2();
                                            state = 15;
                                            sound.playBos();
                                        } else if (idxLe == 30) {
                                            prepareBos3();
                                            state = 16;
                                            sound.playBos();
                                        } else {
                                            state = 4;
                                            sound.playPlay();
                                        }
                                    } else {
                                        transisiState = 0;
                                        cDelay++;
                                    }
                                }
                                break;
                        }
                        break;
                    case -3:
                        //intro help
                        drawHelp();

                        // Intro help follows the same page rule, but the last fade-out leads to
                        // the main menu.
                        switch (transisiState) {
                            case 0:
                                // show with effect
                                if (drawLightening()) {
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                }
                                break;
                            case 1:
                                gImage.setColor(0x9D0A0E);
                                gImage.fillRect(85, 230, 150, 10);
                                putih.drawStringCenter("Press fire to continue", m, 231);
                                if (isFirePressed()) {
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                // hide with effect
                                if (drawDarkening()) {
                                    opacityTransisi = 0xff;
                                    if (cDelay == 7) {
                                        transisiState = 0;
                                        // ganti ke menu
                                        state = 2;
                                        removeHelp();
                                        initMenu();
                                    } else {
                                        transisiState = 0;
                                        cDelay++;
                                    }
                                }
                                break;
                        }
                        break;
                    case -2:
                        storyTamat();
                        break;
                    case -1:
                        story();
                        break;
                    // intro screen
                    case 0:
                        // portrait screens are drawn rotated
                        if (getWidth() < getHeight()) {
                            isRotated = true;
                        } else {
                            isRotated = false;
                        }
                        gImage.setColor(0);
                        gImage.fillRect(0, 0, w, 240);
                        drawConfirmation("INFO", new String[]{"Enable sound?"}, "YES", "NO");

                        switch (transisiState) {
                            case 0:
                                if (getWidth() < getHeight()) {
                                    isRotated = true;
                                }
                                // show with effect
                                if (drawLightening()) {
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;
                            case 1:
                                // Left chooses YES and Right chooses NO. Fire applies the choice
                                // at once, so the next screens already play or stay silent.
                                if (isLeftPressed()) {
                                    selectYesNo = true;
                                } else if (isRightPressed()) {
                                    selectYesNo = false;
                                } else if (isFirePressed()) {
                                    if (selectYesNo) {
                                        soundOn = true;
                                        sound.unMuteSound();
                                    } else {
                                        soundOn = false;
                                        sound.muteSound();
                                    }
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                // hide with effect
                                if (drawDarkening()) {
                                    state = 1;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;
                                    // yOwn starts at 246, six rows below the 240-row frame, before
                                    // ownGames takes over.
                                    yOwn = 246;
                                }
                                break;
                        }
                        break;
                    case 1:
                        ownGames();
                        break;
                    // main menu
                    case 2:
                        mainMenu();
                        break;
                    case 3:
                        gImage.setColor(0x111111);
                        gImage.fillRect(0, 0, w, 240);
                        gImage.drawImage(buku, m - 160, 36, 0);

                        buku2an();

                        // Only cases 0, 2, 3 and 4 act in this switch. Case 1 has no branch here.
                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;
                            case 2:
                                if (drawDarkening()) {
                                    // ganti ke game
                                    xKursor = 0;
                                    yKursor = 0;
                                    // The first level with no stars yet on record goes through the
                                    // help pages first. Help raises idxLe itself, so it is not
                                    // raised on this path.
                                    if (idxLe == 0 && dataBinL[0] == 0) {
                                        state = -4;
                                        removeBuku();
                                        initHelp();
                                        transisiState = 0;
                                        opacityTransisi = 0xff;
                                    } else {
                                        removeBuku();
                                        // Same entry rules as after help: raise idxLe, build the
                                        // level, and start a boss stage at 10, 20 or 30.
                                        idxLe++;
                                        prepareGame();
                                        transisiState = 0;
                                        opacityTransisi = 0xff;

                                        sound.stopBGM();
                                        if (idxLe == 10) {
                                            prepareBos1();
                                            state = 14;
                                            sound.playBos();
                                        } else if (idxLe == 20) {
                                            prepareBos2();
                                            state = 15;
                                            sound.playBos();
                                        } else if (idxLe == 30) {
                                            prepareBos3();
                                            state = 16;
                                            sound.playBos();
                                        } else {
                                            state = 4;
                                            sound.playPlay();
                                        }
                                    }
                                }
                                break;
                            // Fade back to the main menu from the book.
                            case 3:
                                if (drawDarkening()) {
                                    removeBuku();
                                    initMenu();
                                    transisiState = 0;
                                    state = 2;
                                    opacityTransisi = 0xff;
                                }
                                break;
                            case 4:
                                gImage.drawRGB(rgbBack, 0, w, 0, 0, w, 240, true);
                                gImage.drawImage(boxConfi, m - 100, 42, 0);
                                gImage.drawImage(iButtonSelected, m - 55, 179, 0);
                                gImage.drawImage(iKursor, m + 45, 175, 0);

                                TKuning.drawString("INFO", m - 10, 65);
                                TMerah.drawStringCenter("OK", m, 187);

                                // In this box, dTime is the badge index and cDelay the badge
                                // frame. Locked badges show "?", and ketBadge must hold two lines
                                // of text for each badge.
                                if (avaBadges[dTime]) {
                                    badges.setRefPixelPosition(m - 30, 97);
                                    badges.setFrame(cDelay);
                                    badges.paint(gImage);
                                } else {
                                    TMerah.drawStringCenterNaekTurun("?", m, 112);
                                }
                                for (i = 0; i < 2; i++) {
                                    putih.drawStringCenter(ketBadge[dTime][i], m, i * 11 + 149);
                                }
                                if (isFirePressed()) {
                                    transisiState = 1;
                                }
                                break;
                        }
                        break;
                    // game here
                    case 4:
                        drawBg();

                        gImage.drawImage(tanah, 0, 232, 0);
                        // tower
                        drawTower();

                        drawBarrack();

                        // enemy barrack
                        drawEnemyBarack();
                        if (!level.isEmpty()) {
                            // timeLine is the head entry of the level queue, and timeLine[0] is
                            // the number of ticks to wait before that wave. addEnemy runs while
                            // timeLine still names the current wave. Only then are dequeue and
                            // peek called, so timeLine moves on to the next entry.
                            if (dTime >= timeLine[0]) {
                                addEnemy();
                                level.dequeue();
                                // When the last wave is dequeued, timeLine is not read again,
                                // because every read of timeLine[0] is guarded by
                                // !level.isEmpty().
                                timeLine = level.peek();
                                dTime = 0;
                            } else if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                                // no enemy left, call the next wave at once
                                dTime = timeLine[0];
                            } else if (nEnemy[0] < 100 && nEnemy[1] < 25 && nEnemy[2] < 25 && nEnemy[3] < 25) {
                                dTime++;
                            }
                        }
                        // jika semua musuh telah clear, dan pengisi barrack kosong
                        if (level.isEmpty() && nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            // win
                            transisiState = 8;
                        }

                        // monsters
                        drawEnemy();

                        // soldiers
                        drawSoldier();

                        // shoots
                        drawShoot();

                        // panah
                        drawPanah();
                        // The counters advance after every sprite has drawn, so all figures in one
                        // frame share the same index.
                        cIdx4++;
                        if (cIdx4 > 3) {
                            cIdx4 = 0;
                        }
                        cIdx6++;
                        if (cIdx6 > 5) {
                            cIdx6 = 0;
                        }
                        cIdx8++;
                        if (cIdx8 > 7) {
                            cIdx8 = 0;
                        }
                        meteor.nextFrame();

                        // meteor skill
                        if (stateBG == 3) {
                            for (i = 0; i < 5; i++) {
                                if (bolaApi[i].active) {
                                    for (j = 0; j < 100; j++) {
                                        // Meteor hit box: the ball covers x to x + 33 horizontally
                                        // and hits enemies whose y lies from ball y + 22 to ball y
                                        // + 53. A ball at (100, 100) hits an enemy at y 130 whose
                                        // span overlaps x 100..133. The test runs every tick, so
                                        // an enemy that stays in the box takes efek damage on each
                                        // tick it overlaps.
                                        if (enemies1[j].active && enemies1[j].state != 13
                                                && bolaApi[i].x < enemies1[j].x + enemies1[j].width && bolaApi[i].x
                                                + 33 > enemies1[j].x && bolaApi[i].y + 53 >= enemies1[j].y && bolaApi[i].y
                                                + 22 <= enemies1[j].y) {
                                            // Damage is the meteor level's efek. A kill switches
                                            // the enemy to state 4. A survivor restarts its hit
                                            // effect with stateEfek 1 and cEfek 0.
                                            enemies1[j].hp -= skillMe[lMe].efek;
                                            if (enemies1[j].hp <= 0) {
                                                enemies1[j].state = 4;
                                            } else {
                                                enemies1[j].stateEfek = 1;
                                                enemies1[j].cEfek = 0;
                                            }
                                        }
                                    }
                                    for (j = 0; j < 25; j++) {
                                        if (enemies2[j].active && enemies2[j].state != 13
                                                && bolaApi[i].x < enemies2[j].x + enemies2[j].width && bolaApi[i].x
                                                + 33 > enemies2[j].x && bolaApi[i].y + 53 >= enemies2[j].y && bolaApi[i].y
                                                + 22 <= enemies2[j].y) {
                                            enemies2[j].hp -= skillMe[lMe].efek;
                                            if (enemies2[j].hp <= 0) {
                                                enemies2[j].state = 4;
                                            } else {
                                                enemies2[j].stateEfek = 1;
                                                enemies2[j].cEfek = 0;
                                            }
                                        }
                                        if (enemies3[j].active && enemies3[j].state != 13
                                                && bolaApi[i].x < enemies3[j].x + enemies3[j].width && bolaApi[i].x
                                                + 33 > enemies3[j].x && bolaApi[i].y + 53 >= enemies3[j].y && bolaApi[i].y
                                                + 22 <= enemies3[j].y) {
                                            enemies3[j].hp -= skillMe[lMe].efek;
                                            if (enemies3[j].hp <= 0) {
                                                enemies3[j].state = 4;
                                            } else {
                                                enemies3[j].stateEfek = 1;
                                                enemies3[j].cEfek = 0;
                                            }
                                        }
                                        if (enemies4[j].active && enemies4[j].state != 13
                                                && bolaApi[i].x < enemies4[j].x + enemies4[j].width && bolaApi[i].x
                                                + 33 > enemies4[j].x && bolaApi[i].y + 53 >= enemies4[j].y && bolaApi[i].y
                                                + 22 <= enemies4[j].y) {
                                            enemies4[j].hp -= skillMe[lMe].efek;
                                            if (enemies4[j].hp <= 0) {
                                                enemies4[j].state = 4;
                                            } else {
                                                enemies4[j].stateEfek = 1;
                                                enemies4[j].cEfek = 0;
                                            }
                                        }
                                    }
                                    // show meteor
                                    if (bolaApi[i].isLedak) {
                                        // Each ball draws its explosion frame through idxAnimL
                                        // once it has burst. act() runs after drawing, so the next
                                        // tick shows the new position.
                                        ledak.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        ledak.setFrame(idxAnimL[bolaApi[i].cIdxL]);
                                        ledak.paint(gImage);
                                    } else {
                                        meteor.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        meteor.paint(gImage);
                                    }
                                    bolaApi[i].act();
                                }
                            }
                            // bolaApi[4] starts highest (y -333, against -53 for ball 0), so the
                            // meteor state is held until that ball is done. Earlier balls may
                            // finish first.
                            if (!bolaApi[4].active) {
                                stateBG = 0;
                                stateTako = 0;
                            }
                        } else if (stateBG == 4) {
                            // dUjan counts storm ticks down from the level's efek value. The storm
                            // ends on the tick it reaches 0.
                            if (dUjan <= 0) {
                                stateBG = 0;
                                stateTako = 0;
                            } else {
                                dUjan--;
                            }
                        }

                        // game icons
                        drawIcon();
                        // mana bar
                        drawMana();

                        drawPotion();
                        drawHantu();

                        // A message stays up for 15 ticks, at least 720 ms at the 48 ms sleep.
                        if (dMana > 0) {
                            dMana--;
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(0, 60, w, 10);
                            putih.drawStringCenter(tulisan + "", m, 61);
                        }

                        // The upgrade hint hides while a chooser (10 or 11) is open and when there
                        // is nothing to upgrade. In state 4 it is drawn before the dialogs, so
                        // their boxes cover it.
                        if (transisiState < 10 && (nS > 0 || nG > 0)) {
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(183, 41, 137, 9);
                            putih.drawStringRight("Press # to upgrade", 305, 42);
                        }

                        // cek state
                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;

                            case 1:
                                // touchInput handles the live battle. The other cases below are
                                // dialogs opened from it.
                                touchInput();
                                break;

                            // memanggil prajurit barrack
                            case 2:
                                drawAvaBarack();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                gImage.drawImage(back, 22, 120, 0);
                                gImage.drawImage(front, 22, 120, 0);
                                gImage.drawImage(top, 22, 103, 0);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Barack", 65, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter("50", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter("50", 135, 130);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 3:
                                drawAvaSoldier();
                                gImage.drawImage(boxConfi, 5, 42, 0);

                                swordsman.setRefPixelPosition(17, 111);
                                swordsman.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Swordsman", 65, 100);
                                // Level 5 is shown as MAX, so each info array is read at indexes 0
                                // to 5.
                                putih.drawStringRight("Lv. " + (lS == 5 ? "MAX" : lS + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(swordsInfos[lS].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(swordsInfos[lS].hp + "", 135, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(swordsInfos[lS].power + "", 135, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(swordsInfos[lS].vx + "", 135, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 4:
                                drawAvaMage();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Magician", 65, 100);

                                mage.setRefPixelPosition(17, 100);
                                mage.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lM == 5 ? "MAX" : lM + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(mageInfos[lM].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(mageInfos[lM].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(mageInfos[lM].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(mageInfos[lM].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 5:
                                drawAvaArcher();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Archer", 65, 100);
                                archer.setRefPixelPosition(17, 100);
                                archer.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lA == 5 ? "MAX" : lA + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(archerInfos[lA].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(archerInfos[lA].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(archerInfos[lA].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(archerInfos[lA].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            // gunakan skill meteor
                            case 6:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Meteor", 65, 100);
                                meteor.setRefPixelPosition(17, 100);
                                meteor.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lMe == 5 ? "MAX" : lMe + ""), 185, 100);
                                putih.drawString("Cost", 65, 120);
                                putih.drawStringCenter(skillMe[lMe].cost + "", 135, 120);
                                putih.drawString("Damage", 65, 130);
                                putih.drawStringCenter(skillMe[lMe].efek + "", 135, 130);

                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);
                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);

                                if (isFirePressed()) {
                                    // The mana check comes first, so a cast without enough mana
                                    // closes the dialog with a message.
                                    if (nMana < skillMe[lMe].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        stateBG = 3;
                                        stateTako = 1;
                                        nMana -= skillMe[lMe].cost;
                                        for (i = 0; i < 5; i++) {
                                            // Balls start at x 47, 135, 223, 311 and 399, and at y
                                            // -53 to -333 in steps of 70. This staggers their
                                            // arrival.
                                            bolaApi[i].init(i * 88 + 47, -53 - i * 70);
                                        }
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 7:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Storm", 25, 100);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lHu == 5 ? "MAX" : lHu + ""), 185, 100);
                                putih.drawString("Cost", 25, 120);
                                putih.drawStringCenter(skillHu[lHu].cost + "", 135, 120);
                                putih.drawString("Cast storm to slow down", 25, 140);
                                putih.drawString("enemy speed by 50%", 25, 150);
                                putih.drawString("Duration", 25, 130);
                                putih.drawStringCenter(skillHu[lHu].efek + "", 135, 130);

                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);
                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);

                                if (isFirePressed()) {
                                    if (nMana < skillHu[lHu].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        // The storm shares the stateBG guard with the meteor. Its
                                        // length in ticks is the level's efek, which is shown as
                                        // Duration.
                                        stateBG = 4;
                                        stateTako = 1;
                                        dUjan = skillHu[lHu].efek;
                                        nMana -= skillHu[lHu].cost;
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(25, 110, 185, 110);
                                break;

                            case 8:
                                // hide with effect
                                if (drawDarkening()) {
                                    // Win: the battle is removed, the music switches, and the
                                    // result image is loaded only now. cBg cycles 0, 1, 2 with
                                    // each battle that ends.
                                    state = 5;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopPlay();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        menang = Image.createImage("/screenMenang.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 9:
                                // hide with effect
                                if (drawDarkening()) {
                                    // Loss follows the same steps as a win, but leads to state 6
                                    // with its own image.
                                    state = 6;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopPlay();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        kalah = Image.createImage("/screenKalah.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 10:
                                // infos
                                if (isInfoS) {
                                    drawInfoBoxS();
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // info logic
                                    if (isLeftPressed()) {
                                        // Left raises xChoose and Right lowers it. Both cycle over
                                        // soldier slots 0..4 and skip slots whose tipe is -1.
                                        // These loops end only while at least one slot holds a
                                        // soldier.
                                        xChoose++;
                                        if (xChoose > 4) {
                                            xChoose = 0;
                                        }
                                        // skip
                                        while (soldier[xChoose].tipe == -1) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                        }
                                    } else if (isRightPressed()) {
                                        // Right does nothing at slot 0, so from the first slot the
                                        // cursor never wraps backward.
                                        if (xChoose > 0) {
                                            xChoose--;
                                            // skip
                                            while (soldier[xChoose].tipe == -1) {
                                                xChoose--;
                                                if (xChoose < 0) {
                                                    xChoose = 4;
                                                }
                                            }
                                        }
                                    } else if (isFirePressed()) {
                                        idxS = xChoose;
                                        isInfoS = true;
                                    } else if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                    // The cursor offset depends on the soldier tipe, so the marker
                                    // sits over each figure. A tipe of -1 draws no cursor.
                                    switch (soldier[xChoose].tipe) {
                                        case 0:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 25, 0);
                                            break;
                                        case 1:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 21, 0);
                                            break;
                                        case 2:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 28, soldier[xChoose].y + 32, 0);
                                            break;
                                    }
                                    // jika soldier gagal
                                    if (soldier[xChoose].tipe == -1) {
                                        if (nS > 0) {
                                            xChoose = 0;
                                            // skip
                                            while (soldier[xChoose].tipe == -1) {
                                                xChoose++;
                                            }
                                        } else {
                                            transisiState = 1;
                                        }
                                    }
                                }
                                break;
                            case 11:
                                // infos
                                if (isInfoGT) {
                                    drawInfoBoxGB(tower[idxGT]);
                                } else if (isInfoGB) {
                                    drawInfoBoxGB(barack[idxGY][idxGX]);
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // make first kursor in tower
                                    if (xChoose == 0) {
                                        // info logic
                                        if (isUpPressed()) {
                                            // In the tower column, yChoose counts from the bottom.
                                            // Tower index 4 - yChoose maps yChoose 0..4 to
                                            // tower[4]..tower[0], and Up moves to higher yChoose.
                                            yChoose++;
                                            if (yChoose > 4) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose++;
                                                if (yChoose > 4) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 4;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 4;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            // Left leaves the tower column for the bottom barrack
                                            // row (barack[3]). It takes the first active slot,
                                            // scanning xChoose 1..4, which maps to barack columns
                                            // 3..0. If none is active, the cursor stays on the
                                            // tower.
                                            xChoose = 1;
                                            // make sure right priority
                                            while (xChoose < 5 && !barack[3][4 - xChoose].active) {
                                                xChoose++;
                                            }
                                            // if no right kursor
                                            if (xChoose == 5) {
                                                xChoose = 0;
                                            } // if available right kursor
                                            else {
                                                // make sure lowest one
                                                yChoose = 0;
                                            }
                                        } else if (isRightPressed()) {
                                            // Right from the tower wraps to the far column,
                                            // xChoose 4, and steps back toward the tower until it
                                            // finds an active barrack in the current row.
                                            xChoose = 4;
                                            // make sure right priority; the top tower has no barrack row
                                            while (xChoose != 0 && (yChoose > 3 || !barack[3 - yChoose][4 - xChoose].active)) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            // Towers of tipe 0 or 10 open no info box. For any
                                            // other tipe, idxGT remembers which tower to describe.
                                            if (tower[4 - yChoose].tipe != 0 && tower[4 - yChoose].tipe != 10) {
                                                isInfoGT = true;
                                                idxGT = 4 - yChoose;
                                            }
                                        }
                                        // The cursor is drawn before the active check. The frame
                                        // in which the tower goes inactive still shows the cursor,
                                        // and the chooser closes on that same tick.
                                        gImage.drawImage(iKursor, tower[4 - yChoose].x + 20, tower[4 - yChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!tower[4 - yChoose].active) {
                                            transisiState = 1;
                                        }
                                    } else {
                                        // Barrack slot mapping: yChoose 0..3 counts rows from the
                                        // bottom (barack[3] up to barack[0]), and xChoose 1..4
                                        // maps to columns 3..0. xChoose 0 is reserved for the
                                        // tower column.
                                        gImage.drawImage(iKursor, barack[3 - yChoose][4 - xChoose].x + 15, barack[3 - yChoose][4 - xChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!barack[3 - yChoose][4 - xChoose].active) {
                                            transisiState = 1;
                                        }
                                        // info logic
                                        if (isUpPressed()) {
                                            yChoose++;
                                            if (yChoose > 3) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose++;
                                                if (yChoose > 3) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 3;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 3;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose++;
                                                if (xChoose > 4) {
                                                    xChoose = 0;
                                                }
                                            }
                                        } else if (isRightPressed()) {
                                            xChoose--;
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            // As with towers, barracks of tipe 0 or 10 have no
                                            // info box. idxGX and idxGY store the array indices,
                                            // not the cursor values.
                                            if (barack[3 - yChoose][4 - xChoose].tipe != 0 && barack[3 - yChoose][4 - xChoose].tipe != 10) {
                                                isInfoGB = true;
                                                idxGX = 4 - xChoose;
                                                idxGY = 3 - yChoose;
                                            }
                                        }
                                    }
                                    if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                }
                                break;
                        }
                        break;
                    case 5:
                        gImage.drawImage(menang, 0, 0, 0);

                        TMerah.drawStringCenter("LEVEL " + idxLe, 100, 90);
                        TMerah.drawStringCenter("CLEARED!!", 100, 110);
                        merah.drawStringCenter("You have earned", 100, 130);
                        // bintang
                        if (tTower > dataBin[0]) {
                            gImage.drawImage(iStar, 56, 140, 0);
                            gImage.drawImage(iStar, 91, 140, 0);
                            gImage.drawImage(iStar, 126, 140, 0);
                        } else if (tTower > dataBin[1]) {
                            gImage.drawImage(iStar, 68, 140, 0);
                            gImage.drawImage(iStar, 103, 140, 0);
                        } else if (tTower > dataBin[2]) {
                            gImage.drawImage(iStar, 85, 140, 0);
                        }
                        merah.drawStringCenter("Use this stars to", 100, 170);
                        merah.drawStringCenter("upgrade your skill &", 100, 180);
                        merah.drawStringCenter("guards in the Skill Tree Menu", 100, 190);
                        // onscreen button
                        gImage.drawImage(iButtonSelected, 45, 200, 0);
                        TMerah.drawStringCenter("CONT.", 100, 205);
                        // onscreen kursor button
                        gImage.drawImage(iKursor, 135, 209, 0);

                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                }
                                break;
                            case 1:
                                if (isFirePressed()) {
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                if (drawDarkening()) {
                                    // The result image is released as soon as the screen is left,
                                    // and System.gc asks for its memory back before the book or
                                    // the ending loads.
                                    menang = null;
                                    System.gc();
                                    transisiState = 0;
                                    opacityTransisi = 0xff;
                                    // cek bintang
                                    if (tTower > dataBin[0] && dataBinL[idxLe - 1] < 3) {
                                        dataBinL[idxLe - 1] = 3;
                                        nStar = nStar + 3;
                                    } else if (tTower > dataBin[1] && dataBinL[idxLe - 1] < 2) {
                                        dataBinL[idxLe - 1] = 2;
                                        nStar = nStar + 2;
                                    } else if (tTower > dataBin[2] && dataBinL[idxLe - 1] < 1) {
                                        dataBinL[idxLe - 1] = 1;
                                        nStar++;
                                    }
                                    // maxLe moves forward only when the furthest unlocked level is
                                    // won. Winning an older level does not unlock anything.
                                    if (idxLe == maxLe) {
                                        maxLe++;
                                    }
                                    // save data
                                    if (isSlot1) {
                                        saveData("DragManArdsSaveDa");
                                    } else {
                                        saveData("DragManArdsSaveDa2");
                                    }
                                    // Level 30 is the final boss. Winning it leads to the ending
                                    // story (state -2) instead of the book. dTime is reset because
                                    // the story screen uses it as a timer. The ending sprite is
                                    // cut into frames of w × 240.
                                    if (idxLe == 30) {
                                        try {
                                            iEnding = Image.createImage("/ending.png");
                                        } catch (IOException e) {
                                        }
                                        ending = new Sprite(iEnding, w, 240);
                                        state = -2;
                                        dTime = 0;
                                    } else {
                                        state = 3;
                                        transisiState = 0;
                                        initBuku();
                                    }
                                }
                                break;
                        }
                        break;
                    case 6:
                        gImage.drawImage(kalah, 0, 0, 0);

                        // This screen is laid out from the right edge (w - 222 to w - 21), so it
                        // stays aligned on wider screens.
                        TMerah.drawStringCenter("BETTER LUCK", w - 110, 90);
                        TMerah.drawStringCenter("NEXT TIME!", w - 110, 110);
                        merah.drawStringCenter("Tips: If you keep losing your game,", w - 110, 130);
                        merah.drawStringCenter("try to reset the skill tree and", w - 110, 140);
                        merah.drawStringCenter("upgrade your guards", w - 110, 150);
                        merah.drawStringCenter("with another strategy.", w - 110, 160);
                        merah.drawStringCenter("What do you want to do?", w - 110, 180);
                        // onscreen button
                        if (selectYesNo) {
                            gImage.drawImage(iButtonSelected, w - 222, 200, 0);
                            TMerah.drawStringCenter("RETRY", w - 167, 205);

                            gImage.drawImage(iKursor, w - 132, 209, 0);
                        } else {
                            gImage.drawImage(iButton, w - 222, 200, 0);
                            TMerah.drawStringCenter("RETRY", w - 167, 205);
                        }
                        if (!selectYesNo) {
                            gImage.drawImage(iButtonSelected, w - 111, 200, 0);
                            TMerah.drawStringCenter("BACK", w - 56, 205);

                            gImage.drawImage(iKursor, w - 21, 209, 0);
                        } else {
                            gImage.drawImage(iButton, w - 111, 200, 0);
                            TMerah.drawStringCenter("BACK", w - 56, 205);
                        }

                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                }
                                break;
                            case 1:
                                // Either direction flips between RETRY and BACK.
                                if (isLeftPressed() || isRightPressed()) {
                                    selectYesNo = !selectYesNo;
                                } else if (isFirePressed()) {
                                    if (selectYesNo) {
                                        transisiState = 2;
                                    } else {
                                        transisiState = 3;
                                    }
                                }
                                break;
                            case 2:
                                // retry
                                if (drawDarkening()) {
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    if (isSlot1) {
                                        saveData("DragManArdsSaveDa");
                                    } else {
                                        saveData("DragManArdsSaveDa2");
                                    }
                                    // Retry rebuilds the same level: idxLe is not raised, so boss
                                    // levels go back into their boss stage.
                                    prepareGame();
                                    sound.stopBGM();
                                    if (idxLe == 10) {
                                        prepareBos1();
                                        state = 14;
                                        transisiState = 0;
                                        sound.playBos();
                                    } else if (idxLe == 20) {
                                        prepareBos2();
                                        state = 15;
                                        transisiState = 0;
                                        sound.playBos();
                                    } else if (idxLe == 30) {
                                        prepareBos3();
                                        state = 16;
                                        transisiState = 0;
                                        sound.playBos();
                                    } else {
                                        state = 4;
                                        transisiState = 0;
                                        sound.playPlay();
                                    }
                                }
                                break;
                            case 3:
                                // back to the level book
                                if (drawDarkening()) {
                                    // Back releases the loss image, saves, and reopens the book.
                                    kalah = null;
                                    System.gc();
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    if (isSlot1) {
                                        saveData("DragManArdsSaveDa");
                                    } else {
                                        saveData("DragManArdsSaveDa2");
                                    }
                                    initBuku();
                                    state = 3;
                                    transisiState = 0;
                                }
                                break;
                        }
                        break;
                    case 14:
                        // The first boss stage keeps its whole tick inside playBos1.
                        playBos1();
                        break;
                    case 15:
                        drawBg();

                        gImage.drawImage(tanah, 0, 232, 0);
                        // tower
                        drawTower();

                        drawBarrack();

                        // enemy barrack
                        drawEnemyBarack();
                        // Summoning stops for good once bosHPKing reaches 100000. After that, the
                        // only thing left for a win is clearing the four enemy pools.
                        if (bosHPKing < 100000) {
                            // dTime and dSummon each do two jobs here. dTime is normally the tick
                            // clock, but inside this block it first carries the random value
                            // passed to addEnemyBos. dSummon first holds the group size
                            // (nextInt(3) + 3, so 3 to 5 calls) and is then overwritten with the
                            // wait in ticks before the next group. Keep that order, and keep dTime
                            // being reset to 0 at the end of the block.
                            if (dTime >= dSummon) {
                                dTime = 0;
                                // The tier is chosen by bosHPKing, which only ever rises as
                                // counted hits land on the boss. Up to 4000, addEnemyBos gets 0..4
                                // and the next wait is 100..149 ticks. Up to 10000 it gets 5..9
                                // with a wait of 60..99. Up to 25000 it gets 8..11 with 100..149.
                                // Above that it gets 8..17 with a wait of only 40..49.
                                if (bosHPKing <= 4 * 1000) {
                                    dTime = acak.nextInt(5);
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(50) + 100;
                                } else if (bosHPKing <= 10 * 1000) {
                                    dTime = acak.nextInt(5) + 5;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(40) + 60;
                                } else if (bosHPKing <= 25 * 1000) {
                                    dTime = acak.nextInt(4) + 8;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(50) + 100;
                                } else {
                                    dTime = acak.nextInt(10) + 8;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(10) + 40;
                                }
                                // The clock restarts once the summon is done. The new dSummon is
                                // the wait for the next group.
                                dTime = 0;
                            } else if (nEnemy[0] < 100 && nEnemy[1] < 25 && nEnemy[2] < 25 && nEnemy[3] < 25) {
                                dTime++;
                            }
                        }
                        // jika semua musuh telah clear, dan pengisi barrack kosong
                        if (bosHPKing >= 100000 && nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            // win
                            transisiState = 8;
                        }

                        // monsters
                        drawEnemy();

                        // soldiers
                        drawSoldier();

                        // shoots
                        drawShoot();

                        // panah
                        drawPanah();
                        cIdx4++;
                        if (cIdx4 > 3) {
                            cIdx4 = 0;
                        }
                        cIdx6++;
                        if (cIdx6 > 5) {
                            cIdx6 = 0;
                        }
                        cIdx8++;
                        if (cIdx8 > 7) {
                            cIdx8 = 0;
                        }
                        // Same frame counters as in state 4, advanced after all drawing.
                        meteor.nextFrame();

                        // meteor skill
                        if (stateBG == 3) {
                            for (i = 0; i < 5; i++) {
                                if (bolaApi[i].active) {
                                    for (j = 0; j < 100; j++) {
                                        if (enemies1[j].active && enemies1[j].state != 13
                                                && bolaApi[i].x < enemies1[j].x + enemies1[j].width && bolaApi[i].x
                                                + 33 > enemies1[j].x && bolaApi[i].y + 53 >= enemies1[j].y && bolaApi[i].y
                                                + 22 <= enemies1[j].y) {
                                            // boss hit also counts towards bosHPKing
                                            if (enemies1[j].tipe == 29 && enemies1[j].stateEfek != 1) {
                                                // A hit on tipe 29 adds to bosHPKing only while the
                                                // boss is not already showing a hit effect
                                                // (stateEfek != 1). Several ticks of overlap
                                                // therefore count once per effect cycle, although hp
                                                // is still reduced on every tick.
                                                bosHPKing += skillMe[lMe].efek;
                                                enemies1[j].hp -= skillMe[lMe].efek;
                                                if (enemies1[j].hp <= 0) {
                                                    enemies1[j].state = 4;
                                                } else {
                                                    enemies1[j].stateEfek = 1;
                                                    enemies1[j].cEfek = 0;
                                                }
                                            } else {
                                                enemies1[j].hp -= skillMe[lMe].efek;
                                                if (enemies1[j].hp <= 0) {
                                                    enemies1[j].state = 4;
                                                } else {
                                                    enemies1[j].stateEfek = 1;
                                                    enemies1[j].cEfek = 0;
                                                }
                                            }
                                        }
                                    }
                                    for (j = 0; j < 25; j++) {
                                        if (enemies2[j].active && enemies2[j].state != 13
                                                && bolaApi[i].x < enemies2[j].x + enemies2[j].width && bolaApi[i].x
                                                + 33 > enemies2[j].x && bolaApi[i].y + 53 >= enemies2[j].y && bolaApi[i].y
                                                + 22 <= enemies2[j].y) {
                                            if (enemies2[j].tipe == 29 && enemies2[j].stateEfek != 1) {
                                                bosHPKing += skillMe[lMe].efek;
                                                if (enemies2[j].hp <= 0) {
                                                    enemies2[j].state = 4;
                                                } else {
                                                    enemies2[j].stateEfek = 1;
                                                    enemies2[j].cEfek = 0;
                                                }
                                            } else {
                                                enemies2[j].hp -= skillMe[lMe].efek;
                                                if (enemies2[j].hp <= 0) {
                                                    enemies2[j].state = 4;
                                                } else {
                                                    enemies2[j].stateEfek = 1;
                                                    enemies2[j].cEfek = 0;
                                                }
                                            }
                                        }
                                        if (enemies3[j].active && enemies3[j].state != 13
                                                && bolaApi[i].x < enemies3[j].x + enemies3[j].width && bolaApi[i].x
                                                + 33 > enemies3[j].x && bolaApi[i].y + 53 >= enemies3[j].y && bolaApi[i].y
                                                + 22 <= enemies3[j].y) {
                                            if (enemies3[j].tipe == 29 && enemies3[j].stateEfek != 1) {
                                                bosHPKing += skillMe[lMe].efek;
                                                enemies3[j].hp -= skillMe[lMe].efek;
                                                if (enemies3[j].hp <= 0) {
                                                    enemies3[j].state = 4;
                                                } else {
                                                    enemies3[j].stateEfek = 1;
                                                    enemies3[j].cEfek = 0;
                                                }
                                            } else {
                                                enemies3[j].hp -= skillMe[lMe].efek;
                                                if (enemies3[j].hp <= 0) {
                                                    enemies3[j].state = 4;
                                                } else {
                                                    enemies3[j].stateEfek = 1;
                                                    enemies3[j].cEfek = 0;
                                                }
                                            }
                                        }
                                        if (enemies4[j].active && enemies4[j].state != 13
                                                && bolaApi[i].x < enemies4[j].x + enemies4[j].width && bolaApi[i].x
                                                + 33 > enemies4[j].x && bolaApi[i].y + 53 >= enemies4[j].y && bolaApi[i].y
                                                + 22 <= enemies4[j].y) {
                                            if (enemies4[j].tipe == 29 && enemies4[j].stateEfek != 1) {
                                                bosHPKing += skillMe[lMe].efek;
                                            } else {
                                                enemies4[j].hp -= skillMe[lMe].efek;
                                                if (enemies4[j].hp <= 0) {
                                                    enemies4[j].state = 4;
                                                } else {
                                                    enemies4[j].stateEfek = 1;
                                                    enemies4[j].cEfek = 0;
                                                }
                                            }
                                        }
                                    }
                                    // show meteor
                                    if (bolaApi[i].isLedak) {
                                        ledak.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        ledak.setFrame(idxAnimL[bolaApi[i].cIdxL]);
                                        ledak.paint(gImage);
                                    } else {
                                        meteor.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        meteor.paint(gImage);
                                    }
                                    bolaApi[i].act();
                                }
                            }
                            // The meteor ends on the last ball, as in state 4.
                            if (!bolaApi[4].active) {
                                stateBG = 0;
                                stateTako = 0;
                            }
                        } else if (stateBG == 4) {
                            // Storm countdown, as in state 4.
                            if (dUjan <= 0) {
                                stateBG = 0;
                                stateTako = 0;
                            } else {
                                dUjan--;
                            }
                        }

                        // game icons
                        drawIcon();
                        // mana bar
                        drawMana();

                        drawPotion();
                        drawHantu();

                        // Message bar for 15 ticks, as in state 4.
                        if (dMana > 0) {
                            dMana--;
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(0, 60, w, 10);
                            putih.drawStringCenter(tulisan + "", m, 61);
                        }

                        // cek state
                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;

                            case 1:
                                touchInput();
                                break;

                            // memanggil prajurit barrack
                            case 2:
                                drawAvaBarack();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                gImage.drawImage(back, 22, 120, 0);
                                gImage.drawImage(front, 22, 120, 0);
                                gImage.drawImage(top, 22, 103, 0);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Barack", 65, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter("50", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter("50", 135, 130);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 3:
                                drawAvaSoldier();
                                gImage.drawImage(boxConfi, 5, 42, 0);

                                swordsman.setRefPixelPosition(17, 111);
                                swordsman.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Swordsman", 65, 100);
                                putih.drawStringRight("Lv. " + (lS == 5 ? "MAX" : lS + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(swordsInfos[lS].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(swordsInfos[lS].hp + "", 135, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(swordsInfos[lS].power + "", 135, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(swordsInfos[lS].vx + "", 135, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 4:
                                drawAvaMage();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Magician", 65, 100);

                                mage.setRefPixelPosition(17, 100);
                                mage.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lM == 5 ? "MAX" : lM + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(mageInfos[lM].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(mageInfos[lM].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(mageInfos[lM].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(mageInfos[lM].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 5:
                                drawAvaArcher();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Archer", 65, 100);
                                archer.setRefPixelPosition(17, 100);
                                archer.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lA == 5 ? "MAX" : lA + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(archerInfos[lA].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(archerInfos[lA].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(archerInfos[lA].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(archerInfos[lA].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            // gunakan skill meteor
                            case 6:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Meteor", 65, 100);
                                meteor.setRefPixelPosition(17, 100);
                                meteor.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lMe == 5 ? "MAX" : lMe + ""), 185, 100);
                                putih.drawString("Cost", 65, 120);
                                putih.drawStringCenter(skillMe[lMe].cost + "", 135, 120);
                                putih.drawString("Damage", 65, 130);
                                putih.drawStringCenter(skillMe[lMe].efek + "", 135, 130);

                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);
                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);

                                // The mana check comes first, and casting is blocked while another
                                // skill is active, as in state 4.
                                if (isFirePressed()) {
                                    if (nMana < skillMe[lMe].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        stateBG = 3;
                                        stateTako = 1;
                                        nMana -= skillMe[lMe].cost;
                                        for (i = 0; i < 5; i++) {
                                            // Same staggered start points as in state 4.
                                            bolaApi[i].init(i * 88 + 47, -53 - i * 70);
                                        }
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 7:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Storm", 25, 100);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lHu == 5 ? "MAX" : lHu + ""), 185, 100);
                                putih.drawString("Cost", 25, 120);
                                putih.drawStringCenter(skillHu[lHu].cost + "", 135, 120);
                                putih.drawString("Cast storm to slow down", 25, 140);
                                putih.drawString("enemy speed by 50%", 25, 150);
                                putih.drawString("Duration", 25, 130);
                                putih.drawStringCenter(skillHu[lHu].efek + "", 135, 130);

                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);
                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);

                                if (isFirePressed()) {
                                    if (nMana < skillHu[lHu].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        stateBG = 4;
                                        stateTako = 1;
                                        dUjan = skillHu[lHu].efek;
                                        nMana -= skillHu[lHu].cost;
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(25, 110, 185, 110);
                                break;

                            case 8:
                                // hide with effect
                                if (drawDarkening()) {
                                    // The boss stage ends through the same result screens. The
                                    // boss track is what gets stopped here.
                                    state = 5;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopBos();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        menang = Image.createImage("/screenMenang.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 9:
                                // hide with effect
                                if (drawDarkening()) {
                                    state = 6;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopBos();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        kalah = Image.createImage("/screenKalah.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 10:
                                // infos
                                if (isInfoS) {
                                    drawInfoBoxS();
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // info logic
                                    if (isLeftPressed()) {
                                        // Soldier chooser, same rules as in state 4. The skip
                                        // loops need at least one live soldier.
                                        xChoose++;
                                        if (xChoose > 4) {
                                            xChoose = 0;
                                        }
                                        // skip
                                        while (soldier[xChoose].tipe == -1) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                        }
                                    } else if (isRightPressed()) {
                                        if (xChoose > 0) {
                                            xChoose--;
                                            // skip
                                            while (soldier[xChoose].tipe == -1) {
                                                xChoose--;
                                                if (xChoose < 0) {
                                                    xChoose = 4;
                                                }
                                            }
                                        }
                                    } else if (isFirePressed()) {
                                        idxS = xChoose;
                                        isInfoS = true;
                                    } else if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                    switch (soldier[xChoose].tipe) {
                                        case 0:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 25, 0);
                                            break;
                                        case 1:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 21, 0);
                                            break;
                                        case 2:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 28, soldier[xChoose].y + 32, 0);
                                            break;
                                    }
                                    // jika soldier gagal
                                    if (soldier[xChoose].tipe == -1) {
                                        if (nS > 0) {
                                            xChoose = 0;
                                            // skip
                                            while (soldier[xChoose].tipe == -1) {
                                                xChoose++;
                                            }
                                        } else {
                                            transisiState = 1;
                                        }
                                    }
                                }
                                break;
                            case 11:
                                // infos
                                if (isInfoGT) {
                                    drawInfoBoxGB(tower[idxGT]);
                                } else if (isInfoGB) {
                                    drawInfoBoxGB(barack[idxGY][idxGX]);
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // make first kursor in tower
                                    if (xChoose == 0) {
                                        // info logic
                                        if (isUpPressed()) {
                                            yChoose++;
                                            if (yChoose > 4) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose++;
                                                if (yChoose > 4) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 4;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 4;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            xChoose = 1;
                                            // make sure right priority
                                            while (xChoose < 5 && !barack[3][4 - xChoose].active) {
                                                xChoose++;
                                            }
                                            // if no right kursor
                                            if (xChoose == 5) {
                                                xChoose = 0;
                                            } // if available right kursor
                                            else {
                                                // make sure lowest one
                                                yChoose = 0;
                                            }
                                        } else if (isRightPressed()) {
                                            xChoose = 4;
                                            // make sure right priority; the top tower has no barrack row
                                            while (xChoose != 0 && (yChoose > 3 || !barack[3 - yChoose][4 - xChoose].active)) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            if (tower[4 - yChoose].tipe != 0 && tower[4 - yChoose].tipe != 10) {
                                                isInfoGT = true;
                                                idxGT = 4 - yChoose;
                                            }
                                        }
                                        gImage.drawImage(iKursor, tower[4 - yChoose].x + 20, tower[4 - yChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!tower[4 - yChoose].active) {
                                            transisiState = 1;
                                        }
                                    } else {
                                        gImage.drawImage(iKursor, barack[3 - yChoose][4 - xChoose].x + 15, barack[3 - yChoose][4 - xChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!barack[3 - yChoose][4 - xChoose].active) {
                                            transisiState = 1;
                                        }
                                        // info logic
                                        if (isUpPressed()) {
                                            yChoose++;
                                            if (yChoose > 3) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose++;
                                                if (yChoose > 3) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 3;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 3;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose++;
                                                if (xChoose > 4) {
                                                    xChoose = 0;
                                                }
                                            }
                                        } else if (isRightPressed()) {
                                            xChoose--;
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            if (barack[3 - yChoose][4 - xChoose].tipe != 0 && barack[3 - yChoose][4 - xChoose].tipe != 10) {
                                                isInfoGB = true;
                                                idxGX = 4 - xChoose;
                                                idxGY = 3 - yChoose;
                                            }
                                        }
                                    }
                                    if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                }
                                break;
                        }

                        // In the boss stages, the hint is drawn after the dialogs, so it stays on
                        // top of their boxes.
                        if (transisiState < 10 && (nS > 0 || nG > 0)) {
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(183, 41, 137, 9);
                            putih.drawStringRight("Press # to upgrade", 305, 42);
                        }
                        // finish render
                        break;
                    case 16:
                        drawBg();

                        gImage.drawImage(tanah, 0, 232, 0);
                        // tower
                        drawTower();

                        drawBarrack();

                        // enemy barrack
                        drawEnemyBarack();
                        // In this stage enemies1[0] is taken as the boss. Its hp, not bosHPKing,
                        // decides whether summoning goes on and whether the stage can be won.
                        if (enemies1[0].hp > 0) {
                            // dTime counts up only while every pool has room, the same rule as in
                            // the wave stages. A full pool holds back the next summon instead of
                            // losing it.
                            if (dTime >= dSummon) {
                                dTime = 0;
                                // The tiers for this stage use different bounds. Up to 10000,
                                // addEnemyBos gets 0..10 and the wait is 100..129 ticks. Up to
                                // 50000 it gets 5..13 with 60..99. Up to 100000 it gets 10..22
                                // with 50..69. Above that it gets 18..26 with 40..49.
                                if (bosHPKing <= 10 * 1000) {
                                    dTime = acak.nextInt(11);
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(30) + 100;
                                } else if (bosHPKing <= 50 * 1000) {
                                    dTime = acak.nextInt(9) + 5;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(40) + 60;
                                } else if (bosHPKing <= 100 * 1000) {
                                    dTime = acak.nextInt(13) + 10;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(20) + 50;
                                } else {
                                    dTime = acak.nextInt(9) + 18;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(10) + 40;
                                }
                                dTime = 0;
                            } else if (nEnemy[0] < 100 && nEnemy[1] < 25 && nEnemy[2] < 25 && nEnemy[3] < 25) {
                                dTime++;
                            }
                        }
                        // jika semua musuh telah clear, dan pengisi barrack kosong
                        if (enemies1[0].hp <= 0 && nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            // win
                            transisiState = 8;
                        }

                        // monsters
                        drawEnemy();
                        // drawBatu is drawn after the enemies and before the soldiers, only in
                        // this stage.
                        if (batu.active) {
                            drawBatu();
                        }

                        // soldiers
                        drawSoldier();

                        // shoots
                        drawShoot();

                        // panah
                        drawPanah();
                        cIdx4++;
                        if (cIdx4 > 3) {
                            cIdx4 = 0;
                        }
                        cIdx6++;
                        if (cIdx6 > 5) {
                            cIdx6 = 0;
                        }
                        cIdx8++;
                        if (cIdx8 > 7) {
                            cIdx8 = 0;
                        }
                        meteor.nextFrame();

                        // meteor skill
                        if (stateBG == 3) {
                            for (i = 0; i < 5; i++) {
                                if (bolaApi[i].active) {
                                    for (j = 0; j < 100; j++) {
                                        if (enemies1[j].active && enemies1[j].state != 13
                                                && bolaApi[i].x < enemies1[j].x + enemies1[j].width && bolaApi[i].x
                                                + 33 > enemies1[j].x && bolaApi[i].y + 53 >= enemies1[j].y && bolaApi[i].y
                                                + 22 <= enemies1[j].y) {
                                            // boss hit also counts towards bosHPKing
                                            if (enemies1[j].tipe == 31 && enemies1[j].stateEfek != 1) {
                                                // In this stage the boss is tipe 31. Counted hits
                                                // raise bosHPKing, which only chooses the summon
                                                // tier here; the stage ends on the boss's hp.
                                                bosHPKing += skillMe[lMe].efek;
                                                enemies1[j].hp -= skillMe[lMe].efek;
                                                if (enemies1[j].hp <= 0) {
                                                    enemies1[j].state = 4;
                                                } else {
                                                    enemies1[j].stateEfek = 1;
                                                    enemies1[j].cEfek = 0;
                                                }
                                            } else {
                                                enemies1[j].hp -= skillMe[lMe].efek;
                                                if (enemies1[j].hp <= 0) {
                                                    enemies1[j].state = 4;
                                                } else {
                                                    enemies1[j].stateEfek = 1;
                                                    enemies1[j].cEfek = 0;
                                                }
                                            }
                                        }
                                    }
                                    for (j = 0; j < 25; j++) {
                                        if (enemies2[j].active && enemies2[j].state != 13
                                                && bolaApi[i].x < enemies2[j].x + enemies2[j].width && bolaApi[i].x
                                                + 33 > enemies2[j].x && bolaApi[i].y + 53 >= enemies2[j].y && bolaApi[i].y
                                                + 22 <= enemies2[j].y) {
                                            enemies2[j].hp -= skillMe[lMe].efek;
                                            if (enemies2[j].hp <= 0) {
                                                enemies2[j].state = 4;
                                            } else {
                                                enemies2[j].stateEfek = 1;
                                                enemies2[j].cEfek = 0;
                                            }
                                        }
                                        if (enemies3[j].active && enemies3[j].state != 13
                                                && bolaApi[i].x < enemies3[j].x + enemies3[j].width && bolaApi[i].x
                                                + 33 > enemies3[j].x && bolaApi[i].y + 53 >= enemies3[j].y && bolaApi[i].y
                                                + 22 <= enemies3[j].y) {
                                            enemies3[j].hp -= skillMe[lMe].efek;
                                            if (enemies3[j].hp <= 0) {
                                                enemies3[j].state = 4;
                                            } else {
                                                enemies3[j].stateEfek = 1;
                                                enemies3[j].cEfek = 0;
                                            }
                                        }
                                        if (enemies4[j].active && enemies4[j].state != 13
                                                && bolaApi[i].x < enemies4[j].x + enemies4[j].width && bolaApi[i].x
                                                + 33 > enemies4[j].x && bolaApi[i].y + 53 >= enemies4[j].y && bolaApi[i].y
                                                + 22 <= enemies4[j].y) {
                                            enemies4[j].hp -= skillMe[lMe].efek;
                                            if (enemies4[j].hp <= 0) {
                                                enemies4[j].state = 4;
                                            } else {
                                                enemies4[j].stateEfek = 1;
                                                enemies4[j].cEfek = 0;
                                            }
                                        }
                                    }
                                    // show meteor
                                    if (bolaApi[i].isLedak) {
                                        ledak.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        ledak.setFrame(idxAnimL[bolaApi[i].cIdxL]);
                                        ledak.paint(gImage);
                                    } else {
                                        meteor.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        meteor.paint(gImage);
                                    }
                                    bolaApi[i].act();
                                }
                            }
                            // The meteor ends on bolaApi[4], as in the other stages.
                            if (!bolaApi[4].active) {
                                stateBG = 0;
                                stateTako = 0;
                            }
                        } else if (stateBG == 4) {
                            // Storm countdown, as in the other stages.
                            if (dUjan <= 0) {
                                stateBG = 0;
                                stateTako = 0;
                            } else {
                                dUjan--;
                            }
                        }

                        // game icons
                        drawIcon();
                        // mana bar
                        drawMana();

                        drawPotion();
                        drawHantu();

                        if (dMana > 0) {
                            dMana--;
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(0, 60, w, 10);
                            putih.drawStringCenter(tulisan + "", m, 61);
                        }

                        // cek state
                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;

                            case 1:
                                touchInput();
                                break;

                            // memanggil prajurit barrack
                            case 2:
                                drawAvaBarack();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                gImage.drawImage(back, 22, 120, 0);
                                gImage.drawImage(front, 22, 120, 0);
                                gImage.drawImage(top, 22, 103, 0);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Barack", 65, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter("50", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter("50", 135, 130);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 3:
                                drawAvaSoldier();
                                gImage.drawImage(boxConfi, 5, 42, 0);

                                swordsman.setRefPixelPosition(17, 111);
                                swordsman.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Swordsman", 65, 100);
                                putih.drawStringRight("Lv. " + (lS == 5 ? "MAX" : lS + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(swordsInfos[lS].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(swordsInfos[lS].hp + "", 135, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(swordsInfos[lS].power + "", 135, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(swordsInfos[lS].vx + "", 135, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 4:
                                drawAvaMage();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Magician", 65, 100);

                                mage.setRefPixelPosition(17, 100);
                                mage.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lM == 5 ? "MAX" : lM + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(mageInfos[lM].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(mageInfos[lM].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(mageInfos[lM].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(mageInfos[lM].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 5:
                                drawAvaArcher();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Archer", 65, 100);
                                archer.setRefPixelPosition(17, 100);
                                archer.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lA == 5 ? "MAX" : lA + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(archerInfos[lA].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(archerInfos[lA].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(archerInfos[lA].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(archerInfos[lA].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            // gunakan skill meteor
                            case 6:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Meteor", 65, 100);
                                meteor.setRefPixelPosition(17, 100);
                                meteor.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lMe == 5 ? "MAX" : lMe + ""), 185, 100);
                                putih.drawString("Cost", 65, 120);
                                putih.drawStringCenter(skillMe[lMe].cost + "", 135, 120);
                                putih.drawString("Damage", 65, 130);
                                putih.drawStringCenter(skillMe[lMe].efek + "", 135, 130);

                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);
                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);

                                // Mana is checked first, and only one skill may run at a time.
                                if (isFirePressed()) {
                                    if (nMana < skillMe[lMe].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        stateBG = 3;
                                        stateTako = 1;
                                        nMana -= skillMe[lMe].cost;
                                        for (i = 0; i < 5; i++) {
                                            // Same staggered start points as in the other stages.
                                            bolaApi[i].init(i * 88 + 47, -53 - i * 70);
                                        }
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 7:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Storm", 25, 100);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lHu == 5 ? "MAX" : lHu + ""), 185, 100);
                                putih.drawString("Cost", 25, 120);
                                putih.drawStringCenter(skillHu[lHu].cost + "", 135, 120);
                                putih.drawString("Cast storm to slow down", 25, 140);
                                putih.drawString("enemy speed by 50%", 25, 150);
                                putih.drawString("Duration", 25, 130);
                                putih.drawStringCenter(skillHu[lHu].efek + "", 135, 130);

                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);
                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);

                                if (isFirePressed()) {
                                    if (nMana < skillHu[lHu].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        stateBG = 4;
                                        stateTako = 1;
                                        dUjan = skillHu[lHu].efek;
                                        nMana -= skillHu[lHu].cost;
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(25, 110, 185, 110);
                                break;

                            case 8:
                                // hide with effect
                                if (drawDarkening()) {
                                    // Win leads to the result screen. The boss track is stopped
                                    // before the menu music starts.
                                    state = 5;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopBos();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        menang = Image.createImage("/screenMenang.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 9:
                                // hide with effect
                                if (drawDarkening()) {
                                    state = 6;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopBos();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        kalah = Image.createImage("/screenKalah.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 10:
                                // infos
                                if (isInfoS) {
                                    drawInfoBoxS();
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // info logic
                                    if (isLeftPressed()) {
                                        // Soldier chooser, same rules as in state 4.
                                        xChoose++;
                                        if (xChoose > 4) {
                                            xChoose = 0;
                                        }
                                        // skip
                                        while (soldier[xChoose].tipe == -1) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                        }
                                    } else if (isRightPressed()) {
                                        if (xChoose > 0) {
                                            xChoose--;
                                            // skip
                                            while (soldier[xChoose].tipe == -1) {
                                                xChoose--;
                                                if (xChoose < 0) {
                                                    xChoose = 4;
                                                }
                                            }
                                        }
                                    } else if (isFirePressed()) {
                                        idxS = xChoose;
                                        isInfoS = true;
                                    } else if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                    switch (soldier[xChoose].tipe) {
                                        case 0:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 25, 0);
                                            break;
                                        case 1:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 21, 0);
                                            break;
                                        case 2:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 28, soldier[xChoose].y + 32, 0);
                                            break;
                                    }
                                    // jika soldier gagal
                                    if (soldier[xChoose].tipe == -1) {
                                        if (nS > 0) {
                                            xChoose = 0;
                                            // skip
                                            while (soldier[xChoose].tipe == -1) {
                                                xChoose++;
                                            }
                                        } else {
                                            transisiState = 1;
                                        }
                                    }
                                }
                                break;
                            case 11:
                                // infos
                                if (isInfoGT) {
                                    drawInfoBoxGB(tower[idxGT]);
                                } else if (isInfoGB) {
                                    drawInfoBoxGB(barack[idxGY][idxGX]);
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // make first kursor in tower
                                    if (xChoose == 0) {
                                        // info logic
                                        if (isUpPressed()) {
                                            yChoose++;
                                            if (yChoose > 4) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose++;
                                                if (yChoose > 4) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 4;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 4;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            xChoose = 1;
                                            // make sure right priority
                                            while (xChoose < 5 && !barack[3][4 - xChoose].active) {
                                                xChoose++;
                                            }
                                            // if no right kursor
                                            if (xChoose == 5) {
                                                xChoose = 0;
                                            } // if available right kursor
                                            else {
                                                // make sure lowest one
                                                yChoose = 0;
                                            }
                                        } else if (isRightPressed()) {
                                            xChoose = 4;
                                            // make sure right priority; the top tower has no barrack row
                                            while (xChoose != 0 && (yChoose > 3 || !barack[3 - yChoose][4 - xChoose].active)) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            if (tower[4 - yChoose].tipe != 0 && tower[4 - yChoose].tipe != 10) {
                                                isInfoGT = true;
                                                idxGT = 4 - yChoose;
                                            }
                                        }
                                        gImage.drawImage(iKursor, tower[4 - yChoose].x + 20, tower[4 - yChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!tower[4 - yChoose].active) {
                                            transisiState = 1;
                                        }
                                    } else {
                                        gImage.drawImage(iKursor, barack[3 - yChoose][4 - xChoose].x + 15, barack[3 - yChoose][4 - xChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!barack[3 - yChoose][4 - xChoose].active) {
                                            transisiState = 1;
                                        }
                                        // info logic
                                        if (isUpPressed()) {
                                            yChoose++;
                                            if (yChoose > 3) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose++;
                                                if (yChoose > 3) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 3;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 3;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose++;
                                                if (xChoose > 4) {
                                                    xChoose = 0;
                                                }
                                            }
                                        } else if (isRightPressed()) {
                                            xChoose--;
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            if (barack[3 - yChoose][4 - xChoose].tipe != 0 && barack[3 - yChoose][4 - xChoose].tipe != 10) {
                                                isInfoGB = true;
                                                idxGX = 4 - xChoose;
                                                idxGY = 3 - yChoose;
                                            }
                                        }
                                    }
                                    if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                }
                                break;
                        }

                        // Drawn after the dialogs, as in state 15.
                        if (transisiState < 10 && (nS > 0 || nG > 0)) {
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(183, 41, 137, 9);
                            putih.drawStringRight("Press # to upgrade", 305, 42);
                        }
                        // finish render
                        break;
                }
                // jadi gambar baru
                // ..if rotated
                if (isRotated) {
                    // The same rotation rule as the paused path, applied to the normal frame in
                    // iImage.
                    gOutput.drawRegion(iImage, 0, 0, w, 240, Sprite.TRANS_ROT90, 0, 0, 0);
                } // ..else normal
                else {
                    gOutput.drawImage(iImage, 0, 0, 0);
                }
            }
            // One flush per tick, whether paused or not. released is then emptied, so each release
            // event is seen by exactly one frame.
            flushGraphics();
            released.removeAllElements();

            // thread sleeped
            try {
                // Every tick sleeps 48 ms on top of its own work, so a tick lasts at least 48 ms,
                // about 20 ticks a second at most. Interruption is ignored and the loop never
                // exits.
                Thread.sleep(48);
            } catch (InterruptedException ie) {
            }
        }
    }
}
