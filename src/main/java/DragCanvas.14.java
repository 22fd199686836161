import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * A single canvas that switches between the intro story, the menu and the level book. Each
 * screen's images are loaded on entry and nulled on exit to keep memory low.
 */
public final class DragCanvas extends GameCanvas implements Runnable {

    private int w;
    private int m;
    private Graphics gImage;
    private int state;// 2 menu, 3 halaman buku
    /**
     * Step of the story sequence, 0 to 23: three steps per scene, eight scenes.
     */
    private int transisiState;
    /**
     * Fade level handed between drawLightening and drawDarkening: 0 after a fade-in ends, 255
     * after a fade-out ends.
     */
    private int opacityTransisi;
    private int starUsed;
    //Gambar menu
    private Image bgSiang;
    private Image btnClose;
    private Image btnCloseSel;
    private Image gamDrag;
    private Image logoDrag;
    private Image buku;
    private Image pitaM;
    private Image pitaK;
    private Image pitaB;
    private Image pitaH;
    private Image pitaMSel;
    private Image pitaKSel;
    private Image pitaBSel;
    private Image pitaHSel;
    private Image pitaML;
    private Image pitaKL;
    private Image pitaBL;
    private Image pitaHL;
    private Image iBoxL;
    private Image iBoxLSel;
    private Image iBtnArah;
    private Image iBadges;
    private Image story1;
    private Image story2;
    private Image story3;
    private Image story4;
    private Image story5;
    private int cBg;//pilihan background: 0 siang, 1 sore, 2 malam
    private Sprite btnArah;
    private Sprite badges;
    //Data Badge
    private int lS;
    private int lB;
    private int lP;
    private int lM;
    private int lF;
    private int lW;
    private int lA;
    private int lH;
    private int lE;
    private int lMe;
    private int lHu;
    private int lStaff;
    private int nStar1;
    /**
     * One entry per level, index 0 being the first; the badge checks look for the value 3 at
     * indices 9, 19 and 29.
     */
    private int dataBinL1[];
    private int nStar2;
    private int dataBinL2[];
    private int gK1;//garisKiri
    private int oK1;//orangKiri
    private int sK1;//skorKiri
    private int mK1;//MonsterKiri
    private int aK1;//AngkaKiri
    //P2
    private int gK2;
    private int oK2;
    private int sK2;
    private int mK2;
    private int aK2;
    private clsFont putih;
    private int xKursor;
    private int yKursor;
    private int idxLe;//Index Level
    private int xGam;
    private int stateBuku;
    private int nBadges1;
    private int nBadges2;
    /**
     * Pan offset in pixels for the current story image; reset to 0 between scenes.
     */
    private int posGam;
    /**
     * Frames left in the current story hold.
     */
    private int dTime;
    private DisplayLevel dispLev[];
    private int maxLe1;
    private int maxLe2;
    private int halBuk;//Halaman buku untuk menentukan halaman
    private int stateTree;
    /**
     * Earned-badge flags, 20 per player, set by cekBadge1 and cekBadge2.
     */
    private boolean avaBadges1[];
    private boolean avaBadges2[];

    /**
     * Called once per check: nBadges1 is only ever incremented here and never reset, so a second
     * call without clearing it and avaBadges1 counts every earned badge twice. The tiers are
     * cumulative; sK1 = 1200 sets flags 0 and 1 and adds 2.
     */
    private void cekBadge1() {
        //Dibagian ini, semua pencapaian-pencapaian yang seharusnya diperoleh oleh player akan dicek secara lokal. pengecekan dilakukan pada data dari player 1.
        if (sK1 >= 500) {
            // avaBadges1 must hold at least 20 flags, since indices 0 to 19 are written.
            avaBadges1[0] = true;
            nBadges1++;
        }
        if (sK1 >= 1000) {
            avaBadges1[1] = true;
            nBadges1++;
        }
        if (sK1 >= 1500) {
            avaBadges1[2] = true;
            nBadges1++;
        }
        if (mK1 >= 500) {
            avaBadges1[3] = true;
            nBadges1++;
        }
        if (mK1 >= 1000) {
            avaBadges1[4] = true;
            nBadges1++;
        }
        if (mK1 >= 1500) {
            avaBadges1[5] = true;
            nBadges1++;
        }
        if (aK1 >= 500) {
            avaBadges1[6] = true;
            nBadges1++;
        }
        if (aK1 >= 1000) {
            avaBadges1[7] = true;
            nBadges1++;
        }
        if (aK1 >= 1500) {
            avaBadges1[8] = true;
            nBadges1++;
        }
        // The && keeps dataBinL1[9] from being read until maxLe1 reaches 10. Index 9 is the tenth
        // level, and the badge needs that entry to equal 3. dataBinL1 still needs at least 30
        // entries for the index-29 check.
        if (maxLe1 >= 10 && dataBinL1[9] == 3) {
            avaBadges1[9] = true;
            nBadges1++;
        }
        if (maxLe1 >= 20 && dataBinL1[19] == 3) {
            avaBadges1[10] = true;
            nBadges1++;
        }
        if (maxLe1 >= 30 && dataBinL1[29] == 3) {
            avaBadges1[11] = true;
            nBadges1++;
        }
        if (nStar1 >= 60) {
            avaBadges1[12] = true;
            nBadges1++;
        }
        if (nStar1 >= 90) {
            avaBadges1[13] = true;
            nBadges1++;
        }
        if (gK1 >= 500) {
            avaBadges1[14] = true;
            nBadges1++;
        }
        if (gK1 >= 1000) {
            avaBadges1[15] = true;
            nBadges1++;
        }
        if (gK1 >= 2000) {
            avaBadges1[16] = true;
            nBadges1++;
        }
        if (oK1 >= 500) {
            avaBadges1[17] = true;
            nBadges1++;
        }
        if (oK1 >= 1000) {
            avaBadges1[18] = true;
            nBadges1++;
        }
        if (oK1 >= 2000) {
            avaBadges1[19] = true;
            nBadges1++;
        }
    }

    /**
     * Mirror of cekBadge1 for player 2, with the same rule: nBadges2 is not reset here, so calling
     * twice double-counts.
     */
    private void cekBadge2() {
        //Dibagian ini, semua pencapaian-pencapaian yang seharusnya diperoleh oleh player akan dicek secara lokal. pengecekan dilakukan pada data dari player 2.
        if (sK2 >= 500) {
            avaBadges2[0] = true;
            nBadges2++;
        }
        if (sK2 >= 1000) {
            avaBadges2[1] = true;
            nBadges2++;
        }
        if (sK2 >= 1500) {
            avaBadges2[2] = true;
            nBadges2++;
        }
        if (mK2 >= 500) {
            avaBadges2[3] = true;
            nBadges2++;
        }
        if (mK2 >= 1000) {
            avaBadges2[4] = true;
            nBadges2++;
        }
        if (mK2 >= 1500) {
            avaBadges2[5] = true;
            nBadges2++;
        }
        if (aK2 >= 500) {
            avaBadges2[6] = true;
            nBadges2++;
        }
        if (aK2 >= 1000) {
            avaBadges2[7] = true;
            nBadges2++;
        }
        if (aK2 >= 1500) {
            avaBadges2[8] = true;
            nBadges2++;
        }
        // Same level rule as player 1: dataBinL2 needs at least 30 entries, and only entries 9, 19
        // and 29 are tested for the value 3.
        if (maxLe2 >= 10 && dataBinL2[9] == 3) {
            avaBadges2[9] = true;
            nBadges2++;
        }
        if (maxLe2 >= 20 && dataBinL2[19] == 3) {
            avaBadges2[10] = true;
            nBadges2++;
        }
        if (maxLe2 >= 30 && dataBinL2[29] == 3) {
            avaBadges2[11] = true;
            nBadges2++;
        }
        if (nStar2 >= 60) {
            avaBadges2[12] = true;
            nBadges2++;
        }
        if (nStar2 >= 90) {
            avaBadges2[13] = true;
            nBadges2++;
        }
        if (gK2 >= 500) {
            avaBadges2[14] = true;
            nBadges2++;
        }
        if (gK2 >= 1000) {
            avaBadges2[15] = true;
            nBadges2++;
        }
        if (gK2 >= 2000) {
            avaBadges2[16] = true;
            nBadges2++;
        }
        if (oK2 >= 500) {
            avaBadges2[17] = true;
            nBadges2++;
        }
        if (oK2 >= 1000) {
            avaBadges2[18] = true;
            nBadges2++;
        }
        if (oK2 >= 2000) {
            avaBadges2[19] = true;
            nBadges2++;
        }
    }

    private void initMenu() {
        /*Inisialisasi kursor, state menu,
        dan gambar-gambar yang dibutuhkan oleh menu*/
        xKursor = 0;
        yKursor = 0;
        state = 2;
        // xGam is 208 px left of the right edge; with w = 320 it is 112.
        xGam = w - 208;
        // An IOException is swallowed, so a failed load leaves that image and the ones after it
        // unset.
        try {
            // A cBg outside 0 to 2 loads no background, leaving bgSiang at whatever it held
            // before, which is null after removeMenu.
            if (cBg == 0) {
                bgSiang = Image.createImage("/BgSiang.png");
            } else if (cBg == 1) {
                bgSiang = Image.createImage("/BgSore.png");
            } else if (cBg == 2) {
                bgSiang = Image.createImage("/BgMalam.png");
            }
            btnClose = Image.createImage("/btnClose.png");
            btnCloseSel = Image.createImage("/btnCloseSelected.png");
            logoDrag = Image.createImage("/logo.png");
            gamDrag = Image.createImage("/IlustrasiDragmanards.png");
        } catch (IOException ex) {
        }
    }

    private void removeMenu() {
        /*Menghapus gambar-gambar menu dari memori*/
        btnClose = null;
        btnCloseSel = null;
        logoDrag = null;
        gamDrag = null;
        bgSiang = null;
        // Runs after every menu image is nulled so the collector can reclaim them.
        System.gc();
    }

    private void initBuku() {
        /*Sebelum masuk ke halaman buku, dilakukan
        inisialisasi gambar dan variabel yang
        diperlukan untuk halaman buku*/
        starUsed = lStaff + lMe + lHu + lS + lM + lA + lB + lP + lF + lW + lE + lH;
        xKursor = 0;
        yKursor = 0;
        stateBuku = 0;
        stateTree = 0;
        // -1 marks that no level is selected yet, since valid level indices start at 0.
        idxLe = -1;
        halBuk = 0;
        // One entry per level, indices 0 to 29, matching the dataBinL1 and dataBinL2 indices used
        // by the level badges.
        dispLev = new DisplayLevel[30];
        dispLev[0] = new DisplayLevel(2, 1, 1, 0, 1, 2);
        dispLev[1] = new DisplayLevel(2, 1, 2, 0, 1, 2);
        dispLev[2] = new DisplayLevel(2, 2, 2, 0, 1, 2);
        dispLev[3] = new DisplayLevel(2, 2, 3, 0, 1, 2);
        dispLev[4] = new DisplayLevel(3, 2, 3, 1, 2, 3);
        dispLev[5] = new DisplayLevel(3, 3, 3, 1, 2, 3);
        dispLev[6] = new DisplayLevel(3, 4, 3, 1, 2, 3);
        dispLev[7] = new DisplayLevel(4, 5, 3, 2, 3, 4);
        dispLev[8] = new DisplayLevel(4, 6, 3, 2, 3, 4);
        dispLev[9] = new DisplayLevel(4, 8, 3, 2, 3, 4);
        dispLev[10] = new DisplayLevel(4, 8, 4, 1, 2, 3);
        dispLev[11] = new DisplayLevel(4, 8, 5, 1, 2, 3);
        dispLev[12] = new DisplayLevel(4, 9, 5, 1, 2, 3);
        dispLev[13] = new DisplayLevel(4, 9, 5, 1, 2, 3);
        dispLev[14] = new DisplayLevel(4, 9, 5, 1, 2, 3);
        dispLev[15] = new DisplayLevel(5, 9, 5, 3, 4, 5);
        dispLev[16] = new DisplayLevel(5, 9, 5, 3, 4, 5);
        dispLev[17] = new DisplayLevel(5, 9, 5, 3, 4, 5);
        dispLev[18] = new DisplayLevel(5, 9, 5, 3, 4, 5);
        dispLev[19] = new DisplayLevel(5, 9, 5, 3, 4, 5);
        dispLev[20] = new DisplayLevel(5, 10, 5, 3, 4, 5);
        dispLev[21] = new DisplayLevel(5, 10, 5, 3, 4, 5);
        dispLev[22] = new DisplayLevel(5, 11, 5, 3, 4, 5);
        dispLev[23] = new DisplayLevel(5, 11, 5, 3, 4, 5);
        dispLev[24] = new DisplayLevel(5, 11, 5, 3, 4, 5);
        dispLev[25] = new DisplayLevel(5, 11, 5, 3, 4, 5);
        dispLev[26] = new DisplayLevel(5, 12, 5, 3, 4, 5);
        dispLev[27] = new DisplayLevel(5, 12, 5, 3, 4, 5);
        dispLev[28] = new DisplayLevel(5, 12, 5, 3, 4, 5);
        dispLev[29] = new DisplayLevel(5, 12, 5, 3, 4, 5);
        // If one image fails to load, the exception is swallowed. That image and every later one
        // in this block keep their previous value, which is null after removeBuku.
        try {//Membuat image untuk menampilkan di layar
            buku = Image.createImage("/bgBuku.png");
            pitaM = Image.createImage("/labelMerah.png");
            pitaB = Image.createImage("/labelBiru.png");
            pitaK = Image.createImage("/labelKuning.png");
            pitaH = Image.createImage("/labelIjo.png");
            pitaMSel = Image.createImage("/labelMerahSelected.png");
            pitaBSel = Image.createImage("/labelBiruSelected.png");
            pitaKSel = Image.createImage("/labelKuningSelected.png");
            pitaHSel = Image.createImage("/labelIjoSelected.png");
            pitaML = Image.createImage("/JudulMerah.png");
            pitaBL = Image.createImage("/JudulBiru.png");
            pitaKL = Image.createImage("/JudulKuning.png");
            pitaHL = Image.createImage("/JudulIjo.png");
            iBoxL = Image.createImage("/boxLevel.png");
            iBoxLSel = Image.createImage("/SkillButtonSelected.png");
            iBtnArah = Image.createImage("/btnNextPage.png");
            iBadges = Image.createImage("/badge.png");
        } catch (IOException ex) {
        }
        // Sprite needs iBtnArah and iBadges loaded here. Each image's width and height must be
        // whole multiples of the frame size: 37 x 37 for the arrow and 40 x 40 for the badges.
        btnArah = new Sprite(iBtnArah, 37, 37);//sprite untuk button arah
        badges = new Sprite(iBadges, 40, 40);//sprite untuk badges
    }

    private void removeBuku() {
        /*Menghapus gambar halaman buku yang tidak
        digunakan dari memori, mencegah out of memory*/
        dispLev = null;
        buku = null;
        pitaM = null;
        pitaB = null;
        pitaK = null;
        pitaH = null;
        pitaMSel = null;
        pitaBSel = null;
        pitaKSel = null;
        pitaHSel = null;
        pitaML = null;
        pitaBL = null;
        pitaKL = null;
        pitaHL = null;
        iBoxL = null;
        iBoxLSel = null;
        iBtnArah = null;
        btnArah = null;
        iBadges = null;
        badges = null;
        // The references are dropped first so System.gc can reclaim the images before the next
        // screen loads its own.
        System.gc();
    }

    private void initStory() {
        // posGam starts unscrolled, and dTime 60 sets the length of the first hold.
        posGam = 0;
        dTime = 60;
        // As with the other loaders, a failed image load is ignored, and the images that follow it
        // are not loaded.
        try {
            story1 = Image.createImage("/ImageStory1.png");
            story2 = Image.createImage("/ImageStory2.png");
            story3 = Image.createImage("/ImageStory3.png");
            story4 = Image.createImage("/ImageStory4.png");
            story5 = Image.createImage("/logodragmanards-8-bit.png");
        } catch (IOException ex) {
        }
    }

    private void removeStory() {
        story1 = null;
        story2 = null;
        story3 = null;
        story4 = null;
        story5 = null;
        // Called at the end of the story, before the book images are loaded.
        System.gc();
    }

    private void story() {
        //Setiap adegan: muncul (lightening), tahan selama dTime, lalu menghilang (darkening)
        gImage.setColor(0x000000);
        // The cleared area is a fixed 240 px tall, not the canvas height.
        gImage.fillRect(0, 0, w, 240);
        switch (transisiState) {
            case 0:
                // (w - 170) / 2 centres the text in the strip left of story1, which is drawn at x
                // = w - 170; with w = 320 the text centre is 75.
                putih.drawStringCenter("This is a story", (w - 170) / 2, 110);
                putih.drawStringCenter("about", (w - 170) / 2, 120);
                putih.drawStringCenter("a Dragon", (w - 170) / 2, 130);
                gImage.drawImage(story1, w - 170, -posGam, Graphics.TOP | Graphics.LEFT);
                // Each scene takes three steps: fade in until drawLightening returns true, hold
                // with a slow pan, then fade out until drawDarkening returns true. opacityTransisi
                // is set to the start value of the next fade.
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 1:
                putih.drawStringCenter("This is a story", (w - 170) / 2, 110);
                putih.drawStringCenter("about", (w - 170) / 2, 120);
                putih.drawStringCenter("a Dragon", (w - 170) / 2, 130);
                gImage.drawImage(story1, w - 170, -posGam, Graphics.TOP | Graphics.LEFT);
                // The hold lasts 61 frames: dTime counts 60 down to 0, and the frame that finds 0
                // moves on and reloads 60 for the next scene.
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                // Pan the image 1 px per frame up to 20 px. This finishes well inside the 61-frame
                // hold.
                if (posGam < 20) {
                    posGam += 1;
                }
                break;
            case 2:
                putih.drawStringCenter("This is a story", (w - 170) / 2, 110);
                putih.drawStringCenter("about", (w - 170) / 2, 120);
                putih.drawStringCenter("a Dragon", (w - 170) / 2, 130);
                gImage.drawImage(story1, w - 170, -posGam, Graphics.TOP | Graphics.LEFT);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    // The pan restarts at 0 so the next scene's image begins unshifted.
                    posGam = 0;
                }
                break;

            case 3:
                putih.drawStringCenter("Whose manor is destroyed by the demons", m, 220);
                gImage.drawImage(story2, -posGam, 0, Graphics.TOP | Graphics.LEFT);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 4:
                putih.drawStringCenter("Whose manor is destroyed by the demons", m, 220);
                gImage.drawImage(story2, -posGam, 0, Graphics.TOP | Graphics.LEFT);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                // 2 px per frame up to 100 px takes 50 frames, so the pan completes before the
                // hold ends.
                if (posGam < 100) {
                    posGam += 2;
                }
                break;
            case 5:
                putih.drawStringCenter("Whose manor is destroyed by the demons", m, 220);
                gImage.drawImage(story2, -posGam, 0, Graphics.TOP | Graphics.LEFT);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 6:
                putih.drawStringCenter("The dragon is helpless", m, 115);
                putih.drawStringCenter("without its manor", m, 125);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 7:
                putih.drawStringCenter("The dragon is helpless", m, 115);
                putih.drawStringCenter("without its manor", m, 125);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 40) {
                    posGam += 1;
                }
                break;
            case 8:
                putih.drawStringCenter("The dragon is helpless", m, 115);
                putih.drawStringCenter("without its manor", m, 125);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 9:
                putih.drawStringCenter("Therefore, the dragon asks Tako the king", m, 15);
                putih.drawStringCenter("to rebuild the manor", m, 25);
                gImage.drawImage(story3, -posGam, 42, Graphics.TOP | Graphics.LEFT);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 10:
                putih.drawStringCenter("Therefore, the dragon asks Tako the king", m, 15);
                putih.drawStringCenter("to rebuild the manor", m, 25);
                gImage.drawImage(story3, -posGam, 42, Graphics.TOP | Graphics.LEFT);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 100) {
                    posGam += 2;
                }
                break;
            case 11:
                putih.drawStringCenter("Therefore, the dragon asks Tako the king", m, 15);
                putih.drawStringCenter("to rebuild the manor", m, 25);
                gImage.drawImage(story3, -posGam, 42, Graphics.TOP | Graphics.LEFT);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 12:
                // This scene's text uses a fixed x of 246 instead of m or w, so it does not follow
                // the screen width.
                putih.drawStringCenter("Then the dragon", 246, 110);
                putih.drawStringCenter("form itself to a", 246, 120);
                putih.drawStringCenter("magical staff called", 246, 130);
                putih.drawStringCenter("The Grinning Dragon", 246, 140);
                putih.drawStringCenter("Staff", 246, 150);
                gImage.drawImage(story4, 0, -posGam, Graphics.TOP | Graphics.LEFT);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 13:
                putih.drawStringCenter("Then the dragon", 246, 110);
                putih.drawStringCenter("form itself to a", 246, 120);
                putih.drawStringCenter("magical staff called", 246, 130);
                putih.drawStringCenter("The Grinning Dragon", 246, 140);
                putih.drawStringCenter("Staff", 246, 150);
                gImage.drawImage(story4, 0, -posGam, Graphics.TOP | Graphics.LEFT);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 20) {
                    posGam += 1;
                }
                break;
            case 14:
                putih.drawStringCenter("Then the dragon", 246, 110);
                putih.drawStringCenter("form itself to a", 246, 120);
                putih.drawStringCenter("magical staff called", 246, 130);
                putih.drawStringCenter("The Grinning Dragon", 246, 140);
                putih.drawStringCenter("Staff", 246, 150);
                gImage.drawImage(story4, 0, -posGam, Graphics.TOP | Graphics.LEFT);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 15:
                putih.drawStringCenter("By using the staff's power", m, 110);
                putih.drawStringCenter("the king is able to protect", m, 120);
                putih.drawStringCenter("the manor's rebuilding process", m, 130);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 16:
                putih.drawStringCenter("By using the staff's power", m, 110);
                putih.drawStringCenter("the king is able to protect", m, 120);
                putih.drawStringCenter("the manor's rebuilding process", m, 130);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 40) {
                    posGam += 1;
                }
                break;
            case 17:
                putih.drawStringCenter("By using the staff's power", m, 110);
                putih.drawStringCenter("the king is able to protect", m, 120);
                putih.drawStringCenter("the manor's rebuilding process", m, 130);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 18:
                putih.drawStringCenter("The king can also summon", m, 110);
                putih.drawStringCenter("special guards to help him protect the manor.", m, 120);
                putih.drawStringCenter("the guards are called...", m, 130);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 19:
                putih.drawStringCenter("The king can also summon", m, 110);
                putih.drawStringCenter("special guards to help him protect the manor.", m, 120);
                putih.drawStringCenter("the guards are called...", m, 130);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 40) {
                    posGam += 1;
                }
                break;
            case 20:
                putih.drawStringCenter("The king can also summon", m, 110);
                putih.drawStringCenter("special guards to help him protect the manor.", m, 120);
                putih.drawStringCenter("the guards are called...", m, 130);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 21:
                // The logo is placed at m - 145, so its left edge moves with m.
                gImage.drawImage(story5, m - 145, 33, Graphics.TOP | Graphics.LEFT);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 22:
                gImage.drawImage(story5, m - 145, 33, Graphics.TOP | Graphics.LEFT);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 40) {
                    posGam += 1;
                }
                break;
            case 23:
                gImage.drawImage(story5, m - 145, 33, Graphics.TOP | Graphics.LEFT);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    // Last scene done: reset the story counters, free the story images before
                    // initBuku loads the book images so both sets are never held together, then
                    // switch to the book state.
                    transisiState = 0;
                    posGam = 0;
                    // dTime is left at 0 here, and initStory sets it back to 60 before the story
                    // is played again.
                    dTime = 0;
                    removeStory();
                    initBuku();
                    state = 3;
                }
                break;
        }
    }

}
