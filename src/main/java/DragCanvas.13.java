import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public final class DragCanvas extends GameCanvas implements Runnable {
	private Graphics gImage;
	private Image bgSiang;
	private Image boxConfi;
	private Image iButtonSelected;
	private Image bgMeteor;
	private Image iKursor;
	private Sprite swordsman, archer, mage, sIChar, pala, fireM, hunter, barba, elf, waterM, bgUjan;

	private int lB, lP, lF, lW, lH, lE;
	private clsFont putih;
	private fontTitle TKuning, TMerah;
	private boolean selectYesNo, isInfoS;

	private boolean isInfoGB, isInfoGT;

	private int stateBG;
	private Swordsman[] soldier;

	private int nMana, dMana;

	private SwordsInfo[] swordsInfos, palaInfos, barbaInfos;
	private GuardsInfo[] mageInfos, fireInfos, waterInfos, archerInfos, hunterInfos, elfInfos;
	private int idxS;

	private String tulisan;

	/**
	 * Draws the guard info box for barrack b and also handles this frame's key presses, so it must
	 * be called once per frame while the box is open. The info arrays are indexed by guard level,
	 * and the level+1 lookups rely on level never exceeding 5.
	 */
	private void drawInfoBoxGB(Barack b) {
		gImage.drawImage(boxConfi, 5, 42, 0);
		//BOX INFO MELIHAT LEVEL GUARDSMAN

		// tipe: 1 archer, 2 mage, 3 hunter, 4 fire mage, 5 elf, 6 water mage
		if (b.tipe == 1) {
			// A base archer at level 5 cannot level further. Instead it offers a choice of two job
			// changes: Hunter (type 3) in the upper row and Elf (type 5) in the lower row.
			if (b.guards.level == 5) {
				TKuning.drawString("JOB+", 95, 65);

				// In each row, the higher frame of the sprite pair is shown when that row is
				// highlighted.
				sIChar.setRefPixelPosition(30, 95);

				if (selectYesNo) {
					sIChar.setFrame(23);
				} else {
					sIChar.setFrame(22);
				}
				sIChar.paint(gImage);

				putih.drawString("Hunter", 75, 95);
				// lH and lE index hunterInfos and elfInfos directly, so they must stay within
				// those arrays. A value of 5 is shown as MAX.
				putih.drawStringRight("Lv. " + (lH == 5 ? "MAX" : lH + ""), 185, 95);
				// 16777215 is 0xFFFFFF, which is white.
				gImage.setColor(16777215);
				gImage.drawLine(75, 105, 185, 105);
				drawChangeJob(hunterInfos[lH], 108);

				gImage.setColor(16777215);
				gImage.drawLine(25, 138, 185, 138);
				sIChar.setRefPixelPosition(30, 142);

				if (!selectYesNo) {
					sIChar.setFrame(25);
				} else {
					sIChar.setFrame(24);
				}
				sIChar.paint(gImage);
				putih.drawString("Elf", 75, 142);
				putih.drawStringRight("Lv. " + (lE == 5 ? "MAX" : lE + ""), 185, 142);
				gImage.setColor(16777215);
				gImage.drawLine(75, 152, 185, 152);
				drawChangeJob(elfInfos[lE], 155);

				// There are only two rows, so up and down both just toggle between them.
				if (isDownPressed() || isUpPressed()) {
					selectYesNo = !selectYesNo;
				} else if (isFirePressed()) {
					if (selectYesNo) {
						// Mana is checked against the target job's cost at level lH and deducted
						// only after the job change is applied.
						if (nMana >= hunterInfos[lH].cost) {

							b.changeJob(3, hunterInfos[lH].hp, hunterInfos[lH].power, hunterInfos[lH].baseD, hunterInfos[lH].charge, hunterInfos[lH].cost, lH);
							nMana -= hunterInfos[lH].cost;

						} else {
							// When the player lacks mana, the message is set, dMana is set to 15,
							// and both guard info flags are cleared, which closes the box.
							dMana = 15;
							tulisan = "You don't have enough mana";
							isInfoGB = false;
							isInfoGT = false;
						}
					} else {
						if (nMana >= elfInfos[lE].cost) {
							b.changeJob(5, elfInfos[lE].hp, elfInfos[lE].power, elfInfos[lE].baseD, elfInfos[lE].charge, elfInfos[lE].cost, lE);
							nMana -= elfInfos[lE].cost;

						} else {
							dMana = 15;
							tulisan = "You don't have enough mana";
							isInfoGB = false;
							isInfoGT = false;
						}
					}
				} else if (isPagerPressed()) {
					isInfoGB = false;
					isInfoGT = false;
				}

				// The cursor is drawn after the input above, so it reflects a toggle made in this
				// same frame. The upper row puts it at y 130 and the lower row at 177.
				if (selectYesNo) {
					gImage.drawImage(iKursor, 65, 130, 0);
				} else {
					gImage.drawImage(iKursor, 65, 177, 0);
				}
			} else {
				TKuning.drawString("INFO", 95, 65);
				putih.drawString("Archer", 65, 100);
				archer.setRefPixelPosition(17, 100);
				archer.paint(gImage);
				// Shows current -> next level, printing MAX when the next level is 5. For example,
				// level 4 shows "Lv. 4->MAX".
				putih.drawStringRight("Lv. " + b.guards.level + "->" + (b.guards.level + 1 == 5 ? "MAX" : "" + (b.guards.level + 1)), 185, 100);

				// The current and next level entries are passed together so that drawIsiG can show
				// the stat changes.
				drawIsiG(b, archerInfos[b.guards.level], archerInfos[b.guards.level + 1]);
			}
		} else if (b.tipe == 2) {
			// A mage at level 5 gets the same two-row choice, with Fire Mage (type 4) above and
			// Water Mage (type 6) below.
			if (b.guards.level == 5) {
				TKuning.drawString("JOB+", 95, 65);

				sIChar.setRefPixelPosition(30, 95);

				if (selectYesNo) {
					sIChar.setFrame(19);
				} else {
					sIChar.setFrame(18);
				}
				sIChar.paint(gImage);

				putih.drawString("Fire Mage", 75, 95);
				putih.drawStringRight("Lv. " + (lF == 5 ? "MAX" : lF + ""), 185, 95);
				gImage.setColor(16777215);
				gImage.drawLine(75, 105, 185, 105);
				drawChangeJob(fireInfos[lF], 108);

				gImage.setColor(16777215);
				gImage.drawLine(25, 138, 185, 138);
				sIChar.setRefPixelPosition(30, 142);

				if (!selectYesNo) {
					sIChar.setFrame(21);
				} else {
					sIChar.setFrame(20);
				}
				sIChar.paint(gImage);
				putih.drawString("Water Mage", 75, 142);
				putih.drawStringRight("Lv. " + (lW == 5 ? "MAX" : lW + ""), 185, 142);
				gImage.setColor(16777215);
				gImage.drawLine(75, 152, 185, 152);
				drawChangeJob(waterInfos[lW], 155);

				if (isDownPressed() || isUpPressed()) {
					selectYesNo = !selectYesNo;
				} else if (isFirePressed()) {
					if (selectYesNo) {
						if (nMana >= fireInfos[lF].cost) {
							b.changeJob(4, fireInfos[lF].hp, fireInfos[lF].power, fireInfos[lF].baseD, fireInfos[lF].charge, fireInfos[lF].cost, lF);
							nMana -= fireInfos[lF].cost;
						} else {
							dMana = 15;
							tulisan = "You don't have enough mana";
							isInfoGB = false;
							isInfoGT = false;
						}

					} else if (!selectYesNo) {
						if (nMana >= waterInfos[lW].cost) {
							b.changeJob(6, waterInfos[lW].hp, waterInfos[lW].power, waterInfos[lW].baseD, waterInfos[lW].charge, waterInfos[lW].cost, lW);
							nMana -= waterInfos[lW].cost;
						} else {
							dMana = 15;
							tulisan = "You don't have enough mana";
							isInfoGB = false;
							isInfoGT = false;
						}
					}
				} else if (isPagerPressed()) {
					isInfoGB = false;
					isInfoGT = false;
				}

				if (selectYesNo) {
					gImage.drawImage(iKursor, 65, 130, 0);
				} else {
					gImage.drawImage(iKursor, 65, 177, 0);
				}
			} else {
				TKuning.drawString("INFO", 95, 65);
				putih.drawString("Magician", 65, 100);
				mage.setRefPixelPosition(17, 100);
				mage.paint(gImage);
				putih.drawStringRight("Lv. " + b.guards.level + "->" + (b.guards.level + 1 == 5 ? "MAX" : "" + (b.guards.level + 1)), 185, 100);
				drawIsiG(b, mageInfos[b.guards.level], mageInfos[b.guards.level + 1]);
			}
		} else if (b.tipe == 3) {
			// Advanced types have no further job change. At level 5 they only show their maximum
			// stats.
			putih.drawString("Hunter", 65, 100);
			hunter.setRefPixelPosition(17, 100);
			hunter.paint(gImage);

			TKuning.drawString("INFO", 95, 65);

			if (b.guards.level == 5) {
				putih.drawStringRight("Lv. MAX", 185, 100);
				drawMaxG(hunterInfos[b.guards.level]);
			} else {
				putih.drawStringRight("Lv. " + b.guards.level + "->" + (b.guards.level + 1 == 5 ? "MAX" : "" + (b.guards.level + 1)), 185, 100);
				drawIsiG(b, hunterInfos[b.guards.level], hunterInfos[b.guards.level + 1]);
			}
		} else if (b.tipe == 4) {
			putih.drawString("Fire Mage", 65, 100);
			fireM.setRefPixelPosition(17, 100);
			fireM.paint(gImage);

			TKuning.drawString("INFO", 95, 65);
			if (b.guards.level == 5) {
				putih.drawStringRight("Lv. MAX", 185, 100);
				drawMaxG(fireInfos[b.guards.level]);
			} else {
				putih.drawStringRight("Lv. " + b.guards.level + "->" + (b.guards.level + 1 == 5 ? "MAX" : "" + (b.guards.level + 1)), 185, 100);
				drawIsiG(b, fireInfos[b.guards.level], fireInfos[b.guards.level + 1]);
			}
		} else if (b.tipe == 5) {
			putih.drawString("Elf", 65, 100);
			elf.setRefPixelPosition(17, 100);
			elf.paint(gImage);

			TKuning.drawString("INFO", 95, 65);
			if (b.guards.level == 5) {
				putih.drawStringRight("Lv. MAX", 185, 100);
				drawMaxG(elfInfos[b.guards.level]);
			} else {
				putih.drawStringRight("Lv. " + b.guards.level + "->" + (b.guards.level + 1 == 5 ? "MAX" : "" + (b.guards.level + 1)), 185, 100);
				drawIsiG(b, elfInfos[b.guards.level], elfInfos[b.guards.level + 1]);
			}
		} else if (b.tipe == 6) {
			putih.drawString("Water Mage", 65, 100);
			waterM.setRefPixelPosition(17, 100);
			waterM.paint(gImage);

			TKuning.drawString("INFO", 95, 65);
			if (b.guards.level == 5) {
				putih.drawStringRight("Lv. MAX", 185, 100);
				drawMaxG(waterInfos[b.guards.level]);
			} else {
				putih.drawStringRight("Lv. " + b.guards.level + "->" + (b.guards.level + 1 == 5 ? "MAX" : "" + (b.guards.level + 1)), 185, 100);
				drawIsiG(b, waterInfos[b.guards.level], waterInfos[b.guards.level + 1]);
			}
		} else {
			// An unknown type closes the box rather than drawing an empty one.
			isInfoGB = false;
			isInfoGT = false;
		}
	}

	/**
	 * Used for a soldier already at level 5. It shows current stats with N/A as the next values,
	 * and either fire or # closes it without any change.
	 */
	private void drawMaxS(SwordsInfo sI) {
		putih.drawString("Mana", 65, 120);
		putih.drawStringCenter("N/A", 135, 120);

		putih.drawString("HP", 65, 130);
		putih.drawStringCenter(sI.hp + "", 100, 130);
		putih.drawStringCenter("->", 130, 130);
		putih.drawStringCenter("N/A", 156, 130);

		putih.drawString("ATK", 65, 140);
		putih.drawStringCenter(sI.power + "", 100, 140);
		putih.drawStringCenter("->", 130, 140);
		putih.drawStringCenter("N/A", 156, 140);

		putih.drawString("SPD", 65, 150);
		putih.drawStringCenter(sI.vx + "", 100, 150);
		putih.drawStringCenter("->", 130, 150);
		putih.drawStringCenter("N/A", 156, 150);

		putih.drawStringCenter("Cannot level up anymore", 102, 167);
		putih.drawStringCenter("Press # to cancel", 102, 177);

		if (isPagerPressed() || isFirePressed()) {
			isInfoS = false;
		}

		gImage.setColor(16777215);
		gImage.drawLine(65, 110, 185, 110);
	}

	/**
	 * sI1 holds the current level's stats and sI2 the next level's stats. The mana shown, and
	 * charged, is sI2.cUpg, the cost of reaching sI2's level.
	 */
	private void drawIsiS(SwordsInfo sI1, SwordsInfo sI2) {
		putih.drawString("Mana", 65, 120);
		putih.drawStringCenter(sI2.cUpg + "", 135, 120);

		putih.drawString("HP", 65, 130);
		putih.drawStringCenter(sI1.hp + "", 100, 130);
		putih.drawStringCenter("->", 130, 130);
		putih.drawStringCenter(sI2.hp + "", 156, 130);

		putih.drawString("ATK", 65, 140);
		putih.drawStringCenter(sI1.power + "", 100, 140);
		putih.drawStringCenter("->", 130, 140);
		putih.drawStringCenter(sI2.power + "", 156, 140);

		putih.drawString("SPD", 65, 150);
		putih.drawStringCenter(sI1.vx + "", 100, 150);
		putih.drawStringCenter("->", 130, 150);
		putih.drawStringCenter(sI2.vx + "", 156, 150);

		gImage.drawImage(iButtonSelected, 95, 169, 0);
		TMerah.drawStringCenter("LVL UP", 150, 174);
		gImage.drawImage(iKursor, 185, 178, 0);

		putih.drawStringCenter("Press #", 60, 165);
		putih.drawStringCenter("to cancel", 60, 175);

		// On a successful upgrade, the soldier takes sI2's stats and its level rises by exactly
		// one. The box closes whether the upgrade succeeds or mana runs short.
		if (isFirePressed()) {
			if (nMana >= sI2.cUpg) {
				soldier[idxS].lvlUp(sI2.hp, sI2.power, sI2.speed, sI2.vx, sI2.impact, soldier[idxS].level + 1);
				isInfoS = false;
				nMana -= sI2.cUpg;
			} else {
				dMana = 15;
				tulisan = "You don't have enough mana";
				isInfoS = false;
			}
		} else if (isPagerPressed()) {
			isInfoS = false;

		}

		gImage.setColor(16777215);
		gImage.drawLine(65, 110, 185, 110);
	}

	/**
	 * Draws the info box for soldier[idxS] and handles its input, so idxS must point at a valid
	 * soldier while isInfoS is set. For level 5, the SwordsInfo arrays must have an entry at index
	 * 5.
	 */
	private void drawInfoBoxS() {
		gImage.drawImage(boxConfi, 5, 42, 0);

		// tipe: 0 swordsman, 1 paladin, 2 barbarian
		if (soldier[idxS].tipe == 0) {
			// A swordsman at level 5 offers a job change: Barbarian (type 2) in the upper row and
			// Paladin (type 1) in the lower row.
			if (soldier[idxS].level == 5) {
				TKuning.drawString("JOB+", 95, 65);

				sIChar.setRefPixelPosition(30, 95);

				if (selectYesNo) {
					sIChar.setFrame(17);
				} else {
					sIChar.setFrame(16);
				}
				sIChar.paint(gImage);

				putih.drawString("Barbarian", 75, 95);
				putih.drawStringRight("Lv. " + (lB == 5 ? "MAX" : lB + ""), 185, 95);
				gImage.setColor(16777215);
				gImage.drawLine(75, 105, 185, 105);
				putih.drawString("HP", 75, 108);
				putih.drawString(barbaInfos[lB].hp + "", 100, 108);
				putih.drawString("ATK", 75, 118);
				// Barbarian attack is labelled as area damage.
				putih.drawString(barbaInfos[lB].power + " (AREA)", 100, 118);
				putih.drawString("SPD", 75, 128);
				putih.drawString(barbaInfos[lB].vx + "", 100, 128);
				putih.drawString("MANA", 117, 128);
				putih.drawString(barbaInfos[lB].cost + "", 147, 128);

				gImage.setColor(16777215);
				gImage.drawLine(25, 138, 185, 138);
				sIChar.setRefPixelPosition(30, 142);

				if (!selectYesNo) {
					sIChar.setFrame(15);
				} else {
					sIChar.setFrame(14);
				}
				sIChar.paint(gImage);
				putih.drawString("Paladin", 75, 142);
				putih.drawStringRight("Lv. " + (lP == 5 ? "MAX" : lP + ""), 185, 142);
				gImage.setColor(16777215);
				gImage.drawLine(75, 152, 185, 152);
				putih.drawString("HP", 75, 155);
				putih.drawString(palaInfos[lP].hp + "", 100, 155);
				putih.drawString("ATK", 75, 165);
				putih.drawString(palaInfos[lP].power + "", 100, 165);
				putih.drawString("SPD", 75, 175);
				putih.drawString(palaInfos[lP].vx + "", 100, 175);
				putih.drawString("MANA", 117, 175);
				putih.drawString(palaInfos[lP].cost + "", 147, 175);

				// Unlike the guard box, the cursor here is drawn before input is read, so a toggle
				// shows on the next frame.
				if (selectYesNo) {
					gImage.drawImage(iKursor, 65, 130, 0);
				} else {
					gImage.drawImage(iKursor, 65, 177, 0);
				}

				if (isUpPressed() || isDownPressed()) {
					selectYesNo = !selectYesNo;

				} else if (isFirePressed()) {
					if (selectYesNo) {
						if (nMana >= barbaInfos[lB].cost) {
							// The soldier's position is shifted by (-22, -3) as it becomes a
							// Barbarian, and the stats come from barbaInfos at level lB.
							soldier[idxS].changeJob(2, soldier[idxS].x - 22, soldier[idxS].y - 3, barbaInfos[lB].hp, barbaInfos[lB].power, barbaInfos[lB].speed, barbaInfos[lB].vx, barbaInfos[lB].impact, lB);
							nMana -= barbaInfos[lB].cost;
						} else {
							dMana = 15;
							tulisan = "You don't have enough mana";
							isInfoS = false;
						}
					} else {
						if (nMana >= palaInfos[lP].cost) {
							// Becoming a Paladin shifts the position by (-5, +4) instead.
							soldier[idxS].changeJob(1, soldier[idxS].x - 5, soldier[idxS].y + 4, palaInfos[lP].hp, palaInfos[lP].power, palaInfos[lP].speed, palaInfos[lP].vx, palaInfos[lP].impact, lP);
							nMana -= palaInfos[lP].cost;
						} else {
							dMana = 15;
							tulisan = "You don't have enough mana";
							isInfoS = false;
						}
					}
				} else if (isPagerPressed()) {
					isInfoS = false;
				}
			} else {
				// The three soldier types use different reference pixels so that each sprite sits
				// in the box.
				swordsman.setRefPixelPosition(17, 111);
				swordsman.paint(gImage);

				TKuning.drawString("INFO", 95, 65);
				putih.drawString("Swordsman", 65, 100);
				putih.drawStringRight("Lv. " + soldier[idxS].level + "->" + (soldier[idxS].level + 1 == 5 ? "MAX" : "" + (soldier[idxS].level + 1)), 185, 100);

				drawIsiS(swordsInfos[soldier[idxS].level], swordsInfos[soldier[idxS].level + 1]);
			}
		} else if (soldier[idxS].tipe == 1) {
			pala.setRefPixelPosition(17, 115);
			pala.paint(gImage);

			TKuning.drawString("INFO", 95, 65);
			putih.drawString("Paladin", 60, 100);
			if (soldier[idxS].level == 5) {
				putih.drawStringRight("Lv. MAX", 185, 100);
				drawMaxS(palaInfos[soldier[idxS].level]);
			} else {
				putih.drawStringRight("Lv. " + soldier[idxS].level + "->" + (soldier[idxS].level + 1 == 5 ? "MAX" : "" + (soldier[idxS].level + 1)), 185, 100);
				drawIsiS(palaInfos[soldier[idxS].level], palaInfos[soldier[idxS].level + 1]);
			}
		} else if (soldier[idxS].tipe == 2) {
			barba.setRefPixelPosition(5, 108);
			barba.paint(gImage);

			TKuning.drawString("INFO", 95, 65);
			putih.drawString("Barbarian", 60, 100);
			if (soldier[idxS].level == 5) {
				putih.drawStringRight("Lv. MAX", 185, 100);
				drawMaxS(barbaInfos[soldier[idxS].level]);
			} else {
				putih.drawStringRight("Lv. " + soldier[idxS].level + "->" + (soldier[idxS].level + 1 == 5 ? "MAX" : "" + (soldier[idxS].level + 1)), 185, 100);
				drawIsiS(barbaInfos[soldier[idxS].level], barbaInfos[soldier[idxS].level + 1]);

			}
		} else {
			isInfoS = false;
		}
	}

	/**
	 * Only stateBG values 0, 3 and 4 draw a background. Any other value leaves gImage untouched.
	 */
	private void drawBg() {
		switch (stateBG) {
			case 0:
				gImage.drawImage(bgSiang, 0, 0, 0);
				break;
			case 3:
				gImage.drawImage(bgMeteor, 0, 0, 0);
				break;
			case 4:
				// The rain sprite advances one frame per call, so its animation speed follows the
				// frame rate.
				bgUjan.setRefPixelPosition(0, 0);
				bgUjan.nextFrame();
				bgUjan.paint(gImage);
				break;
		}



	}

}
