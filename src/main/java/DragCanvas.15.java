import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/*
 * Fields of DragCanvas together with the help-tutorial, story-ending and credits,
 * and intro-logo drawing and state-machine methods. These members are declared
 * elsewhere in the class:
 *
 *   private boolean isFirePressed()
 *   private boolean drawDarkening()
 *   private boolean drawDarkeningWhite()
 *   private boolean drawLighteningWhite()
 *   private boolean drawLightening()
 *   private void initMenu()
 *   private void initBuku()
 */
public final class DragCanvas extends GameCanvas implements Runnable {

    private int w;
    private int m;
    private Graphics gImage;

    private int state;
    private int transisiState;
    private int i;
    private int opacityTransisi;

    private int[] rgbBack;
    private BTWSoundPlayer sound;
    private int cDelay;
    private Image bgSiang, iButtonSelected;
    private Image back;
    private Image front;
    private Image top;
    private Image TBack;
    private Image TFront;
    private Image TTop;
    private Image tanah;
    private Image iGobBi, iTako, iEnemyBarack, iOwn;
    private Image iManaBar, iOpt;
    private Image iEnding;
    private Image iKursor;
    private Sprite ending;
    private Sprite gobBi;
    private Sprite swordsman;
    private Sprite archer;
    private Sprite mage;
    private Sprite tako;
    private Sprite sIChar;
    private Sprite sOpt;

    private int[] idxIdleT;
    private int cIdx4;
    private clsFont merah, putih;
    private fontTitle TKuning, TMerah;
    private int xKursor, yKursor;
    private int yOwn, posGam, dTime;
    private boolean isNaek;

    private void initHelp() {
        // Tutorial starts at page 0.
        cDelay = 0;

        // Loads run in order. If one throws, it and all later images stay unassigned.
        try {
            bgSiang = Image.createImage("/BgSiang.png");
            iOpt = Image.createImage("/btnOptions.png");
            back = Image.createImage("/BarackBack.png");
            front = Image.createImage("/BarackFront.png");
            top = Image.createImage("/BarackTop.png");
            TBack = Image.createImage("/TowerBack.png");
            TFront = Image.createImage("/TowerFront.png");
            TTop = Image.createImage("/TowerTop.png");
            tanah = Image.createImage("/tanah.png");
            iTako = Image.createImage("/spriteSheetTako.png");
            iManaBar = Image.createImage("/boxMana.png");
            iGobBi = Image.createImage("/spriteGoblin-w49-h47.png");
            iEnemyBarack = Image.createImage("/EnemyBarack.png");
        } catch (IOException ioe) {
        }
        // Sprite frame sizes must divide the image dimensions. A null image makes these
        // constructors throw.
        sOpt = new Sprite(iOpt, 30, 28);
        tako = new Sprite(iTako, 47, 42);
        gobBi = new Sprite(iGobBi, 28, 27);
    }

    /**
     * Undoes initHelp. drawHelp must not run again until initHelp has reloaded these fields.
     */
    private void removeHelp() {
        cDelay = 0;

        bgSiang = null;
        iOpt = null;
        back = null;
        front = null;
        top = null;
        TBack = null;
        TFront = null;
        TTop = null;
        tanah = null;
        iTako = null;
        iManaBar = null;
        iGobBi = null;
        iEnemyBarack = null;

        sOpt = null;
        tako = null;
        gobBi = null;

        // Only a request. Reclaiming depends on no other field still referring to these images.
        System.gc();
    }

    /**
     * Draws one tutorial page per frame and advances the idle animation of the guide sprite each
     * call.
     */
    private void drawHelp() {
        // cIdx4 cycles 0, 1, 2, 3, 0, one step per frame. idxIdleT therefore needs at least 4
        // entries.
        if (cIdx4 == 3) {
            cIdx4 = 0;
        } else {
            cIdx4++;
        }
        gImage.drawImage(bgSiang, 0, 0, 0);
        gImage.drawImage(tanah, 0, 232, 0);
        // cDelay is the tutorial page index here (0..7), not a timer. A value outside that range
        // shows no text box.
        if (cDelay >= 0) {
            if (cDelay == 0) {
                // drawRGB reads w*240 ints from rgbBack with scanlength w, so rgbBack needs at
                // least that many entries. processAlpha is true, so whatever alpha rgbBack carries
                // is applied over everything already drawn.
                gImage.drawRGB(rgbBack, 0, w,
                        0, 0, w, 240, true);
            }
            // i is a field, not a local, and is shared by every loop that uses it.
            for (i = 0; i < 4; i++) {
                // Four tower segments 40 px apart: back pieces at y 192, 152, 112 and 72, front
                // pieces at 222 down to 102.
                gImage.drawImage(TBack, w - 35, 192 - (i * 40), 0);
            }
            tako.setRefPixelPosition(w - 45, 64);
            tako.setFrame(0);
            tako.setTransform(0);
            tako.paint(gImage);
            for (i = 0; i < 4; i++) {
                gImage.drawImage(TFront, w - 35, 222 - (i * 40), 0);
            }
            gImage.drawImage(TTop, w - 39, 46, 0);
            if (cDelay == 0) {
                gImage.setColor(0xffffff);
                gImage.fillRect(w - 210, 75, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(w - 210, 75, 160, 90);
                merah.drawString("This is the dragon manor.", w - 205, 80);
                merah.drawString("Protect it at all cost!!", w - 205, 90);
                merah.drawString("You will lose the game", w - 205, 100);
                merah.drawString("if this manor", w - 205, 110);
                merah.drawString("is destroyed.", w - 205, 120);

                tako.setRefPixelPosition(w - 180, 140);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);
            }
        }
        if (cDelay >= 1) {
            if (cDelay == 1) {
                gImage.drawRGB(rgbBack, 0, w,
                        0, 0, w, 240, true);
            }

            gImage.drawImage(iEnemyBarack, 0, 192, 0);
            gobBi.setFrame(0);
            gobBi.setRefPixelPosition(53, 205);
            gobBi.paint(gImage);
            gobBi.setRefPixelPosition(27, 165);
            gobBi.paint(gImage);
            gobBi.setRefPixelPosition(80, 165);
            gobBi.paint(gImage);

            if (cDelay == 1) {
                gImage.setColor(0xffffff);
                gImage.fillRect(70, 55, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(70, 55, 160, 90);
                merah.drawString("The enemy will come from", 75, 60);
                merah.drawString("this way.", 75, 70);
                merah.drawString("They will do anything", 75, 80);
                merah.drawString("to destroy the manor.", 75, 90);
                tako.setRefPixelPosition(100, 120);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);
            }
        }
        // Pages are cumulative. Page k redraws the scenery of pages 0..k-1 first, then lays the
        // rgbBack overlay over them, then draws its own highlighted items and text box on top.
        if (cDelay >= 2) {
            if (cDelay == 2) {
                gImage.drawRGB(rgbBack, 0, w,
                        0, 0, w, 240, true);
            }
            // Six icons, 42 px apart, ending at w-42. Icon i uses frame i*2. Later pages redraw a
            // single icon at the same x to lift it above the overlay (w-210 frame 2, w-168 frame
            // 4, w-126 frame 6, w-252 frame 0).
            for (i = 0; i < 6; i++) {
                sIChar.setRefPixelPosition(w - ((6 - i) * 42), 0);
                sIChar.setFrame(i * 2);
                sIChar.paint(gImage);
            }
            if (cDelay == 2) {
                gImage.setColor(0xffffff);
                gImage.fillRect(50, 55, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(50, 55, 160, 90);
                merah.drawString("You can protect the manor", 55, 60);
                merah.drawString("using this control menu.", 55, 70);
                merah.drawString("You will also found some", 55, 80);
                merah.drawString("information regarding", 55, 90);
                merah.drawString("the game from this menu.", 55, 100);

                tako.setRefPixelPosition(80, 120);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);
            }
        }
        if (cDelay >= 3) {
            if (cDelay == 3) {
                gImage.drawRGB(rgbBack, 0, w,
                        0, 0, w, 240, true);
            }
            sIChar.setRefPixelPosition(w - 210, 0);
            sIChar.setFrame(2);
            sIChar.paint(gImage);

            swordsman.setRefPixelPosition(200, 184);
            swordsman.setFrame(0);
            swordsman.paint(gImage);
            if (cDelay == 3) {
                gImage.setColor(0xffffff);
                gImage.fillRect(100, 55, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(100, 55, 160, 90);
                merah.drawString("DragManArds swordsman will", 105, 60);
                merah.drawString("attack the enemy directly.", 105, 70);
                merah.drawString("Every attack he does, will", 105, 80);
                merah.drawString("also hurt himself.", 105, 90);

                tako.setRefPixelPosition(130, 120);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);
            }
        }
        if (cDelay >= 4) {
            if (cDelay == 4) {
                gImage.drawRGB(rgbBack, 0, w,
                        0, 0, w, 240, true);
            }
            sIChar.setRefPixelPosition(w - 168, 0);
            sIChar.setFrame(4);
            sIChar.paint(gImage);
            mage.setRefPixelPosition(w - 35, 193);
            mage.setFrame(0);
            mage.paint(gImage);
            if (cDelay == 4) {
                gImage.setColor(0xffffff);
                gImage.fillRect(2, 5, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(2, 5, 160, 90);
                merah.drawString("You can also summon", 7, 10);
                merah.drawString("DragManArds magician to", 7, 20);
                merah.drawString("assist the swordsman.", 7, 30);
                merah.drawString("But unlike swordsman", 7, 40);
                merah.drawString("Magician must be placed", 7, 50);
                merah.drawString("inside a building", 7, 60);

                tako.setRefPixelPosition(32, 70);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);

                gImage.setColor(0xffffff);
                gImage.fillRect(150, 85, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(150, 85, 160, 90);
                merah.drawString("DragManArds magician will", 155, 90);
                merah.drawString("cast a spell to damage the", 155, 100);
                merah.drawString("enemy from distance", 155, 110);
                merah.drawString("Magician can deal great", 155, 120);
                merah.drawString("damage to the enemy. But", 155, 130);
                merah.drawString("she can only attack the", 155, 140);
                merah.drawString("enemy horizontally.", 155, 150);
                tako.setRefPixelPosition(180, 150);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);
            }
            // Nested inside the page-4 block, so pages 5..7 also repaint the magician scene
            // beneath their overlay.
            if (cDelay >= 5) {
                if (cDelay == 5) {
                    gImage.drawRGB(rgbBack, 0, w,
                            0, 0, w, 240, true);
                }
                sIChar.setRefPixelPosition(w - 126, 0);
                sIChar.setFrame(6);
                sIChar.paint(gImage);

                archer.setRefPixelPosition(w - 35, 153);
                archer.setFrame(0);
                archer.paint(gImage);
                if (cDelay == 5) {
                    gImage.setColor(0xffffff);
                    gImage.fillRect(100, 85, 180, 90);
                    gImage.setColor(0x000000);
                    gImage.drawRect(100, 85, 180, 90);
                    merah.drawString("Archer's attack, although", 105, 90);
                    merah.drawString("not as strong as Magician's", 105, 100);
                    merah.drawString("attack, can attack all the", 105, 110);
                    merah.drawString("enemy no matter where they", 105, 120);
                    merah.drawString("located. But archer will", 105, 130);
                    merah.drawString("proritize attacking the enemy", 105, 140);
                    merah.drawString("in front of him first.", 105, 150);
                    tako.setRefPixelPosition(130, 150);
                    tako.setFrame(idxIdleT[cIdx4]);
                    tako.setTransform(Sprite.TRANS_MIRROR);
                    tako.paint(gImage);
                }
            }
            if (cDelay >= 6) {
                if (cDelay == 6) {
                    gImage.drawRGB(rgbBack, 0, w,
                            0, 0, w, 240, true);
                }
                sIChar.setRefPixelPosition(w - 252, 0);
                sIChar.setFrame(0);
                sIChar.paint(gImage);

                gImage.drawImage(back, w - 66, 192, 0);
                gImage.drawImage(front, w - 66, 192, 0);
                gImage.drawImage(top, w - 66, 175, 0);

                if (cDelay == 6) {
                    gImage.setColor(0xffffff);
                    gImage.fillRect(100, 85, 180, 90);
                    gImage.setColor(0x000000);
                    gImage.drawRect(100, 85, 180, 90);
                    merah.drawString("Don't forget to make barrack", 105, 90);
                    merah.drawString("to make more rooms for", 105, 100);
                    merah.drawString("Magician and Archer.", 105, 110);
                    tako.setRefPixelPosition(130, 150);
                    tako.setFrame(idxIdleT[cIdx4]);
                    tako.setTransform(Sprite.TRANS_MIRROR);
                    tako.paint(gImage);
                }
            }
            if (cDelay >= 7) {
                if (cDelay == 7) {
                    gImage.drawRGB(rgbBack, 0, w,
                            0, 0, w, 240, true);
                }
                // Fills the area behind the mana box before its image is drawn over it.
                gImage.setColor(0x72BB);
                gImage.fillRect(0, 6, 40, 26);
                gImage.drawImage(iManaBar, 0, 0, 0);
                sOpt.setRefPixelPosition(0, 40);
                sOpt.setFrame(0);
                sOpt.paint(gImage);

                if (cDelay == 7) {
                    gImage.setColor(0xffffff);
                    gImage.fillRect(70, 55, 180, 90);
                    gImage.setColor(0x000000);
                    gImage.drawRect(70, 55, 180, 90);
                    merah.drawString("Please pay attention to", 75, 60);
                    merah.drawString("your mana. Everything", 75, 70);
                    merah.drawString("you do will cost your", 75, 80);
                    merah.drawString("mana. So make sure you", 75, 90);
                    merah.drawString("have enough mana before", 75, 100);
                    merah.drawString("you do anything.", 75, 110);

                    tako.setRefPixelPosition(100, 120);
                    tako.setFrame(idxIdleT[cIdx4]);
                    tako.setTransform(Sprite.TRANS_MIRROR);
                    tako.paint(gImage);
                }
            }
        }
    }

    /**
     * Called once per frame. The backdrop is drawn first and the current state's text and fade go
     * on top.
     */
    private void storyTamat() {
        // dTime 0..2 picks the ending sprite frame. 3 means no picture, only a black fill.
        if (dTime == 3) {
            gImage.setColor(0x000000);
            gImage.fillRect(0, 0, w, 240);
        } else {
            ending.setRefPixelPosition(0, 0);
            ending.setFrame(dTime);
            ending.paint(gImage);
        }
        // Ending sequence: scroll text over frame 0, then cross to frame 1, then through white to
        // frame 2, then to black (dTime 3) for the closing lines, thanks, credits, and finally a
        // wait for fire. Each finished fade sets opacityTransisi to the end the following fade
        // starts from: 255 after darkening, 0 after lightening.
        switch (transisiState) {
            case 0:
                if (drawLightening()) {
                    transisiState = 1;
                    opacityTransisi = 0;
                    posGam = 240;
                }
                break;
            case 1:
                // Text scrolls up 20 px per frame from 240. At 40 it moves to 20 and is drawn. On
                // the next frame 20 passes this test, so the lines rest at y 20, 30 and 40.
                if (posGam <= 20) {
                    cDelay = 60;
                    transisiState = 2;
                } else {
                    posGam -= 20;
                }
                putih.drawStringCenter("After the long war with the demons...", m, posGam);
                putih.drawStringCenter("Finally we can defeat them...", m, posGam + 10);
                putih.drawStringCenter("And now, the dragon has regained its power back...", m, posGam + 20);
                break;
            case 2:
                putih.drawStringCenter("After the long war with the demons...", m, posGam);
                putih.drawStringCenter("Finally we can defeat them...", m, posGam + 10);
                putih.drawStringCenter("And now, the dragon has regained its power back...", m, posGam + 20);
                // Holds the scrolled text for 60 frames before fading out.
                if (cDelay <= 0) {
                    transisiState = 3;
                } else {
                    cDelay--;
                }
                break;
            case 3:
                if (drawDarkening()) {
                    transisiState = 4;
                    opacityTransisi = 255;
                    dTime = 1;
                }
                break;
            case 4:
                if (drawLightening()) {
                    transisiState = 5;
                    opacityTransisi = 0;
                    cDelay = 60;
                }
                break;
            case 5:
                // Each hold lasts 60 frames and then starts the next fade. Cases 5, 7, 9 and 11
                // follow the same pattern.
                if (cDelay <= 0) {
                    if (drawDarkeningWhite()) {
                        transisiState = 6;
                        // Entered through white, so the following fade-in is the white variant.
                        dTime = 2;
                        opacityTransisi = 255;
                    }
                } else {
                    cDelay--;
                }
                break;
            case 6:
                if (drawLighteningWhite()) {
                    transisiState = 7;
                    opacityTransisi = 0;
                    cDelay = 60;
                }
                break;
            case 7:
                if (cDelay <= 0) {
                    if (drawDarkening()) {
                        transisiState = 8;
                        dTime = 3;
                        opacityTransisi = 255;
                    }
                } else {
                    cDelay--;
                }
                break;
            case 8:
                // Text is drawn before the fade call, so it lies under whatever the fade paints
                // this frame.
                putih.drawStringCenter("As for the dragmanards,", m, 90);
                putih.drawStringCenter("thus that their duty is fulfilled,", m, 100);
                putih.drawStringCenter("they can take rest peacefully now.", m, 110);
                putih.drawStringCenter("FIN", m, 140);
                if (drawLightening()) {
                    transisiState = 9;
                    opacityTransisi = 0;
                    cDelay = 60;
                }
                break;
            case 9:
                putih.drawStringCenter("As for the dragmanards,", m, 90);
                putih.drawStringCenter("thus that their duty is fulfilled,", m, 100);
                putih.drawStringCenter("they can take rest peacefully now.", m, 110);
                putih.drawStringCenter("FIN", m, 140);
                if (cDelay <= 0) {
                    if (drawDarkening()) {
                        transisiState = 10;
                        opacityTransisi = 255;
                    }
                } else {
                    cDelay--;
                }
                break;
            case 10:
                putih.drawStringCenter("Thank you for playing! :)", m, 115);
                if (drawLightening()) {
                    transisiState = 11;
                    opacityTransisi = 0;
                    cDelay = 60;
                }
                break;
            case 11:
                putih.drawStringCenter("Thank you for playing! :)", m, 115);
                if (cDelay <= 0) {
                    if (drawDarkening()) {
                        transisiState = 12;
                        opacityTransisi = 255;
                    }
                } else {
                    cDelay--;
                }
                break;
            case 12:
                // The BACK button and its label are drawn while the credits fade in, so the screen
                // is already complete when input is accepted.
                TKuning.drawStringCenter("CREDITS", m, 11);
                gImage.setColor(0xffcc33);
                gImage.fillRect(5, 33, 310, 2);
                putih.drawStringCenter("Game Designer + Artist:", m, 44);
                putih.drawStringCenter("Alex Sample", m, 54);
                putih.drawStringCenter("Programmer:", m, 74);
                putih.drawStringCenter("Robin Example", m, 84);
                putih.drawStringCenter("Music:", m, 104);
                putih.drawStringCenter("www.PartnersInRhyme.com", m, 114);
                putih.drawStringCenter("This game is brought to you by:", m, 147);
                putih.drawStringCenter("Sample Studio", m, 158);
                putih.drawStringCenter("www.sample-studio.example", m, 169);
                putih.drawStringCenter("www.facebook.com/samplestudio", m, 180);
                putih.drawStringCenter("www.twitter.com/samplestudio", m, 191);
                gImage.drawImage(iButtonSelected, m - 55, 204, 0);
                TMerah.drawStringCenter("BACK", m, 211);
                if (drawLightening()) {
                    transisiState = 13;
                    opacityTransisi = 0;
                }
                break;
            case 13:
                TKuning.drawStringCenter("CREDITS", 200, 11);
                gImage.setColor(0xffcc33);
                gImage.fillRect(5, 33, 390, 2);
                putih.drawStringCenter("Game Designer + Artist:", 200, 44);
                putih.drawStringCenter("Alex Sample", 200, 54);
                putih.drawStringCenter("Programmer:", 200, 74);
                putih.drawStringCenter("Robin Example", 200, 84);
                putih.drawStringCenter("Music:", 200, 104);
                putih.drawStringCenter("www.PartnersInRhyme.com", 200, 114);
                putih.drawStringCenter("This game is brought to you by:", 200, 147);
                putih.drawStringCenter("Sample Studio", 200, 158);
                putih.drawStringCenter("www.sample-studio.example", 200, 169);
                putih.drawStringCenter("www.facebook.com/samplestudio", 200, 180);
                putih.drawStringCenter("www.twitter.com/samplestudio", 200, 191);
                gImage.drawImage(iButtonSelected, m - 55, 204, 0);
                TMerah.drawStringCenter("BACK", m, 211);
                gImage.drawImage(iKursor, m + 50, 222, 0);
                // The credits stay here until fire is pressed. Nothing times out.
                if (isFirePressed()) {
                    transisiState = 14;
                }
                break;
            case 14:
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    // Leaves the ending for state 3. The ending images are dropped before initBuku
                    // so their memory can be reclaimed first.
                    state = 3;
                    transisiState = 0;
                    ending = null;
                    iEnding = null;
                    System.gc();
                    initBuku();
                }
                break;
        }
    }

    /**
     * Logo screen. The logo y is yOwn, and cDelay serves as a frame counter whose meaning changes
     * per state.
     */
    private void ownGames() {
        gImage.setColor(0xffcc33);
        gImage.fillRect(0, 0, w, 240);
        gImage.drawImage(iOwn, m - 98, yOwn, 0);
        // Logo sequence runs 0 (fade in while sliding up) → 1 (bounce) → -1 (fly off the top,
        // sound) → -2 (pause) → -3 (drop back) → -4 (wobble) → -5 (hold) → 2 (fade out into the
        // menu).
        switch (transisiState) {
            case -5:
                if (cDelay <= 0) {
                    transisiState = 2;
                } else {
                    cDelay--;
                }
                break;
            case -4:
                // Wobble of 3 px per frame that flips direction whenever cDelay is a multiple of
                // 3. From yOwn 36 and cDelay 1 it goes 33, 30, 27, 30, 33, 36, 33, ... and is back
                // at exactly 36 when cDelay hits 18.
                if (isNaek) {
                    yOwn -= 3;
                    if (cDelay % 3 == 0) {
                        isNaek = false;
                    }
                } else {
                    yOwn += 3;
                    if (cDelay % 3 == 0) {
                        isNaek = true;
                    }
                }
                if (cDelay >= 18) {
                    // Set to 15, then raised to 16 by the increment below, so state -5 holds for
                    // 17 frames (16 down to 0) before the fade-out.
                    cDelay = 15;
                    transisiState = -5;
                }
                cDelay++;
                break;
            case -3:
                // From -178 it reaches 42 after 11 steps and is clamped back to 36, the resting
                // line the wobble in state -4 expects.
                yOwn += 20;
                if (yOwn >= 36) {
                    yOwn = 36;
                    transisiState = -4;
                    isNaek = true;
                    cDelay = 1;
                }
                break;
            case -2:
                // Pause of 10 frames with the logo off screen.
                if (cDelay > 0) {
                    cDelay--;
                } else {
                    transisiState = -3;
                }
                break;
            case -1:
                // From 152 this takes 11 frames (152, 122, ..., -178) before it passes -169.
                yOwn -= 30;
                if (yOwn <= -169) {
                    cDelay = 10;
                    transisiState = -2;
                }
                break;
            case 0:
                if (yOwn > 130) {
                    yOwn -= 26;
                } else {
                    yOwn = 130;
                }
                if (drawLightening()) {
                    // Snaps to 130 whenever the fade finishes, even if the 26 px slide has not
                    // reached it.
                    yOwn = 130;
                    opacityTransisi = 0;
                    transisiState = 1;
                    cDelay = 0;
                    isNaek = true;
                }
                break;
            case 1:
                // Moves every third frame, alternating +22 and -22 starting at 130, so yOwn ends
                // at 152 when cDelay reaches 18. The state ends after 21 frames (cDelay 0..20).
                if (cDelay % 3 == 0) {
                    if (isNaek) {
                        yOwn += 22;
                    } else {
                        yOwn -= 22;
                    }
                    isNaek = !isNaek;
                }
                // The sound starts only once, on the frame the bounce ends.
                if (cDelay >= 20) {
                    transisiState = -1;
                    sound.playOwn();
                }
                cDelay++;
                break;
            case 2:
                // When the fade-out finishes, the menu is initialised, background music starts and
                // the cursor returns to 0,0.
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState = 0;
                    initMenu();
                    sound.playBGM();
                    yKursor = 0;
                    xKursor = 0;
                }
                break;
        }
    }
}
