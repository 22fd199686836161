import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class DragCanvas extends GameCanvas implements Runnable {
    private DragManArds parent;
    
    private Graphics gImage;
    private Image bgSiang, logoDrag, gamDrag, iButton, iButtonSelected, iBoxData, iKursor, btnClose, btnCloseSel;
    private clsFont merah, putih;
    private fontTitle TMerah, TKuning;
    private int[] rgbBack;
    
    private int m, i, opacityTransisi, lS1, lB1, lP1, lM1, lF1, lW1, lA1, lH1, lE1, nStar1, lS2, lB2, lP2, lM2, lF2, lW2, lA2, lH2, lE2, nStar2, nBadges1, nBadges2,
            state, transisiState, w;
    private int xKursor, yKursor;
    private int xGam, lStaff1, lStaff2;
    private int maxLe1, maxLe2;
    private boolean selectYesNo, isAda1, isAda2, isSlot1;
    
    /**
     * Runs once per frame. It repaints the title screen into gImage and advances transisiState,
     * the menu's own state machine. States 0 to 3 play the intro, 4 takes input, 5 fades out and
     * leaves, 6 picks a slot for a new game, 7 picks a slot to load, and 8 shows the about page.
     */
    private void mainMenu() {
        gImage.drawImage(bgSiang, 0, 0, 0);
        gImage.drawImage(gamDrag, xGam, 0, 0);
        // The logo, buttons and close button appear only from the white flash on (state 3 and
        // later). They keep being drawn underneath the overlays of states 6 to 8.
        if(transisiState > 2) {
            gImage.drawImage(logoDrag, 2, 0, 0);
            for(i = 0; i < 4; i++) {
                if(i == yKursor && xKursor == 0) {
                    gImage.drawImage(iButtonSelected, 5, 112 + i * 32, 0);
                    gImage.drawImage(iKursor, 95, 126 + i * 32, 0);
                } else {
                    gImage.drawImage(iButton, 5, 112 + i * 32, 0);
                }
            }
            TMerah.drawStringCenter("PLAY", 60, 120);
            TMerah.drawStringCenter("CONT.", 60, 152);
            TMerah.drawStringCenter("HELP", 60, 184);
            TMerah.drawStringCenter("ABOUT", 60, 216);
            if(xKursor == 1) {
                gImage.drawImage(btnCloseSel, w - 42, 2, 0);
                gImage.drawImage(iKursor, w - 12, 30, 0);
            } else {
                gImage.drawImage(btnClose, w - 42, 2, 0);
            }
        }
        switch(transisiState) {
            case 0:
                // Slides the image left 3 pixels a frame and clamps it so it stops exactly on w -
                // 229 instead of overshooting. With w = 320 it settles at 91. State 1 relies on
                // that exact equality.
                if(xGam > w - 229) { xGam -= 3; if(xGam < w - 229) { xGam = w - 229; } }
                // The lightening may finish before the slide does, in which case state 1 completes
                // the slide on its own.
                if(drawLightening()) { opacityTransisi = 0; transisiState = 1; }
                break;
            case 1:
                if(xGam > w - 229) { xGam -= 3; if(xGam < w - 229) { xGam = w - 229; } }
                if(xGam == w - 229) { transisiState = 2; }
                break;
            case 2:
                if(drawDarkeningWhite()) { transisiState = 3; opacityTransisi = 255; }
                break;
            case 3:
                if(drawLighteningWhite()) { transisiState = 4; opacityTransisi = 0; }
                break;
            case 4:
                // Left and right switch between the button column (0) and the close button (1). Up
                // and down only move within the column and wrap round 0..3.
                if(isRightPressed()) {
                    xKursor = 1;
                } else if(isLeftPressed()) {
                    xKursor = 0;
                }
                if(xKursor == 0) {
                    if(isDownPressed()) {
                        yKursor++;
                        if(yKursor > 3) {
                            yKursor = 0;
                        }
                    } else if(isUpPressed()) {
                        yKursor--;
                        if(yKursor < 0) {
                            yKursor = 3;
                        }
                    }
                }
                if(isFirePressed()) {
                    if(xKursor == 0) {
                        // yKursor is kept unchanged when entering states 6 and 7, because state 5
                        // dispatches on it after the fade. A value of 0 starts a story and 1 opens
                        // the loaded game.
                        switch(yKursor) {
                            case 0:
                                transisiState = 6;
                                break;
                            case 1:
                                transisiState = 7;
                                // Preselects the slot that has data, slot 1 first. If neither slot
                                // has data, selectYesNo keeps its previous value and nothing can
                                // be loaded.
                                if(isAda1) {
                                    selectYesNo = true;
                                } else if(isAda2) {
                                    selectYesNo = false;
                                }
                                break;
                            case 2:
                                transisiState = 5;
                                break;
                            case 3:
                                transisiState = 8;
                                break;
                        }
                    } else {
                        // The close button also goes through the fade, and state 5 then quits.
                        transisiState = 5;
                    }
                }
                break;
            case 5:
                // Nothing happens until the fade-out reports done. transisiState goes back to 0 so
                // the next visit replays the intro, and the cursor is reset for each destination.
                if(drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState = 0;
                    removeMenu();
                    if(xKursor == 1) {
                        // Quit
                        parent.notifyDestroyed(); 
                    } else {
                        // yKursor 3 (about) never arrives here, because state 8 returns to 4
                        // without fading.
                        switch(yKursor) {
                            case 0:
                                // Start
                                initStory();
                                state = -1;
                                xKursor = 0;
                                yKursor = 0;
                                break;
                            case 1:
                                // Continue
                                initBuku();
                                state = 3;
                                xKursor = 0;
                                yKursor = 0;
                                break;
                            case 2:
                                // Help
                                initHelp();
                                state = -3;
                                xKursor = 0;
                                yKursor = 0;
                                break;
                        }
                    }
                }
                break;
            case 6:
                // Translucent full-screen overlay. rgbBack must hold at least w * 240 values,
                // since w is used both as the row length and as the width.
                gImage.drawRGB(rgbBack, 0, w, 0, 0, w, 240, true);
                gImage.drawImage(iBoxData, m - 131, 10, 0);
                TMerah.drawStringCenter("SLOT 1", m - 68, 17);
                gImage.setColor(0x9D0A0E);
                gImage.drawLine(m - 129, 40, m - 7, 40);
                gImage.drawImage(iBoxData, m + 5, 10, 0);
                TMerah.drawStringCenter("SLOT 2", m + 68, 17);
                gImage.setColor(0x9D0A0E);
                gImage.drawLine(m + 7, 40, m + 129, 40);
                // selectYesNo true means slot 1 and false means slot 2, both for the highlight and
                // for what fire acts on.
                if(selectYesNo) {
                    gImage.drawImage(iButtonSelected, m - 123, 197, 0);
                    gImage.drawImage(iButton, m + 13, 197, 0);
                } else {
                    gImage.drawImage(iButton, m - 123, 197, 0);
                    gImage.drawImage(iButtonSelected, m + 13, 197, 0);
                }
                
                // Slot 1
                if(isAda1) {
                    gImage.drawLine(m - 129, 85, m - 3, 85);
                    // Shows one less than the stored value, so maxLe1 = 5 reads "Level Cleared  :
                    // 4".
                    merah.drawString("Level Cleared  : " + (maxLe1 - 1), m - 124, 43);
                    merah.drawString("Staff Level    : " + lStaff1, m - 124, 53);
                    merah.drawString("Stars Collected: " + nStar1, m - 124, 63);
                    merah.drawString("Achievements   : " + nBadges1, m - 124, 73);
                    merah.drawString("DragManArds' Level:", m - 124, 90);
                    merah.drawString("Swordman  Lv. " + lS1, m - 114, 100);
                    merah.drawString("Barbarian Lv. " + lB1, m - 114, 110);
                    merah.drawString("Paladin   Lv. " + lP1, m - 114, 120);
                    merah.drawString("Magician  Lv. " + lM1, m - 114, 130);
                    merah.drawString("FireMage  Lv. " + lF1, m - 114, 140);
                    merah.drawString("WaterMage Lv. " + lW1, m - 114, 150);
                    merah.drawString("Archer    Lv. " + lA1, m - 114, 160);
                    merah.drawString("Hunter    Lv. " + lH1, m - 114, 170);
                    merah.drawString("Elf       Lv. " + lE1, m - 114, 180);
                    TMerah.drawStringCenter("REPLACE", m - 68, 204);
                } else {
                    merah.drawStringCenter("Empty Slot", m - 68, 115);
                    TMerah.drawStringCenter("CREATE", m - 68, 204);
                }
                
                // Kontrol
                if(isLeftPressed()) {
                    selectYesNo = true;
                } else if(isRightPressed()) {
                    selectYesNo = false;
                } else if(isPagerPressed()) {
                    transisiState = 4;
                } else if(isFirePressed()) {
                    // Either slot is accepted here, filled or empty. mulai() is called before
                    // saveData, so whatever it sets up is what gets written under that slot's
                    // name, over any earlier save there.
                    if(selectYesNo) {
                        // Selected Slot 1
                        transisiState = 5;
                        isSlot1 = true;
                        mulai();
                        saveData("DragManArdsSaveDa");
                    } else {
                        // Selected Slot 2
                        transisiState = 5;
                        isSlot1 = false;
                        mulai();
                        saveData("DragManArdsSaveDa2");
                    }
                }
                
                // Slot 2
                if(isAda2) {
                    gImage.drawLine(m + 7, 85, m + 131, 85);
                    merah.drawString("Level Cleared  : " + (maxLe2 - 1), m + 12, 43);
                    merah.drawString("Staff Level    : " + lStaff2, m + 12, 53);
                    merah.drawString("Stars Collected: " + nStar2, m + 12, 63);
                    merah.drawString("Achievements   : " + nBadges2, m + 12, 73);
                    merah.drawString("DragManArds' Level:", m + 12, 90);
                    merah.drawString("Swordman  Lv. " + lS2, m + 22, 100);
                    merah.drawString("Barbarian Lv. " + lB2, m + 22, 110);
                    merah.drawString("Paladin   Lv. " + lP2, m + 22, 120);
                    merah.drawString("Magician  Lv. " + lM2, m + 22, 130);
                    merah.drawString("FireMage  Lv. " + lF2, m + 22, 140);
                    merah.drawString("WaterMage Lv. " + lW2, m + 22, 150);
                    merah.drawString("Archer    Lv. " + lA2, m + 22, 160);
                    merah.drawString("Hunter    Lv. " + lH2, m + 22, 170);
                    merah.drawString("Elf       Lv. " + lE2, m + 22, 180);
                    TMerah.drawStringCenter("REPLACE", m + 68, 204);
                } else {
                    merah.drawStringCenter("Empty Slot", m + 68, 115);
                    TMerah.drawStringCenter("CREATE", m + 68, 204);
                }
                
                putih.drawStringRight("Press # to go back", 315, 230);
                
                if(selectYesNo) {
                    gImage.drawImage(iKursor, m - 33, 211, 0);
                } else {
                    gImage.drawImage(iKursor, m + 103, 211, 0);
                }
                break;
            case 7:
                gImage.drawRGB(rgbBack, 0, w, 0, 0, w, 240, true);
                gImage.drawImage(iBoxData, m - 131, 10, 0);
                TMerah.drawStringCenter("SLOT 1", m - 68, 17);
                gImage.setColor(0x9D0A0E);
                gImage.drawLine(m - 129, 40, m - 3, 40);
                if(isAda1) {
                    gImage.drawLine(m - 129, 85, m - 3, 85);
                    merah.drawString("Level Cleared  : " + (maxLe1 - 1), m - 124, 43);
                    merah.drawString("Staff Level    : " + lStaff1, m - 124, 53);
                    merah.drawString("Stars Collected: " + nStar1, m - 124, 63);
                    merah.drawString("Achievements   : " + nBadges1, m - 124, 73);
                    merah.drawString("DragManArds' Level:", m - 124, 90);
                    merah.drawString("Swordman  Lv. " + lS1, m - 114, 100);
                    merah.drawString("Barbarian Lv. " + lB1, m - 114, 110);
                    merah.drawString("Paladin   Lv. " + lP1, m - 114, 120);
                    merah.drawString("Magician  Lv. " + lM1, m - 114, 130);
                    merah.drawString("FireMage  Lv. " + lF1, m - 114, 140);
                    merah.drawString("WaterMage Lv. " + lW1, m - 114, 150);
                    merah.drawString("Archer    Lv. " + lA1, m - 114, 160);
                    merah.drawString("Hunter    Lv. " + lH1, m - 114, 170);
                    merah.drawString("Elf       Lv. " + lE1, m - 114, 180);
                    // Fire is only checked inside a filled slot's selected branch, so an empty
                    // slot can never be loaded.
                    if(selectYesNo) {
                        gImage.drawImage(iButtonSelected, m - 123, 197, 0);
                        gImage.drawImage(iKursor, m - 33, 211, 0);
                        if(isFirePressed()) {
                            transisiState = 5;
                            isSlot1 = true;
                            loadDataData1();
                        }
                    } else {
                        gImage.drawImage(iButton, m - 123, 197, 0);
                    }
                    TMerah.drawStringCenter("LOAD", m - 68, 204);
                } else {
                    merah.drawStringCenter("Empty Slot", m - 68, 115);
                }
                
                gImage.drawImage(iBoxData, m + 5, 10, 0);
                TMerah.drawStringCenter("SLOT 2", m + 68, 17);
                gImage.setColor(0x9D0A0E);
                gImage.drawLine(m + 7, 40, m + 131, 40);
                if(isAda2) {
                    gImage.drawLine(m + 7, 85, m + 131, 85);
                    merah.drawString("Level Cleared  : " + (maxLe2 - 1), m + 12, 43);
                    merah.drawString("Staff Level    : " + lStaff2, m + 12, 53);
                    merah.drawString("Stars Collected: " + nStar2, m + 12, 63);
                    merah.drawString("Achievements   : " + nBadges2, m + 12, 73);
                    merah.drawString("DragManArds' Level:", m + 12, 90);
                    merah.drawString("Swordman  Lv. " + lS2, m + 22, 100);
                    merah.drawString("Barbarian Lv. " + lB2, m + 22, 110);
                    merah.drawString("Paladin   Lv. " + lP2, m + 22, 120);
                    merah.drawString("Magician  Lv. " + lM2, m + 22, 130);
                    merah.drawString("FireMage  Lv. " + lF2, m + 22, 140);
                    merah.drawString("WaterMage Lv. " + lW2, m + 22, 150);
                    merah.drawString("Archer    Lv. " + lA2, m + 22, 160);
                    merah.drawString("Hunter    Lv. " + lH2, m + 22, 170);
                    merah.drawString("Elf       Lv. " + lE2, m + 22, 180);
                    if(selectYesNo) {
                        gImage.drawImage(iButton, m + 13, 197, 0);
                    } else {
                        gImage.drawImage(iButtonSelected, m + 13, 197, 0);
                        gImage.drawImage(iKursor, m + 133, 211, 0);
                        // Uses the same rule as slot 1: loading happens only when slot 2 has data
                        // and is the current selection.
                        if(isFirePressed()) {
                            transisiState = 5;
                            isSlot1 = false;
                            loadDataData2();
                        }
                    }
                    TMerah.drawStringCenter("LOAD", m + 68, 204);
                } else {
                    merah.drawStringCenter("Empty Slot", m + 68, 115);
                }
                
                putih.drawStringRight("Press # to go back", 315, 230);
                
                // Kontrol
                if(isLeftPressed()) {
                    if(isAda1) {
                        selectYesNo = true;
                    }
                } else if(isRightPressed()) {
                    if(isAda2) {
                        selectYesNo = false;
                    }
                } else if(isPagerPressed()) {
                    transisiState = 4;
                }
                break;
            case 8:
                // The about page is a static overlay. Fire returns straight to state 4 with no
                // fade.
                gImage.drawRGB(rgbBack, 0, w, 0, 0, w, 240, true);
                TKuning.drawString("ABOUT DRAGMANARDS", 2, 11);
                putih.drawStringRight("V 1.1.1", 318, 15);
                gImage.setColor(0xFFCC33);
                gImage.fillRect(5, 33, 310, 2);
                putih.drawStringCenter("Game Designer + Artist:", m, 44);
                putih.drawStringCenter("Alex Morgan", m, 54);
                putih.drawStringCenter("Programmer:", m, 74);
                putih.drawStringCenter("Sam Carter", m, 84);
                putih.drawStringCenter("Music:", m, 104);
                putih.drawStringCenter("www.PartnersInRhyme.com", m, 114);
                putih.drawStringCenter("This game is brought to you by:", m, 147);
                putih.drawStringCenter("Pixel Forge", m, 158);
                putih.drawStringCenter("www.pixelforge.example", m, 169);
                putih.drawStringCenter("www.pixelforge.example/facebook", m, 180);
                putih.drawStringCenter("www.pixelforge.example/twitter", m, 191);
                gImage.drawImage(iButtonSelected, m - 55, 204, 0);
                TMerah.drawStringCenter("BACK", m, 211);
                gImage.drawImage(iKursor, m + 35, 218, 0);
                if(isFirePressed()) {
                    transisiState = 4;
                }
                break;
        }
    }
}
