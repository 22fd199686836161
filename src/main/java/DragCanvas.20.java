import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public final class DragCanvas extends GameCanvas implements Runnable
{
	private Graphics gImage; //declare Graphics object
	
	/************	ANIMATION ********
	 */
	//index besar yang dipakai untuk passing index sprite 
	private int i;
	/**
	 * Shared loop index: drawPotion and drawEnemy4 both iterate with i, and the enemy-transfer
	 * loops use k, so none of these may be called from inside another loop over the same field.
	 */
	private int k;
	private int l; //untuk kemunculan mana
	/**
	 * Loop index for addMana. It must stay separate from i because addMana is called from inside
	 * the drawEnemy4 loop over i.
	 */
	private int h; //index mana
	private int nMana;
	private int maxMana;

	private Image iPanah;
	
	/**
	 * Shared frame counters, used by every enemy in the same state. cIdx6 drives only the goblin
	 * king attack, and cIdx4 drives all other looping animations.
	 */
	private int cIdx6;
	private int cIdx4;
	
	/**
	 * Pool of potion slots. Every loop over it assumes exactly 50 entries.
	 */
	private Mana mana[];
	////////////////////////////////////////////////////////////////////
	//************enemies*******************
	private Monster enemies1[];
	private Monster enemies2[];
	private Monster enemies3[];
	private Monster[] enemies4; 
	private Random acak;
	
	
	private boolean isLose;
	
	private int xEnemyBarack[];
	/**
	 * Per-lane live counts kept in step with the pools. Index 0 counts enemies4, 1 counts
	 * enemies3, 2 counts enemies2 and 3 counts enemies1.
	 */
	private int[] nEnemy;
	/**
	 *	 	ANIMATION ENEMY 			 
	 */
	private int[] idxWalk; 
	private int[] idxAttack; 
	private int[] idxDie; 
	private int[] idxWin; 
	
	private int[] idxWalkO; 
	private int[] idxAttackO; 
	private int[] idxDieO; 
	private int[] idxWinO; 
	
	private int[] idxAttackK;
	private int[] idxDieK;
	private int[] idxWinK;
	
	private int[] idxAttackB;
	private int[] idxDieB;
	private int[] idxWinB;
	
	/**
	 * 		 GOBLIN
 	 */
	private int[] idxIdleGKing; 
	private int[] idxAttackGKing;
	private int[] idxDieGKing;
		private Sprite gobKing;	
		private Sprite gobKingGuard;
		private Sprite gobBi;
		private Sprite gobTopi;
		private Sprite gobKap;
		private Sprite gobIjo;
		private Sprite gobTam;
		private Sprite gobTamKap;
		private Sprite gobTopiIjo;
		private Sprite gobPedIjo;
		private Sprite gobTamIjo;
		private Sprite gobPedTamIjo;
		private Sprite gobKayu;
		private Sprite gobKayuSup;
		
		private Sprite gobBom;
		private Sprite gobBomIjo;
		
	/**
	 * 		 OGRE 
	 */
		private int[] idxWinOKing; 
		private int[] idxWalkOKing; 
		private int[] idxDieOKing; 
		private int[] idxIdleOKing;
		private int dOKing;
		private int cIdxOKing;
		private Sprite ogreKing;
		private Sprite ogre;
		private Sprite ogrePen;
		private Sprite ogreTop;
		private Sprite ogreTopKap;
		private Sprite ogreBer;
		private Sprite ogreBerTop;
	//super
		private Sprite ogreBerSup;
		private Sprite ogreBerTopSup;
	
		private Sprite ogreWarTamPed;
		private Sprite ogreWarPed;
		private Sprite ogreWarPedDual;	
		private Sprite ogreWarTam;
		private Sprite ogreWar;
	
	//EFEK
	private Sprite efekMB;
	private Sprite efekMF;
	private Sprite efekMW;
	private int[] idxBMB;
	private int[] idxBMF;
	private int[] idxBMW;

	private Sprite potion;
	private int dUjan;

	/**
	 * Paints each active potion and then advances it. When a potion arrives it is freed and its
	 * value is added to nMana, capped at maxMana. A tipe other than 0 to 2 frees the slot but adds
	 * nothing.
	 */
	private void drawPotion()
	{
		for (i = 0; i < 50; i ++)
		{
			if (mana[i].isActive)
			{
				// Position and frame are set before act(), so the painted position is the one from
				// before this frame's move.
				potion.setRefPixelPosition(mana[i].x, mana[i].y);
				potion.setFrame(mana[i].tipe);
				potion.paint(gImage);
				mana[i].act();
				if (mana[i].isArrived)
				{
					mana[i].isActive = false;
					switch (mana[i].tipe)
					{
						case 0:
							nMana += 100;
							break;
						case 1:
							nMana += 250;
							break;
						case 2:
							nMana += 500;
							break;
						}		
					if (nMana > maxMana) nMana = maxMana;
					}
			}
		}
	}
	
	/**
	 * Puts a potion in the first free slot of the 50. When all slots are busy the drop is silently
	 * lost.
	 */
	private void addMana(int tipe, int x, int y)
	{
		for (h = 0; h < 50; h ++)
		{
			if (!mana[h].isActive)
			{
				mana[h].init(tipe, x, y);
				break;
			}
		}
	}
	
	/**
	 * Advances and paints the 25 slots of enemies4 for one frame. Each active enemy runs its state
	 * step, then is painted, then gets its effect overlay, then moves. An enemy freed during its
	 * state step is still painted in this frame.
	 */
	private void drawEnemy4()
	{
		for (i = 0; i < 25; i ++)
		{
			if (enemies4[i].active)
			{
				// Once the game is lost, every enemy only shows its win frame. No state step or
				// transition runs, but painting, effects and movement below still run.
				if (isLose) //enemies4 win
					switch (enemies4[i].tipe)
					{
					case 0 : gobBi.setFrame(idxWin[cIdx4]);
					break;
					case 1 : gobTopi.setFrame(idxWin[cIdx4]);
					break;
					case 2 : gobKap.setFrame(idxWin[cIdx4]);
					break;
					case 3 : gobIjo.setFrame(idxWin[cIdx4]);
					break;
					case 4 : gobTam.setFrame(idxWin[cIdx4]);
					break;
					case 5 : gobTamKap.setFrame(idxWin[cIdx4]);
					break;
					case 6 : gobTopiIjo.setFrame(idxWin[cIdx4]);
					break;
					case 7 : gobPedIjo.setFrame(idxWin[cIdx4]);
					break;
					case 8 : ogre.setFrame(idxWin[cIdx4]);
					break;
					case 9 : ogrePen.setFrame(idxWinO[cIdx4]);
					break;
					case 10 : ogreTop.setFrame(idxWinO[cIdx4]);
					break;
					case 11 : ogreTopKap.setFrame(idxWinO[cIdx4]);
					break;
					case 12 : ogreBer.setFrame(idxWinO[cIdx4]);
					break;
					case 13 : ogreBerTop.setFrame(idxWinO[cIdx4]);
					break;
					case 14 : gobTamIjo.setFrame(idxWin[cIdx4]);
					break;
					case 15 : gobPedTamIjo.setFrame(idxWin[cIdx4]);
					break;
					case 16 : ogreBerSup.setFrame(idxWinO[cIdx4]);
					break;
					case 17 : ogreBerTopSup.setFrame(idxWinO[cIdx4]);
					break;
					case 18 : ogreWar.setFrame(idxWinO[cIdx4]);
					break;
					case 19 : ogreWarPed.setFrame(idxWinO[cIdx4]);
					break;
					case 20 : ogreWarTam.setFrame(idxWinO[cIdx4]);
					break;
					case 21 : ogreWarTamPed.setFrame(idxWinO[cIdx4]);
					break;
					case 22 : ogreWarPedDual.setFrame(idxWinO[cIdx4]);
					break;
					case 23 : gobKayu.setFrame(idxWinK[cIdx4]);
					break;
					case 24 : gobBom.setFrame(idxWinB[cIdx4]);
					break;
					case 25 : gobBomIjo.setFrame(idxWinB[cIdx4]);
					break;
					case 26 : gobKayuSup.setFrame(idxWinK[cIdx4]);
					break;
					case 27 : gobKingGuard.setFrame(idxWin[cIdx4]);
					break;
					case 28 : gobKing.setFrame(idxIdleGKing[cIdx4]);
					break;
					case 29 : ogreKing.setFrame(idxWinOKing[cIdx4]);
					break;
					}
				else switch (enemies4[i].state)
				{
				case 0:
					// An enemy starts descending when its horizontal centre reaches 115 px past
					// xEnemyBarack[0]. For example, x = 100 and width = 30 give a centre of 115,
					// which triggers when xEnemyBarack[0] is 0. The walk frame is still shown on
					// this frame.
					if (enemies4[i].x + enemies4[i].width/2 >= xEnemyBarack[0]+115)
						enemies4[i].state = 2;
					
					switch (enemies4[i].tipe)
					{
					case 0 : gobBi.setFrame(idxWalk[cIdx4]);
					break;
					case 1 : gobTopi.setFrame(idxWalk[cIdx4]);
					break;
					case 2 : gobKap.setFrame(idxWalk[cIdx4]);
					break;
					case 3 : gobIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 4 : gobTam.setFrame(idxWalk[cIdx4]);
					break;
					case 5 : gobTamKap.setFrame(idxWalk[cIdx4]);
					break;
					case 6 : gobTopiIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 7 : gobPedIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 8 : ogre.setFrame(idxWalkO[cIdx4]);
					break;
					case 9 : ogrePen.setFrame(idxWalkO[cIdx4]);
					break;
					case 10 : ogreTop.setFrame(idxWalkO[cIdx4]);
					break;
					case 11 : ogreTopKap.setFrame(idxWalkO[cIdx4]);
					break;
					case 12 : ogreBer.setFrame(idxWalkO[cIdx4]);
					break;
					case 13 : ogreBerTop.setFrame(idxWalkO[cIdx4]);
					break;
					case 14 : gobTamIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 15 : gobPedTamIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 16 : ogreBerSup.setFrame(idxWalkO[cIdx4]);
					break;
					case 17 : ogreBerTopSup.setFrame(idxWalkO[cIdx4]);
					break;
					case 18 : ogreWar.setFrame(idxWalkO[cIdx4]);
					break;
					case 19 : ogreWarPed.setFrame(idxWalkO[cIdx4]);
					break;
					case 20 : ogreWarTam.setFrame(idxWalkO[cIdx4]);
					break;
					case 21 : ogreWarTamPed.setFrame(idxWalkO[cIdx4]);
					break;
					case 22 : ogreWarPedDual.setFrame(idxWalkO[cIdx4]);
					break;
					case 23 : gobKayu.setFrame(idxWalk[cIdx4]);
					break;
					case 24 : gobBom.setFrame(idxWalk[cIdx4]);
					break;
					case 25 : gobBomIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 26 : gobKayuSup.setFrame(idxWalk[cIdx4]);
					break;
					case 27 : gobKingGuard.setFrame(idxWalk[cIdx4]);
					break;
					// The ogre king walks in bursts of four frames (0 to 3) on its own counter,
					// then drops to idle state 40. It still goes through the barrack check above
					// first.
					case 29 : ogreKing.setFrame(idxWalk[cIdxOKing]);
						if (cIdxOKing == 3)
						{
							cIdxOKing = 0;
							enemies4[i].state = 40;
						}
						else cIdxOKing ++;					
					break;
					} //tipe walk
					break;
					
				case 1:
					switch (enemies4[i].tipe)
					{
					case 0 : gobBi.setFrame(idxWalk[cIdx4]);
					break;
					case 1 : gobTopi.setFrame(idxWalk[cIdx4]);
					break;
					case 2 : gobKap.setFrame(idxWalk[cIdx4]);
					break;
					case 3 : gobIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 4 : gobTam.setFrame(idxWalk[cIdx4]);
					break;
					case 5 : gobTamKap.setFrame(idxWalk[cIdx4]);
					break;
					case 6 : gobTopiIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 7 : gobPedIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 8 : ogre.setFrame(idxWalkO[cIdx4]);
					break;
					case 9 : ogrePen.setFrame(idxWalkO[cIdx4]);
					break;
					case 10 : ogreTop.setFrame(idxWalkO[cIdx4]);
					break;
					case 11 : ogreTopKap.setFrame(idxWalkO[cIdx4]);
					break;
					case 12 : ogreBer.setFrame(idxWalkO[cIdx4]);
					break;
					case 13 : ogreBerTop.setFrame(idxWalkO[cIdx4]);
					break;
					case 14 : gobTamIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 15 : gobPedTamIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 16 : ogreBerSup.setFrame(idxWalkO[cIdx4]);
					break;
					case 17 : ogreBerTopSup.setFrame(idxWalkO[cIdx4]);
					break;
					case 18 : ogreWar.setFrame(idxWalkO[cIdx4]);
					break;
					case 19 : ogreWarPed.setFrame(idxWalkO[cIdx4]);
					break;
					case 20 : ogreWarTam.setFrame(idxWalkO[cIdx4]);
					break;
					case 21 : ogreWarTamPed.setFrame(idxWalkO[cIdx4]);
					break;
					case 22 : ogreWarPedDual.setFrame(idxWalkO[cIdx4]);
					break;
					case 23 : gobKayu.setFrame(idxWalk[cIdx4]);
					break;
					case 24 : gobBom.setFrame(idxWalk[cIdx4]);
					break;
					case 25 : gobBomIjo.setFrame(idxWalk[cIdx4]);
					break;
					case 26 : gobKayuSup.setFrame(idxWalk[cIdx4]);
					break;
					case 27 : gobKingGuard.setFrame(idxWalk[cIdx4]);
					break;
					}//tipe walk
					break;
					
				case 2: //downward
					// The first matching barrack decides how far the enemy descends, 10 px per
					// frame. The upper lane is reached after 4 steps (40 px), the lower lane after
					// 8 (80 px) and the castle after 12 (120 px). The frame that switches state
					// does not move.
					if (xEnemyBarack[1] > xEnemyBarack[0])
					{
						// Uses == rather than >=, so cTurun must start at or below 4 when entering
						// this state.
						if(enemies4[i].cTurun == 4) 
						{
							enemies4[i].state = 5;
							enemies4[i].cTurun = 0;
						}
						else
						{
							enemies4[i].y += 10; 
							enemies4[i].cTurun++;
						}
					}
					else if (xEnemyBarack[2] > xEnemyBarack[0])
					{ 
						if (enemies4[i].cTurun >= 8)
						{
							enemies4[i].state = 6;
							enemies4[i].cTurun = 0;
						}
						else 
						{
							enemies4[i].y += 10; 
							enemies4[i].cTurun++;
						}
					}
					else
					{ 
						if (enemies4[i].cTurun >= 12)
						{
							enemies4[i].state = 7;
							enemies4[i].cTurun = 0;
						}
						else 
						{
							enemies4[i].y += 10; 
							enemies4[i].cTurun++;
						}
					}//if 3
					
					switch (enemies4[i].tipe)
					{
					case 0 : gobBi.setFrame(0);
					break;
					case 1 : gobTopi.setFrame(0);
					break;
					case 2 : gobKap.setFrame(0);
					break;
					case 3 : gobIjo.setFrame(0);
					break;
					case 4 : gobTam.setFrame(0);
					break;
					case 5 : gobTamKap.setFrame(0);
					break;
					case 6 : gobTopiIjo.setFrame(0);
					break;
					case 7 : gobPedIjo.setFrame(0);
					break;
					case 8 : ogre.setFrame(0);
					break;
					case 9 : ogrePen.setFrame(0);
					break;
					case 10 : ogreTop.setFrame(0);
					break;
					case 11 : ogreTopKap.setFrame(0);
					break;
					case 12 : ogreBer.setFrame(0);
					break;
					case 13 : ogreBerTop.setFrame(0);
					break;
					case 14 : gobTamIjo.setFrame(0);
					break;
					case 15 : gobPedTamIjo.setFrame(0);
					break;
					case 16 : ogreBerSup.setFrame(0);
					break;
					case 17 : ogreBerTopSup.setFrame(0);
					break;
					case 18 : ogreWar.setFrame(0);
					break;
					case 19 : ogreWarPed.setFrame(0);
					break;
					case 20 : ogreWarTam.setFrame(0);
					break;
					case 21 : ogreWarTamPed.setFrame(0);
					break;
					case 22 : ogreWarPedDual.setFrame(0);
					break;
					case 23 : gobKayu.setFrame(0);
					break;
					case 24 : gobBom.setFrame(0);
					break;
					case 25 : gobBomIjo.setFrame(0);
					break;
					case 26 : gobKayuSup.setFrame(0);
					break;
					case 27 : gobKingGuard.setFrame(0);
					break;
					case 29 :  ogreKing.setFrame(0);
					break;
					}
					break;
					
				case 3:
					switch (enemies4[i].tipe)
					{
					// Each attack animation holds on its hit frame and calls doDamage there. The
					// counter is not advanced on that frame, so leaving the hit frame depends on
					// doDamage. Goblins hit at 5, ogres at 2 and 6, ogrePen at 6 and 10, and the
					// kayu and bom types at 3. Every attack index table must be longer than its
					// highest hit frame.
					case 0 : gobBi.setFrame(idxAttack[enemies4[i].cAttack]);
						if (enemies4[i].cAttack == 5)
							doDamage(enemies4[i]);
						else enemies4[i].cAttack ++;
					break;
					case 1 : gobTopi.setFrame(idxAttack[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 5)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 2 : gobKap.setFrame(idxAttack[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 5)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 3 : gobIjo.setFrame(idxAttack[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 5)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 4 : gobTam.setFrame(idxAttack[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 5)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 5 : gobTamKap.setFrame(idxAttack[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 5)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 6 : gobTopiIjo.setFrame(idxAttack[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 5)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 7 : gobPedIjo.setFrame(idxAttack[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 5)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 8 : ogre.setFrame(idxAttackO[enemies4[i].cAttack]); //attacking
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 9 : ogrePen.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 6 || enemies4[i].cAttack == 10)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 10 : ogreTop.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 11 : ogreTopKap.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 12 : ogreBer.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 13 : ogreBerTop.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 14 : gobTamIjo.setFrame(idxAttack[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 5)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 15 : gobPedTamIjo.setFrame(idxAttack[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 5)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 16 : ogreBerSup.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 17 : ogreBerTopSup.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 18 : ogreWar.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 19 : ogreWarPed.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 20 : ogreWarTam.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 21 : ogreWarTamPed.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 22 : ogreWarPedDual.setFrame(idxAttackO[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 2 || enemies4[i].cAttack == 6)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 23 : gobKayu.setFrame(idxAttackK[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 3)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 24 : gobBom.setFrame(idxAttackB[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 3)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 25 : gobBomIjo.setFrame(idxAttackB[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 3)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 26 : gobKayuSup.setFrame(idxAttackK[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 3)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					case 27 : gobKingGuard.setFrame(idxAttack[enemies4[i].cAttack]);
					if (enemies4[i].cAttack == 5)
						doDamage(enemies4[i]);
					else enemies4[i].cAttack ++;
					break;
					}
				break;
				
				case 4:
					switch (enemies4[i].tipe)
					{
					case 0 : gobBi.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 1 : gobTopi.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 2 : gobKap.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 3 : gobIjo.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 4 : gobTam.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 5 : gobTamKap.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 6 : gobTopiIjo.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 7 : gobPedIjo.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 8 : ogre.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 9 : ogrePen.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 10 : ogreTop.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 11 : ogreTopKap.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 12 : ogreBer.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 13 : ogreBerTop.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 14 : gobTamIjo.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 15 : gobPedTamIjo.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 16 : ogreBerSup.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 17 : ogreBerTopSup.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 18 : ogreWar.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 19 : ogreWarPed.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 20 : ogreWarTam.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 21 : ogreWarTamPed.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 22 : ogreWarPedDual.setFrame(idxDieO[enemies4[i].cDie]);
					break;
					case 23 : gobKayu.setFrame(idxDieK[enemies4[i].cDie]);
					break;
					case 24 : gobBom.setFrame(idxDieB[enemies4[i].cDie]);
					break;
					case 25 : gobBomIjo.setFrame(idxDieB[enemies4[i].cDie]);
					break;
					case 26 : gobKayuSup.setFrame(idxDieK[enemies4[i].cDie]);
					break;
					case 27 : gobKingGuard.setFrame(idxDie[enemies4[i].cDie]);
					break;
					case 28 : gobKing.setFrame(idxDieGKing[enemies4[i].cDie]);
					break;
					case 29 : ogreKing.setFrame(idxDieOKing[enemies4[i].cDie]);
					break;
					}													
				// The death animation has four frames, 0 to 3. On the last one the slot is freed,
				// the lane count drops and one roll in 0..99 decides the potion drop.
				if (enemies4[i].cDie == 3) //frame terakhir anim die
				{
					enemies4[i].cDie = 0;
					enemies4[i].active = false;
					nEnemy[0] --;
					l = acak.nextInt(100);
					// The thresholds are cumulative and are checked from large to small. With
					// perBesar 10, perSedang 30 and perKecil 60, the odds are 10% large, 20%
					// medium, 30% small and 40% nothing.
					if (l < enemies4[i].perBesar)
						addMana(2,enemies4[i].x,enemies4[i].y);
					else if (l < enemies4[i].perSedang)
						addMana(1,enemies4[i].x,enemies4[i].y);
					else if (l < enemies4[i].perKecil)
						addMana(0,enemies4[i].x,enemies4[i].y);
				} 
				else if (enemies4[i].cDie < 3)
					enemies4[i].cDie ++;
				break;
					
				case 5: //pindah ke barack atas 
					// Moves the enemy into the enemies3 pool. The enemy leaves this lane even when
					// no free slot is found, and in that case it is dropped and nEnemy[1] is not
					// raised.
					nEnemy[0] --;
					for (k = 0; k < 25; k ++)
					{
						if (!enemies3[k].active)
						{
							// The new y is chosen so that y + height equals 153 in the target
							// lane. Type, speed, power, hp, size and drop odds carry over.
							enemies3[k].init(enemies4[i].tipe, enemies4[i].x, 
								153-enemies4[i].height,
								enemies4[i].vx, enemies4[i].power, enemies4[i].hp,
								enemies4[i].width, enemies4[i].height,
								enemies4[i].perKecil,enemies4[i].perSedang,enemies4[i].perBesar
								);
							nEnemy[1] ++;
							break;
						} //if active
					} // end for			
					enemies4[i].active = false;
				break;
				
				case 6: //pindah ke barack bwh 
					nEnemy[0] --;
					for (k = 0; k < 25; k ++)
					{
						if (!enemies2[k].active)
						{
							// Same hand-over into enemies2, with y + height equal to 193.
							enemies2[k].init(enemies4[i].tipe, enemies4[i].x, 
								193-enemies4[i].height,
								enemies4[i].vx, enemies4[i].power, enemies4[i].hp,
								enemies4[i].width, enemies4[i].height,
								enemies4[i].perKecil,enemies4[i].perSedang,enemies4[i].perBesar
								);
							nEnemy[2] ++;
							break;
						} //if active
					} // end for
					
					enemies4[i].active = false;
				break;
				
				case 7: //pindah ke castle
					nEnemy[0] --;
					// The castle pool is searched over 100 slots, against 25 for each lane pool.
					for (k = 0; k < 100; k ++)
					{
						if (!enemies1[k].active)
						{
							// Same hand-over into enemies1, with y + height equal to 232.
							enemies1[k].init(enemies4[i].tipe, enemies4[i].x, 
								232-enemies4[i].height,
								enemies4[i].vx, enemies4[i].power, enemies4[i].hp,
								enemies4[i].width, enemies4[i].height,
								enemies4[i].perKecil,enemies4[i].perSedang,enemies4[i].perBesar
								);
							
							nEnemy[3] ++;
							break;
						} //if active
					} // end for
					enemies4[i].active = false;
				break;
					
				// Only tipe 27 has a frame for this state. Other types keep whatever frame their
				// sprite already shows.
				case 30: //win
					switch (enemies4[i].tipe)
					{
						case 27 : gobKingGuard.setFrame(idxWin[cIdx4]);
						break;
					}						
				break;
				
				case 31: //idle Gob King 
					switch (enemies4[i].tipe)
					{
						case  28: gobKing.setFrame(idxIdleGKing[cIdx4]);
						break;
					}
				break;
				
				case 32: //attack
					switch (enemies4[i].tipe)
					{
						// The goblin king attack follows the shared cIdx6 counter, not a per-enemy
						// one. It returns to idle when that counter reaches 5.
						case  28: gobKing.setFrame(idxAttackGKing[cIdx6]);
							if (cIdx6 == 5)
								enemies4[i].state = 31; //abis attack -> idle
						break;
				}
				break;
				
				case 39: //Ogre King
					switch (enemies4[i].tipe)
					{
					case 29: ogreKing.setFrame(idxWalkOKing[cIdx4]);
						break;
					}
					// The ogre king enters at 3 px per frame until x passes 17. Starting from x =
					// 0, that takes 6 frames, ending at x = 18.
					enemies4[i].x += 3;
					if (enemies4[i].x > 17)
					{
						// The first idle period is random, between 50 and 99 frames.
						dOKing = acak.nextInt(50)+50;//wait
						enemies4[i].state = 40; //go idle
					}
					break;
					
				case 40: //Ogre King
					switch (enemies4[i].tipe)
					{
					case 29: ogreKing.setFrame(idxIdleOKing[cIdx4]);
					break;
					}
					// After the first idle, each later idle lasts about 30 frames, because the
					// countdown is reset to 30 before walking resumes. The king then keeps
					// alternating four walk frames with about 30 idle frames.
					if (dOKing <= 0)
					{
						dOKing = 30;
						enemies4[i].state = 0; //go back2 walking
					}
					else dOKing --;
					break;
				}//state	
				// Painting happens after the state step, so a frame set above shows in the same
				// pass. A tipe outside 0 to 29 is never painted.
				switch (enemies4[i].tipe)
				{
				case 0 : gobBi.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
						 gobBi.paint(gImage);
				break;
				case 1 : gobTopi.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
				 		 gobTopi.paint(gImage);
				break;
				case 2 : gobKap.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
				 		 gobKap.paint(gImage);
				break;
				case 3 : gobIjo.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 gobIjo.paint(gImage);
				break;
				case 4 : gobTam.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
			 			 gobTam.paint(gImage);
				break;
				case 5 : gobTamKap.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
						 gobTamKap.paint(gImage);
				break;
				case 6 : gobTopiIjo.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
	 					 gobTopiIjo.paint(gImage);
				break;
				case 7 : gobPedIjo.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
	 					 gobPedIjo.paint(gImage);
				break;
				case 8 : ogre.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
	 					 ogre.paint(gImage);
				break;
				case 9 : ogrePen.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogrePen.paint(gImage);
				break;
				case 10 : ogreTop.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogreTop.paint(gImage);
				break;
				case 11 : ogreTopKap.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
	 					 ogreTopKap.paint(gImage);
				break;
				case 12 : ogreBer.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
	 					 ogreBer.paint(gImage);
				break;
				case 13 : ogreBerTop.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogreBerTop.paint(gImage);
				break;
				case 14 : gobTamIjo.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 gobTamIjo.paint(gImage);
				break;
				case 15 : gobPedTamIjo.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 gobPedTamIjo.paint(gImage);
				break;
				case 16 : ogreBerSup.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogreBerSup.paint(gImage);
				break;
				case 17 : ogreBerTopSup.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogreBerTopSup.paint(gImage);
				break;
				case 18 : ogreWar.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogreWar.paint(gImage);
				break;
				case 19 : ogreWarPed.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogreWarPed.paint(gImage);
				break;
				case 20 : ogreWarTam.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogreWarTam.paint(gImage);
				break;
				case 21 : ogreWarTamPed.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogreWarTamPed.paint(gImage);
				break;
				case 22 : ogreWarPedDual.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogreWarPedDual.paint(gImage);
				break;
				case 23 : gobKayu.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 gobKayu.paint(gImage);
				break;
				case 24 : gobBom.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 gobBom.paint(gImage);
				break;
				case 25 : gobBomIjo.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 gobBomIjo.paint(gImage);
				break;
				case 26 : gobKayuSup.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 gobKayuSup.paint(gImage);
				break;	
				case 27 : gobKingGuard.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 gobKingGuard.paint(gImage);
				break;
				case 28 : gobKing.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
  						 gobKing.paint(gImage);
				break;
				case 29 : ogreKing.setRefPixelPosition(enemies4[i].x, enemies4[i].y);
 						 ogreKing.paint(gImage);
				break;
				}
				
				// A stateEfek of -1 means no overlay. Each overlay is centred on the enemy
				// horizontally and plays once through before resetting to -1. MB has 4 frames, MF
				// has 5 frames drawn 5 px lower, MW has 6 frames, and the arrow image is held for
				// 6 frames.
				switch (enemies4[i].stateEfek)
				{
				case 0:
					efekMB.setRefPixelPosition(enemies4[i].x+enemies4[i].width/2, enemies4[i].y);
					efekMB.setFrame(idxBMB[enemies4[i].cEfek]);
					efekMB.paint(gImage);
					if (enemies4[i].cEfek == 3)
					{
						enemies4[i].cEfek = 0;
						enemies4[i].stateEfek = -1;
					}
					else enemies4[i].cEfek ++;
				break;
				
				case 1:
					efekMF.setRefPixelPosition(enemies4[i].x+enemies4[i].width/2, enemies4[i].y+5);
					efekMF.setFrame(idxBMF[enemies4[i].cEfek]);
					efekMF.paint(gImage);
					if (enemies4[i].cEfek == 4)
					{
						enemies4[i].cEfek = 0;
						enemies4[i].stateEfek = -1;
					}
					else enemies4[i].cEfek ++;
				break;
				
				case 2:
					efekMW.setRefPixelPosition(enemies4[i].x+enemies4[i].width/2, enemies4[i].y);
					efekMW.setFrame(idxBMW[enemies4[i].cEfek]);
					efekMW.paint(gImage);
					if (enemies4[i].cEfek == 5)
					{
						enemies4[i].cEfek = 0;
						enemies4[i].stateEfek = -1;
					}
					else enemies4[i].cEfek ++;
				break;
				
				case 3: //arrows
					// Anchor 0 places the image's top-left corner at the given point. The arrow
					// therefore starts at the enemy's centre instead of being centred on it.
					gImage.drawImage(iPanah,
						enemies4[i].x+enemies4[i].width/2,enemies4[i].y+10,0);
				
					if (enemies4[i].cEfek == 5)
					{
						enemies4[i].cEfek = 0;
						enemies4[i].stateEfek = -1;
					}
					else enemies4[i].cEfek ++;
				break;
				}					
				// Movement runs after painting, so the next frame shows this move. Only enemies
				// with barAtt other than -1 move. While dUjan is positive they use moveUjan
				// instead of move.
				if (enemies4[i].barAtt != -1)
				{	
					if (dUjan > 0)
					{
						enemies4[i].moveUjan();
					}
					else enemies4[i].move();
				}
			}
		}
	}

}
