import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;

public final class DragCanvas extends GameCanvas implements Runnable {

    private DragManArds parent;
    private int w; //lebar layar HP
    private int m; //posisi tengah 
    private Graphics gImage;
    private Graphics gPaused;
    private int state; //indeks halaman
    //atribut global tambahan
    private int i, j;
    /**
     * Alpha counter shared by all four transitions; each fade assumes the value its matching fade
     * left behind.
     */
    private int opacityTransisi;
    private int opacity;
    private int[] rgbBack;
    /**
     * Number of entries filled in rgbPixel; drawRGB reads w * 240 of them, so the array must be at
     * least that long.
     */
    private int luas;
    private int[] rgbPixel;
    //sound
    private BTWSoundPlayer sound;
    //PAUSE=========================
    private clsFont putihPaused;
    private fontTitle TKuningPaused;
    //  <editor-fold defaultstate="collapsed" desc=" IMAGE ">
    private Image boxConfi; //box utk konfirmasi
    private Image iButton; //Button Menu
    private Image iButtonSelected; //Button Menu
    private Image iGobBi;
    private Image iSword, iAnimAncur;
    private Image iArcher, iMage, iTako;
    private Image iBulletB, iEfekMB;
    private Image iOwn, iconChar, iSelectDrag, iPala, iFireM, iHunter;
    private Image iBulletF, iEfekMF, iBarba, iElf, iWaterM, iEfekMW;
    private Image iBgUjan, iMeteor, iLedak, iUpgrade, iPotion;
    private Image iGobTopi, iGobKap, iGobIjo, iGobTam, iGobTamKap;
    private Image iGobTopiIjo, iGobPedIjo, iOgre, iOgrePen, iOgreTop, iOgreTopKap, iOgreBer, iOgreBerTop;
    private Image iGobTamIjo, iGobPedTamIjo, iOgreBerSup, iOgreBerTopSup, iOgreWar, iOgreWarPed, iOgreWarTam, iOgreWarTamPed, iOgreWarPedDual;
    private Image iGobKayu, iGobBom, iGobBomIjo, iGobKayuSup, iStar;
    private Image iBoxData, iKursor;
    //</editor-fold >
    //  <editor-fold defaultstate="collapsed" desc=" SPRITE ">
    private Sprite gobBi;
    private Sprite swordsman, animAncur, archer, mage;
    private Sprite tako, bulletB, efekMB, sIChar, selectDrag, pala, fireM, hunter,
            bulletF, efekMF, barba, elf, waterM, efekMW, bgUjan, meteor, ledak, sUpgrade,
            potion;
    private Sprite gobTopi, gobKap, gobIjo, gobTam, gobTamKap, gobTopiIjo, gobPedIjo,
            ogre, ogrePen, ogreTop, ogreTopKap, ogreBer, ogreBerTop, gobTamIjo, gobPedTamIjo,
            ogreBerSup, ogreBerTopSup, ogreWar, ogreWarPed, ogreWarTam, ogreWarTamPed, ogreWarPedDual,
            gobKayu, gobBom, gobBomIjo, gobKayuSup;
    //</editor-fold >
    private clsFont putih;
    private fontTitle TMerahPaused;
    private fontTitle TKuning, TMerah;
    private boolean selectYesNo;
    private boolean isPaused;
    private boolean stop;

    private void initImage() {

        try {
            boxConfi = Image.createImage("/InfoBox.png");
            iOwn = Image.createImage("/LogoOwnGames8Bit.png");
            iButton = Image.createImage("/buttonMenu.png");
            iButtonSelected = Image.createImage("/buttonMenuSelected.png");
            iStar= Image.createImage("/Bintang.png");
            iSword = Image.createImage("/spriteSheetSwordman-w60-h85.png");
            iArcher = Image.createImage("/SpriteArcher-w55-h70.png");
            iMage = Image.createImage("/SpriteMage-w55-h70.png");
            iconChar = Image.createImage("/iconCharacter.png");
            iPala = Image.createImage("/SpriteSheetPaladin-w68-h78.png");
            iFireM = Image.createImage("/SpriteFireMage-w55-h70.png");
            iHunter = Image.createImage("/SpriteHunter-w55-h70.png");
            iBarba = Image.createImage("/SpriteBarbarian-w99-h90.png");
            iElf = Image.createImage("/SpriteElf-w55-h70.png");
            iWaterM = Image.createImage("/SpriteSheetWaterMage-w55-h-.png");
            iBoxData 
                    = Image.createImage("/boxSaveData.png");
            iKursor = Image.createImage("/kursor.png");
        } catch (IOException ioe) {
        }
        //sprite awal
        swordsman = new Sprite(iSword, 34, 48);
        sIChar = new Sprite(iconChar, 40, 40);
        archer = new Sprite(iArcher, 31, 39);
        mage = new Sprite(iMage, 31, 40);
        pala = new Sprite(iPala, 39, 44);
        fireM = new Sprite(iFireM, 32, 41);
        hunter = new Sprite(iHunter, 31, 39);
        barba = new Sprite(iBarba, 56, 51);
        elf = new Sprite(iElf, 31, 39);
        waterM = new Sprite(iWaterM, 32, 41);

    }

    /**
     * Drops only the sprites built by initSprite; the image fields still hold their images, so
     * initSprite can rebuild them.
     */
    private void removeSprite() {
        animAncur = null;
        tako = null;
        bulletB = null;
        bulletF = null;
        efekMB = null;
        efekMF = null;
        selectDrag = null;
        efekMW = null;
        bgUjan = null;
        meteor = null;
        ledak = null;
        sUpgrade = null;
        potion = null;
        gobBi = null;
        gobTopi = null;
        gobKap = null;
        gobIjo = null;
        gobTam = null;
        gobTamKap = null;
        gobTopiIjo = null;
        gobPedIjo = null;
        ogre = null;
        ogrePen = null;
        ogreTop = null;
        ogreTopKap = null;
        ogreBer = null;
        ogreBerTop = null;
        gobTamIjo = null;
        gobPedTamIjo = null;
        ogreBerSup = null;
        ogreBerTopSup = null;
        ogreWar = null;
        ogreWarPed = null;
        ogreWarTam = null;
        ogreWarTamPed = null;
        ogreWarPedDual = null;
        gobKayu = null;
        gobBom = null;
        gobBomIjo = null;
        gobKayuSup = null;
    }

    protected void hideNotify() {
        super.hideNotify();
        // Even after destroyApp the method still falls through to goPaused.
        if (stop) {
            try {
                parent.destroyApp(true);
            } catch (MIDletStateChangeException ex) {
            }
        }
        goPaused();
    }

    protected void showNotify() {
        super.showNotify();
        // These states return before isPaused is cleared, so they stay paused and no music starts.
        if (state == 4 || state == 14 || state == 15 || state == 16) {
            return;
        } else {
            isPaused = false;
            // States 0 and 1 play no music on return.
            if (state == 0 || state == 1) {
            } else if (state == 4) {
                sound.playPlay();
            } else if (state == 14 || state == 15 || state == 16) {
                sound.playBos();
            } else {
                sound.playBGM();
            }
        }
    }

    /**
     * The images used here are not loaded by initImage; they must be loaded before this runs,
     * since a Sprite needs a non-null image.
     */
    private void initSprite() {
        animAncur = new Sprite(iAnimAncur, 57, 40);
        tako = new Sprite(iTako, 47, 42);
        bulletB = new Sprite(iBulletB, 25, 13);
        // Each frame is listed twice, so the animation advances at half the tick rate.
        bulletB.setFrameSequence(new int[]{0, 0, 1, 1});
        bulletF = new Sprite(iBulletF, 50, 29);
        bulletF.setFrameSequence(new int[]{0, 0, 1, 1});
        efekMB = new Sprite(iEfekMB, 25, 31);
        efekMF = new Sprite(iEfekMF, 12, 26);
        selectDrag = new Sprite(iSelectDrag, 28, 38);
        efekMW = new Sprite(iEfekMW, 31, 33);
        // One frame spans the whole screen, so the rain image must be a multiple of w wide and 240
        // high.
        bgUjan = new Sprite(iBgUjan, w, 240);
        bgUjan.setFrameSequence(new int[]{0, 0, 1, 1});
        meteor = new Sprite(iMeteor, 33, 53);
        meteor.setFrameSequence(new int[]{0, 0, 1, 1, 2, 2});
        ledak = new Sprite(iLedak, 62, 31);
        sUpgrade = new Sprite(iUpgrade, 26, 39);
        potion = new Sprite(iPotion, 11, 18);

        gobBi = new Sprite(iGobBi, 28, 27);
        gobTopi = new Sprite(iGobTopi, 28, 28);
        gobKap = new Sprite(iGobKap, 28, 28);
        gobIjo = new Sprite(iGobIjo, 28, 28);
        gobTam = new Sprite(iGobTam, 28, 30);
        gobTamKap = new Sprite(iGobTamKap, 28, 30);
        gobTopiIjo = new Sprite(iGobTopiIjo, 28, 28);
        gobPedIjo = new Sprite(iGobPedIjo, 28, 28);
        ogre = new Sprite(iOgre, 41, 40);
        ogrePen = new Sprite(iOgrePen, 43, 40);
        ogreTop = new Sprite(iOgreTop, 43, 40);
        ogreTopKap = new Sprite(iOgreTopKap, 43, 40);
        ogreBer = new Sprite(iOgreBer, 43, 40);
        ogreBerTop = new Sprite(iOgreBerTop, 43, 40);

        gobTamIjo = new Sprite(iGobTamIjo, 28, 30);
        gobPedTamIjo = new Sprite(iGobPedTamIjo, 28, 30);
        ogreBerSup = new Sprite(iOgreBerSup, 43, 41);
        ogreBerTopSup = new Sprite(iOgreBerTopSup, 43, 41);
        ogreWar = new Sprite(iOgreWar, 42, 44);
        ogreWarPed = new Sprite(iOgreWarPed, 42, 44);
        ogreWarTam = new Sprite(iOgreWarTam, 42, 44);
        ogreWarTamPed = new Sprite(iOgreWarTamPed, 42, 44);
        ogreWarPedDual = new Sprite(iOgreWarPedDual, 42, 44);

        gobKayu = new Sprite(iGobKayu, 66, 32);
        gobBom = new Sprite(iGobBom, 47, 43);
        gobBomIjo = new Sprite(iGobBomIjo, 47, 43);
        gobKayuSup = new Sprite(iGobKayuSup, 66, 32);
    }
    
// <editor-fold defaultstate="collapsed" desc=" Transisi ">

    private boolean drawDarkening() {
        //  <editor-fold defaultstate="collapsed" desc=" Dark ">
        opacityTransisi += 63;
        // The counter grows by 63 per call, so calls give alpha 63, 126, 189 and 252 (0xFC000000
        // is 252 << 24, a translucent black), and the fifth call reaches 315 and ends the fade.
        opacity = (opacityTransisi << 24);

        for (i = 0; i < luas; i++) {
            rgbPixel[i] = opacity;
        }
        // At 255 or more the alpha no longer fits in the top byte, so an opaque fill is drawn
        // instead of the pixel array.
        if (opacityTransisi >= 255) {
            gImage.setColor(0x000000);
            gImage.fillRect(0, 0, w, 240);
            return true;
        } else {
            gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, 240, true);
            return false;
        }//</editor-fold>
    }

    private boolean drawDarkeningWhite() {
        //  <editor-fold defaultstate="collapsed" desc=" Dark White ">
        opacityTransisi += 130;
        // 130 << 24 plus 0x00FFFFFF gives 0x82FFFFFF, white at alpha 130; the second call reaches
        // 260 and fills solid white.
        opacity = (opacityTransisi << 24) + 0x00FFFFFF;

        for (i = 0; i < luas; i++) {
            rgbPixel[i] = opacity;
        }
        if (opacityTransisi >= 255) {
            gImage.setColor(0x00FFFFFF);
            gImage.fillRect(0, 0, w, 240);
            return true;
        } else {
            gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, 240, true);
            return false;
        }//</editor-fold>
    }

    private boolean drawLighteningWhite() {
        //  <editor-fold defaultstate="collapsed" desc=" Light White ">
        opacityTransisi -= 130;
        opacity = (opacityTransisi << 24) + 0x00FFFFFF;

        for (i = 0; i < luas; i++) {
            rgbPixel[i] = opacity;
        }
        // The final step returns without drawing, so the frame after the fade has no overlay at
        // all.
        if (opacityTransisi <= 0) {
            return true;
        } else {
            gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, 240, true);
            return false;
        }//</editor-fold>
    }

    private boolean drawLightening() {
        //<editor-fold defaultstate="collapsed" desc=" Light ">
        opacityTransisi -= 63;
        opacity = (opacityTransisi << 24);

        for (i = 0; i < luas; i++) {
            rgbPixel[i] = opacity;
        }
        if (opacityTransisi <= 0) {
            return true;
        } else {
            gImage.drawRGB(rgbPixel, 0, w, 0, 0, w, 240, true);
            return false;
        }//</editor-fold>
    }
    // </editor-fold>  

    private void drawConfirmation(String title, String[] isi, String choice1, String choice2) {
        // rgbBack is drawn with alpha over the current frame, dimming whatever is behind the box.
        gImage.drawRGB(rgbBack, 0, w, 0, 0, w, 240, true);
        gImage.drawImage(boxConfi, m - 100, 42, 0);

        // When true the left button is highlighted and the cursor sits beside it; labels are
        // centred 55 px right of each button's x.
        if (selectYesNo) {
            gImage.drawImage(iButtonSelected, m - 120, 179, 0);
            gImage.drawImage(iButton,
                    m + 10, 179, 0);
            gImage.drawImage(iKursor, m - 30, 193, 0);
        } else {
            gImage.drawImage(iButtonSelected,
                    m + 10, 179, 0);
            gImage.drawImage(iButton, m - 120, 179, 0);
            gImage.drawImage(iKursor, m + 100, 193, 0);
        }
        TKuning.drawString(title, m - 10, 65);
        TMerah.drawStringCenter(choice1, m - 65, 187);
        TMerah.drawStringCenter(choice2, m + 65, 187);

        // message lines, 11 px apart, centred vertically around y = 130
        for (i = 0, j = isi.length; i < j; i++) {
            // Example with three lines: -(33) / 2 is -16, so lines sit at y = 114, 125 and 136.
            putih.drawStringCenter(isi[i], m, 130 + (-(j * 11) / 2) + i * 11);
        }
    }

    /**
     * Same layout as drawConfirmation but drawn into gPaused with the paused fonts; keep the two
     * in step.
     */
    private void drawConfirmationP(String title, String[] isi, String choice1, String choice2) {
        gPaused.drawRGB(rgbBack, 0, w, 0, 0, w, 240, true);
        gPaused.drawImage(boxConfi, m - 100, 42, 0);

        if (selectYesNo) {
            gPaused.drawImage(iButtonSelected, m - 120, 179, 0);
            gPaused.drawImage(iButton,
                    m + 10, 179, 0);
            gPaused.drawImage(iKursor, m - 30, 193, 0);
        } else {
            gPaused.drawImage(iButtonSelected,
                    m + 10, 179, 0);
            gPaused.drawImage(iButton, m - 120, 179, 0);
            gPaused.drawImage(iKursor, m + 100, 193, 0);
        }
        TKuningPaused.drawString(title, m - 10, 65);
        TMerahPaused.drawStringCenter(choice1, m - 65, 187);
        TMerahPaused.drawStringCenter(choice2, m + 65, 187);

        // message lines, 11 px apart, centred vertically around y = 130
        for (i = 0, j = isi.length; i < j; i++) {
            putihPaused.drawStringCenter(isi[i], m, 130 + (-(j * 11) / 2) + i * 11);
        }
    }
}
