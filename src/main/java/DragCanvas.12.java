import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public final class DragCanvas extends GameCanvas implements Runnable {
	private int w;
	private Graphics gImage;
	private int transisiState;
	private BTWSoundPlayer sound;
	private int nMana;
	private int maxMana;
	private String tulisan;
	private Image iButtonSelected;
	private Image iAvaBar;
	private Image iManaBar;
	private Image iKursor;
	private Sprite selectDrag;
	private Sprite sOpt;
	private int lS;
	private int lM;
	private int lA;
	private int lStaff;
	private StaffData[] staffLevelInfo;
	private clsFont putih;
	private fontTitle TMerah;
	private boolean selectYesNo;
	private int xKursor;
	private int statePause;
	private Barack[][] barack;
	private Barack[] tower;
	private Swordsman[] soldier;
	private int maxS;
	private int nS;
	private int maxB;
	private int nB;
	private int nG;
	private int tBarack;
	private int dMana;
	private int tTower;
	private boolean isPaused;
	private SwordsInfo[] swordsInfos;
	private GuardsInfo[] mageInfos;
	private GuardsInfo[] archerInfos;
	private boolean isInfoGB;
	private boolean isInfoGT;
	private int xChoose;
	private int yChoose;
	private int idxPaused;
	private boolean dibreak;

	private void touchInput() {
		if (isLeftPressed()) {
			// The cursor ranges from -1, the pause button, to 5.
			if (xKursor>-1) xKursor--;
		} else if (isRightPressed()) {
			if (xKursor<5) xKursor++;
		} else if (isFirePressed()) {
			switch (xKursor) {
				case -1:
					goPaused();
					break;
				case 0:
					if ((nMana>=50) && (nB<maxB)) {
						transisiState=2;
						xChoose=0;
						yChoose=0;
						// find the first column with a free barrack slot
						while (barack[3-yChoose][3-xChoose].active) {
							while ((yChoose<tBarack-1) && (barack[3-yChoose][3-xChoose].active)) yChoose++;
							if (!barack[3-yChoose][3-xChoose].active) break;
							yChoose=0;
							xChoose++;
							if (xChoose>3) xChoose=0;
						}
						break;
					}
					if (nMana<50) {
						dMana=15;
						tulisan="You don't have enough mana";
						break;
					}
					dMana=15;
					tulisan="Cannot create barrack anymore";
					break;
				case 1:
					if ((nMana>=swordsInfos[lS].cost) && (nS<maxS)) {
						transisiState=3;
						xChoose=0;
						while (soldier[xChoose].tipe!=-1) xChoose++;
						break;
					}
					if (nMana<swordsInfos[lS].cost) {
						dMana=15;
						tulisan="You don't have enough mana";
						break;
					}
					dMana=15;
					tulisan="Cannot summon swordsman anymore";
					break;
				case 2:
					if (nMana<mageInfos[lM].cost) {
						dMana=15;
						tulisan="You don't have enough mana";
						break;
					}
					// nG counts placed guards and every active barrack or tower holds one, so
					// nG>=nB+tTower means every spot is taken.
					if (nG>=nB+tTower) {
						dMana=15;
						tulisan="There's no empty barrack";
						break;
					}
					transisiState=4;
					xChoose=0;
					yChoose=0;
					// prefer an empty tower, otherwise the first empty active barrack
					while ((yChoose<tTower) && (tower[4-yChoose].tipe!=0)) yChoose++;
					if (yChoose==tTower) {
						yChoose=0;
						while (yChoose<4) {
							xChoose=1;
							while (xChoose<5) {
								// xChoose 1..4 selects barrack column 3..0. Only active, empty
								// (tipe 0) barracks can take a guard.
								if ((barack[3-yChoose][4-xChoose].tipe==0) && (barack[3-yChoose][4-xChoose].active)) {
									// dibreak carries the match out of both loops. It is reset to
									// false at once so the next search starts clear.
									dibreak=true;
									break;
								}
								xChoose++;
							}
							if (dibreak) {
								dibreak=false;
								break;
							}
							yChoose++;
						}
					}
					break;
				case 3:
					if (nMana<archerInfos[lA].cost) {
						dMana=15;
						tulisan="You don't have enough mana";
						break;
					}
					if (nG>=nB+tTower) {
						dMana=15;
						tulisan="There's no empty barrack";
						break;
					}
					transisiState=5;
					xChoose=0;
					yChoose=0;
					while ((yChoose<tTower) && (tower[4-yChoose].tipe!=0)) yChoose++;
					if (yChoose==tTower) {
						yChoose=0;
						while (yChoose<4) {
							xChoose=1;
							while (xChoose<5) {
								if ((barack[3-yChoose][4-xChoose].tipe==0) && (barack[3-yChoose][4-xChoose].active)) {
									dibreak=true;
									break;
								}
								xChoose++;
							}
							if (dibreak) {
								dibreak=false;
								break;
							}
							yChoose++;
						}
					}
					break;
				case 4:
					transisiState=6;
					xChoose=0;
					yChoose=0;
					break;
				case 5:
					transisiState=7;
					xChoose=0;
					yChoose=0;
					break;
				default:
					break;
			}
		} else if (isPagerPressed() && ((nS>0) || (nG>0))) {
			isPaused=true;
			statePause=-1;
			if (nS>0) selectYesNo=true; else selectYesNo=false;
		}
	}

	private void drawAvaBarack() {
		gImage.drawImage(iAvaBar, w-66-xChoose*31, 175-yChoose*40, 0);
		if (isLeftPressed()) {
			xChoose++;
			if (xChoose>3) xChoose=0;
			yChoose=0;
			while (barack[3-yChoose][3-xChoose].active) {
				while ((yChoose<tBarack-1) && (barack[3-yChoose][3-xChoose].active)) yChoose++;
				if (!barack[3-yChoose][3-xChoose].active) return;
				yChoose=0;
				xChoose++;
				if (xChoose>3) xChoose=0;
			}
			return;
		}
		if (isRightPressed()) {
			xChoose--;
			if (xChoose<0) xChoose=3;
			yChoose=0;
			while (barack[3-yChoose][3-xChoose].active) {
				while ((yChoose<tBarack-1) && (barack[3-yChoose][3-xChoose].active)) yChoose++;
				if (!barack[3-yChoose][3-xChoose].active) return;
				yChoose=0;
				xChoose--;
				if (xChoose<0) xChoose=3;
			}
			return;
		}
		if (isFirePressed()) {
			// The barrack is placed 17px below where its preview was drawn. Example: xChoose=1,
			// yChoose=2 previews at (w-97, 95) and builds at (w-97, 112).
			barack[3-yChoose][3-xChoose].init(w-66-xChoose*31, 192-yChoose*40, 50);
			transisiState=1;
			// This 50 matches the mana check made in touchInput before entering state 2.
			nMana-=50;
			nB++;
		} else if (isPagerPressed()) {
			transisiState=1;
		}
	}

	private void drawMana() {
		sOpt.setRefPixelPosition(0,40);
		if (xKursor==-1) sOpt.setFrame(1); else sOpt.setFrame(0);
		sOpt.paint(gImage);
		if (xKursor==-1) {
			gImage.drawImage(iKursor, 20, 52, 0);
		}
		gImage.setColor(0x0000);
		// The bar is 26px tall and its top sits at y=32-filled. Example: nMana=50, maxMana=100
		// gives filled=13, so the blue part covers y=19..32. maxMana must be non-zero.
		gImage.fillRect(0, 6, 40, 32-nMana*26/maxMana);
		gImage.setColor(0x72BB);
		gImage.fillRect(0, 32-nMana*26/maxMana, 40, nMana*26/maxMana);
		gImage.drawImage(iManaBar, 0, 0, 0);
		putih.drawStringCenter(nMana+"", 23,16);
		// Regeneration runs after the value is drawn, so the number shown lags one frame. It is
		// clamped so it never goes above maxMana.
		if (nMana<maxMana) {
			nMana+=staffLevelInfo[lStaff].rMana;
			if (nMana>maxMana) nMana=maxMana;
		}
	}

	private void goPaused() {
		isPaused=true;
		// Sound is stopped only for menu pause, not for the Pager pause in touchInput.
		sound.stopAll();
		statePause=0;
		idxPaused=0;
	}

	private void drawAvaMage() {
		if (xChoose==0) {
			selectDrag.setRefPixelPosition(tower[4-yChoose].x, tower[4-yChoose].y);
			selectDrag.setFrame(2);
			selectDrag.paint(gImage);
			if (isUpPressed()) {
				yChoose++;
				if (yChoose>4) yChoose=0;
				// With at least one active tower this never spins forever. It skips inactive
				// towers while wrapping yChoose over 0..4.
				while (!tower[4-yChoose].active) {
					yChoose++;
					if (yChoose>4) yChoose=0;
				}
			} else if (isDownPressed()) {
				yChoose--;
				if (yChoose<0) yChoose=4;
				while (!tower[4-yChoose].active) {
					yChoose--;
					if (yChoose<0) yChoose=4;
				}
			} else if (isLeftPressed()) {
				// Left moves to the first active barrack in the bottom row, searching from array
				// column 3 down to 0, and resets yChoose to that row. If none is active the cursor
				// stays on the towers.
				xChoose=1;
				while ((xChoose<5) && (!barack[3][4-xChoose].active)) xChoose++;
				if (xChoose==5) xChoose=0;
				else yChoose=0;
			} else if (isRightPressed()) {
				xChoose=4;
				while ((xChoose!=0) && (!barack[3-yChoose][4-xChoose].active)) xChoose--;
			} else if (isFirePressed()) {
				if (tower[4-yChoose].tipe==0) {
					// Type 2 is a magician here; drawAvaArcher passes 1 for archers. Mana is
					// deducted only after the slot is confirmed empty.
					tower[4-yChoose].initGuards(2, mageInfos[lM].hp, mageInfos[lM].power, mageInfos[lM].baseD,
							mageInfos[lM].charge, mageInfos[lM].cost, lM);
					transisiState=1;
					nMana-=mageInfos[lM].cost;
					nG++;
				} else {
					dMana=15;
					tulisan="Cannot build magician there.";
					transisiState=1;
				}
			}
		} else {
			selectDrag.setRefPixelPosition(barack[3-yChoose][4-xChoose].x, barack[3-yChoose][4-xChoose].y);
			selectDrag.setFrame(2);
			selectDrag.paint(gImage);
			if (isUpPressed()) {
				yChoose++;
				if (yChoose>3) yChoose=0;
				while (!barack[3-yChoose][4-xChoose].active) {
					yChoose++;
					if (yChoose>3) yChoose=0;
				}
			} else if (isDownPressed()) {
				yChoose--;
				if (yChoose<0) yChoose=3;
				while (!barack[3-yChoose][4-xChoose].active) {
					yChoose--;
					if (yChoose<0) yChoose=3;
				}
			} else if (isLeftPressed()) {
				xChoose++;
				if (xChoose>4) xChoose=0;
				// Wrapping xChoose past 4 lands on 0, which ends the loop and returns the cursor
				// to the tower column.
				while ((xChoose!=0) && (!barack[3-yChoose][4-xChoose].active)) {
					xChoose++;
					if (xChoose>4) xChoose=0;
				}
			} else if (isRightPressed()) {
				xChoose--;
				while ((xChoose!=0) && (!barack[3-yChoose][4-xChoose].active)) xChoose--;
			} else if (isFirePressed()) {
				if (barack[3-yChoose][4-xChoose].tipe==0) {
					barack[3-yChoose][4-xChoose].initGuards(2, mageInfos[lM].hp, mageInfos[lM].power, mageInfos[lM].baseD,
							mageInfos[lM].charge, mageInfos[lM].cost, lM);
					transisiState=1;
					nMana-=mageInfos[lM].cost;
					nG++;
				} else {
					dMana=15;
					tulisan="Cannot build magician there.";
					transisiState=1;
				}
			}
		}
		// This is checked after Fire, so cancelling always returns to state 1 even on the frame a
		// guard was placed.
		if (isPagerPressed()) transisiState=1;
	}

	private void drawAvaArcher() {
		if (xChoose==0) {
			selectDrag.setRefPixelPosition(tower[4-yChoose].x, tower[4-yChoose].y);
			selectDrag.setFrame(1);
			selectDrag.paint(gImage);
			if (isUpPressed()) {
				yChoose++;
				if (yChoose>4) yChoose=0;
				while (!tower[4-yChoose].active) {
					yChoose++;
					if (yChoose>4) yChoose=0;
				}
			} else if (isDownPressed()) {
				yChoose--;
				if (yChoose<0) yChoose=4;
				while (!tower[4-yChoose].active) {
					yChoose--;
					if (yChoose<0) yChoose=4;
				}
			} else if (isRightPressed()) {
				xChoose=4;
				while ((xChoose!=0) && (!barack[3-yChoose][4-xChoose].active)) xChoose--;
			} else if (isLeftPressed()) {
				xChoose=1;
				while ((xChoose<5) && (!barack[3][4-xChoose].active)) xChoose++;
				if (xChoose==5) xChoose=0;
				else yChoose=0;
			} else if (isFirePressed()) {
				if (tower[4-yChoose].tipe==0) {
					tower[4-yChoose].initGuards(1, archerInfos[lA].hp, archerInfos[lA].power, archerInfos[lA].baseD,
							archerInfos[lA].charge, archerInfos[lA].cost, lA);
					transisiState=1;
					nMana-=archerInfos[lA].cost;
					nG++;
				} else {
					dMana=15;
					tulisan="Cannot build archer there.";
					transisiState=1;
				}
			}
		} else {
			selectDrag.setRefPixelPosition(barack[3-yChoose][4-xChoose].x, barack[3-yChoose][4-xChoose].y);
			selectDrag.setFrame(1);
			selectDrag.paint(gImage);
			if (isUpPressed()) {
				yChoose++;
				if (yChoose>3) yChoose=0;
				while (!barack[3-yChoose][4-xChoose].active) {
					yChoose++;
					if (yChoose>3) yChoose=0;
				}
			} else if (isDownPressed()) {
				yChoose--;
				if (yChoose<0) yChoose=3;
				while (!barack[3-yChoose][4-xChoose].active) {
					yChoose--;
					if (yChoose<0) yChoose=3;
				}
			} else if (isLeftPressed()) {
				xChoose++;
				if (xChoose>4) xChoose=0;
				while ((xChoose!=0) && (!barack[3-yChoose][4-xChoose].active)) {
					xChoose++;
					if (xChoose>4) xChoose=0;
				}
			} else if (isRightPressed()) {
				xChoose--;
				while ((xChoose!=0) && (!barack[3-yChoose][4-xChoose].active)) xChoose--;
			} else if (isFirePressed()) {
				if (barack[3-yChoose][4-xChoose].tipe==0) {
					barack[3-yChoose][4-xChoose].initGuards(1, archerInfos[lA].hp, archerInfos[lA].power, archerInfos[lA].baseD,
							archerInfos[lA].charge, archerInfos[lA].cost, lA);
					transisiState=1;
					nMana-=archerInfos[lA].cost;
					nG++;
				} else {
					dMana=15;
					tulisan="Cannot build archer there.";
					transisiState=1;
				}
			}
		}
		if (isPagerPressed()) transisiState=1;
	}

	private void drawAvaSoldier() {
		selectDrag.setRefPixelPosition(w-50-xChoose*40, 196);
		selectDrag.setFrame(0);
		selectDrag.paint(gImage);
		if (isLeftPressed()) {
			xChoose++;
			if (xChoose>4) xChoose=0;
			// Five soldier slots, wrapping 0..4. Only slots with tipe -1 are free.
			while (soldier[xChoose].tipe!=-1) {
				xChoose++;
				if (xChoose>4) xChoose=0;
			}
			return;
		}
		if (isRightPressed()) {
			xChoose--;
			if (xChoose<0) xChoose=4;
			while (soldier[xChoose].tipe!=-1) {
				xChoose--;
				if (xChoose<0) xChoose=4;
			}
			return;
		}
		if (isFirePressed()) {
			// The soldier spawns 6px left of the cursor: cursor x is w-50-40*xChoose, spawn x is
			// w-56-40*xChoose.
			soldier[xChoose].init(0, w-56-xChoose*40, 186, swordsInfos[lS].hp, swordsInfos[lS].power,
					swordsInfos[lS].speed, swordsInfos[lS].vx, swordsInfos[lS].impact, lS);
			transisiState=1;
			nMana-=swordsInfos[lS].cost;
			nS++;
		} else if (isPagerPressed()) {
			transisiState=1;
		}
	}

	/**
	 * Shown for a guard at its last level. Fire and Pager both only close the panel.
	 */
	private void drawMaxG(GuardsInfo gI) {
		putih.drawString("Mana", 65, 120);
		putih.drawStringCenter("N/A", 135, 120);
		putih.drawString("HP", 65, 130);
		putih.drawStringCenter(gI.hp+"", 100, 130);
		putih.drawStringCenter("->", 130, 130);
		putih.drawStringCenter("N/A", 156, 130);
		putih.drawString("ATK", 65, 140);
		putih.drawStringCenter(gI.power+"", 100, 140);
		putih.drawStringCenter("->", 130, 140);
		putih.drawStringCenter("N/A", 156, 140);
		putih.drawString("SPD", 65, 150);
		putih.drawStringCenter(gI.sDisp+"", 100, 150);
		putih.drawStringCenter("->", 130, 150);
		putih.drawStringCenter("N/A", 156, 150);
		putih.drawStringCenter("Cannot level up anymore", 102, 167);
		putih.drawStringCenter("Press # to cancel", 102, 177);
		if (isFirePressed() || isPagerPressed()) {
			isInfoGB=false;
			isInfoGT=false;
		}
		gImage.setColor(0xFFFFFF);
		gImage.drawLine(65, 110, 185, 110);
	}

	/**
	 * gI1 holds the current level's stats and gI2 the next level's; gI2.cUpg is the upgrade price.
	 * Any Fire or Pager press closes both info panels, whether or not the upgrade succeeds.
	 */
	private void drawIsiG(Barack b, GuardsInfo gI1, GuardsInfo gI2) {
		putih.drawString("Mana", 65, 120);
		putih.drawStringCenter(gI2.cUpg+"", 135, 120);
		putih.drawString("HP", 65, 130);
		putih.drawStringCenter(gI1.hp+"", 100, 130);
		putih.drawStringCenter("->", 130, 130);
		putih.drawStringCenter(gI2.hp+"", 156, 130);
		putih.drawString("ATK", 65, 140);
		putih.drawStringCenter(gI1.power+"", 100, 140);
		putih.drawStringCenter("->", 130, 140);
		putih.drawStringCenter(gI2.power+"", 156, 140);
		putih.drawString("SPD", 65, 150);
		putih.drawStringCenter(gI1.sDisp+"", 100, 150);
		putih.drawStringCenter("->", 130, 150);
		putih.drawStringCenter(gI2.sDisp+"", 156, 150);
		gImage.drawImage(iButtonSelected, 95, 169, 0);
		TMerah.drawStringCenter("LVL UP", 150, 174);
		gImage.drawImage(iKursor, 185, 178, 0);
		putih.drawStringCenter("Press #", 60, 165);
		putih.drawStringCenter("to cancel", 60, 175);
		gImage.setColor(0xFFFFFF);
		gImage.drawLine(65, 110, 185, 110);
		if (isFirePressed()) {
			if (nMana>=gI2.cUpg) {
				b.lvlUp(gI2.hp, gI2.power, gI2.baseD, gI2.charge, gI2.cost, b.guards.level+1);
				isInfoGB=false;
				isInfoGT=false;
				nMana-=gI2.cUpg;
			} else {
				dMana=15;
				tulisan="You don't have enough mana";
				isInfoGB=false;
				isInfoGT=false;
			}
		} else if (isPagerPressed()) {
			isInfoGB=false;
			isInfoGT=false;
		}
	}

	/**
	 * Stats are drawn in three 10px rows starting at y.
	 */
	private void drawChangeJob(GuardsInfo gI, int y) {
		putih.drawString("HP", 75, y);
		putih.drawString(gI.hp+"", 100, y);
		putih.drawString("ATK", 75, y+10);
		putih.drawString(gI.power+"", 100, y+10);
		putih.drawString("SPD", 75, y+20);
		putih.drawString(gI.sDisp+"", 100, y+20);
		putih.drawString("MANA", 117, y+20);
		putih.drawString(gI.cost+"", 147, y+20);
	}
}
