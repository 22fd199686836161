import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

// Game canvas that runs its loop on its own thread and draws sprites, images, fonts and level data.
public final class DragCanvas extends GameCanvas implements Runnable{
    /**
     * The loop runs on this thread, with run() as its body, so that drawing and timing happen
     * apart from the thread that delivers events.
     */
    private Thread thread;
    private DragManArds parent;
    private int w, m;
    private Graphics gImage, gOutput, gText, gPaused, gPausedText;
    private Image iImage, iPaused;
    private int state, transisiState, i, j, k, l, h, opacityTransisi, opacity;
    private int[] rgbBack;
    private int luas;
    private int[] rgbPixel;
    private BTWSoundPlayer sound;
    private int cDelay, nMana, maxMana;
    private Arrow[] panah;
    private String tulisan;
    private MyQueue level;
    private SkillInfo[] skillMe, skillHu;
    private int[] dataBin, timeLine;
    private Hantu[] hantu;
    private int starUsed;
    private clsFont putihPaused;
    private fontTitle TKuningPaused;

    //gbr
    private Image bgSiang, btnClose, btnCloseSel, gamDrag, boxConfi, logoDrag, iButton, iButtonSelected,
			back, front, top, TBack, TFront, TTop, tanah, iGobBi, iSword, iAnimAncur, iArcher, iMage,
			iTako, iEnemyBarack, iBulletB, iEfekMB, iOwn, iPanah, iconChar, iAvaBar, iManaBar,
			iSelectDrag, iPala, iFireM, iHunter, iBulletF, iEfekMF, iBarba, iElf, iWaterM, iBulletW,
			iEfekMW, bgMeteor, iBgUjan, iMeteor, iLedak, iUpgrade, iPotion,
			hantuS, hantuP, hantuB, hantuA, hantuM, hantuH, hantuF, hantuW, hantuE, menang, kalah,
			/*goblin*/iGobTopi, iGobKap, iGobIjo, iGobTam, iGobTamKap, iGobTopiIjo, iGobPedIjo, iOgre,
			iOgrePen, iOgreTop, iOgreTopKap, iOgreBer, iOgreBerTop, iGobTamIjo, iGobPedTamIjo,
			iOgreBerSup, iOgreBerTopSup, iOgreWar, iOgreWarPed, iOgreWarTam, iOgreWarTamPed,
			iOgreWarPedDual, iGobKayu, iGobBom, iGobBomIjo, iGobKayuSup, buku,
			/*pita level*/pitaM, pitaK, pitaB, pitaH, pitaMSel, pitaKSel, pitaBSel, pitaHSel,
			pitaML, pitaKL, pitaBL, pitaHL, iStar, iBoxL, iBoxLSel, iBtnArah, iBadges, iBoxData,
			/*story*/ story1, story2, story3, story4, story5, iOpt, iGobKing, iGobKingGuard,
			iOgreKing, iOgreKingS, iGiant, iBatu;
	private int[] idxIdleG, idxWinG, idxDieG, idxSpesialG, idxLemparG;
	private int cBg;
	private Batu batu;
	private Image iEnding, iKursor;
	private Sprite ending, giant, ogreKingS, ogreKing, gobBi, swordsman, animAncur, archer, mage, tako,
	bulletB, efekMB, sIChar, selectDrag, pala, fireM, hunter, bulletF, efekMF, barba, elf, waterM,
	efekMW, bgUjan, meteor, ledak, sUpgrade, potion, btnArah,
	gobTopi, gobKap, gobIjo, gobTam, gobTamKap, gobTopiIjo, gobPedIjo,
	ogre, ogrePen, ogreTop, ogreTopKap, ogreBer, ogreBerTop, gobTamIjo, gobPedTamIjo, ogreBerSup, ogreBerTopSup,
	ogreWar, ogreWarPed, ogreWarTam, ogreWarTamPed, ogreWarPedDual, gobKayu, gobBom, gobBomIjo, gobKayuSup,
	badges, sOpt, gobKing, gobKingGuard;

	/**
	 * The unsuffixed set and the sets suffixed 1 and 2 share one layout, field for field. When a
	 * field is added to one set, add it to the other two as well.
	 */
	private int lS, lB, lP, lM, lF, lW, lA, lH, lE, lMe, lHu, lStaff, nStar;
	private int[] dataBinL;
	private int lS1, lB1, lP1, lM1, lF1, lW1, lA1, lH1, lE1, lMe1, lHu1, lStaff1, nStar1;
	private int[] dataBinL1;
	private int lS2, lB2, lP2, lM2, lF2, lW2, lA2, lH2, lE2, lMe2, lHu2, lStaff2, nStar2;
	private int[] dataBinL2;
	private StaffData[] staffLevelInfo;
	/**
	 * These follow the same three-way split (no suffix, 1, 2), so they must be kept in step in the
	 * same way.
	 */
	private int gK, oK, sK, mK, aK, gK1, oK1, sK1, mK1, aK1, gK2, oK2, sK2, mK2, aK2;

	private int[] idxIdleT, idxCastingT; //tako
	private int stateTako;
	private int[] idxAnimU;
	private int[] idxIdleGKing, idxAttackGKing, idxDieGKing;
	private int[] idxWalk, idxAttack, idxDie, idxWin;
	private int[] idxWalkO, idxAttackO, idxDieO, idxWinO; //orc
	private int[] idxIdleOKing, idxWalkOKing, idxAttackOKing, idxDieOKing, idxWinOKing;
	private int cIdxOKing, dOKing, bosHPKing;
	private int[] idxAttackK, idxDieK, idxWinK;
	private int[] idxAttackB, idxDieB, idxWinB;
	private int[] idxIdleA, idxJatohA; //archer
	private int idxNembakA;
	private int[] idxIdleM, idxJatohM, idxNembakM; //mage
	private int[] idxBMB, idxBMF, idxBMW; //mage bullet
	private int[] idxIdleS, idxAttackS, idxJalanS, idxMundurS; //swords
	private int[] idxAttackP, idxJalanP, idxMundurP; //pala
	private int[] idxJalanB, idxMundurB;
	private boolean cek;
	private int[] idxAnimL;
	private int cIdx8, cIdx6, cIdx4;

    private clsFont merah, putih, merahPaused;
	private fontTitle TMerahPaused, TKuning, TMerah;

	private boolean isRotated, selectYesNo;
	private int xKursor, yKursor, stateBG, dUjan, statePause;

    private Mana[] mana;
    private Barack[][] barack;
    private Barack[] tower;
	private Swordsman[] soldier;
	private int maxS, nS, maxB, nB, nG, maxT, tBarack;
    private Monster [] enemies1, enemies2, enemies3, enemies4;
	private int xEnemyBarack[], nEnemy[];
    private Bullet[] shoot;
	private Meteor[] bolaApi;
	private int dMana, idxLe;
    private String strLevel;
	private String[] dataLevel;
	private int tTower, xGam, stateBuku, yOwn;
    private boolean isAda1, isAda2;
	private int nBadges1, nBadges2;
	private boolean isSlot1;
	private int posGam;
	private boolean isPaused;
    private SwordsInfo[] swordsInfos, palaInfos, barbaInfos;
    private GuardsInfo[] mageInfos, fireInfos, waterInfos, archerInfos, hunterInfos, elfInfos;
    private MonsterData[] monsterData;
	private int idxS, idxGX, idxGY, idxGT;
	private boolean isInfoS, isInfoGB, isInfoGT, isLose, stopI;
    private int dTime;
	private Random acak;
	private boolean belomKena;
	private int nRand;
	private DisplayLevel[] dispLev;
	private int maxLe, maxLe1, maxLe2, halBuk;
	private boolean soundOn;
	private int stateTree;
	private boolean isNaek;
	private boolean[] avaBadges, avaBadges1, avaBadges2;
	private String[][] ketBadge;
	/**
	 * The same three-way split applies here, so keep these in step with the sets above.
	 */
	private int fb, twit, fb1, twit1, fb2, twit2;
	private String save;
	private String[] load;
	/**
	 * This starts as null, before any record store has been opened through it.
	 */
	private RecordStore rs = null;
	private byte[] recData;
	private int lenData;
	/**
	 * MIDP record store names are case sensitive and at most 32 characters long. Renaming a store
	 * leaves data already saved under the old name out of reach, because opening by the new name
	 * finds nothing.
	 */
	static final String REC_STORE1 = "DragManArdsSaveDa";
	/**
	 * This name must stay different from REC_STORE1, or both names would open one shared store.
	 */
	static final String REC_STORE2 = "DragManArdsSaveDa2";
	static final String REC_STORE3 = "DataBeliBarang";
	private int dSummon;
	private boolean stop;
	private int udahBeli;
	private int dFire, dUp, dDown, dRight, dLeft;
	/**
	 * Vector's methods are synchronized, so these lists can be shared between the event thread and
	 * the game-loop thread without a separate lock.
	 */
	private Vector  pressed,	released;
	private int xChoose, yChoose;
	private int dPager, idxPaused;
	private boolean dibreak;
}
