import java.util.Random;
import javax.microedition.lcdui.game.GameCanvas;

public final class DragCanvas extends GameCanvas implements Runnable {

	private Thread thread;
	/**
	 * These are shared scratch fields that addEnemy and addEnemyBos overwrite on every call.
	 */
	private int i;
	private int j;
	private int k;

	private int[] timeLine;

	private Monster[] enemies1;
	private Monster[] enemies2;
	private Monster[] enemies3;
	private Monster[] enemies4;

	private int[] nEnemy;
	private MonsterData[] monsterData;
	private Random acak;

	//enemy
	private int nRand;

	// picks a random lane and activates the first free monster of that lane's pool
	private void addEnemy() {
		// k falls in 0..nRand, and only 0 to 3 pick a lane, so with nRand above 3 some calls spawn
		// nothing. nRand must not be negative, or nextInt throws.
		k = acak.nextInt(1 + nRand);
		j = timeLine[1];
		// Lane k is counted in nEnemy[3 - k]. The cap equals that lane's pool size, so a full lane
		// is skipped rather than overwritten.
		if (k == 0 && nEnemy[3] < 100) {
			for (i = 0; i < 100; i++) {
				if (enemies1[i].active == false) {
					// x = -w starts the monster just past the left edge, and y = 232 - h rests its
					// bottom on the lane line.
					enemies1[i].init(j, -monsterData[j].w, 232
							- monsterData[j].h, monsterData[j].spd,
							monsterData[j].pow, monsterData[j].hp,
							monsterData[j].w, monsterData[j].h,
							monsterData[j].pKe, monsterData[j].pSe,
							monsterData[j].pBe);
					nEnemy[3]++;
					break;
				}
			}
		} else if (k == 1 && nEnemy[2] < 25) {
			for (i = 0; i < 25; i++) {
				if (enemies2[i].active == false) {
					enemies2[i].init(j, -monsterData[j].w, 192
							- monsterData[j].h, monsterData[j].spd,
							monsterData[j].pow, monsterData[j].hp,
							monsterData[j].w, monsterData[j].h,
							monsterData[j].pKe, monsterData[j].pSe,
							monsterData[j].pBe);
					nEnemy[2]++;
					break;
				}
			}
		} else if (k == 2 && nEnemy[1] < 25) {
			for (i = 0; i < 25; i++) {
				if (enemies3[i].active == false) {
					enemies3[i].init(j, -monsterData[j].w, 153
							- monsterData[j].h, monsterData[j].spd,
							monsterData[j].pow, monsterData[j].hp,
							monsterData[j].w, monsterData[j].h,
							monsterData[j].pKe, monsterData[j].pSe,
							monsterData[j].pBe);
					nEnemy[1]++;
					break;
				}
			}
		} else if (k == 3 && nEnemy[0] < 25) {
			for (i = 0; i < 25; i++) {
				if (enemies4[i].active == false) {
					enemies4[i].init(j, -monsterData[j].w, 115
							- monsterData[j].h, monsterData[j].spd,
							monsterData[j].pow, monsterData[j].hp,
							monsterData[j].w, monsterData[j].h,
							monsterData[j].pKe, monsterData[j].pSe,
							monsterData[j].pBe);
					nEnemy[0]++;
					break;
				}
			}
		}

	}
	
	/**
	 * Spawns the given monster type tipe instead of timeLine[1].
	 */
	private void addEnemyBos(int tipe,int dx) {
		k = acak.nextInt(1 + nRand);
		j = tipe;
		if (k == 0 && nEnemy[3] < 100) {
			for (i = 0; i < 100; i++) {
				if (enemies1[i].active == false) {
					// dx staggers spawns 20 px apart behind the edge, e.g. w 40 and dx 3 give x
					// -100.
					enemies1[i].init(j, -monsterData[j].w-dx*20, 232
							- monsterData[j].h, monsterData[j].spd,
							monsterData[j].pow, monsterData[j].hp,
							monsterData[j].w, monsterData[j].h,
							monsterData[j].pKe, monsterData[j].pSe,
							monsterData[j].pBe);
					nEnemy[3]++;
					break;
				}
			}
		} else if (k == 1 && nEnemy[2] < 25) {
			for (i = 0; i < 25; i++) {
				if (enemies2[i].active == false) {
					enemies2[i].init(j, -monsterData[j].w-dx*20, 192
							- monsterData[j].h, monsterData[j].spd,
							monsterData[j].pow, monsterData[j].hp,
							monsterData[j].w, monsterData[j].h,
							monsterData[j].pKe, monsterData[j].pSe,
							monsterData[j].pBe);
					nEnemy[2]++;
					break;
				}
			}
		} else if (k == 2 && nEnemy[1] < 25) {
			for (i = 0; i < 25; i++) {
				if (enemies3[i].active == false) {
					enemies3[i].init(j, -monsterData[j].w-dx*20, 153
							- monsterData[j].h, monsterData[j].spd,
							monsterData[j].pow, monsterData[j].hp,
							monsterData[j].w, monsterData[j].h,
							monsterData[j].pKe, monsterData[j].pSe,
							monsterData[j].pBe);
					nEnemy[1]++;
					break;
				}
			}
		} else if (k == 3 && nEnemy[0] < 25) {
			for (i = 0; i < 25; i++) {
				if (enemies4[i].active == false) {
					enemies4[i].init(j, -monsterData[j].w, 115
							- monsterData[j].h, monsterData[j].spd,
							monsterData[j].pow, monsterData[j].hp,
							monsterData[j].w, monsterData[j].h,
							monsterData[j].pKe, monsterData[j].pSe,
							monsterData[j].pBe);
					nEnemy[0]++;
					break;
				}
			}
		}

	}

	public void start() {
		// Thread.start throws if called a second time, so start may run only once.
		thread.start();
	}
}
