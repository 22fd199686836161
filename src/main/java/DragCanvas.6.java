import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public final class DragCanvas extends GameCanvas implements Runnable {

    private Graphics gImage;
    /**
     * i, j, k, l and h are indexes shared across methods, not locals. drawPanah sets i, and
     * collideEnemySingleA reads it and overwrites j. The add methods read i and j as their caller
     * set them and overwrite k, l and h. A caller looping on any of these must reset it after
     * these calls.
     */
    private int i;
    private int j;
    private int k;
    private int l;
    private int h;
    /**
     * 200 arrow slots are scanned. A slot is free when active is false.
     */
    private Arrow[] panah;
    private MyQueue level;
    private int[] timeLine;
    private Hantu[] hantu;
    private Image bgSiang;
    private Image back;
    private Image front;
    private Image top;
    private Image TBack;
    private Image TFront;
    private Image TTop;
    private Image tanah;
    private Image iGobBi;
    private Image iAnimAncur;
    private Image iTako;
    private Image iEnemyBarack;
    private Image iBulletB;
    private Image iEfekMB;
    private Image iPanah;
    private Image iAvaBar;
    private Image iManaBar;
    private Image iSelectDrag;
    private Image iBulletF;
    private Image iEfekMF;
    private Image iBulletW;
    private Image iEfekMW;
    private Image bgMeteor;
    private Image iBgUjan;
    private Image iMeteor;
    private Image iLedak;
    private Image iUpgrade;
    private Image iPotion;
    private Image hantuS;
    private Image hantuP;
    private Image hantuB;
    private Image hantuA;
    private Image hantuM;
    private Image hantuH;
    private Image hantuF;
    private Image hantuW;
    private Image hantuE;
    //Image mini Enemies
    private Image iGobTopi;
    private Image iGobKap;
    private Image iGobIjo;
    private Image iGobTam;
    private Image iGobTamKap;
    private Image iGobTopiIjo;
    private Image iGobPedIjo;
    private Image iOgre;
    private Image iOgrePen;
    private Image iOgreTop;
    private Image iOgreTopKap;
    private Image iOgreBer;
    private Image iOgreBerTop;
    private Image iGobTamIjo;
    private Image iGobPedTamIjo;
	private Image iOgreBerSup;
	private Image iOgreBerTopSup;
	private Image iOgreWar;
	private Image iOgreWarPed;
	private Image iOgreWarTam;
	private Image iOgreWarTamPed;
	private Image iOgreWarPedDual;
	private Image iGobKayu;
	private Image iGobBom;
	private Image iGobBomIjo;
	private Image iGobKayuSup;
	private Image iOpt;
	private Image iGobKing;
	private Image iGobKingGuard;
	private Image iOgreKing;
	private Image iOgreKingS;
	private Image iGiant; 
	
	private Sprite giant; 
	private Sprite ogreKingS; 
	private Sprite ogreKing;
	private Sprite sOpt; 
	private Sprite gobKing;
	private Sprite gobKingGuard;
	//variable mini unit
	private int gK;
	private int oK;
	private int aK;
	private int bosHPKing;
    //part MANA
    private Mana[] mana;
    //part Barack
    private Barack[][] barack;
    private Barack[] tower;
    //part Enemy
    private Monster[] enemies1;
    private Monster[] enemies2;
    private Monster[] enemies3;
    private Monster[] enemies4;
    /**
     * nEnemy is indexed by lane, 0 to 3. A count above 0 decides whether a lane is targeted.
     */
    private int[] xEnemyBarack;
    private int[] nEnemy;
    //part shoot n FX
    private Bullet[] shoot;
    private Meteor[] bolaApi;

    /**
     * Takes the first free slot among the 100 shots. tipe 2, 4 and 6 select bullet kind 0, 1 and
     * 2, with a start y offset of 18, 10 and 14 below the tower's y. For any other tipe the loop
     * still stops at the free slot and no shot is added. With all slots active, nothing happens.
     */
    private void addShootTower() {
        k = 0;
        while (k < 100) {
            if (shoot[k].active) {
                k++;
            } else {
                //nyari tower dlu, yg diserang yg mana
                if (tower[4 - i].tipe == 2) {
                    shoot[k].init(0, tower[4 - i].x, tower[4 - i].y + 18, 3 - (i), tower[4 - i].guards.attack);
                } else if (tower[4 - i].tipe == 4) {
                    shoot[k].init(1, tower[4 - i].x, tower[4 - i].y + 10, 3 - (i), tower[4 - i].guards.attack);
                } else if (tower[4 - i].tipe == 6) {
                    shoot[k].init(2, tower[4 - i].x, tower[4 - i].y + 14, 3 - (i), tower[4 - i].guards.attack);
                }
                break;
            }
        }
    }

    /**
     * Same as addShootTower, but the shot starts from barrack row 3 - i, column 3 - j and is sent
     * down lane 3 - i.
     */
    private void addShoot() {
        k = 0;
        while (k < 100) {
            if (shoot[k].active) {
                k++;
            } else {
                //cek path + lane dlu
                if (barack[3 - (i)][3 - (j)].tipe == 2) {
                    shoot[k].init(0, barack[3 - (i)][3 - (j)].x, barack[3 - (i)][3 - (j)].y + 18, 3 - (i), barack[3 - (i)][3 - (j)].guards.attack);
                } else if (barack[3 - (i)][3 - (j)].tipe == 4) {
                    shoot[k].init(1, barack[3 - (i)][3 - (j)].x, barack[3 - (i)][3 - (j)].y + 10, 3 - (i), barack[3 - (i)][3 - (j)].guards.attack);
                } else if (barack[3 - (i)][3 - (j)].tipe == 6) {
                    shoot[k].init(2, barack[3 - (i)][3 - (j)].x, barack[3 - (i)][3 - (j)].y + 14, 3 - (i), barack[3 - (i)][3 - (j)].guards.attack);
                }
                break;
            }
        }
    }

    /**
     * Fires one arrow from the barrack at row 3 - i, column 3 - j, starting at that barrack's x
     * and the given y. The lane is l = 3 - i. Lane 3 is scanned through enemies1 (100 slots), and
     * lanes 2, 1, 0 through enemies2, enemies3, enemies4 (25 slots each). Enemies with state 2 are
     * never targeted.
     */
    private void addPanah(int y) {
        //ngicar yg mau jadi target
        l = 3 - i;
        k = 0;
        // A positive count for the own lane commits to that lane. If every active enemy there has
        // state 2, no arrow is fired and the fallback lanes are not tried.
        if (nEnemy[l] > 0) {//ada enemy
            if (l == 3) {
                while (k < 100) {
                    if (enemies1[k].active && enemies1[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                // The target point is the enemy's centre, since width >> 1 halves
                                // the width: x 40 and width 30 give 55. Only the first eligible
                                // enemy is tried. If all 200 arrow slots are active, the method
                                // returns without trying another enemy.
                                panah[h].init(barack[3 - (i)][3 - (j)].x, y, enemies1[k].x + (enemies1[k].width >> 1), enemies1[k].y + (enemies1[k].height >> 1), l, barack[3 - (i)][3 - (j)].guards.attack,enemies1[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (l == 2) {
                while (k < 25) {
                    if (enemies2[k].active && enemies2[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(barack[3 - (i)][3 - (j)].x, y, enemies2[k].x + (enemies2[k].width >> 1), enemies2[k].y + (enemies2[k].height >> 1), l, barack[3 - (i)][3 - (j)].guards.attack,enemies2[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (l == 1) {
                while (k < 25) {
                    if (enemies3[k].active && enemies3[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(barack[3 - (i)][3 - (j)].x, y, enemies3[k].x + (enemies3[k].width >> 1), enemies3[k].y + (enemies3[k].height >> 1), l, barack[3 - (i)][3 - (j)].guards.attack,enemies3[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (l == 0) {
                while (k < 25) {
                    if (enemies4[k].active && enemies4[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(barack[3 - (i)][3 - (j)].x, y, enemies4[k].x + (enemies4[k].width >> 1), enemies4[k].y + (enemies4[k].height >> 1), l, barack[3 - (i)][3 - (j)].guards.attack,enemies4[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            }
        } else {//ga da enemy dilane tower
            if (nEnemy[3] > 0) {
                while (k < 100) {
                    if (enemies1[k].active && enemies1[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(barack[3 - (i)][3 - (j)].x, y, enemies1[k].x + (enemies1[k].width >> 1), enemies1[k].y + (enemies1[k].height >> 1), 3, barack[3 - (i)][3 - (j)].guards.attack,enemies1[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (nEnemy[2] > 0) {
                while (k < 25) {
                    if (enemies2[k].active && enemies2[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(barack[3 - (i)][3 - (j)].x, y, enemies2[k].x + (enemies2[k].width >> 1), enemies2[k].y + (enemies2[k].height >> 1), 2, barack[3 - (i)][3 - (j)].guards.attack,enemies2[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (nEnemy[1] > 0) {
                while (k < 25) {
                    if (enemies3[k].active && enemies3[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(barack[3 - (i)][3 - (j)].x, y, enemies3[k].x + (enemies3[k].width >> 1), enemies3[k].y + (enemies3[k].height >> 1), 1, barack[3 - (i)][3 - (j)].guards.attack,enemies3[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (nEnemy[0] > 0) {
                while (k < 25) {
                    if (enemies4[k].active && enemies4[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(barack[3 - (i)][3 - (j)].x, y, enemies4[k].x + (enemies4[k].width >> 1), enemies4[k].y + (enemies4[k].height >> 1), 0, barack[3 - (i)][3 - (j)].guards.attack,enemies4[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            }
        }
    }

    /**
     * Same targeting as addPanah, but the arrow starts from tower 4 - i and carries that tower's
     * guard attack. The lane is still 3 - i, so tower 4 - i shoots into lane 3 - i.
     */
    private void addPanahTower(int y) {
        //ngicar yg mau jadi target
        l = 3 - i;
        k = 0;
        if (nEnemy[l] > 0) {//ada enemy
            if (l == 3) {
                while (k < 100) {
                    if (enemies1[k].active && enemies1[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(tower[4 - i].x, y, enemies1[k].x + (enemies1[k].width >> 1), enemies1[k].y + (enemies1[k].height >> 1), l, tower[4 - i].guards.attack,enemies1[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (l == 2) {
                while (k < 25) {
                    if (enemies2[k].active && enemies2[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(tower[4 - i].x, y, enemies2[k].x + (enemies2[k].width >> 1), enemies2[k].y + (enemies2[k].height >> 1), l, tower[4 - i].guards.attack,enemies2[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (l == 1) {
                while (k < 25) {
                    if (enemies3[k].active && enemies3[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(tower[4 - i].x, y, enemies3[k].x + (enemies3[k].width >> 1), enemies3[k].y + (enemies3[k].height >> 1), l, tower[4 - i].guards.attack,enemies3[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (l == 0) {
                while (k < 25) {
                    if (enemies4[k].active && enemies4[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(tower[4 - i].x, y, enemies4[k].x + (enemies4[k].width >> 1), enemies4[k].y + (enemies4[k].height >> 1), l, tower[4 - i].guards.attack,enemies4[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            }
        } else {//ga da enemy dilane tower
            if (nEnemy[3] > 0) {
                while (k < 100) {
                    if (enemies1[k].active && enemies1[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(tower[4 - i].x, y, enemies1[k].x + (enemies1[k].width >> 1), enemies1[k].y + (enemies1[k].height >> 1), 3, tower[4 - i].guards.attack,enemies1[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (nEnemy[2] > 0) {
                while (k < 25) {
                    if (enemies2[k].active && enemies2[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(tower[4 - i].x, y, enemies2[k].x + (enemies2[k].width >> 1), enemies2[k].y + (enemies2[k].height >> 1), 2, tower[4 - i].guards.attack,enemies2[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (nEnemy[1] > 0) {
                while (k < 25) {
                    if (enemies3[k].active && enemies3[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(tower[4 - i].x, y, enemies3[k].x + (enemies3[k].width >> 1), enemies3[k].y + (enemies3[k].height >> 1), 1, tower[4 - i].guards.attack,enemies3[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            } else if (nEnemy[0] > 0) {
                while (k < 25) {
                    if (enemies4[k].active && enemies4[k].state != 2) {
                        h = 0;//masukin dalam panah
                        while (h < 200) {
                            if (!panah[h].active) {
                                panah[h].init(tower[4 - i].x, y, enemies4[k].x + (enemies4[k].width >> 1), enemies4[k].y + (enemies4[k].height >> 1), 0, tower[4 - i].guards.attack,enemies4[k].vx);
                                return;
                            } else {
                                h++;
                            }
                        }
                        return;
                    } else {
                        k++;
                    }
                }
                return;
            }
        }
    }

    /**
     * Tests arrow panah[i] against the enemies of its lane (baris). 3 uses enemies1, 2 uses
     * enemies2, 1 uses enemies3, and any other value uses enemies4. Only the first enemy hit takes
     * damage, and the arrow is then deactivated, so one arrow never damages two enemies.
     */
    private void collideEnemySingleA() {
        if (panah[i].baris == 3) {
            j = 0;
            while (j < 100) {
                // Enemies of tipe 30 in this array are never hit by arrows.
                if (enemies1[j].active && enemies1[j].tipe != 30) {
                    // The arrow's point must lie within the enemy's box, edges included: with x 40
                    // and width 30, arrow x from 40 to 70 qualifies.
                    if (enemies1[j].x <= panah[i].x && enemies1[j].x + enemies1[j].width >= panah[i].x) {
                        if (enemies1[j].y <= panah[i].y && enemies1[j].y + enemies1[j].height >= panah[i].y) {
                            enemies1[j].hp -= panah[i].power;
                            if (enemies1[j].hp <= 0) {
                                enemies1[j].state = 4;//mati
                                aK++;
                                // Kills of tipe 8 to 13 and 16 to 22 raise oK. Every other tipe,
                                // including 14, 15 and 23 upward, raises gK. aK rises on every
                                // kill.
                                if ((enemies1[j].tipe > 7 && enemies1[j].tipe != 14) && (enemies1[j].tipe != 15 && enemies1[j].tipe < 23)) {
                                    oK++;
                                } else {
                                    gK++;
                                }
                            } else {
                                // A surviving enemy gets cEfek reset to 0, so its counter starts
                                // over with stateEfek 3.
                                enemies1[j].cEfek = 0;
                                enemies1[j].stateEfek = 3;//Kena
                            }
                            // bosHPKing adds up the arrow power dealt to tipe 29 and 31. This
                            // includes the killing hit and any damage beyond the remaining hp. In
                            // the other lanes only tipe 29 is counted here.
                            if (enemies1[j].tipe == 29) {
                                bosHPKing = bosHPKing + panah[i].power;
                            } else if (enemies1[j].tipe == 31) {
                                bosHPKing = bosHPKing + panah[i].power;
                            }
                            panah[i].active = false;
                            return;
                        }
                    }
                }
                j++;
            }
            return;
        } else if (panah[i].baris == 2) {
            j = 0;
            while (j < 25) {
                if (enemies2[j].active) {
                    if (enemies2[j].x <= panah[i].x && enemies2[j].x + enemies2[j].width >= panah[i].x) {
                        if (enemies2[j].y <= panah[i].y && enemies2[j].y + enemies2[j].height >= panah[i].y) {
                            enemies2[j].hp -= panah[i].power;
                            if (enemies2[j].hp <= 0) {
                                enemies2[j].state = 4;//mati
                                aK++;
                                if ((enemies2[j].tipe > 7 && enemies2[j].tipe != 14) && (enemies2[j].tipe != 15 && enemies2[j].tipe < 23)) {
                                    oK++;
                                } else {
                                    gK++;
                                }
                            } else {
                                enemies2[j].cEfek = 0;
                                enemies2[j].stateEfek = 3;//Kena
                            }
                            panah[i].active = false;
                            if (enemies2[j].tipe == 29) {
                                bosHPKing = bosHPKing + panah[i].power;
                            }
                            return;
                        }
                    }
                }
			   // Inside the lane 2 loop, slot 0 of enemies1 is also tested when it holds tipe 31,
			   // so an arrow in lane 2 can hit that enemy. The test runs after each enemies2 slot,
			   // so it takes precedence over enemies2 slots 1 to 24. A kill here raises aK but
			   // neither oK nor gK.
			   if (enemies1[0].tipe == 31 && enemies1[0].active) {
				   if (enemies1[0].x <= panah[i].x && enemies1[0].x + enemies1[0].width >= panah[i].x) {
					   if (enemies1[0].y <= panah[i].y && enemies1[0].y + enemies1[0].height >= panah[i].y) {
						   enemies1[0].hp -= panah[i].power;
						   if (enemies1[0].hp <= 0) {
							   enemies1[0].state = 4;//mati
							   aK++;
						   } else {
							   enemies1[0].cEfek = 0;
							   enemies1[0].stateEfek = 3;//Kena
						   }
						   bosHPKing = bosHPKing + panah[i].power;
						   panah[i].active = false;
						   return;
					   }
				   }
			   }
                j++;
            }
            return;
        } else if (panah[i].baris == 1) {
            j = 0;
            while (j < 25) {
                if (enemies3[j].active) {
                    if (enemies3[j].x <= panah[i].x && enemies3[j].x + enemies3[j].width >= panah[i].x) {
                        if (enemies3[j].y <= panah[i].y && enemies3[j].y + enemies3[j].height >= panah[i].y) {
                            enemies3[j].hp -= panah[i].power;
                            if (enemies3[j].hp <= 0) {
                                enemies3[j].state = 4;//mati
                                aK++;
                                if ((enemies3[j].tipe > 7 && enemies3[j].tipe != 14) && (enemies3[j].tipe != 15 && enemies3[j].tipe < 23)) {
                                    oK++;
                                } else {
                                    gK++;
                                }
                            } else {
                                enemies3[j].cEfek = 0;
                                enemies3[j].stateEfek = 3;//Kena
                            }
                            panah[i].active = false;
                            if (enemies3[j].tipe == 29) {
                                bosHPKing = bosHPKing + panah[i].power;
                            }
                            return;
                        }
                    }
                }
                j++;
            }
            return;
        } else {
            j = 0;
            while (j < 25) {
                if (enemies4[j].active) {
                    if (enemies4[j].x <= panah[i].x && enemies4[j].x + enemies4[j].width >= panah[i].x) {
                        if (enemies4[j].y <= panah[i].y && enemies4[j].y + enemies4[j].height >= panah[i].y) {
                            enemies4[j].hp -= panah[i].power;
                            if (enemies4[j].hp <= 0) {
                                enemies4[j].state = 4;//mati
                                aK++;
                                if ((enemies4[j].tipe > 7 && enemies4[j].tipe != 14) && (enemies4[j].tipe != 15 && enemies4[j].tipe < 23)) {
                                    oK++;
                                } else {
                                    gK++;
                                }
                            } else {
                                enemies4[j].cEfek = 0;
                                enemies4[j].stateEfek = 3;//Kena
                            }
                            panah[i].active = false;
                            if (enemies4[j].tipe == 29) {
                                bosHPKing = bosHPKing + panah[i].power;
                            }
                            return;
                        }
                    }
                }
                j++;
            }
            return;
        }
    }

    /**
     * Each active arrow is drawn, then tested for a hit at that same position, then moved by act.
     * An arrow that hits is therefore drawn at the hit position in that frame. The loop index is
     * the field i, which collideEnemySingleA reads. The loop ends with i at 200 and j changed.
     */
    private void drawPanah() {
        i = 0;
        while (i < 200) {
            if (panah[i].active) {
                gImage.drawImage(iPanah, panah[i].x, panah[i].y, 0);
                collideEnemySingleA();//ngecek bentrok ga sm enemy
                panah[i].act();
            }
            i++;
        }
    }

    /**
     * Drops the references to the pools, level data and images so they can be collected, then
     * calls removeSprite and System.gc(). System.gc() is only a request to the VM. Until these
     * fields are assigned again, any method here that reads them throws NullPointerException.
     */
    private void removeGame() {
        enemies1 = null;
        enemies2 = null;
        enemies3 = null;
        enemies4 = null;
        xEnemyBarack = null;
        nEnemy = null;
        level = null;
        timeLine = null;
        mana = null;
        hantu = null;
        shoot = null;
        panah = null;
        bolaApi = null;

        back = null;
        front = null;
        top = null;
        TBack = null;
        TFront = null;
        TTop = null;
        tanah = null;
        iAnimAncur = null;
        iTako = null;
        iEnemyBarack = null;
        iBulletB = null;
        iBulletF = null;
        iEfekMB = null;
        iEfekMF = null;
        iPanah = null;
        iAvaBar = null;
        iManaBar = null;
        iSelectDrag = null;
        iBulletW = null;
        iEfekMW = null;
        bgMeteor = null;
        iBgUjan = null;
        iMeteor = null;
        iLedak = null;
        iUpgrade = null;
        iPotion = null;

        hantuS = null;
        hantuP = null;
        hantuB = null;
        hantuA = null;
        hantuM = null;
        hantuH = null;
        hantuF = null;
        hantuE = null;
        hantuW = null;

        iGobBi = null;
        iGobTopi = null;
        iGobKap = null;
        iGobIjo = null;
        iGobTam = null;
        iGobTamKap = null;
        iGobTopiIjo = null;
        iGobPedIjo = null;

        iOgre = null;
        iOgrePen = null;
        iOgreTop = null;
        iOgreTopKap = null;
        iOgreBer = null;
        iOgreBerTop = null;

        iGobTamIjo = null;
        iGobPedTamIjo = null;
		
		iOgreBerSup = null; 
		iOgreBerTopSup = null; 
		iOgreWar = null; 
		iOgreWarPed = null; 
		iOgreWarTam = null; 
		iOgreWarTamPed = null; 
		iOgreWarPedDual = null; 
		
		iGobKayu = null; 
		iGobBom = null; 
		iGobBomIjo = null; 
		iGobKayuSup = null; 
		
		sOpt = null; 
		iOpt = null; 
		
		iGobKing = null; 
		iGobKingGuard = null; 
		iOgreKing = null; 
		iOgreKingS = null; 
		
		gobKing = null;
		gobKingGuard = null;
		ogreKing = null;
		ogreKingS = null;
		iGiant=null;
		giant=null;
        bgSiang = null;
        removeSprite();
        System.gc();
    }
}
