import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class DragCanvas extends GameCanvas implements Runnable{

	private Graphics gImage;

	private Image iBatu;
	private int i;
	private int j;
	private int k;
	private int l;
	private int tBarack;
	private Barack[] tower;
	private Barack[][] barack;
	private Batu batu;
	private int tTower;
	private int xEnemyBarack[];
	private Monster[] enemies1;
	
	
	/**
	 * Each of these is drawn only while its xEnemyBarack value is above -129; drawEnemy1 always
	 * draws, and last.
	 */
	private void drawEnemy(){
		if(xEnemyBarack[2] > -129){
			drawEnemy2();
		}
		if(xEnemyBarack[1] > -129){
			drawEnemy3();
		}
		if(xEnemyBarack[0] > -129){
			drawEnemy4();
		}
		drawEnemy1();
	}
	
	
	private void drawBatu(){
		gImage.drawImage(iBatu, batu.x, batu.y, 0);
		batu.act();
		for(j = 0; j < 4; j++){
			for(i = 0; i < tBarack; i++){
				if(barack[3 - i][3 - j].active == true && barack[3 - i][3 - j].active == true && barack[3 - i][3 - j].state != 2){
					// The hit point is 50 pixels right of batu.x, tested against a 31 by 40 box
					// with edges included.
					if(barack[3 - i][3 - j].y <= batu.y && barack[3 - i][3 - j].y + 40 >= batu.y && barack[3 - i][3 - j].x <=  batu.x + 50 && barack[3 - i][3 - j].x + 31 >= batu.x + 50){
						barack[3 - i][3 - j].hp = 0;
						barack[3 - i][3 - j].state = 2;
						l = 3 - i;
						batu.active = false;
						// Active entries with a lower row index in this column switch to state 1.
						for(k = 0; k < l; k++){
							if(barack[k][3 - j].active){
								barack[k][3 - j].state = 1;
							}
						}
						// Leaves only the row loop, so each column can still take one hit.
						break;
					}
				}
			}	
		}
		for(i = 0; i < tTower + 1; i++){
			if(tower[4 - i].active == true && tower[4 - i].state != 2){
				if(tower[4 - i].y <= batu.y && tower[4 - i].y + 40 >= batu.y && tower[4 - i].x <=  batu.x + 50 && tower[4 - i].x + 31 >= batu.x + 50){
					tower[4 - i].hp = 0;
					tower[4 - i].state = 2;
					l = 4 - i;
					batu.active = false;
					for(k = 0; k < l; k++){
						if(tower[k].active){
							tower[k].state = 1;
						}
					}
					return;
				}
			}
		}
	}
	
	private boolean collision(){
		for(j = 0; j < 4; j++){
			if(barack[3][j].active == true && barack[3][j].state != 2){
				// The caller must set field i to the enemy index; j is overwritten here.
				if(enemies1[i].x + 28 >= barack[3][j].x && enemies1[i].x + 28 <= barack[3][j].x + 31){
					enemies1[i].barAtt = j;
					return true;
				}
			}
		}if(tower[4].state != 1 && tower[4].state != 2){
			if(enemies1[i].x + 28 >= tower[4].x && enemies1[i].x + 28 <= tower[4].x + 31){
				// -1 marks the tower rather than a barack column.
				enemies1[i].barAtt = -1;
				return true;
			}
		}
		return false;
	}
	
	private void collisionB(){
		for(j = 0; j < 4; j++){
			if(barack[j][enemies1[i].barAtt].active == true && barack[j][enemies1[i].barAtt].state != 2){
				if(enemies1[i].y >= barack[j][enemies1[i].barAtt].y && enemies1[i].x <= barack[j][enemies1[i].barAtt].x + 31){
					barack[j][enemies1[i].barAtt].hp = 0;
					barack[j][enemies1[i].barAtt].state = 2;
				}
			}
		}
	}
	
	
}
