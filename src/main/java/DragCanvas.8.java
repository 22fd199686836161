import java.io.IOException;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game screen driven as a Runnable. It holds every image, sprite, object pool and level counter
 * for one round, and prepareGame rebuilds them all.
 */
public final class DragCanvas extends GameCanvas implements Runnable {
	private int w;
	private int i;
	private int j;
	private int nMana;
	private int maxMana;
	private Arrow[] panah;
	private MyQueue level;
	private int[] dataBin;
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
	private Image iBatu;
	private int cBg;
	private Sprite giant;
	private Sprite ogreKingS;
	private Sprite ogreKing;
	private Sprite sOpt;
	private Sprite gobKing;
	private Sprite gobKingGuard;
	private int lStaff;
	private StaffData[] staffLevelInfo;
	private int stateTako;
	private int stateBG;
	private int dUjan;
	private Mana[] mana;
	private Barack[][] barack;
	private Barack[] tower;
	private Swordsman[] soldier;
	private int maxS;
	private int nS;
	private int maxB;
	private int nB;
	private int nG;
	private int maxT;
	private int tBarack;
	private Monster[] enemies1;
	private Monster[] enemies2;
	private Monster[] enemies3;
	private Monster[] enemies4;
	private int[] xEnemyBarack;
	private int[] nEnemy;
	private Bullet[] shoot;
	private Meteor[] bolaApi;
	private int dMana;
	private int idxLe;
	private String strLevel;
	private String[] dataLevel;
	private int tTower;
	private boolean isLose;
	private int dTime;
	private int nRand;

	/**
	 * Builds a fresh round: allocates new object pools, loads images, parses the level chosen by
	 * idxLe and resets towers, barracks and soldiers. cBg, idxLe, lStaff, w, dataBin, barack,
	 * tower, soldier and staffLevelInfo must be set before the call. Calling it again discards all
	 * pooled objects from the previous round.
	 */
	private void prepareGame(){
		// These three are cleared first so a new round never inherits a loss flag or counters from
		// the previous one.
		dMana=0;
		dUjan=0;
		isLose=false;
		
		// Pools are sized once per round: 100 objects in enemies1, 25 in each of the other three
		// enemy arrays, 50 mana, 30 hantu, 100 shoot, 200 panah and 5 meteors. Each slot is filled
		// so no element is null.
		enemies1 = new Monster[100];
		// The loops in this method reuse the fields i and j as counters, so after it returns they
		// hold whatever the last loop left.
		for(i=0;i<100;i++){
			enemies1[i] = new Monster();
		}
		enemies2 = new Monster[25];
		enemies3 = new Monster[25];
		enemies4 = new Monster[25];
		for(i=0;i<25;i++){
			enemies2[i] = new Monster();
			enemies3[i] = new Monster();
			enemies4[i] = new Monster();
		}
		xEnemyBarack=new int[3];
		nEnemy=new int[4];
		
		level = new MyQueue();
		timeLine = new int[2];
		
		mana = new Mana[50];
		for(i=0;i<50;i++){
			mana[i] = new Mana();
		}
		hantu = new Hantu[30];
		for(i=0;i<30;i++){
			hantu[i]=new Hantu();	
		}		
		shoot=new Bullet[100];
		for(i=0;i<100;i++){
			shoot[i] = new Bullet();
		}
		panah=new Arrow[200];
		for(i=0;i<200;i++){
			panah[i] = new Arrow();
		}
		bolaApi=new Meteor[5];
		for(i=0;i<5;i++){
			bolaApi[i] = new Meteor();
		}
		// One IOException ends the whole block, and the empty catch hides it. Every image after
		// the failing one keeps its value from the previous call, or stays null on the first call,
		// and the Sprite constructors below then throw.
		try{
			 // Only 0, 1 and 2 choose a background. Any other cBg leaves bgSiang unchanged from
			 // before.
			 if(cBg==0){
	        	 bgSiang = Image.createImage("/BgSiang.png");
	         }else if(cBg==1){
	        	 bgSiang = Image.createImage("/BgSore.png");
	         }else if(cBg==2){
	        	 bgSiang = Image.createImage("/BgMalam.png");
	         }
			 iOpt = Image.createImage("/btnOptions.png");
		     back = Image.createImage("/BarackBack.png");
		     front = Image.createImage("/BarackFront.png");
		     top = Image.createImage("/BarackTop.png");
		     TBack = Image.createImage("/TowerBack.png");
		     TFront = Image.createImage("/TowerFront.png");
		     TTop = Image.createImage("/TowerTop.png");         
		     tanah = Image.createImage("/tanah.png");
		     iAnimAncur = Image.createImage("/AnimasiTowerAncur.png");		     
		     iTako = Image.createImage("/spriteSheetTako.png");
	         iEnemyBarack = Image.createImage("/EnemyBarack.png");
	         iBulletB = Image.createImage("/mageBullet.png");
	         iBulletF = Image.createImage("/tembakanFireMage.png");
	         iEfekMB = Image.createImage("/efekDamageMage.png");
	         iEfekMF = Image.createImage("/EfekDamageApi.png");
	         iPanah = Image.createImage("/Panah.png");
	         iAvaBar = Image.createImage("/BarrackSelection.png");
	         iManaBar = Image.createImage("/boxMana.png");
	         iSelectDrag = Image.createImage("/charCreateSelection.png");
	         iBulletW = Image.createImage("/tembakanWaterMage.png");
	         iEfekMW = Image.createImage("/EfekDamageWaterMage.png");
	         bgMeteor = Image.createImage("/BgMeteor.png");
	         iBgUjan = Image.createImage("/BgUjan.png");
	         iMeteor = Image.createImage("/meteor.png");
	         iLedak = Image.createImage("/fireBallExplo.png");
	         
	         iUpgrade = Image.createImage("/animasiEfekUpgrade.png"); //upgrade soldier
	         iPotion = Image.createImage("/potion.png"); //potion soldier
	         
	         hantuS = Image.createImage("/swordmanTewas.png");
	         hantuP = Image.createImage("/paladinDeath.png");
	         hantuB = Image.createImage("/barbarianTewas.png");
	         hantuA = Image.createImage("/archerTewas.png");
	         hantuM = Image.createImage("/MageTewas.png");
	         hantuH = Image.createImage("/hunterTewas.png");
	         hantuF = Image.createImage("/FireMageTewas.png");
	         hantuE = Image.createImage("/elfTewas.png");
	         hantuW = Image.createImage("/WaterMageDeath.png");
	         iGobBi = Image.createImage("/spriteGoblin-w49-h47.png");
	         iGobTopi = Image.createImage("/spriteGoblinTopi.png");
	         iGobKap = Image.createImage("/spriteGoblinKapak.png");
	         iGobIjo = Image.createImage("/spriteGoblinIjo.png");
	         iGobTam = Image.createImage("/spriteGoblinTameng.png");
	         iGobTamKap = Image.createImage("/spriteGoblinTamengKapak.png");
	         iGobTopiIjo = Image.createImage("/spriteGoblinIjoTopi.png");
	         iGobPedIjo = Image.createImage("/spriteGoblinIjoPedang.png");
	         iOgre = Image.createImage("/spriteOgre.png");
	         iOgrePen = Image.createImage("/spriteOgrePentung.png");
	         iOgreTop = Image.createImage("/spriteOgreTopeng.png");
	         iOgreTopKap = Image.createImage("/spriteOgreTopengKapak.png");
	         iOgreBer = Image.createImage("/spriteOgreBerserk.png");
	         iOgreBerTop = Image.createImage("/spriteOgreBerserkTopeng.png");
	         iGobTamIjo = Image.createImage("/spriteGoblinIjoTameng.png");
	         iGobPedTamIjo = Image.createImage("/spriteGoblinIjoTamengPedang.png");
	         
	         iOgreBerSup = Image.createImage("/spriteOgreBerserkSuper.png");
	         iOgreBerTopSup = Image.createImage("/spriteOgreBerserkSuperTopen.png");
	         
	         iOgreWar = Image.createImage("/spriteOgreWar.png");
	         iOgreWarPed = Image.createImage("/spriteOgreWarPedang.png");
	         iOgreWarTam = Image.createImage("/spriteOgreWarTameng.png");
	         iOgreWarTamPed = Image.createImage("/spriteOgreWarPedangTameng.png");
	         iOgreWarPedDual = Image.createImage("/spriteOgreWarPedangDua.png");
	         
	         iGobKayu = Image.createImage("/spriteGoblinKayu.png");
	         iGobBom = Image.createImage("/spriteGoblinBom.png");
	         iGobBomIjo = Image.createImage("/spriteGoblinBomIjo.png");
	         iGobKayuSup = Image.createImage("/spriteGoblinKayuSuper.png");
	         
	         iGobKing = Image.createImage("/spriteGoblinKing.png");
	         iGobKingGuard = Image.createImage("/spriteGoblinKingGuard.png");
	         iOgreKing = Image.createImage("/spriteOgreKing.png");
	         iOgreKingS = Image.createImage("/spriteOgreKingSpecial.png");
	         iGiant = Image.createImage("/spriteGiant.png");
	         iBatu = Image.createImage("/spriteBatu.png");
		    } catch(IOException e){}
		    // Called only after the loading block, so any of the images above that it reads are
		    // already assigned for this round.
		    initSprite();
		    // Each frame size must divide its sheet exactly, or the Sprite constructor throws
		    // IllegalArgumentException. For example, the options sheet must be a whole multiple of
		    // 30 wide and 28 high.
		    sOpt=new Sprite(iOpt,30,28);
		    gobKing = new Sprite(iGobKing,60,44);
		    gobKingGuard = new Sprite(iGobKingGuard,28,30);
		    
		    ogreKing = new Sprite(iOgreKing,46,52);
		    ogreKingS = new Sprite(iOgreKingS,42,89);
		    
		    giant = new Sprite(iGiant,113,102);
		    // idxLe is only matched for 1..30. Any other value leaves strLevel as it was from the
		    // previous call, or null on the first call, and split then fails on toCharArray.
		    switch(idxLe){
		    case 1:
		    	strLevel = "2|1|1|0|0|0|0|0|1|2|50,0|200,0|100,0|100,0|100,0|200,0|200,0|350,0|100,0|100,0|100,0";
		    	break;
		    case 2:
		    	strLevel = "2|1|2|0|0|0|0|0|1|2|50,0|200,0|100,1|100,0|100,1|100,1|100,1|50,0|100,0|100,0|100,1|50,0|100,1|100,1|50,1|200,0|200,1|200,0|50,0|50,0|50,1|50,1|50,1|50,1";
		    	break;
		    case 3:
		    	strLevel = "2|2|2|1|65|0|0|0|1|2|50,0|100,1|100,0|100,1|100,1|100,1|50,0|100,0|100,1|100,1|50,0|100,1|100,1|50,1|50,1|50,0|50,1|150,1|150,1|150,1|50,1|50,1|50,0|50,1";
		    	break;
		    case 4:
		    	strLevel = "2|2|3|2|65|30|0|0|1|2|50,0|20,0|20,1|20,1|20,0|100,1|100,0|100,1|100,1|50,1|50,0|100,0|50,1|100,1|50,2|100,1|100,1|50,1|50,2|50,1|50,0|50,1|50,1|200,2|50,1|50,1|50,2|50,1|150,1|150,2|150,1|50,1|50,2|50,2|50,2";
		    	break;
		    case 5:
		    	strLevel = "3|2|3|2|86|65|0|1|2|3|50,1|50,1|20,1|20,1|50,2|20,1|100,1|100,2|100,1|150,2|50,1|150,1|100,2|50,1|50,2|100,2|50,1|100,1|50,2|100,1|100,1|50,1|50,2|50,1|50,0|50,1|20,1|20,2|20,1|50,2|50,1|100,2|50,1|50,2|50,1|150,2|20,2|20,1|50,1|50,2|50,2|50,2|50,1|50,2|50,1|20,2|20,2|20,1|50,1|50,2|50,2|50,2";
		    	break;
		    case 6:
		    	strLevel = "3|3|3|2|92|71|0|1|2|3|50,1|50,1|70,2|70,1|50,2|20,1|50,1|70,2|20,2|80,2|20,3|50,1|70,1|20,2|50,3|50,2|70,2|50,3|100,1|50,2|100,1|20,3|50,3|50,2|50,1|50,3|50,1|20,1|20,2|20,1|50,3|70,3|50,1|20,2|50,1|50,2|50,3|70,2|20,2|20,1|50,3|50,2|50,2|50,2|50,3|50,2|50,1|20,2|20,2|50,3|50,2|50,2|50,2|50,3|30,3|30,3|30,3|30,3|30,3|30,3|30,3|30,3|30,3";
		    	break;
		    case 7:
		    	strLevel = "3|4|3|3|110|71|30|1|2|3|50,2|50,1|150,2|50,3|50,2|80,1|20,1|50,2|60,2|50,4|120,3|70,4|10,1|20,2|10,5|50,2|100,2|50,3|30,1|50,2|100,1|100,3|50,3|10,2|50,2|20,4|20,4|50,3|50,5|150,1|50,3|50,1|100,2|50,1|50,2|50,3|50,3|50,2|150,2|20,4|20,3|50,2|50,1|150,2|150,2|20,5|20,3|50,2|50,2|50,2|100,4|30,4|30,5|30,5|30,4|30,4|30,5|30,5|30,3|250,3|50,4|20,4|20,5|20,3|20,3|20,3|20,5|20,5|20,5|20,5";
		    	break;
		    case 8:
		    	strLevel = "4|5|3|3|123|86|43|2|3|4|50,3|50,3|20,2|50,3|50,2|40,1|80,1|50,2|30,3|50,4|130,3|70,4|10,6|80,2|10,5|50,2|100,3|50,3|30,6|50,2|100,1|100,3|50,3|10,2|50,2|20,4|20,4|50,3|50,6|150,1|150,2|150,1|50,3|200,3|50,1|100,2|50,1|50,2|50,3|150,5|150,6|150,5|50,3|50,5|150,5|20,6|120,3|50,2|50,1|150,5|150,2|20,5|20,3|150,5|50,2|50,2|100,6|30,6|120,6|30,6|150,4|30,4|30,5|80,6|80,6|250,6|50,4|50,4|50,3|50,6|50,6|50,6|50,6|50,6|50,6|50,6|50,6|50,2|50,3|150,2|150,6|150,6|50,3|50,5|150,5|20,6|20,5|20,5|20,5|20,5|20,5";
		    	break;
		    case 9:
		    	strLevel = "4|6|3|3|129|110|86|2|3|4|50,3|50,3|20,2|50,3|50,2|20,6|20,6|50,2|100,3|50,4|200,3|150,4|10,6|100,2|10,5|50,2|20,3|20,3|20,6|50,2|100,6|20,3|20,3|10,2|50,7|20,4|20,4|50,6|50,6|150,1|20,2|20,1|50,3|200,3|50,7|20,2|50,3|50,2|50,3|150,5|150,6|150,5|50,7|50,5|20,5|20,6|20,3|50,2|80,1|20,5|20,6|20,5|20,6|20,5|50,6|80,6|20,6|30,7|220,7|30,7|150,4|30,4|30,5|80,6|30,6|250,6|50,7|50,4|50,3|50,6|50,6|50,6|50,6|50,6|50,7|150,7|50,7|50,2|50,3|150,2|150,6|150,6|50,3|50,5|150,5|20,7|20,5|20,7|20,5|20,7|20,5|350,7|50,5|50,7|150,5|20,7|20,5|20,7|20,5|20,7|20,7";
		    	break;
		    case 10:
		    	// Cases 10, 20 and 30 hold only the ten header fields. For them the loop below
		    	// enqueues nothing, so level is still empty when peek runs.
		    	strLevel = "4|8|3|2|129|129|129|2|3|4";
		    	break;
		    case 11:
		    	strLevel = "4|8|4|3|129|129|110|1|2|3|50,1|50,1|150,8|150,1|50,3|50,3|30,4|20,3|20,5|20,7|50,6|50,7|70,8|70,8|170,7|50,7|30,6|40,5|80,7|60,7|100,6|100,5|50,7|10,4|50,7|20,5|20,5|50,6|50,6|150,7|150,2|150,8|50,3|200,7|50,7|100,5|50,3|50,7|50,3|150,8|150,6|150,5|50,7|50,5|150,5|20,6|120,3|50,2|80,8|150,5|150,6|20,5|20,6|150,5|50,6|80,6|100,6|30,7|220,7|30,7|150,4|30,4|30,5|80,6|30,6|250,6|50,7|50,8|50,8|50,8|50,8|50,6|50,6|50,6|50,7|150,7|50,7|50,2|50,3|150,2|150,6|150,6|50,3|50,5|150,5|20,7|20,5|20,7|20,5|20,7|20,5|350,7|50,5|50,7|150,5|20,7|20,8|20,8|20,8|20,8|20,8";
		    	break;
		    case 12:
		    	strLevel = "4|8|5|3|129|129|117|1|2|3|50,3|10,3|150,8|50,6|50,3|50,3|30,7|20,3|20,5|20,7|50,6|50,7|70,8|70,8|70,9|50,7|30,6|40,5|80,7|60,7|100,6|100,5|50,7|10,8|50,7|20,5|20,5|50,6|50,6|150,7|150,8|150,8|50,9|200,7|50,7|100,5|50,8|50,7|50,5|150,8|150,6|150,9|50,7|50,5|150,5|20,6|120,9|50,9|80,8|150,9|150,6|20,5|20,6|150,7|50,6|80,7|100,6|30,7|220,7|30,7|150,5|30,4|30,5|80,6|30,8|250,8|50,7|50,8|50,8|50,8|50,8|50,9|50,9|50,9|50,7|150,7|50,7|50,9|50,9|150,9|150,6|150,6|50,3|50,5|150,5|20,7|20,5|20,7|20,5|20,7|20,8|350,7|50,9|50,7|150,8|20,7|20,9|20,8|20,8|20,9|20,9|10,7|20,7|50,7|50,7|50,7|250,9|20,8|20,8|20,9|50,9|50,9|70,8|70,8|70,9|50,9|30,9|150,7|20,7|20,7|20,7";
		    	break;
		    case 13:
		    	strLevel = "4|9|5|3|129|129|123|1|2|3|50,3|10,5|150,8|50,9|50,3|50,3|30,7|20,5|20,5|20,7|50,6|50,7|70,8|70,8|70,9|50,9|30,6|40,5|20,7|60,7|100,6|70,10|50,7|10,8|50,7|20,5|20,5|50,6|50,6|150,7|20,8|20,8|50,9|200,7|50,7|100,5|50,8|50,7|50,8|150,8|150,6|150,9|50,7|50,5|150,5|20,7|120,9|50,9|80,8|150,9|150,6|20,5|20,6|150,7|50,6|80,7|100,6|30,7|220,7|30,7|150,5|30,7|30,5|80,6|30,8|250,8|50,7|50,8|50,9|50,9|50,9|50,10|50,9|50,10|50,7|150,7|50,7|50,9|50,10|150,9|20,10|20,10|50,7|150,5|150,5|20,7|20,10|20,7|20,9|20,7|20,8|150,7|50,9|50,7|150,8|20,10|20,9|20,10|20,10|20,9|20,9|10,7|20,7|20,7|20,7|20,7|250,9|20,10|20,10|20,9|50,9|50,9|70,10|70,10|70,10|50,10|30,10|100,7|20,7|20,7|20,7|70,10|50,10|20,10|100,10|20,10|20,10|20,10|20,10|20,10|20,10|20,7|20,7|20,7|20,7|20,10";
		    	break;
		    case 14:
		    	strLevel = "4|9|5|3|129|129|123|1|2|3|50,10|10,7|150,8|50,9|50,3|50,7|30,7|20,5|20,5|20,7|50,10|50,9|70,8|70,8|70,9|50,9|30,6|40,5|20,7|60,7|100,10|70,11|50,7|10,8|50,7|20,7|20,9|50,6|50,8|150,7|20,8|20,8|50,9|200,10|50,7|100,9|50,8|50,7|50,8|150,8|150,11|150,9|50,7|20,7|20,7|20,7|120,9|50,11|80,10|30,9|100,6|20,7|20,7|150,7|50,7|80,7|100,9|30,7|220,7|30,10|150,5|30,7|30,5|80,9|30,8|250,8|50,10|50,10|50,9|50,9|50,11|50,10|50,10|50,10|50,11|70,7|20,7|20,11|50,10|150,11|20,10|20,10|50,8|150,5|150,5|20,7|20,10|20,7|20,9|20,7|20,11|150,7|50,11|50,7|150,11|20,10|20,11|20,10|20,10|20,11|20,11|10,7|20,7|20,7|20,7|20,7|250,10|20,11|20,11|20,9|50,10|50,10|70,10|70,10|70,11|50,11|30,11|100,7|20,7|20,7|20,7|70,11|20,11|20,11|20,11|20,11|20,11|20,11|20,11|20,11|20,11|20,7|20,7|20,7|20,7|20,11|20,8|20,7|20,8|20,8|20,11|20,9|20,7|20,7|20,7|20,7";
		    	break;
		    case 15:
		    	strLevel = "4|9|5|3|129|129|126|1|2|3|50,10|10,7|20,8|50,9|50,11|50,7|30,7|20,9|20,5|20,7|50,10|50,9|70,8|70,11|70,9|50,10|30,6|40,5|20,7|60,7|20,10|20,11|50,7|10,8|50,7|20,7|20,9|50,9|50,8|150,7|20,8|20,8|50,9|200,10|50,7|100,9|50,8|50,7|50,8|150,8|100,11|20,9|50,11|20,12|20,12|20,12|120,10|50,11|80,10|30,9|100,10|20,10|20,10|20,12|50,12|80,12|100,9|30,7|150,7|30,10|100,12|30,7|30,5|80,9|30,8|170,8|50,10|50,10|50,9|50,9|50,11|50,10|50,10|50,10|50,11|70,12|20,12|20,11|50,10|150,11|20,10|20,10|50,8|30,12|30,12|20,7|20,10|20,7|20,9|20,7|20,11|150,12|50,12|50,12|150,12|20,12|20,12|20,12|20,10|20,11|20,11|10,7|20,7|20,7|20,7|20,7|250,10|20,11|20,11|20,9|50,10|50,10|70,10|70,10|70,11|50,11|30,11|100,7|20,7|20,7|20,7|70,11|20,11|20,11|20,11|20,11|20,11|20,11|20,11|20,11|20,11|20,12|20,12|20,12|20,7|20,11|20,8|20,7|20,8|20,8|20,11|20,9|20,7|20,7|20,7|20,7|450,10|10,11|10,12|10,9|10,10|10,12|10,10|10,12|10,12|5,12|5,9|5,11|5,11|5,10|5,12|5,12|5,11|5,12|5,12|5,12|5,12";
		    	break;
		    case 16:
		    	strLevel = "5|9|5|3|129|129|129|3|4|5|50,10|10,14|20,8|50,9|50,11|50,7|30,14|20,9|20,14|20,14|50,10|50,9|70,8|70,13|70,9|50,10|30,13|40,14|20,7|60,14|20,10|20,11|50,14|10,8|50,7|20,14|20,9|50,9|50,13|150,14|20,10|20,11|50,9|200,10|50,14|100,9|50,12|50,14|20,8|150,11|100,12|20,10|50,11|20,12|20,12|20,12|120,13|50,13|80,13|30,13|70,13|20,14|20,14|20,14|50,14|80,14|100,13|30,13|120,13|30,10|100,12|30,7|30,13|80,9|30,8|170,8|50,14|50,10|50,9|50,9|50,11|50,13|50,13|50,13|50,11|70,12|20,12|20,11|50,10|150,11|20,10|20,10|50,8|30,12|30,12|20,7|20,14|20,14|20,9|20,14|20,11|150,12|50,12|50,12|150,12|20,12|20,12|20,12|20,10|20,11|20,11|10,14|20,14|20,14|20,14|20,14|250,10|20,11|20,11|20,9|50,13|50,13|70,13|70,12|70,12|50,13|30,13|100,14|20,14|20,14|20,14|70,11|20,11|20,11|20,11|20,11|20,14|20,13|20,13|20,14|20,13|20,12|20,12|20,12|20,7|20,11|20,11|20,7|20,10|20,8|20,11|20,9|20,7|20,14|20,7|20,7|450,10|10,11|10,12|10,14|10,10|10,12|10,10|10,12|10,12|5,12|5,9|5,11|5,11|5,10|5,12|5,12|5,11|5,12|5,12|200,12|5,14|5,14|5,14|5,14|5,14|5,13|5,13|5,13|5,13|5,14";
		    	break;
		    case 17:
		    	strLevel = "5|9|5|3|129|129|129|3|4|5|50,15|10,14|20,15|10,15|10,11|50,7|30,15|20,9|20,14|20,15|50,10|50,9|70,8|20,13|70,9|50,10|30,13|40,14|20,7|60,14|20,10|20,11|50,14|10,8|50,15|20,14|20,9|50,9|50,13|70,14|20,10|20,11|50,9|150,10|50,14|100,13|50,12|50,14|20,15|150,11|100,12|20,10|50,11|20,12|20,15|20,15|120,13|50,13|80,13|30,13|70,13|20,15|20,15|20,15|20,15|20,15|30,13|30,13|120,13|30,10|100,12|30,15|30,13|80,9|30,15|170,13|50,14|50,10|50,13|50,13|50,11|50,13|50,13|50,13|50,11|70,12|20,12|20,11|50,10|150,11|20,10|20,10|50,8|30,12|30,12|20,7|20,14|20,15|20,9|20,14|20,11|150,13|50,12|50,12|150,12|20,13|20,13|20,13|20,10|20,11|20,12|10,14|20,15|20,14|20,15|20,14|250,12|20,12|20,11|20,12|50,13|50,13|70,13|70,12|70,12|50,13|30,13|100,14|20,15|20,14|20,15|70,11|20,12|20,12|20,12|20,12|20,15|20,13|20,13|20,15|20,13|20,13|20,13|20,13|20,15|20,13|20,14|20,15|20,13|20,15|20,13|20,13|20,15|20,14|20,15|20,15|250,13|10,11|10,12|10,14|10,13|10,12|10,13|10,12|10,12|5,13|5,11|5,13|5,13|5,13|5,12|5,12|5,13|5,12|5,12|200,12|5,15|5,15|5,15|5,15|5,15|5,13|5,13|5,13|5,13|5,15";
		    	break;
		    case 18:
		    	strLevel = "5|9|5|3|129|129|129|3|4|5|50,12|10,12|20,15|10,15|10,11|50,7|30,15|20,9|20,15|20,15|50,10|50,9|70,8|20,16|70,9|50,10|30,13|40,14|20,7|60,15|20,13|20,12|50,14|10,8|50,15|20,14|20,11|50,12|50,13|70,14|20,16|20,11|50,12|150,10|50,15|100,16|50,12|50,14|20,15|150,13|100,12|20,10|50,11|20,13|20,15|20,15|120,16|50,13|80,13|30,16|70,13|20,15|20,15|20,15|20,15|20,15|30,13|30,16|120,16|30,12|100,13|30,15|30,13|80,12|30,15|170,13|50,15|50,10|50,13|50,16|50,12|50,13|50,13|50,16|50,11|70,12|20,13|20,11|50,10|150,11|20,12|20,16|50,15|30,12|30,16|20,7|20,14|20,15|20,12|20,15|20,11|150,13|50,12|50,16|150,12|20,13|20,13|20,16|20,12|20,11|20,12|10,15|20,15|20,14|20,15|20,15|250,12|20,13|20,11|20,12|50,13|50,16|70,13|70,16|70,12|50,13|30,13|100,14|20,15|20,15|20,15|70,12|20,13|20,12|20,16|20,16|20,15|20,13|20,16|20,15|20,13|20,13|20,16|20,13|20,15|20,16|20,15|20,15|20,16|20,15|20,13|20,16|20,15|20,14|20,15|20,15|250,13|10,11|10,16|10,14|10,13|10,16|10,13|10,12|10,16|5,13|5,13|5,13|5,13|5,16|5,16|5,16|5,16|5,16|5,16|200,12|5,15|5,15|5,13|5,13|5,13|5,16|5,16|5,16|5,16|5,16";
		    	break;
		    case 19:
		    	strLevel = "5|9|5|3|129|129|129|3|4|5|50,12|10,13|20,15|10,15|10,13|50,14|30,15|20,12|20,15|20,15|50,11|50,9|70,16|20,17|70,9|50,10|30,13|40,14|20,7|60,15|20,16|20,13|50,15|10,8|50,15|20,14|20,12|50,12|50,13|70,14|20,16|20,11|50,12|150,13|50,15|100,16|50,17|50,14|20,15|150,13|100,16|20,10|50,11|20,13|20,16|20,16|120,16|50,13|80,17|30,16|70,13|20,15|20,15|20,15|20,15|20,15|30,13|30,16|120,16|30,13|100,16|30,15|30,17|80,17|30,15|170,16|50,15|50,17|50,13|50,16|50,12|50,13|50,13|50,16|50,17|70,12|20,13|20,12|50,12|150,12|20,13|20,16|50,15|30,17|30,16|20,15|20,14|20,15|20,12|20,15|20,17|150,13|50,12|50,16|150,12|20,13|20,17|20,16|20,12|20,11|20,12|10,15|20,15|20,14|20,15|20,15|250,12|20,13|20,11|20,16|50,17|50,16|70,17|70,16|70,13|50,16|30,17|100,14|20,15|20,15|20,15|70,12|20,13|20,17|20,16|20,16|20,15|20,13|20,16|20,15|20,16|20,17|20,16|20,17|20,15|20,17|20,15|20,15|20,16|20,15|20,16|20,16|20,15|20,14|20,15|20,15|250,17|10,11|10,16|10,14|10,17|10,16|10,17|10,16|10,16|5,16|5,16|5,16|5,16|5,16|5,16|5,17|5,17|5,17|5,17|120,12|5,15|5,15|5,16|5,16|5,16|5,17|5,17|5,17|5,17|5,17";
		    	break;
		    case 20:
		    	strLevel = "5|9|5|3|129|129|129|3|4|5";
		    	break;
		    case 21:
		    	strLevel = "5|10|5|3|129|129|129|3|4|5|50,12|10,13|20,15|10,15|10,18|50,14|30,15|20,12|20,15|20,15|50,11|50,9|70,16|20,17|70,9|50,10|30,13|40,15|20,7|60,15|20,16|20,13|50,15|10,18|50,15|20,14|20,12|50,12|50,13|70,14|20,16|20,11|50,12|150,13|50,15|100,16|50,17|50,14|20,15|150,18|100,16|20,10|50,11|20,13|20,16|20,18|120,16|50,13|80,17|30,16|70,17|20,15|20,15|20,15|20,15|20,15|30,18|30,18|10,18|30,13|100,16|30,15|30,17|80,17|30,15|170,16|50,15|50,17|50,13|50,16|50,12|50,13|50,13|50,16|50,17|70,12|20,13|20,18|50,18|60,18|20,13|20,16|50,15|30,17|30,16|20,15|20,14|20,15|20,12|20,15|20,17|150,13|50,12|50,16|150,12|20,13|20,17|20,16|20,12|20,11|20,16|10,15|20,15|20,14|20,15|20,15|250,17|20,18|20,17|20,18|50,17|50,18|70,17|70,18|70,13|50,16|30,17|100,15|20,15|20,15|20,15|70,16|20,17|20,17|20,16|20,16|20,15|20,13|20,16|20,15|20,16|20,17|20,16|20,17|20,15|20,17|20,15|20,15|20,16|20,15|20,16|20,16|20,15|20,14|20,15|20,15|250,17|10,18|10,16|10,14|10,17|10,16|10,17|10,18|10,18|5,18|5,18|5,18|5,18|5,18|5,18|5,18|5,18|5,18|5,18|100,12|5,15|5,15|5,16|5,16|5,16|5,17|5,17|5,17|5,17|5,17|180,18|5,18|5,18|5,18|5,18|5,16|5,17|5,18|5,16|5,17|5,18|5,16|5,17|5,18|3,16|3,17|3,18|3,16|3,17|3,18|3,17|3,16|3,18|3,17|3,16";
		    	break;
		    case 22:
		    	strLevel = "5|10|5|3|129|129|129|3|4|5|50,12|10,18|20,15|10,15|10,18|50,14|30,15|20,19|20,15|20,15|50,18|50,9|70,16|20,17|70,9|50,19|30,13|40,15|20,7|60,15|20,16|20,13|50,15|10,18|50,15|20,14|20,12|50,18|50,13|70,19|20,16|20,17|50,12|150,13|50,15|100,16|50,17|50,14|20,15|150,18|100,16|20,10|50,11|20,13|20,16|20,18|120,16|50,13|80,17|30,16|70,17|20,15|20,15|20,15|20,15|20,15|30,18|30,19|10,19|30,17|100,16|30,15|30,17|80,19|30,15|170,16|50,15|50,17|50,13|50,16|50,19|50,13|50,18|50,16|50,17|70,18|20,19|20,18|50,18|60,18|20,13|20,16|50,15|30,17|30,16|20,15|20,14|20,15|20,19|20,15|20,17|150,13|50,12|50,16|150,16|20,17|20,17|20,16|20,12|20,11|20,16|10,15|20,15|20,14|20,15|20,15|250,19|20,18|20,19|20,18|50,19|50,18|70,19|70,18|70,19|50,16|30,17|100,15|20,15|20,15|20,15|70,16|20,17|20,17|20,19|20,19|20,15|20,13|20,16|20,15|20,16|20,17|20,16|20,17|20,15|20,18|20,15|20,15|20,16|20,15|20,16|20,19|20,15|20,14|20,15|20,15|250,19|10,18|10,16|10,14|10,17|10,19|10,17|10,18|10,18|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|100,12|5,15|5,15|5,16|5,16|5,16|5,17|5,17|5,17|5,17|5,17|180,18|5,18|5,18|5,18|5,18|5,16|5,17|5,18|5,16|5,17|5,18|5,16|5,17|5,18|3,19|3,19|3,19|3,19|3,19|3,19|3,19|3,19|3,19|3,19|3,19";
		    	break;
		    case 23:
		    	strLevel = "5|11|5|3|129|129|129|3|4|5|50,12|10,18|20,15|10,15|10,18|50,14|30,15|20,19|20,20|20,20|50,18|50,9|70,16|20,17|70,9|50,19|30,17|40,15|20,7|60,15|20,16|20,13|50,15|10,18|50,15|20,20|20,19|50,18|50,20|70,19|20,16|20,17|50,12|150,19|50,15|100,16|50,17|50,14|20,15|150,18|100,20|20,10|50,11|20,13|20,16|20,18|120,16|50,13|80,17|30,16|70,17|20,20|20,15|20,15|20,15|20,15|30,18|30,20|10,19|30,20|100,19|30,15|30,17|80,19|30,15|170,16|50,15|50,17|50,18|50,16|50,19|50,13|50,18|50,16|50,17|70,18|20,19|20,18|50,18|60,18|20,17|20,19|50,15|30,19|30,16|20,15|20,14|20,15|20,19|20,15|20,17|150,20|50,20|50,16|150,16|20,17|20,17|20,16|20,12|20,11|20,16|10,15|20,15|20,15|20,15|20,15|250,19|20,18|20,19|20,18|50,19|50,20|70,19|70,20|70,19|50,16|30,17|100,15|20,15|20,15|20,19|70,16|20,17|20,17|20,19|20,19|20,15|20,17|20,16|20,15|20,16|20,17|20,16|20,17|20,15|20,18|20,15|20,15|20,16|20,15|20,16|20,19|20,15|20,19|20,15|20,15|250,19|10,18|10,20|10,14|10,17|10,19|10,17|10,18|10,18|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|100,12|5,15|5,15|5,20|5,20|5,20|5,17|5,17|5,17|5,17|5,17|180,18|5,18|5,18|5,18|5,18|5,20|5,20|5,20|5,20|5,20|5,20|5,20|5,20|5,20|3,19|3,19|3,19|3,19|3,19|3,19|3,19|3,19|3,19|3,19|3,19";
		    	break;
		    case 24:
		    	strLevel = "5|11|5|3|129|129|129|3|4|5|50,12|10,18|20,15|10,15|10,18|50,21|30,21|20,19|20,20|20,20|50,18|50,9|70,16|20,17|70,9|50,19|30,17|40,15|20,21|60,15|20,16|20,13|50,15|10,18|50,15|20,20|20,19|50,18|50,20|70,19|20,16|20,17|50,21|150,19|50,15|100,16|50,17|50,21|20,21|150,18|100,20|20,21|50,21|20,13|20,19|20,18|120,16|50,18|80,17|30,19|70,17|20,20|20,15|20,15|20,15|20,15|30,21|30,20|10,19|30,20|100,19|30,15|30,17|80,19|30,21|170,16|50,19|50,17|50,18|50,16|50,19|50,21|50,18|50,16|50,17|70,18|20,19|20,18|50,18|60,18|20,17|20,19|50,15|30,19|30,16|20,19|20,21|20,19|20,19|20,15|20,17|150,20|50,20|50,20|150,16|20,17|20,17|20,16|20,12|20,18|20,16|10,15|20,15|20,15|20,15|20,15|250,19|20,18|20,19|20,18|50,19|50,20|70,19|70,20|70,19|50,16|30,17|100,15|20,15|20,15|20,19|70,21|20,17|20,17|20,19|20,19|20,15|20,17|20,16|20,21|20,16|20,17|20,16|20,17|20,15|20,18|20,15|20,15|20,16|20,15|20,16|20,19|20,21|20,19|20,21|20,15|250,19|10,18|10,20|10,14|10,17|10,19|10,17|10,18|10,18|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|100,12|5,15|5,15|5,20|5,20|5,20|5,17|5,17|5,17|5,17|5,17|180,18|5,18|5,18|5,18|5,18|5,20|5,20|5,20|5,20|5,20|5,20|5,20|5,20|5,20|3,21|3,21|3,21|3,21|3,21|3,21|3,21|3,21|3,21|3,21|3,21";
		    	break;
		    case 25:
		    	strLevel = "5|11|5|3|129|129|129|3|4|5|50,12|10,18|20,15|10,15|10,18|50,21|30,21|20,19|20,20|20,20|50,18|50,9|70,16|20,17|70,9|50,19|30,22|40,15|20,21|60,15|20,16|20,13|50,15|10,22|50,15|20,20|20,19|50,18|50,20|70,19|20,16|20,17|50,21|150,19|50,15|100,16|50,17|50,21|20,22|80,18|100,20|20,21|50,21|20,22|20,19|20,18|120,16|50,18|80,17|30,19|70,17|20,20|20,15|20,22|20,22|20,15|30,21|30,20|10,19|30,20|100,19|30,15|30,17|80,19|30,21|170,16|50,19|50,17|50,18|50,22|50,19|50,21|50,18|50,16|50,22|70,18|20,19|20,18|50,18|60,18|20,22|20,19|50,15|30,19|30,22|20,19|20,21|20,19|20,19|20,22|20,22|150,20|50,20|50,20|110,22|20,22|20,22|20,16|20,12|20,18|20,22|10,15|20,15|20,22|20,22|20,15|250,19|20,18|20,19|20,22|50,21|50,20|70,19|70,20|70,22|50,21|30,17|100,15|20,20|20,15|20,19|70,21|20,17|20,17|20,19|20,19|20,15|20,17|20,22|20,21|20,16|20,17|20,16|20,17|20,15|20,18|20,15|20,15|20,16|20,15|20,16|20,19|20,21|20,19|20,21|20,15|250,19|10,18|10,20|10,22|10,22|10,19|10,17|10,18|10,21|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|100,12|5,15|5,22|5,20|5,20|5,20|5,21|5,21|5,21|5,21|5,21|180,22|5,22|5,22|5,22|5,22|5,20|5,20|5,20|5,20|5,20|5,20|5,20|5,20|5,20|3,21|3,21|3,21|3,21|3,21|3,21|3,21|3,21|3,21|3,21|3,21|75,22|5,15|5,22|5,22|5,22|5,22|5,22|5,22|5,22|5,22";
		    	break;
		    case 26:
		    	strLevel = "5|11|5|3|129|129|129|3|4|5|50,12|10,18|20,15|10,23|10,18|50,21|30,21|20,19|20,20|20,20|50,18|50,9|70,16|20,17|70,9|50,19|30,22|40,15|20,21|60,15|20,16|20,13|50,15|10,22|50,15|20,20|20,19|50,18|50,20|70,19|20,16|20,17|50,21|150,19|50,15|100,16|50,17|50,21|20,22|80,18|100,20|20,21|50,21|20,22|20,19|20,18|120,16|50,18|80,17|30,19|70,17|20,20|20,23|20,22|20,22|20,23|30,21|30,20|10,19|30,20|100,19|30,15|30,17|80,19|30,21|170,16|50,19|50,17|50,18|50,22|50,19|50,21|50,18|50,16|50,22|70,18|20,19|20,18|50,18|60,18|20,22|20,19|50,15|30,23|30,22|20,19|20,21|20,19|20,19|20,22|20,22|150,20|50,20|50,20|110,22|20,22|20,22|20,16|20,12|20,18|20,22|10,15|20,15|20,23|20,23|20,15|250,19|20,18|20,19|20,22|50,21|50,20|70,19|70,20|70,22|50,21|30,17|100,15|20,20|20,15|20,19|70,21|20,23|20,17|20,19|20,19|20,15|20,17|20,22|20,21|20,16|20,17|20,21|20,17|20,15|20,18|20,15|20,15|20,16|20,15|20,22|20,19|20,21|20,19|20,21|20,15|250,19|10,18|10,20|10,22|10,22|10,19|10,17|10,18|10,21|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|150,12|5,23|5,22|5,20|5,20|5,20|5,21|5,21|5,21|5,21|5,21|180,22|5,22|5,22|5,22|5,22|5,21|5,21|5,21|5,21|5,21|5,21|5,21|5,21|5,21|3,23|3,23|3,23|3,23|3,23|3,21|3,21|3,21|3,21|3,23|3,23|75,22|5,23|5,22|5,22|5,22|5,22|5,22|5,23|5,23|5,23";
		    	break;
		    case 27:
		    	strLevel = "5|12|5|3|129|129|129|3|4|5|50,12|10,18|20,15|10,23|10,18|50,21|30,21|20,19|20,20|20,20|50,18|50,9|70,16|20,17|70,9|50,19|30,22|40,15|20,21|60,15|20,16|20,13|50,15|10,22|50,15|20,20|20,24|50,18|50,20|70,19|20,16|20,17|50,21|150,19|50,23|100,16|50,17|50,21|20,22|80,18|100,20|20,21|50,21|20,22|20,20|20,21|120,16|50,21|80,20|30,19|70,20|20,20|20,23|20,22|20,22|20,23|30,21|30,20|10,19|30,20|100,19|30,24|30,17|80,19|30,21|170,16|50,19|50,17|50,18|50,22|50,22|50,21|50,24|50,22|50,22|70,18|20,19|20,20|50,22|60,18|20,22|20,19|50,24|30,23|30,22|20,19|20,21|20,19|20,19|20,22|20,22|150,20|50,20|50,24|110,22|20,22|20,22|20,23|20,21|20,18|20,22|10,15|20,24|20,23|20,23|20,15|250,19|20,18|20,19|20,22|50,21|50,20|70,19|70,20|70,22|50,21|30,17|100,15|20,20|20,23|20,19|70,21|20,23|20,17|20,19|20,19|20,24|20,17|20,22|20,21|20,16|20,17|20,21|20,17|20,15|20,18|20,24|20,24|20,24|20,24|20,22|20,19|20,21|20,19|20,21|20,15|250,19|10,18|10,20|10,22|10,22|10,19|10,17|10,18|10,21|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|5,19|150,12|5,23|5,22|5,20|5,20|5,20|5,21|5,21|5,21|5,21|5,21|180,22|5,22|5,22|5,22|5,24|5,21|5,21|5,21|5,21|5,24|5,21|5,24|5,21|5,21|3,23|3,23|3,23|3,23|3,24|3,21|3,21|3,21|3,21|3,23|3,24|75,22|5,23|5,22|5,24|5,22|5,22|5,22|5,23|5,24|5,24";
		    	break;
		    case 28:
		    	strLevel = "5|12|5|3|129|129|129|3|4|5|50,12|10,18|20,15|10,23|10,18|100,25|30,25|20,25|20,25|20,25|50,18|50,9|70,16|20,17|70,9|50,19|30,22|40,15|20,21|60,15|20,16|20,13|50,15|10,22|50,15|20,20|20,24|50,18|50,20|70,19|20,16|20,17|50,21|150,19|50,23|100,16|50,17|50,21|20,22|80,18|100,20|20,21|50,21|20,22|20,20|20,21|120,16|50,21|80,20|30,19|70,22|20,20|20,23|20,22|20,22|20,23|30,21|30,20|10,25|30,20|100,19|30,24|30,17|80,19|30,21|170,16|50,19|50,22|50,18|50,22|50,22|50,21|50,24|50,22|50,22|70,18|20,19|20,20|50,22|60,18|20,22|20,19|50,25|30,23|30,22|20,19|20,21|20,19|20,19|20,22|20,22|150,20|50,20|50,24|110,22|20,22|20,22|20,23|20,21|20,18|20,22|10,15|20,24|20,23|20,23|20,22|250,19|20,18|20,19|20,22|50,21|50,20|70,19|70,20|70,22|50,21|30,22|100,22|20,20|20,23|20,19|70,21|20,23|20,17|20,19|20,19|20,24|20,17|20,22|20,21|20,16|20,17|20,21|20,17|20,15|20,18|20,24|20,24|20,25|20,25|20,22|20,19|20,21|20,19|20,21|20,15|250,19|10,18|10,20|10,22|10,22|10,19|10,17|10,18|10,21|5,22|5,22|5,22|5,22|5,22|5,22|5,22|5,22|5,22|5,22|170,25|5,25|5,25|5,25|5,25|5,25|5,21|5,21|5,21|5,21|5,21|180,22|5,22|5,22|5,22|5,24|5,21|5,23|5,23|5,23|5,24|5,21|5,24|5,21|5,21|3,23|3,23|3,23|3,23|3,24|3,25|3,25|3,25|3,25|3,25|3,25|75,25|5,25|5,25|5,25|5,25|5,25|5,25|5,25|5,25|5,25";
		    	break;
		    case 29:
		    	strLevel = "5|12|5|3|129|129|129|3|4|5|50,12|10,18|20,15|10,23|10,18|100,25|30,25|20,25|20,25|20,25|50,26|50,26|70,26|20,17|70,9|50,19|30,22|40,15|20,21|60,25|20,16|20,26|50,26|10,22|50,15|20,23|20,24|50,18|50,20|70,24|20,26|20,25|50,21|150,19|50,23|100,16|50,22|50,21|20,22|80,23|100,20|20,21|50,21|20,22|20,20|20,21|120,24|50,21|80,20|30,26|70,22|20,20|20,23|20,22|20,22|20,23|30,21|30,20|10,25|30,20|100,19|30,24|30,25|80,19|30,21|170,16|50,19|50,22|50,23|50,22|50,22|50,21|50,24|50,22|50,22|70,18|20,19|20,20|50,22|60,24|20,22|20,26|50,25|30,23|30,22|20,19|20,21|20,19|20,19|20,22|20,22|150,20|50,20|50,24|110,22|20,25|20,22|20,23|20,21|20,18|20,22|10,15|20,25|20,23|20,23|20,22|250,19|20,25|20,19|20,22|50,21|50,20|70,19|70,20|70,22|50,21|30,22|100,22|20,20|20,23|20,19|70,21|20,23|20,25|20,19|20,19|20,24|20,25|20,22|20,21|20,16|20,17|20,21|20,17|20,25|20,18|20,24|20,24|20,25|20,25|20,22|20,19|20,21|20,19|20,21|20,15|250,19|10,18|10,20|10,22|10,22|10,19|10,17|10,18|10,21|5,22|5,25|5,25|5,25|5,26|5,26|5,26|5,26|5,26|5,22|170,26|5,25|5,25|5,25|5,25|5,25|5,22|5,22|5,22|5,22|5,21|180,22|5,22|5,22|5,22|5,24|5,21|5,23|5,23|5,23|5,24|5,21|5,24|5,26|5,26|3,23|3,23|3,23|3,23|3,24|3,25|3,25|3,25|3,25|3,25|3,25|75,25|5,25|5,25|5,25|5,25|5,25|5,25|5,25|5,25|5,25|120,26|5,26|5,26|5,22|5,22|5,22|5,22|5,26|5,26|5,26|5,26|5,26|5,26|5,25|5,25";
		    	break;
		    case 30:
		    	strLevel = "5|12|5|3|129|129|129|3|4|5";
		    	break;
		    }
		    // the first ten fields form the level header, the rest are queued spawn entries
		    dataLevel = split(strLevel, "|");
		    // Header layout: 0 tower count, 1 and 2 limits, 3 nRand, 4..6 enemy barrack positions,
		    // 7..9 dataBin. A non-numeric or missing header field throws from parseInt or from the
		    // array index. Since split drops empty tokens, a doubled "|" shifts every later field
		    // by one.
		    maxT = Integer.parseInt(dataLevel[0]);
		    maxB = Integer.parseInt(dataLevel[1]);//max tipe barack
		    maxS = Integer.parseInt(dataLevel[2]);//max swordman
		    // Read as a plain number from field 3. Levels 1 and 2 store 0 here, and later levels
		    // store 1 to 3.
		    nRand = Integer.parseInt(dataLevel[3]);
		    // The header stores barrack positions offset by 129 and in reverse order. Field 4 goes
		    // to slot 2 and field 6 goes to slot 0. In level 3 ("65|0|0") this gives slot 2 = -64,
		    // slot 1 = -129 and slot 0 = -129; a stored 129 becomes 0.
		    xEnemyBarack[2] = Integer.parseInt(dataLevel[4])-129;//pos
		    xEnemyBarack[1] = Integer.parseInt(dataLevel[5])-129;//pos
		    xEnemyBarack[0] = Integer.parseInt(dataLevel[6])-129;//pos
		    // dataBin is written here but never allocated here. It must already hold at least
		    // three elements before prepareGame runs.
		    dataBin[0] = Integer.parseInt(dataLevel[7]);
		    dataBin[1] = Integer.parseInt(dataLevel[8]);
		    dataBin[2] = Integer.parseInt(dataLevel[9]);
		    // Everything after the ten header fields is queued as a raw "time,type" string in
		    // level order. The comma is not a delimiter here, so each pair stays one token.
		    for(i = 10; i < dataLevel.length; i++) {
		      level.enqueue(dataLevel[i]);
		    }
		    
		    stateBG=0;
		    stateTako=0;
		    
		    // The counters go back to zero together with all four nEnemy entries, matching the
		    // freshly allocated pools above.
		    nS = 0;
		    nB = 0;
		    nG = 0;     
		    for ( i = 0; i < 4; i++) {
		      nEnemy[i] = 0; 
		    }
		    // Both hold the index of the last tower counted from zero. With maxT=3 they start at
		    // 2.
		    tBarack = maxT-1;
		    tTower = maxT-1 ;
		    // barack is reset here and never allocated here, so it must already be at least 4 by 4
		    // with every element set. The reset covers all 16 slots whatever maxB says for the
		    // level.
		    for ( j = 0; j < 4; j++) {
		      for ( i = 0; i < 4; i++) 
		          barack[i][j].reset(); 
		    } 
		    // Towers fill the array from index 4 downward, stacked 40 pixels apart from y=192.
		    // With maxT=3 this sets tower[4] at y=192, tower[3] at 152 and tower[2] at 112. The
		    // array needs at least five elements, and maxT must be 1..5 or the index goes
		    // negative.
		    for ( i = 0; i < maxT; i++)
		    	tower[4-i].init(w-35, (192-i*40),100);
		    
		    // 5-maxT is the last index the loop above initialised, the highest tower on screen.
		    // For maxT=3 that is tower[2] at y=112; only it gets tipe 10 and the staff level's hp
		    // in place of 100.
		    tower[5-maxT].tipe=10;
		    // staffLevelInfo[lStaff] must exist before this call; lStaff picks the row for both
		    // the top tower's hp and maxMana below.
		    tower[5-maxT].hp=staffLevelInfo[lStaff].hp; //update hp menara terhebat
		    // Resets exactly five soldiers regardless of maxS, so soldier must hold at least five
		    // objects created elsewhere.
		    for ( i = 0; i < 5; i++) {//riset prajurit
		      soldier[i].reset();
		    }
		    // dTime restarts at zero, and timeLine from the queue head is set just below.
		    dTime=0;
		    maxMana = staffLevelInfo[lStaff].maxMana;//update mana
		    // This replaces the two-element array allocated earlier with whatever the queue's head
		    // yields. It runs only after all spawn entries are enqueued, so for a level with
		    // entries it reflects the first one.
		    timeLine = level.peek();//time to spawn pertama
		    // Starting mana is a quarter of the maximum, using integer division: 100 gives 25, 30
		    // gives 7.
		    nMana=maxMana/4;//update mana awal

	}
	/**
	 * Splits a string into its non-empty pieces. Hand-written because java.lang.String on this
	 * platform has no split. A null splitStr throws NullPointerException; an empty string or one
	 * made only of delimiters returns a zero-length array.
	 */
	private static String[] split(String splitStr, String delimiter) {
	    StringBuffer token = new StringBuffer();
	    Vector tokens = new Vector();
	    // split
	    char[] chars = splitStr.toCharArray();
	    for (int i=0; i < chars.length; i++) {
	      // Every character of delimiter counts as a separator on its own. "|," would split on
	      // both bars and commas, not on the two-character sequence.
	      if (delimiter.indexOf(chars[i]) != -1) {
	        // Empty tokens are never emitted. Leading, trailing or repeated delimiters vanish, so
	        // "a||b" gives two elements, not three.
	        if (token.length() > 0) {
	          tokens.addElement(token.toString());
	          token.setLength(0);
	        }
	      }
	      else {
	        token.append(chars[i]);
	      }
	    }
	    // The text after the last delimiter has no closing separator, so it is flushed here.
	    // Without this the final spawn entry of every level would be lost.
	    if (token.length() > 0) {
	      tokens.addElement(token.toString());
	    }
	    // convert to array
	    String[] splitArray = new String[tokens.size()];
	    for (int i=0; i < splitArray.length; i++) {
	      splitArray[i] = (String)tokens.elementAt(i);
	    }
	    return(splitArray);
	 }
}
