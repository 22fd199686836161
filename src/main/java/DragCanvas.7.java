import java.util.Random;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * Lane arrays pair with nEnemy in reverse order: enemies1 with nEnemy[3], enemies2 with nEnemy[2],
 * enemies3 with nEnemy[1] and enemies4 with nEnemy[0]. buku2an reads keys and draws one frame into
 * gImage on each call, with input handled before drawing.
 */
public final class DragCanvas extends GameCanvas implements Runnable{

    private DragManArds parent;
    private int w, m;
    private Graphics gImage;
    private int transisiState;
    private int i, j;
    private int l;
    private BTWSoundPlayer sound;
    private int cDelay;
    private String tulisan;
    private SkillInfo[] skillMe, skillHu;
    private int starUsed;
    private Image iButton, iButtonSelected,
            pitaM, pitaK, pitaB, pitaH,
            pitaMSel, pitaKSel, pitaBSel, pitaHSel,
            pitaML, pitaKL, pitaBL, pitaHL,
            iStar, iBoxL, iBoxLSel, iKursor;
    private Sprite swordsman, archer, mage, sIChar, pala, fireM, hunter, barba,
            elf, waterM, btnArah, badges;
    private int lS, lB, lP, lM, lF, lW, lA, lH, lE, lMe, lHu, lStaff;
    private int nStar;
    private int[] dataBinL;
    private StaffData[] staffLevelInfo;
    private int gK, oK, sK, mK, aK;
    private int cIdxOKing; // Current index rombongin orc king 
    private int dOKing;
    private int bosHPKing; // HP Orcish King 
    private clsFont merah, putih;
    private fontTitle TKuning, TMerah;
    private int xKursor, yKursor;
    private Monster[] enemies1, enemies2, enemies3, enemies4;
    private int[] nEnemy;
    private int dMana;
    private int idxLe; // Level yg dipilih
    private int stateBuku;
    private boolean isSlot1;
    private SwordsInfo[] swordsInfos, palaInfos, barbaInfos;
    private GuardsInfo[] mageInfos, fireInfos, waterInfos, archerInfos, hunterInfos, elfInfos;
    private int dTime;
    private Random acak;
    private DisplayLevel[] dispLev;
    private int maxLe;
    private int halBuk;
    private boolean soundOn;
    private int stateTree;
    private boolean[] avaBadges; // available badges
    private int fb, twit;
    private boolean stop;

    /**
     * Boss wave: orcish king with three escorts.
     */
    private void prepareBos1() {
        // Inisialisasi orcish king
        enemies4[3].init(28, 0, 73, 0, 0, 4000, 60, 44, -1, -1, -1);
        // Slot 3 of enemies4 is the king, with first init argument 28 and state 31 where the
        // escorts have 27 and 30.
        enemies4[3].state = 31;

        // The three escorts in slots 0..2 share every init argument except the second, which steps
        // by 27: 40, 67, 94.
        enemies4[2].init(27, 40, 87, 2, 100, 2000, 27, 30, 50, 20, 5);
        enemies4[2].state = 30;

        enemies4[1].init(27, 67, 87, 2, 100, 2000, 27, 30, 50, 20, 5);
        enemies4[1].state = 30;

        enemies4[0].init(27, 94, 87, 2, 100, 2000, 27, 30, 50, 20, 5);
        enemies4[0].state = 30;

        // All four slots 0..3 of enemies4 are filled, so the count for that lane is 4.
        nEnemy[0] = 4;
    }

    /**
     * Boss wave: ORC JUMBO.
     */
    private void prepareBos3() {
        // dOKing, cIdxOKing and bosHPKing are reset before each boss wave. This wave starts them
        // at 500, 1 and 0; prepareBos2 uses 30, 0 and 0.
        dOKing = 500;
        cIdxOKing = 1;
        bosHPKing = 0;

        // leadernya
        enemies1[0].init(31, 70, 130, 0, 200, 200000, 113, 102, -1, -1, -1);
        enemies1[0].state = 50;

        // enemies1 pairs with nEnemy[3], and one leader sits in slot 0.
        nEnemy[3] = 1;
        nEnemy[2] = 1;
    }

    /**
     * Boss wave: ORC KING on a random lane.
     */
    private void prepareBos2() {
        dOKing = 30;
        cIdxOKing = 0;
        bosHPKing = 0;

        // Inisialisasi orcish king
        l = acak.nextInt(4);
        // nextInt(4) returns 0..3, so exactly one branch runs and the king goes into slot 0 of one
        // lane. The lanes differ only in the third init argument, 180, 140, 101 and 63 for
        // enemies1..enemies4, and each sets its matching nEnemy entry, index 3 down to 0, to 1.
        if (l == 0) {
            enemies1[0].init(29, 17, 180, 3, 200, 100000, 46, 52, -1, -1, -1);
            enemies1[0].state = 40;
            nEnemy[3] = 1;
        } else if (l == 1) {
            enemies2[0].init(29, 17, 140, 3, 200, 100000, 46, 52, -1, -1, -1);
            enemies2[0].state = 40;
            nEnemy[2] = 1;
        } else if (l == 2) {
            enemies3[0].init(29, 17, 101, 3, 200, 100000, 46, 52, -1, -1, -1);
            enemies3[0].state = 40;
            nEnemy[1] = 1;
        } else if (l == 3) {
            enemies4[0].init(29, 17, 63, 3, 200, 100000, 46, 52, -1, -1, -1);
            enemies4[0].state = 40;
            nEnemy[0] = 1;
        }
    }

    /**
     * Menu book.
     */
    private void buku2an() {
        // Background image.
        switch (stateBuku) {
            // Levels page. Levels are shown ten per page, halBuk 0..2: nine in a 3 x 3 grid and
            // the tenth in the bottom strip between the page arrows. yKursor -1 is the tab strip,
            // 0..2 the grid, 3 the bottom strip.
            case 0:

                // The page background is drawn first; the tabs, boxes and text below all draw over
                // it.
                gImage.drawImage(pitaML, 0, 0, 0);

                // Navigasi tab
                if (yKursor == -1) {
                    // With yKursor at -1 the tab strip has focus. Left and right wrap over tabs
                    // 0..2, and down enters the page at its first cell.
                    if (isRightPressed()) {
                        ++xKursor;
                        if (xKursor > 2) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        --xKursor;
                        if (xKursor < 0) {
                            xKursor = 2;
                        }
                    } else if (isDownPressed()) {
                        yKursor = 0;
                        xKursor = 0;
                    } else if (isFirePressed()) {
                        // Each page's tabs list the other three pages in order, so one tab slot
                        // leads to a different page on each page. Here slots 0, 1 and 2 open pages
                        // 1, 2 and 3.
                        switch (xKursor) {
                            case 0:
                                stateBuku = 1;
                                break;
                            case 1:
                                stateBuku = 2;
                                // Every path into page 2 calls cekBadge first; the tab handlers on
                                // the other pages do the same.
                                cekBadge();
                                break;
                            case 2:
                                stateBuku = 3;
                                break;
                        }
                    }

                    // The highlighted tab and the cursor follow xKursor. The cursor sits 32 pixels
                    // right of its tab's offset from m.
                    switch (xKursor) {
                        case 0:
                            gImage.drawImage(pitaKSel, (m + 18), 4, 0);
                            gImage.drawImage(pitaH, (m + 61), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 50), 27, 0);
                            break;
                        case 1:
                            gImage.drawImage(pitaHSel, (m + 61), 4, 0);
                            gImage.drawImage(pitaK, (m + 18), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 93), 27, 0);
                            break;
                        case 2:
                            gImage.drawImage(pitaBSel, (m + 104), 4, 0);
                            gImage.drawImage(pitaK, (m + 18), 4, 0);
                            gImage.drawImage(pitaH, (m + 61), 4, 0);

                            gImage.drawImage(iKursor, (m + 136), 27, 0);
                            break;
                    }
                } else {
                    // Outside the tab strip all three tabs are drawn unselected.
                    gImage.drawImage(pitaK, (m + 18), 4, 0);
                    gImage.drawImage(pitaH, (m + 61), 4, 0);
                    gImage.drawImage(pitaB, (m + 104), 4, 0);

                    // Navigasi level
                    if (isLeftPressed()) {
                        // Row 3 is the bottom strip: column 0 is the left arrow, 1 the tenth-level
                        // box, 2 the right arrow. Column 3 on any row is Play.
                        if (yKursor == 3) {
                            // Cek xKursor
                            if (xKursor == 3) {
                                xKursor = 1;
                            } else {
                                // The left arrow exists only when halBuk > 0. On page 0 the cursor
                                // stops at column 1, the tenth-level box.
                                --xKursor;
                                if (halBuk > 0) {
                                    if (xKursor < 0) {
                                        xKursor = 0;
                                    }
                                } else {
                                    if (xKursor < 1) {
                                        xKursor = 1;
                                    }
                                }
                            }
                        } else {
                            // Coming back from Play, the cursor steps left until its cell holds an
                            // existing level (index < maxLe) or column 0 is reached. With maxLe 5
                            // on page 0, row 1: column 2 is index 5 and is skipped, column 1 is
                            // index 4 and is kept.
                            if (xKursor == 3) {
                                // Cari kolom terakhir di baris tersebut.
                                do {
                                    if (xKursor > 0) {
                                        --xKursor;
                                    } else {
                                        break;
                                    }
                                } while (((xKursor + (yKursor * 3)) + (halBuk * 10)) >= maxLe);
                            } else {
                                --xKursor;
                                if (xKursor < 0) {
                                    xKursor = 0;
                                }
                            }
                        }
                    } else if (isRightPressed()) {
                        if (yKursor == 3) {
                            if (xKursor == 2) {
                                if (idxLe != -1) {
                                    xKursor = 3;
                                }
                            } else if (xKursor == 3) {
                                xKursor = 3;
                            } else {
                                ++xKursor;
                                if (xKursor == 2) {
                                    // This is the same test that hides the right arrow. On page 2,
                                    // or when (maxLe - 1) / 10 <= halBuk, there is no next page,
                                    // so the cursor skips the arrow slot. It goes to Play, or back
                                    // to the tenth-level box if no level is chosen yet.
                                    if ((halBuk == 2) || ((maxLe - 1) / 10 <= halBuk)) {
                                        if (idxLe != -1) {
                                            xKursor = 3;
                                        } else {
                                            xKursor = 1;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (xKursor == 3) {
                                xKursor = 3;
                            } else if (((xKursor + 1) != 3) && (((xKursor + 1) + (yKursor * 3) + (halBuk * 10)) < maxLe)) {
                                ++xKursor;
                            } else {
                                if (idxLe != -1) {
                                    xKursor = 3;
                                }
                            }
                        }
                    } else if (isDownPressed() && (xKursor < 3) && (yKursor < 3)) {
                        if (yKursor == 2) {
                            // Going down from the last grid row to the tenth-level box only
                            // happens when that box is drawn; this is the same maxLe / ((halBuk +
                            // 1) * 10) > 0 test the drawing code uses. With maxLe 15, page 0 gives
                            // 1 and page 1 gives 0.
                            if ((maxLe / ((halBuk + 1) * 10)) > 0) {
                                yKursor = 3;
                                xKursor = 1;
                            }
                        } else if ((xKursor + ((yKursor + 1) * 3) + (halBuk * 10)) < maxLe) {
                            ++yKursor;
                        }
                    } else if (isUpPressed() && xKursor < 3) {
                        --yKursor;
                        // Moving up past row 0 hands focus back to the tab strip with the first
                        // tab highlighted.
                        if (yKursor < 0) {
                            yKursor = -1;
                            xKursor = 0;
                        }
                    } else if (isFirePressed()) {
                        // Kita pilih levelnya
                        // Level transisi
                        if (xKursor == 3) {
                            // Navigation only moves xKursor to 3 while idxLe is not -1, so a level
                            // is chosen whenever Play fires.
                            transisiState = 2;
                        } else if (yKursor == 3) {
                            if (xKursor == 1) {
                                // The bottom-centre box is the page's tenth level. Page 0 selects
                                // index 9 and page 2 selects index 29.
                                idxLe = (halBuk + 1) * 10 - 1;
                            } else if (xKursor == 2) {
                                // The next page starts at its top-left cell. That cell always
                                // exists, because advancing needed maxLe above the new page's
                                // first index (halBuk + 1) * 10.
                                ++halBuk;
                                yKursor = 0;
                                xKursor = 0;
                            } else if (xKursor == 0) {
                                // Going back lands on the tenth-level box. The previous page
                                // always has that box: the right arrow that led forward needs
                                // (maxLe - 1) / 10 > halBuk, which means maxLe > (halBuk + 1) *
                                // 10.
                                xKursor = 1;
                                --halBuk;
                            }
                        } else {
                            // The level index is zero-based: row * 3 + column + page * 10. Row 2,
                            // column 1 on page 1 gives 2 * 3 + 1 + 10 = 17, the box labelled 18.
                            idxLe = (yKursor * 3 + xKursor) + (halBuk * 10);
                        }
                    }
                }

                // Title
                TKuning.drawString("1. LEVEL", 5, 7);

                // The tab labels are the numbers of the other three pages, each placed 18 pixels
                // right of its tab.
                TKuning.drawStringCenter("2", (m + 36), 17);
                TKuning.drawStringCenter("3", (m + 79), 17);
                TKuning.drawStringCenter("4", (m + 122), 17);

                // Boxes
                for (i = 0; i < 3; ++i) {
                    for (j = 0; j < 3; ++j) {
                        if (((i * 3 + j + (halBuk * 10)) < maxLe)) {
                            gImage.drawImage(iBoxL, (m - 144) + (j * 47), 43 + i * 47, 0);
                            
                            // The halBuk * 10 terms on both sides cancel. This highlights the box
                            // whose row and column match the cursor, and only while the cursor is
                            // inside the 3 x 3 grid.
                            if (((yKursor * 3 + xKursor + (halBuk * 10)) == ((i * 3 + j) + (halBuk * 10))) && (yKursor < 3 && yKursor > -1) && xKursor < 3) {
                                gImage.drawImage(iBoxLSel, (m - 144) + (j * 47), 43 + i * 47, 0);
                            }

                            TMerah.drawStringCenter("" + ((i * 3 + (j + 1)) + (halBuk * 10)), (m - 122) + (j * 47), 49 + i * 47);
                            // dataBinL is indexed by the same zero-based level index as dispLev.
                            putih.drawString("X" + dataBinL[(i * 3 + j) + (halBuk * 10)], (m - 122) + (j * 47), 72 + i * 47);
                        }
                    }
                }

                // Drawing cursor
                if ((yKursor < 3 && yKursor > -1) && xKursor < 3) {
                    gImage.drawImage(iKursor, (m - 114) + (xKursor * 47), 76 + (yKursor * 47), 0);
                }

                // Boxes for halaman.
                if ((maxLe / ((halBuk + 1) * 10)) > 0) {
                    gImage.drawImage(iBoxL, (m - 97), 184, 0);
                    if (yKursor == 3 && xKursor == 1) {
                        gImage.drawImage(iBoxLSel, (m - 97), 184, 0);

                        gImage.drawImage(iKursor, (m - 67), 214, 0);
                    }
                    TMerah.drawStringCenter("" + ((halBuk + 1) * 10), (m - 75), 191);
                    // Index (halBuk + 1) * 10 - 1 is the last level of this page, 9 on page 0.
                    putih.drawString("X" + dataBinL[(halBuk + 1) * 10 - 1], (m - 75), 213);
                }

                // Tombol ke kanan
                if (!(halBuk == 2) && ((maxLe - 1) / 10 > halBuk)) {
                    btnArah.setTransform(Sprite.TRANS_NONE);
                    if (yKursor == 3 && xKursor == 2) {
                        btnArah.setFrame(1);
                    } else {
                        btnArah.setFrame(0);
                    }
                    btnArah.setRefPixelPosition((m - 50), 193);
                    btnArah.paint(gImage);
                    if (yKursor == 3 && xKursor == 2) {
                        gImage.drawImage(iKursor, (m - 20), 208, 0);
                    }
                }

                // Kanan untuk kiri.
                if (halBuk > 0) {
                    // The left arrow is the right-arrow sprite mirrored, shown on every page after
                    // the first.
                    btnArah.setTransform(Sprite.TRANS_MIRROR);
                    if (yKursor == 3 && xKursor == 0) {
                        btnArah.setFrame(1);
                    } else {
                        btnArah.setFrame(0);
                    }
                    btnArah.setRefPixelPosition((m - 101), 193);
                    btnArah.paint(gImage);
                    if (yKursor == 3 && xKursor == 0) {
                        gImage.drawImage(iKursor, (m - 126), 208, 0);
                    }
                }

                // Deskripsi
                if (idxLe == -1) {
                    TMerah.drawString("LEVEL N/A", (m + 5), 43);
                    gImage.setColor(0x9d0a0e);
                    gImage.drawLine((m + 2), 63, (m + 146), 63);

                    merah.drawString("Manor Height : N/A", (m + 5), 70);
                    merah.drawString("Max. Barrack : N/A", (m + 5), 80);
                    merah.drawString("Max. Soldier : N/A", (m + 5), 90);
                    merah.drawString("Rewards :", (m + 5), 100);

                    gImage.drawImage(iStar, (m + 5), 167, 0);
                    gImage.drawImage(iStar, (m + 34), 167, 0);
                    gImage.drawImage(iStar, (m + 63), 167, 0);
                    merah.drawString(": N/A", (m + 100), 176);

                    gImage.drawImage(iStar, (m + 34), 137, 0);
                    gImage.drawImage(iStar, (m + 63), 137, 0);
                    merah.drawString(": N/A", (m + 100), 146);

                    gImage.drawImage(iStar, (m + 63), 107, 0);
                    merah.drawString(": N/A", (m + 100), 116);
                } else {
                    TMerah.drawString("LEVEL " + (idxLe + 1), (m + 5), 43);
                    gImage.setColor(0x9d0a0e);
                    gImage.drawLine((m + 2), 63, (m + 146), 63);

                    merah.drawString("Manor Height : " + dispLev[idxLe].maxT, (m + 5), 70);
                    merah.drawString("Max. Barrack : " + dispLev[idxLe].maxB, (m + 5), 80);
                    merah.drawString("Max. Soldier : " + dispLev[idxLe].maxS, (m + 5), 90);
                    merah.drawString("Rewards :", (m + 5), 100);

                    // The star rows, from bottom to top, hold three, two and one stars and sit
                    // beside b3, b2 and b1.
                    gImage.drawImage(iStar, (m + 5), 167, 0);
                    gImage.drawImage(iStar, (m + 34), 167, 0);
                    gImage.drawImage(iStar, (m + 63), 167, 0);
                    merah.drawString(": " + dispLev[idxLe].b3, (m + 100), 176);

                    gImage.drawImage(iStar, (m + 34), 137, 0);
                    gImage.drawImage(iStar, (m + 63), 137, 0);
                    merah.drawString(": " + dispLev[idxLe].b2, (m + 100), 146);

                    gImage.drawImage(iStar, (m + 63), 107, 0);
                    merah.drawString(": " + dispLev[idxLe].b1, (m + 100), 116);

                    // Play @xKursor = 3
                    if (xKursor == 3) {
                        gImage.drawImage(iButtonSelected, (m + 25), 197, 0);
                        gImage.drawImage(iKursor, (m + 115), 211, 0);
                    } else {
                        gImage.drawImage(iButton, (m + 25), 197, 0);
                    }
                    TMerah.drawStringCenter("PLAY", (m + 80), 205);
                }

                break;

            // Skills page. A 3 x 4 grid holds twelve skills, yKursor 4 is the RESET button, and
            // xKursor 3 is the LVL UP button. LVL UP acts on stateTree, the skill last chosen with
            // fire, not on the cell under the cursor.
            case 1:
                gImage.drawImage(pitaKL, 0, 0, 0);

                if (yKursor == -1) {
                    if (isRightPressed()) {
                        ++xKursor;
                        if (xKursor > 2) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        --xKursor;
                        if (xKursor < 0) {
                            xKursor = 2;
                        }
                    } else if (isDownPressed()) {
                        yKursor = 0;
                        xKursor = 0;
                    } else if (isFirePressed()) {
                        // Tabs here lead to pages 0, 2 and 3.
                        switch (xKursor) {
                            case 0:
                                stateBuku = 0;
                                break;
                            case 1:
                                stateBuku = 2;
                                cekBadge();
                                break;
                            case 2:
                                stateBuku = 3;
                                break;
                        }
                    }

                    switch (xKursor) {
                        case 0:
                            gImage.drawImage(pitaMSel, (m + 18), 4, 0);
                            gImage.drawImage(pitaH, (m + 61), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 50), 27, 0);
                            break;
                        case 1:
                            gImage.drawImage(pitaHSel, (m + 61), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 93), 27, 0);
                            break;
                        case 2:
                            gImage.drawImage(pitaBSel, (m + 104), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaH, (m + 61), 4, 0);

                            gImage.drawImage(iKursor, (m + 136), 27, 0);
                            break;
                    }
                } else {
                    gImage.drawImage(pitaM, (m + 18), 4, 0);
                    gImage.drawImage(pitaH, (m + 61), 4, 0);
                    gImage.drawImage(pitaB, (m + 104), 4, 0);

                    // Left and right are ignored on the RESET row.
                    if (yKursor < 4 && isRightPressed()) {
                        if (xKursor < 3) {
                            ++xKursor;
                        }
                        // Moving onto LVL UP from column 2 is refused when the selected skill is
                        // already at its cap, 37 for the staff and 5 for the others, because the
                        // button is not drawn then.
                        if (xKursor == 3) {
                            switch (stateTree) {
                                case 0:
                                    if (lStaff == 37) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 1:
                                    if (lMe == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 2:
                                    if (lHu == 5) {
                                        xKursor = 2;
                                    }
                                    break;


                                case 3:
                                    if (lS == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 4:
                                    if (lP == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 5:
                                    if (lB == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 6:
                                    if (lM == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 7:
                                    if (lF == 5) {
                                        xKursor = 2;
                                    }
                                    break;


                                case 8:
                                    if (lW == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 9:
                                    if (lA == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 10:
                                    if (lH == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 11:
                                    if (lE == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                            }

                        }
                    } else if (yKursor < 4 && isLeftPressed()) {
                        if (xKursor > 0) {
                            --xKursor;
                        }
                    } else if (xKursor < 3 && isDownPressed()) {
                        if (yKursor < 4) {
                            ++yKursor;
                        }
                    } else if (xKursor < 3 && isUpPressed()) {
                        --yKursor;

                        // Leaving the grid upward returns focus to the tabs at the first tab.
                        if (yKursor == -1) {
                            xKursor = 0;
                        }
                    } // Tekan fire
                    else if (isFirePressed()) {
                        // RESET refunds every star and sets all twelve levels to 0. Nothing is
                        // saved here; the cleared state is written by the next saveData call.
                        if (yKursor == 4) {
                            // Reset skill
                            starUsed = 0;

                            lStaff = 0;
                            lMe = 0;
                            lHu = 0;
                            lS = 0;
                            lB = 0;
                            lP = 0;
                            lA = 0;
                            lH = 0;
                            lE = 0;
                            lM = 0;
                            lF = 0;
                            lW = 0;
                        } else {
                            // stateTree = row * 3 + column: 0 staff, 1 meteor, 2 storm, 3..5
                            // swordman, paladin, barbarian, 6..8 magician, fire mage, water mage,
                            // 9..11 archer, hunter, elf. The switch below and the cap checks above
                            // use the same order.
                            if (xKursor != 3) {
                                // Pilih skill di posisi kursor
                                stateTree = yKursor * 3 + xKursor;
                            }
                        }
                    }
                }

                TKuning.drawString("2. SKILLS", 5, 7);
                TKuning.drawStringCenter("1", (m + 36), 17);
                TKuning.drawStringCenter("3", (m + 79), 17);
                TKuning.drawStringCenter("4", (m + 122), 17);

                // The four divider bars sit under the four icon rows and are 42 pixels apart, like
                // the rows.
                gImage.setColor(0x9d0a0e);
                gImage.fillRect((m - 110), 60, 100, 3);
                gImage.fillRect((m - 110), 102, 100, 3);
                gImage.fillRect((m - 110), 144, 100, 3);
                gImage.fillRect((m - 110), 186, 100, 3);

                gImage.drawLine((m + 10), 63, (m + 150), 63);

                // Staff
                if (xKursor == 0 && yKursor == 0) {
                    sIChar.setFrame(13);
                } else {
                    sIChar.setFrame(12);
                }
                sIChar.setRefPixelPosition((m - 144), 39);
                sIChar.paint(gImage);

                // Meteor
                if (xKursor == 1 && yKursor == 0) {
                    sIChar.setFrame(9);
                } else {
                    sIChar.setFrame(8);
                }
                sIChar.setRefPixelPosition((m - 94), 39);
                sIChar.paint(gImage);

                // Storm
                if (xKursor == 2 && yKursor == 0) {
                    sIChar.setFrame(11);
                } else {
                    sIChar.setFrame(10);
                }
                sIChar.setRefPixelPosition((m - 44), 39);
                sIChar.paint(gImage);

                // Swordman
                if (xKursor == 0 && yKursor == 1) {
                    sIChar.setFrame(3);
                } else {
                    sIChar.setFrame(2);
                }
                sIChar.setRefPixelPosition((m - 144), 81);
                sIChar.paint(gImage);

                // Paladin
                if (xKursor == 1 && yKursor == 1) {
                    sIChar.setFrame(15);
                } else {
                    sIChar.setFrame(14);
                }
                sIChar.setRefPixelPosition((m - 94), 81);
                sIChar.paint(gImage);

                // Barbarian
                if (xKursor == 2 && yKursor == 1) {
                    sIChar.setFrame(17);
                } else {
                    sIChar.setFrame(16);
                }
                sIChar.setRefPixelPosition((m - 44), 81);
                sIChar.paint(gImage);

                // Magician
                if (xKursor == 0 && yKursor == 2) {
                    sIChar.setFrame(5);
                } else {
                    sIChar.setFrame(4);
                }
                sIChar.setRefPixelPosition((m - 144), 123);
                sIChar.paint(gImage);

                // Fire Mage
                if (xKursor == 1 && yKursor == 2) {
                    sIChar.setFrame(19);
                } else {
                    sIChar.setFrame(18);
                }
                sIChar.setRefPixelPosition((m - 94), 123);
                sIChar.paint(gImage);

                // Water Mage
                if (xKursor == 2 && yKursor == 2) {
                    sIChar.setFrame(21);
                } else {
                    sIChar.setFrame(20);
                }
                sIChar.setRefPixelPosition((m - 44), 123);
                sIChar.paint(gImage);

                // Archer
                if (xKursor == 0 && yKursor == 3) {
                    sIChar.setFrame(7);
                } else {
                    sIChar.setFrame(6);
                }
                sIChar.setRefPixelPosition((m - 144), 165);
                sIChar.paint(gImage);

                // Hunter 
                if (xKursor == 1 && yKursor == 3) {
                    sIChar.setFrame(23);
                } else {
                    sIChar.setFrame(22);
                }
                sIChar.setRefPixelPosition((m - 94), 165);
                sIChar.paint(gImage);

                // Elf
                if (xKursor == 2 && yKursor == 3) {
                    sIChar.setFrame(25);
                } else {
                    sIChar.setFrame(24);
                }
                sIChar.setRefPixelPosition((m - 44), 165);
                sIChar.paint(gImage);

                // Reset button
                if (yKursor == 4) {
                    gImage.drawImage(iButtonSelected, (m - 135), 206, 0);
                } else {
                    gImage.drawImage(iButton, (m - 135), 206, 0);
                }
                TMerah.drawStringCenter("RESET", (m - 80), 213);

                // Description
                merah.drawString("You have used " + starUsed + " stars", (m + 10), 212);
                // Stars left is nStar - starUsed. starUsed only rises while it differs from nStar,
                // so upgrades stop once the two are equal.
                merah.drawString("You have " + (nStar - starUsed) + " left", (m + 10), 222);

                // Each case shows current and next values, so every table needs one entry past the
                // highest level its cap allows: 38 staffLevelInfo entries for levels 0..37, and 6
                // entries for each 0..5 skill. At the cap the next value reads N/A and the extra
                // index is never read.
                switch (stateTree) {
                    case 0:
                        TMerah.drawStringCenter("STAFF ", (m + 80), 43);

                        merah.drawString("Staff Lv." + (lStaff == 37 ? "MAX" : "" + lStaff), (m + 10), 67);
                        merah.drawString("Max.Mana " + staffLevelInfo[lStaff].maxMana + " -> " + (lStaff == 37 ? "N/A" : "" + staffLevelInfo[lStaff + 1].maxMana), (m + 10), 77);
                        merah.drawString("Mana Regen " + staffLevelInfo[lStaff].rMana + " -> " + (lStaff == 37 ? "N/A" : "" + staffLevelInfo[lStaff + 1].rMana), (m + 10), 87);
                        merah.drawString("Manor HP " + staffLevelInfo[lStaff].hp + " -> " + (lStaff == 37 ? "N/A" : "" + staffLevelInfo[lStaff + 1].hp), (m + 10), 97);
                        merah.drawString("Upgrade the staff,", (m + 10), 117);
                        merah.drawString("to make you have", (m + 10), 127);
                        merah.drawString("greater mana.", (m + 10), 137);

                        if (lStaff < 37) {
                            // Upgrade btn.
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                // An upgrade is refused when no star is left. Otherwise one star
                                // is spent, the level rises and the result is saved at once.
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang
                                    if (starUsed == nStar) {
                                        // dMana counts down the red message banner. The banner is
                                        // drawn while dMana is above 0 and drops by one per call,
                                        // so 15 keeps tulisan on screen for 15 calls.
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else {
                                        ++starUsed;
                                        ++lStaff;
                                        if (isSlot1) {
                                            // isSlot1 picks which of the two record names receives
                                            // the progress; every saving branch in this method
                                            // uses the same pair.
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }
                                        // At the cap the LVL UP button disappears, so the cursor
                                        // moves back onto the skill's own grid cell, here column
                                        // 0, row 0.
                                        if (lStaff == 37) {
                                            xKursor = 0;
                                            yKursor = 0;
                                        }
                                    }
                                }

                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 1:
                        TMerah.drawStringCenter("METEOR", (m + 80), 43);

                        merah.drawString("Meteor Lv." + (lMe == 5 ? "MAX" : "" + lMe), (m + 10), 67);
                        merah.drawString("Damage " + skillMe[lMe].efek + " -> " + (lMe == 5 ? "N/A" : "" + skillMe[lMe + 1].efek), (m + 10), 77);
                        merah.drawString("Cost " + skillMe[lMe].cost + " -> " + (lMe == 5 ? "N/A" : "" + skillMe[lMe + 1].cost), (m + 10), 87);
                        merah.drawString("Meteor will burn", (m + 10), 117);
                        merah.drawString("all entire enemy", (m + 10), 127);

                        if (lMe < 5) {

                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < skillMe[lMe].minLe) {
                                        // skillMe[lMe].minLe is the staff level needed to go from
                                        // lMe to lMe + 1. The entry for the current level gates
                                        // the next step, and every skill table below follows the
                                        // same pattern.
                                        dMana = 15;
                                        tulisan = "Need staff level " + skillMe[lMe].minLe;
                                    } else {
                                        ++starUsed;
                                        ++lMe;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lMe == 5) {
                                            xKursor = 1;
                                            yKursor = 0;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 2:
                        TMerah.drawStringCenter("STORM", (m + 80), 43);

                        merah.drawString("Storm Lv." + (lHu == 5 ? "MAX" : "" + lHu), (m + 10), 67);
                        merah.drawString("Duration " + skillHu[lHu].efek + " -> " + (lHu == 5 ? "N/A" : "" + skillHu[lHu + 1].efek), (m + 10), 77);
                        merah.drawString("Cost " + skillHu[lHu].cost + " -> " + (lHu == 5 ? "N/A" : "" + skillHu[lHu + 1].cost), (m + 10), 87);
                        merah.drawString("Storm will slow down", (m + 10), 117);
                        merah.drawString("enemy speed by 50%", (m + 10), 127);

                        if (lHu < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < skillHu[lHu].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + skillHu[lHu].minLe + " & meteor lv. " + (lHu + 1);
                                    } else {
                                        ++starUsed;
                                        ++lHu;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lHu == 5) {
                                            xKursor = 2;
                                            yKursor = 0;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 3:
                        TMerah.drawStringCenter("SWORDMAN", (m + 80), 43);

                        swordsman.setRefPixelPosition((m + 10), 67);
                        swordsman.setFrame(0);
                        swordsman.paint(gImage);

                        merah.drawString("Swordman Lv." + (lS == 5 ? "MAX" : "" + lS), (m + 45), 67);
                        merah.drawString("HP " + swordsInfos[lS].hp + " -> " + (lS == 5 ? "N/A" : "" + swordsInfos[lS + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + swordsInfos[lS].power + " -> " + (lS == 5 ? "N/A" : "" + swordsInfos[lS + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + swordsInfos[lS].vx + " -> " + (lS == 5 ? "N/A" : "" + swordsInfos[lS + 1].vx), (m + 45), 97);
                        merah.drawString("MANA " + swordsInfos[lS].cost + " -> " + (lS == 5 ? "N/A" : "" + swordsInfos[lS + 1].cost), (m + 45), 107);
                        merah.drawString("Swordman will attack", (m + 10), 127);
                        merah.drawString("one enemy frontally", (m + 10), 137);
                        merah.drawString("without doubt.", (m + 10), 147);

                        if (lS < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < swordsInfos[lS].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + swordsInfos[lS].minLe;
                                    } else {
                                        ++starUsed;
                                        ++lS;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lS == 5) {
                                            xKursor = 0;
                                            yKursor = 1;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }

                        break;

                    case 4:
                        TMerah.drawStringCenter("PALADIN", (m + 80), 43);

                        merah.drawString("Paladin Lv." + (lP == 5 ? "MAX" : "" + lP), (m + 45), 67);
                        pala.setRefPixelPosition((m + 5), 67);
                        pala.setFrame(0);
                        pala.paint(gImage);
                        merah.drawString("HP " + palaInfos[lP].hp + " -> " + (lP == 5 ? "N/A" : "" + palaInfos[lP + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + palaInfos[lP].power + " -> " + (lP == 5 ? "N/A" : "" + palaInfos[lP + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + palaInfos[lP].vx + " -> " + (lP == 5 ? "N/A" : "" + palaInfos[lP + 1].vx), (m + 45), 97);
                        merah.drawString("MANA " + palaInfos[lP].cost + " -> " + (lP == 5 ? "N/A" : "" + palaInfos[lP + 1].cost), (m + 45), 107);
                        merah.drawString("Paladin has greater", (m + 10), 127);
                        merah.drawString("defense, attack,", (m + 10), 137);
                        merah.drawString("and speed", (m + 10), 147);

                        if (lP < 5) {

                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < palaInfos[lP].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + palaInfos[lP].minLe + (lP == 0 ? " & Swordman lv.5" : "");
                                    } else {
                                        ++starUsed;
                                        ++lP;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lP == 5) {
                                            xKursor = 1;
                                            yKursor = 1;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 5:
                        TMerah.drawStringCenter("BARBARIAN", (m + 80), 43);

                        merah.drawString("Barbarian Lv." + (lB == 5 ? "MAX" : "" + lB), (m + 45), 67);
                        barba.setRefPixelPosition((m - 10), 67);
                        barba.setFrame(0);
                        barba.paint(gImage);
                        merah.drawString("HP " + barbaInfos[lB].hp + " -> " + (lB == 5 ? "N/A" : "" + barbaInfos[lB + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + barbaInfos[lB].power + " -> " + (lB == 5 ? "N/A" : "" + barbaInfos[lB + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + barbaInfos[lB].vx + " -> " + (lB == 5 ? "N/A" : "" + barbaInfos[lB + 1].vx), (m + 45), 97);
                        merah.drawString("MANA " + barbaInfos[lB].cost + " -> " + (lB == 5 ? "N/A" : "" + barbaInfos[lB + 1].cost), (m + 45), 107);
                        merah.drawString("Barbarian will attack", (m + 10), 127);
                        merah.drawString("all enemy frontally", (m + 10), 137);
                        merah.drawString("without doubt.", (m + 10), 147);

                        if (lB < 5) {

                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < barbaInfos[lB].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + barbaInfos[lB].minLe + (lB == 0 ? " & Swordman lv.5" : "");
                                    } else {
                                        ++starUsed;
                                        ++lB;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lB == 5) {
                                            xKursor = 2;
                                            yKursor = 1;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 6:
                        TMerah.drawStringCenter("MAGICIAN", (m + 80), 43);

                        merah.drawString("Magician Lv." + (lM == 5 ? "MAX" : "" + lM), (m + 45), 67);
                        mage.setRefPixelPosition((m + 10), 67);
                        mage.setFrame(0);
                        mage.paint(gImage);
                        merah.drawString("HP " + mageInfos[lM].hp + " -> " + (lM == 5 ? "N/A" : "" + mageInfos[lM + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + mageInfos[lM].power + " -> " + (lM == 5 ? "N/A" : "" + mageInfos[lM + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + mageInfos[lM].sDisp + " -> " + (lM == 5 ? "N/A" : "" + mageInfos[lM + 1].sDisp), (m + 45), 97);
                        merah.drawString("MANA " + mageInfos[lM].cost + " -> " + (lM == 5 ? "N/A" : "" + mageInfos[lM + 1].cost), (m + 45), 107);
                        merah.drawString("Magician will attack", (m + 10), 127);
                        merah.drawString("enemy with high", (m + 10), 137);
                        merah.drawString("power", (m + 10), 147);

                        if (lM < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < mageInfos[lM].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + mageInfos[lM].minLe;
                                    } else {
                                        ++starUsed;
                                        ++lM;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lM == 5) {
                                            xKursor = 0;
                                            yKursor = 2;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 7:
                        TMerah.drawStringCenter("FIREMAGE", (m + 80), 43);

                        merah.drawString("Fire Mage Lv." + (lF == 5 ? "MAX" : "" + lF), (m + 45), 67);
                        fireM.setRefPixelPosition((m + 10), 67);
                        fireM.setFrame(0);
                        fireM.paint(gImage);
                        merah.drawString("HP " + fireInfos[lF].hp + " -> " + (lF == 5 ? "N/A" : "" + fireInfos[lF + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + fireInfos[lF].power + " -> " + (lF == 5 ? "N/A" : "" + fireInfos[lF + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + fireInfos[lF].sDisp + " -> " + (lF == 5 ? "N/A" : "" + fireInfos[lF + 1].sDisp), (m + 45), 97);
                        merah.drawString("MANA " + fireInfos[lF].cost + " -> " + (lF == 5 ? "N/A" : "" + fireInfos[lF + 1].cost), (m + 45), 107);
                        merah.drawString("Fire Mage will attack", (m + 10), 127);
                        merah.drawString("enemy with very high", (m + 10), 137);
                        merah.drawString("damage.", (m + 10), 147);

                        if (lF < 5) {

                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < fireInfos[lF].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + fireInfos[lF].minLe + (lF == 0 ? " & Magician lv.5" : "");
                                    } else {
                                        ++starUsed;
                                        ++lF;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lF == 5) {
                                            xKursor = 1;
                                            yKursor = 2;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 8:
                        TMerah.drawStringCenter("WATERMAGE", (m + 80), 43);

                        merah.drawString("Water Mage Lv." + (lW == 5 ? "MAX" : "" + lW), (m + 45), 67);
                        waterM.setRefPixelPosition((m + 10), 67);
                        waterM.setFrame(0);
                        waterM.paint(gImage);
                        merah.drawString("HP " + waterInfos[lW].hp + " -> " + (lW == 5 ? "N/A" : "" + waterInfos[lW + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + waterInfos[lW].power + " -> " + (lW == 5 ? "N/A" : "" + waterInfos[lW + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + waterInfos[lW].sDisp + " -> " + (lW == 5 ? "N/A" : "" + waterInfos[lW + 1].sDisp), (m + 45), 97);
                        merah.drawString("MANA " + waterInfos[lW].cost + " -> " + (lW == 5 ? "N/A" : "" + waterInfos[lW + 1].cost), (m + 45), 107);
                        merah.drawString("Water Mage will attack", (m + 10), 127);
                        merah.drawString("all enemy in front of", (m + 10), 137);
                        merah.drawString("her, although slow.", (m + 10), 147);

                        if (lW < 5) {

                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < waterInfos[lW].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + waterInfos[lW].minLe + (lW == 0 ? " & Magician lv.5" : "");
                                    } else {
                                        ++starUsed;
                                        ++lW;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lW == 5) {
                                            xKursor = 2;
                                            yKursor = 2;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 9:
                        TMerah.drawStringCenter("ARCHER", (m + 80), 43);

                        archer.setRefPixelPosition((m + 10), 67);
                        archer.setFrame(0);
                        archer.paint(gImage);
                        merah.drawString("Archer Lv." + (lA == 5 ? "MAX" : "" + lA), (m + 45), 67);
                        merah.drawString("HP " + archerInfos[lA].hp + " -> " + (lA == 5 ? "N/A" : "" + archerInfos[lA + 1].hp), (m + 45), 77);
                        merah.drawString("Attack " + archerInfos[lA].power + " -> " + (lA == 5 ? "N/A" : "" + archerInfos[lA + 1].power), (m + 45), 87);
                        merah.drawString("Speed " + archerInfos[lA].sDisp + " -> " + (lA == 5 ? "N/A" : "" + archerInfos[lA + 1].sDisp), (m + 45), 97);
                        merah.drawString("Cost " + archerInfos[lA].cost + " -> " + (lA == 5 ? "N/A" : "" + archerInfos[lA + 1].cost), (m + 45), 107);
                        merah.drawString("Archer will attack", (m + 10), 127);
                        merah.drawString("enemy wherever", (m + 10), 137);
                        merah.drawString("they are.", (m + 10), 147);

                        if (lA < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < archerInfos[lA].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + archerInfos[lA].minLe;
                                    } else {
                                        ++starUsed;
                                        ++lA;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lA == 5) {
                                            xKursor = 0;
                                            yKursor = 3;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 10:
                        TMerah.drawStringCenter("HUNTER", (m + 80), 43);

                        hunter.setRefPixelPosition((m + 10), 67);
                        hunter.setFrame(0);
                        hunter.paint(gImage);
                        merah.drawString("Hunter Lv." + (lH == 5 ? "MAX" : "" + lH), (m + 45), 67);
                        merah.drawString("HP " + hunterInfos[lH].hp + " -> " + (lH == 5 ? "N/A" : "" + hunterInfos[lH + 1].hp), (m + 45), 77);
                        merah.drawString("Attack " + hunterInfos[lH].power + " -> " + (lH == 5 ? "N/A" : "" + hunterInfos[lH + 1].power), (m + 45), 87);
                        merah.drawString("Speed " + hunterInfos[lH].sDisp + " -> " + (lH == 5 ? "N/A" : "" + hunterInfos[lH + 1].sDisp), (m + 45), 97);
                        merah.drawString("Cost " + hunterInfos[lH].cost + " -> " + (lH == 5 ? "N/A" : "" + hunterInfos[lH + 1].cost), (m + 45), 107);
                        merah.drawString("Hunter have greater", (m + 10), 127);
                        merah.drawString("power, speed, and", (m + 10), 137);
                        merah.drawString("defense than archer", (m + 10), 147);

                        if (lH < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < hunterInfos[lH].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + hunterInfos[lH].minLe + (lH == 0 ? " & Archer lv.5" : "");
                                    } else {
                                        ++starUsed;
                                        ++lH;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lH == 5) {
                                            xKursor = 1;
                                            yKursor = 3;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }

                        break;

                    case 11:
                        TMerah.drawStringCenter("ELF", (m + 80), 43);

                        elf.setRefPixelPosition((m + 10), 67);
                        elf.setFrame(0);
                        elf.paint(gImage);

                        merah.drawString("Elf Lv." + (lE == 5 ? "MAX" : "" + lE), (m + 45), 67);
                        merah.drawString("HP " + elfInfos[lE].hp + " -> " + (lE == 5 ? "N/A" : "" + elfInfos[lE + 1].hp), (m + 45), 77);
                        merah.drawString("Attack " + elfInfos[lE].power + " -> " + (lE == 5 ? "N/A" : "" + elfInfos[lE + 1].power), (m + 45), 87);
                        merah.drawString("Speed " + elfInfos[lE].sDisp + " -> " + (lE == 5 ? "N/A" : "" + elfInfos[lE + 1].sDisp), (m + 45), 97);
                        merah.drawString("Cost " + elfInfos[lE].cost + " -> " + (lE == 5 ? "N/A" : "" + elfInfos[lE + 1].cost), (m + 45), 107);
                        merah.drawString("Elf will attack", (m + 10), 127);
                        merah.drawString("enemy with 3", (m + 10), 137);
                        merah.drawString("arrows in one time.", (m + 10), 147);

                        if (lE < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < elfInfos[lE].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + elfInfos[lE].minLe + (lE == 0 ? " & Archer lv.5" : "");
                                    } else {
                                        ++lE;
                                        ++starUsed;

                                        if (isSlot1) {
                                            saveData("DragManArdsSaveDa");
                                        } else {
                                            saveData("DragManArdsSaveDa2");
                                        }

                                        if (lE == 5) {
                                            xKursor = 2;
                                            yKursor = 3;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;
                }

                // The banner is drawn after the description so it covers it, as a band 10 pixels
                // high starting at y 60.
                if (dMana > 0) {
                    gImage.setColor(0x9d0a0e);
                    gImage.fillRect(0, 60, w, 10);
                    putih.drawStringCenter("" + tulisan, m, 61);
                    dMana--;
                }

                // The cursor goes to LVL UP when xKursor is 3 and to RESET on row 4. Otherwise it
                // goes to the grid cell on the icons' 50 by 42 pitch, and none is drawn while the
                // tabs have focus.
                if (xKursor == 3) {

                    gImage.drawImage(iKursor, (m + 115), 191, 0);
                } else if (yKursor == 4) {

                    gImage.drawImage(iKursor, (m - 45), 220, 0);
                } else {
                    if (yKursor != -1) {
                        gImage.drawImage(iKursor, (m - 114) + (xKursor * 50), 69 + (yKursor * 42), 0);
                    }
                }
                break;

            // Badges page. Twenty badges in three groups read avaBadges 0..19, so that array needs
            // at least 20 entries.
            case 2:
                gImage.drawImage(pitaHL, 0, 0, 0);

                if (yKursor == -1) {
                    if (isRightPressed()) {
                        ++xKursor;
                        if (xKursor > 2) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        --xKursor;
                        if (xKursor < 0) {
                            xKursor = 2;
                        }
                    } else if (isDownPressed()) {
                        yKursor = 0;
                        xKursor = 0;
                    } else if (isFirePressed()) {
                        // Tabs here lead to pages 0, 1 and 3.
                        switch (xKursor) {
                            case 0:
                                stateBuku = 0;
                                break;
                            case 1:
                                stateBuku = 1;
                                break;
                            case 2:
                                stateBuku = 3;
                                break;
                        }
                    }

                    switch (xKursor) {
                        case 0:
                            gImage.drawImage(pitaMSel, (m + 18), 4, 0);
                            gImage.drawImage(pitaK, (m + 61), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 50), 27, 0);
                            break;
                        case 1:
                            gImage.drawImage(pitaKSel, (m + 61), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 93), 27, 0);
                            break;
                        case 2:
                            gImage.drawImage(pitaBSel, (m + 104), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaK, (m + 61), 4, 0);

                            gImage.drawImage(iKursor, (m + 136), 27, 0);
                            break;
                    }
                } else {
                    gImage.drawImage(pitaM, (m + 18), 4, 0);
                    gImage.drawImage(pitaK, (m + 61), 4, 0);
                    gImage.drawImage(pitaB, (m + 104), 4, 0);

                    // Navigation is skipped while transisiState is 4, the value set when fire is
                    // pressed below. The cursor, dTime and cDelay stay as they were at that press.
                    if (transisiState != 4) {
                        if (isDownPressed()) {
                            // The left grid has rows 0..3 and the right side rows 0..2.
                            if (xKursor < 3) {
                                if (yKursor < 3) {
                                    ++yKursor;
                                }
                            } else {
                                if (yKursor < 2) {
                                    ++yKursor;
                                }
                            }
                        } else if (isUpPressed()) {
                            --yKursor;
                            if (yKursor == -1) {
                                xKursor = 0;
                            }
                        } else if (isLeftPressed()) {
                            if (xKursor > 0) {
                                --xKursor;
                            }
                        } else if (isRightPressed()) {
                            // Moving right from column 2 crosses to the right side at its top row.
                            // The top-right row has two slots, xKursor 3 and 4; the lower block
                            // has three, 3..5.
                            if (xKursor < 3) {
                                ++xKursor;
                                if (xKursor == 3) {
                                    yKursor = 0;
                                }
                            } else if (yKursor == 0) {
                                if (xKursor < 4) {
                                    ++xKursor;
                                }
                            } else {
                                if (xKursor < 5) {
                                    ++xKursor;
                                }
                            }
                        } else if (isFirePressed()) {
                            transisiState = 4;
                            if (xKursor < 3) {
                                // dTime is the avaBadges index of the badge under the cursor and
                                // cDelay is its frame in badges, the same pair the drawing loops
                                // below use. In the left grid, row 1 column 2 is index 5, so dTime
                                // is 5 and cDelay is 11, which is frame 6 + 5.
                                cDelay = yKursor * 3 + xKursor + 6;
                                dTime = yKursor * 3 + xKursor;
                            } else {
                                if (yKursor == 0) {
                                    // This is the top-right pair. xKursor 3 and 4 give dTime 12
                                    // and 13 and cDelay 18 and 19, the index and frame the second
                                    // drawing loop uses for those slots.
                                    dTime = xKursor - 3 + 12;
                                    cDelay = 18 + (xKursor - 3);
                                } else {
                                    // This is the lower-right block, xKursor 3..5 on yKursor 1..2.
                                    // For xKursor 4 and yKursor 2, dTime is 1 + 3 + 14 = 18 and
                                    // cDelay is 4, the avaBadges index and frame of that slot in
                                    // the third drawing loop.
                                    dTime = (xKursor - 3) + ((yKursor - 1) * 3) + 14;
                                    cDelay = (xKursor - 3) + ((yKursor - 1) * 3);
                                }
                            }
                        }
                    }
                }

                TKuning.drawString("3. BADGES", 5, 7);
                TKuning.drawStringCenter("1", (m + 36), 17);
                TKuning.drawStringCenter("2", (m + 79), 17);
                TKuning.drawStringCenter("4", (m + 122), 17);

                // The left grid holds avaBadges 0..11 with frames 6..17, 45 pixels apart. A badge
                // that is not yet available shows a question mark.
                for (i = 0; i < 4; ++i) {
                    for (j = 0; j < 3; ++j) {
                        if (avaBadges[i * 3 + j] == true) {
                            badges.setRefPixelPosition((m - 144) + (j * 45), 38 + (i * 45));
                            badges.setFrame(6 + (i * 3 + j));
                            badges.paint(gImage);
                        } else {
                            TMerah.drawStringCenter("?", (m - 124) + (j * 45), 48 + (i * 45));
                        }
                    }
                }

                // The top-right pair holds avaBadges 12 and 13 with frames 18 and 19, 50 pixels
                // apart.
                for (i = 0; i < 2; ++i) {
                    if (avaBadges[i + 12] == true) {
                        badges.setRefPixelPosition((m + 35) + (i * 50), 38);
                        badges.setFrame(18 + i);
                        badges.paint(gImage);
                    } else {
                        TMerah.drawStringCenter("?", (m + 55) + (i * 50), 48);
                    }
                }

                // The lower-right block holds avaBadges 14..19 with frames 0..5.
                for (i = 0; i < 2; ++i) {
                    for (j = 0; j < 3; ++j) {
                        if (avaBadges[i * 3 + (j + 14)] == true) {
                            badges.setRefPixelPosition((m + 15) + (j * 45), 80 + (i * 42));
                            badges.setFrame(i * 3 + j);
                            badges.paint(gImage);
                        } else {
                            TMerah.drawStringCenter("?", (m + 35) + (j * 45), 90 + (i * 42));
                        }
                    }
                }

                // Kursor
                if (yKursor != -1) {
                    // Cursor positions follow the same three layouts as the badges.
                    if (xKursor < 3) {
                        gImage.drawImage(iKursor, (m - 110) + (xKursor * 45), 68 + (yKursor * 45), 0);
                    } else {
                        if (yKursor == 0) {
                            gImage.drawImage(iKursor, (m + 65) + (xKursor - 3) * 50, 68, 0);
                        } else {
                            gImage.drawImage(iKursor, (m + 45) + (xKursor - 3) * 45, 110 + ((yKursor - 1) * 42), 0);
                        }
                    }
                }
                merah.drawStringCenter("Tap the badge to see", (m - 75), 215);
                merah.drawStringCenter("the details of the badge", (m - 75), 225);

                TMerah.drawStringCenter("STATISTIC", (m + 80), 165);
                merah.drawStringCenter("Goblin Killed: " + gK, (m + 80), 185);
                merah.drawStringCenter("Ogre Killed: " + oK, (m + 80), 195);
                merah.drawStringCenter("Killed by Swordman: " + sK, (m + 80), 205);
                merah.drawStringCenter("Killed by Magician: " + mK, (m + 80), 215);
                merah.drawStringCenter("Killed by Archer: " + aK, (m + 80), 225);

                break;

            // Options page. Column 0 holds sound on row 0 and exit on row 1. Column 1 holds like
            // and share on rows 0 and 1, drawn only while fb is 0, and follow and tweet on rows 2
            // and 3, drawn only while twit is 0.
            case 3:

                gImage.drawImage(pitaBL, 0, 0, 0);

                if (yKursor == -1) {
                    if (isRightPressed()) {
                        ++xKursor;
                        if (xKursor > 2) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        --xKursor;
                        if (xKursor < 0) {
                            xKursor = 2;
                        }
                    } else if (isDownPressed()) {
                        yKursor = 0;
                        xKursor = 0;
                    } else if (isFirePressed()) {
                        // Tabs here lead to pages 0, 1 and 2; page 2 again goes through cekBadge.
                        switch (xKursor) {
                            case 0:
                                stateBuku = 0;
                                break;
                            case 1:
                                stateBuku = 1;
                                break;
                            case 2:
                                stateBuku = 2;
                                cekBadge();
                                break;
                        }
                    }

                    switch (xKursor) {
                        case 0:
                            gImage.drawImage(pitaMSel, (m + 18), 4, 0);
                            gImage.drawImage(pitaK, (m + 61), 4, 0);
                            gImage.drawImage(pitaH, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 50), 27, 0);
                            break;
                        case 1:
                            gImage.drawImage(pitaKSel, (m + 61), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaH, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 93), 27, 0);
                            break;
                        case 2:
                            gImage.drawImage(pitaHSel, (m + 104), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaK, (m + 61), 4, 0);

                            gImage.drawImage(iKursor, (m + 136), 27, 0);
                            break;
                    }
                } else {
                    gImage.drawImage(pitaM, (m + 18), 4, 0);
                    gImage.drawImage(pitaK, (m + 61), 4, 0);
                    gImage.drawImage(pitaH, (m + 104), 4, 0);

                    if (isUpPressed()) {
                        --yKursor;

                        // When fb is 1, rows 0 and 1 of column 1 are not drawn, so moving up from
                        // row 2 goes straight to the tabs.
                        if (xKursor == 1 && fb == 1 && yKursor < 2) {
                            yKursor = -1;
                        }

                        if (yKursor == -1) {
                            xKursor = 0;
                        }
                    } else if (isDownPressed()) {
                        if (xKursor == 0) {
                            if (yKursor < 1) {
                                ++yKursor;
                            }
                        } else if (xKursor == 1) {
                            ++yKursor;
                            // When twit is 1, rows 2 and 3 are not drawn, so down stops at row 1.
                            if (twit == 1) {
                                if (yKursor > 1) {
                                    yKursor = 1;
                                }
                            } else {
                                if (yKursor > 3) {
                                    yKursor = 3;
                                }
                            }
                        }
                    } else if (isLeftPressed()) {
                        xKursor = 0;
                    } else if (isRightPressed()) {
                        // Right enters column 1 at its first drawn button. When fb and twit are
                        // both 1 the column has none, so the cursor stays in column 0.
                        if (fb == 1 && twit == 1) {
                            xKursor = 0;
                        } else if (fb == 1) {
                            xKursor = 1;
                            yKursor = 2;
                        } else {
                            xKursor = 1;
                            yKursor = 0;
                        }
                    }
                }

                TKuning.drawString("4. OPTION", 5, 7);
                TKuning.drawStringCenter("1", (m + 36), 17);
                TKuning.drawStringCenter("2", (m + 79), 17);
                TKuning.drawStringCenter("3", (m + 122), 17);

                TMerah.drawStringRight("SETTINGS", (m - 10), 43);
                gImage.setColor(0x9d0a0e);
                gImage.drawLine((m - 150), 63, (m - 10), 63);
                gImage.drawLine((m - 150), 110, (m - 10), 110);
                gImage.drawLine((m - 150), 170, (m - 10), 170);
                gImage.drawLine((m + 10), 140, (m + 150), 140);

                merah.drawStringCenter("Sound settings", (m - 80), 67);
                if (xKursor == 0 && yKursor == 0) {
                    gImage.drawImage(iButtonSelected, (m - 135), 77, 0);
                    gImage.drawImage(iKursor, (m - 45), 91, 0);

                    if (isFirePressed()) {
                        // Every toggle also mutes or unmutes sound, keeping it in step with
                        // soundOn.
                        soundOn = !soundOn;
                        if (soundOn == true) {
                            sound.unMuteSound();
                        } else {
                            sound.muteSound();
                        }
                    }

                } else {
                    gImage.drawImage(iButton, (m - 135), 77, 0);
                }
                TMerah.drawStringCenter(soundOn == true ? "ON" : "OFF", (m - 80), 83);

                merah.drawStringCenter("Click here to exit", (m - 80), 113);
                merah.drawStringCenter("to main menu", (m - 80), 123);

                if (xKursor == 0 && yKursor == 1) {
                    gImage.drawImage(iButtonSelected, (m - 135), 133, 0);

                    gImage.drawImage(iKursor, (m - 45), 147, 0);
                    if (isFirePressed()) {
                        // BACK only sets transisiState to 3; nothing else changes in this method.
                        transisiState = 3;
                    }
                } else {
                    gImage.drawImage(iButton, (m - 135), 133, 0);
                }
                TMerah.drawStringCenter("BACK", (m - 80), 140);

                merah.drawStringCenter("Credits", (m - 80), 173);
                merah.drawStringCenter("This game is developed", (m - 80), 183);
                merah.drawStringCenter("by Bluefin Studio", (m - 80), 193);
                merah.drawStringCenter("Get news & updates via:", (m - 80), 203);
                merah.drawStringCenter("facebook.com/bluefinstudio", (m - 80), 213);
                merah.drawStringCenter("twitter.com/bluefinstudio", (m - 80), 223);

                if (fb == 0) {
                    merah.drawStringCenter("Get 1 star bonus by:", (m + 80), 43);
                    if (xKursor == 1 && yKursor == 0) {
                        gImage.drawImage(iButtonSelected, (m + 25), 53, 0);

                        gImage.drawImage(iKursor, (m + 115), 67, 0);

                        // The star is added and saved before the request is made, so it stays
                        // whether or not platformRequest succeeds.
                        if (isFirePressed()) {
                            // Like fb.
                            ++nStar;
                            // Setting fb to 1 hides both buttons in this group, so only one of
                            // like or share pays a star.
                            fb = 1;
                            if (isSlot1) {
                                saveData("DragManArdsSaveDa");
                            } else {
                                saveData("DragManArdsSaveDa2");
                            }
                            // parent is cast to MIDlet for platformRequest; the cast throws
                            // ClassCastException if the object is not a MIDlet. Success and
                            // ConnectionNotFoundException end the same way: stop is set and
                            // hideNotify is called.
                            try {
                                ((MIDlet) parent).platformRequest("http://m.facebook.com/bluefin-studio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                stop = true;
                                hideNotify();
                            }
                        }

                    } else {
                        gImage.drawImage(iButton, (m + 25), 53, 0);

                    }

                    if (xKursor == 1 && yKursor == 1) {
                        gImage.drawImage(iButtonSelected, (m + 25), 95, 0);
                        TMerah.drawStringCenter("SHARE", (m + 80), 102);

                        gImage.drawImage(iKursor, (m + 115), 109, 0);

                        if (isFirePressed()) {
                            ++nStar;
                            fb = 1;
                            if (isSlot1) {
                                saveData("DragManArdsSaveDa");
                            } else {
                                saveData("DragManArdsSaveDa2");
                            }
                            try {
                                ((MIDlet) parent).platformRequest("http://www.facebook.com/sharer.php?u=www.facebook.com/bluefinstudio&t=Bluefin_Studio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                stop = true;
                                hideNotify();
                            }
                        }

                    } else {
                        gImage.drawImage(iButton, (m + 25), 95, 0);
                        TMerah.drawStringCenter("SHARE", (m + 80), 102);
                    }
                } else {
                    // With fb at 1 the buttons give way to a thanks line.
                    merah.drawStringCenter("Thanks for:", (m + 80), 43);
                }

                // LIKE, "or" and the SHARE label are drawn in both states, so this box reads the
                // same whether or not the bonus was taken.
                TMerah.drawStringCenter("LIKE", (m + 80), 60);
                merah.drawStringCenter("or", (m + 80), 85);
                if (fb == 1) {
                    TMerah.drawStringCenter("SHARE", (m + 80), 102);
                }

                merah.drawStringCenter("about us on Facebook", (m + 80), 127);

                if (twit == 0) {
                    merah.drawStringCenter("Get another star by:", (m + 80), 143);
                    if (xKursor == 1 && yKursor == 2) {
                        gImage.drawImage(iButtonSelected, (m + 25), 153, 0);
                        TMerah.drawStringCenter("FOLLOW", (m + 80), 160);

                        gImage.drawImage(iKursor, (m + 115), 164, 0);
                        if (isFirePressed()) {
                            // Follow twitter.
                            ++nStar;
                            // Setting twit to 1 hides both buttons in this group, so only one of
                            // follow or tweet pays a star.
                            twit = 1;

                            if (isSlot1) {
                                saveData("DragManArdsSaveDa");
                            } else {
                                saveData("DragManArdsSaveDa2");
                            }
                            try {
                                ((MIDlet) parent).platformRequest("http://www.twitter.com/bluefinstudio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                stop = true;
                                hideNotify();
                            }
                        }

                    } else {
                        gImage.drawImage(iButton, (m + 25), 153, 0);
                        TMerah.drawStringCenter("FOLLOW", (m + 80), 160);
                    }

                    if (xKursor == 1 && yKursor == 3) {
                        gImage.drawImage(iButtonSelected, (m + 25), 195, 0);
                        gImage.drawImage(iKursor, (m + 115), 209, 0);

                        if (isFirePressed()) {
                            ++nStar;
                            twit = 1;

                            if (isSlot1) {
                                saveData("DragManArdsSaveDa");
                            } else {
                                saveData("DragManArdsSaveDa2");
                            }
                            try {
                                ((MIDlet) parent).platformRequest("http://twitter.com/share?text=Hey%20guys%21%20Check%20%23DragManArds%20a%20casual%20tower%20defense%20game%20by%20@bluefinstudio%20for%20Nokia%20http://bit.ly/BluefinStudioOviStore");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                stop = true;
                                hideNotify();
                            }
                        }
                    } else {
                        gImage.drawImage(iButton, (m + 25), 195, 0);
                    }

                } else {
                    merah.drawStringCenter("Thanks for:", (m + 80), 143);
                }

                if (twit == 1) {
                    TMerah.drawStringCenter("FOLLOW", (m + 80), 160);
                }

                merah.drawStringCenter("or", (m + 80), 185);
                TMerah.drawStringCenter("TWEET", (m + 80), 202);
                merah.drawStringCenter("about us on Twitter", (m + 80), 227);
                break;
        }
    }
}
