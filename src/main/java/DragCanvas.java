import com.nokia.mid.ui.DeviceControl;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

// Game canvas that runs its loop on its own thread and draws sprites, images, fonts and level data.
public final class DragCanvas extends GameCanvas implements Runnable{
    /**
     * The loop runs on this thread, with run() as its body, so that drawing and timing happen
     * apart from the thread that delivers events.
     */
    private Thread thread;
    private DragManArds parent;
    //lebar layar HP
    //posisi tengah 
    /** lebar layar*/
    // instance variables
    //ukuran screen
    //lebar LCD
    //posisi tengah horizontal layar
    private int w, m;
    /**
     * Target for every draw call in drawTower.
     */
    /** Pointer Graphics */
    // off-screen render
    //variabel graphics
    //buffer untuk graphics
    //declare Graphics object
    /**
     * Target of every paint call in drawEnemy2. Sprites and effects are drawn into it in loop
     * order, so later enemies overlap earlier ones.
     */
    private Graphics gImage, gOutput, gText, gPaused, gPausedText;
    /**
     * iPaused is kept separate from iImage so that pausing does not overwrite the game frame. Both
     * are drawn as w × 240.
     */
    private Image iImage, iPaused;
    //indeks halaman
    //atribut global tambahan
    /**
     * Alpha counter shared by all four transitions; each fade assumes the value its matching fade
     * left behind.
     */
    /**
     * i, j, k, l and h are indexes shared across methods, not locals. drawPanah sets i, and
     * collideEnemySingleA reads it and overwrites j. The add methods read i and j as their caller
     * set them and overwrite k, l and h. A caller looping on any of these must reset it after
     * these calls.
     */
    /**
     * i and k are fields, not locals. drawTower leaves i at the number of towers it drew, and the
     * roof and lose check after its loop reads that value.
     */
    /**
     * The loop index is a field, so methods called from inside the loop can see it. Any of them
     * that changes it also changes which soldier the loop handles next.
     */
    /** Status transisi layar*/
    /** indeks perulangan bersama*/
    // 2 menu, 3 halaman buku
    /**
     * Step of the story sequence, 0 to 23: three steps per scene, eight scenes.
     */
    /**
     * Fade level handed between drawLightening and drawDarkening: 0 after a fade-in ends, 255
     * after a fade-out ends.
     */
    /**
     * state selects the screen run() draws: -20, -4 to -1, 0 to 6, and the boss stages 14 to 16.
     * In most states, transisiState 0 means fading in and 1 means waiting for input. Higher values
     * are specific to each screen.
     */
    /**
     * Fades depend on this value: 0 is set once a fade-in ends, and 0xff is set before a new
     * screen so that it starts from full cover.
     */
    //variabel state
    //state: 5 = menang, 6 = kalah
    //state transisi: 0 = terang, 1 = input, 2-7 = pilih, 8 = menang, 9 = kalah, 10-11 = info
    /**
     * Loop counters are fields, not locals, so a method called inside one of these loops must not
     * change the counter that loop uses.
     */
    /************	ANIMATION ********
     */
    //index besar yang dipakai untuk passing index sprite 
    /**
     * Shared loop index: drawPotion and drawEnemy4 both iterate with i, and the enemy-transfer
     * loops use k, so none of these may be called from inside another loop over the same field.
     */
    //untuk kemunculan mana
    /**
     * Loop index for addMana. It must stay separate from i because addMana is called from inside
     * the drawEnemy4 loop over i.
     */
    //index mana
    /**
     * These are scratch fields: in drawEnemy3, i is the monster loop index, k the free-slot search
     * index and l the mana roll.
     */
    /**
     * i, k and l are fields, not locals. Any method called from inside the drawEnemy2 loop must
     * leave them unchanged, or the loop will jump to a different enemy or slot.
     */
    /**
     * Shared counters. In drawEnemy1, l serves as a random roll, a barrack column and a lane pick.
     */
    /**
     * These are shared scratch fields that addEnemy and addEnemyBos overwrite on every call.
     */
    private int state, transisiState, i, j, k, l, h, opacityTransisi, opacity;
    private int[] rgbBack;
    /**
     * Number of entries filled in rgbPixel; drawRGB reads w * 240 of them, so the array must be at
     * least that long.
     */
    private int luas;
    private int[] rgbPixel;
    //sound
    //variabel suara
    private BTWSoundPlayer sound;
    //variabel informasi
    private int cDelay, nMana, maxMana;
    /**
     * 200 arrow slots are scanned. A slot is free when active is false.
     */
    private Arrow[] panah;
    private String tulisan;
    private MyQueue level;
    private SkillInfo[] skillMe, skillHu;
    private int[] dataBin, timeLine;
    /**Pointer untuk class menggunakan hantu[30]*/
    private Hantu[] hantu;
    private int starUsed;
    //PAUSE=========================
    private clsFont putihPaused;
    private fontTitle TKuningPaused;

    //gbr
    //  <editor-fold defaultstate="collapsed" desc=" IMAGE ">
    //box utk konfirmasi
    //Button Menu
    //Image mini Enemies
    /** gambar barak musuh, peluru panjang, hantu unit yang mati dan kursor*/
    //Gambar menu
    //variabel image
    //image info box
    // image button pilih
    //image barack bagian belakang
    //image barack bagian depan
    //image barack bagian atas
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
	//giant
	private int[] idxIdleG, idxWinG, idxDieG, idxSpesialG, idxLemparG;
	//pilihan background: 0 siang, 1 sore, 2 malam
	//counter background
	private int cBg;
	private Batu batu;
	private Image iEnding, iKursor;
	//</editor-fold >
	//  <editor-fold defaultstate="collapsed" desc=" SPRITE ">
	//sprite
	/**
	 * Sprite per tipe: archer 1, mage 2, hunter 3, fireM 4, elf 5, waterM 6, tako 10.
	 */
	/**sprite peluru dan icon karakter*/
	// Hero
	//super
	//EFEK
	//animation sprite
	//sprites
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
	//Data Badge
	// leveling hero
	//variabel skill dan upgrade
	//level swordsman
	//level mage
	//level archer
	//level meteor
	//level hujan
	private int lS, lB, lP, lM, lF, lW, lA, lH, lE, lMe, lHu, lStaff, nStar;
	/**
	 * Per-level best star counts (0 to 3), indexed by level number minus one.
	 */
	private int[] dataBinL;
	private int lS1, lB1, lP1, lM1, lF1, lW1, lA1, lH1, lE1, lMe1, lHu1, lStaff1, nStar1;
	/**
	 * One entry per level, index 0 being the first; the badge checks look for the value 3 at
	 * indices 9, 19 and 29.
	 */
	private int[] dataBinL1;
	private int lS2, lB2, lP2, lM2, lF2, lW2, lA2, lH2, lE2, lMe2, lHu2, lStaff2, nStar2;
	private int[] dataBinL2;
	private StaffData[] staffLevelInfo;
	/**
	 * These follow the same three-way split (no suffix, 1, 2), so they must be kept in step in the
	 * same way.
	 */
	//variable mini unit
	/** jumlah musuh terbunuh dan damage ke boss*/
	//garisKiri
	//orangKiri
	//skorKiri
	//MonsterKiri
	//AngkaKiri
	//P2
	private int gK, oK, sK, mK, aK, gK1, oK1, sK1, mK1, aK1, gK2, oK2, sK2, mK2, aK2;

	private int[] idxIdleT, idxCastingT; //tako
	/**
	 * 0 draws the idle frames and 1 draws the casting frames. Any other value draws no tako sprite
	 * at all.
	 */
	// bos stuffs
	//variabel hantu
	private int stateTako;
	/**
	 * Indexed by cUpgrade from 0 to 7, so it needs at least 8 entries.
	 */
	private int[] idxAnimU;
	/**
	 * 		 GOBLIN
	 */
	private int[] idxIdleGKing, idxAttackGKing, idxDieGKing;
	/**
	 *	 	ANIMATION ENEMY 			 
	 */
	/**
	 * Each idx table maps an animation step to a frame number of the matching sprite. A counter
	 * used to index a table must stay below that table's length.
	 */
	//goblin
	private int[] idxWalk, idxAttack, idxDie, idxWin;
	//ogre
	private int[] idxWalkO, idxAttackO, idxDieO, idxWinO; //orc
	/**
	 * 		 OGRE 
	 */
	private int[] idxIdleOKing, idxWalkOKing, idxAttackOKing, idxDieOKing, idxWinOKing;
	// Current index rombongin orc king 
	// HP Orcish King 
	/**
	 * These are one walk-frame counter and one idle countdown for the king (tipe 29). Being single
	 * fields, they are shared by every king in enemies3.
	 */
	/**
	 * cIdxOKing and dOKing are single values, not per-enemy. Every active type-29 enemy shares the
	 * same walk step and the same idle countdown.
	 */
	/**
	 * These fields serve both the ogre king (walk counter and idle countdown) and the giant
	 * (attack choice and pause countdown). Because they are single fields, every such enemy on the
	 * field shares one counter and one countdown.
	 */
	private int cIdxOKing, dOKing, bosHPKing;
	//attack untuk gobKayu
	private int[] idxAttackK, idxDieK, idxWinK;
	//attack untuk gobBom
	//bom
	private int[] idxAttackB, idxDieB, idxWinB;
	//untuk animasi penyerang
	///state Archer
	private int[] idxIdleA, idxJatohA; //archer
	/**
	 * A single frame rather than a table, so archer, hunter and elf hold one pose while charging.
	 */
	private int idxNembakA;
	///state mage
	private int[] idxIdleM, idxJatohM, idxNembakM; //mage
	//Magic Ball
	//Magic Fire
	//Magic Water
	//effects
	private int[] idxBMB, idxBMF, idxBMW; //mage bullet
	private int[] idxIdleS, idxAttackS, idxJalanS, idxMundurS; //swords
	private int[] idxAttackP, idxJalanP, idxMundurP; //pala
	private int[] idxJalanB, idxMundurB;
	/** apakah ada musuh yang terkena di collide enemy all?*/
	private boolean cek;
	//variabel animasi
	private int[] idxAnimL;
	/**
	 * cIdx8 indexes the tako frame tables and cIdx4 indexes all the other unit tables.
	 */
	/**
	 * These frame counters are shared by every unit that uses them, so all units of one kind
	 * animate in step. Only cIdxAttack and cUpgrade are kept per soldier.
	 */
	/**
	 * Shared animation counters that cycle through 0..3, 0..5 and 0..7. Each advances once per
	 * battle tick after all drawing.
	 */
	/**
	 * Shared frame counters, used by every enemy in the same state. cIdx6 drives only the goblin
	 * king attack, and cIdx4 drives all other looping animations.
	 */
	/**
	 * This is the shared frame index for walk, win and idle animations. Every table read with it
	 * must be long enough for the range it takes.
	 */
	/**
	 * Shared animation step for walk, win, idle and the type-29 approach. All enemies using it
	 * show the same pose in a given tick. It must be a valid index in every table it is used with.
	 */
	//animation index
	private int cIdx8, cIdx6, cIdx4;

    //</editor-fold >
    // font
    //variabel font
    private clsFont merah, putih, merahPaused;
	private fontTitle TMerahPaused, TKuning, TMerah;

	/**
	 * selectYesNo is shared by every two-way choice: yes/no, swordsman/guard and retry/back. true
	 * is the left or upper option.
	 */
	private boolean isRotated, selectYesNo;
	/** pointer icon yang dipilih*/
	// onscreen kursor button
	// background stuff
	/**
	 * statePause: -1 is the upgrade chooser, 0 the pause menu, 1 the reset confirmation and 2 the
	 * exit confirmation.
	 */
	//variabel background
	//state background: 0 = cerah, 3 = meteor, 4 = ujan
	/**
	 * While above 0, monsters move with moveUjan instead of move.
	 */
	private int xKursor, yKursor, stateBG, dUjan, statePause;

    //part MANA
    /**
     * Pool of potion slots. Every loop over it assumes exactly 50 entries.
     */
    private Mana[] mana;
    /**
     * Indexed as [row][column]. Row 3 is the bottom slot and is scanned first.
     */
    //part Barack
    /**
     * Indexed [row][column] over four columns. Row 3 is the row the ogre king and the giant go
     * for, and rows 0..2 of the same column are flagged when a row-3 barrack falls.
     */
    private Barack[][] barack;
    /**
     * Slot 4 is the ground slot and lower indexes sit higher up the stack. drawTower reads tower[4
     * - i], so at least five slots are needed.
     */
    private Barack[] tower;
	/**Pointer untuk class menggunakan swordsman*/
	private Swordsman[] soldier;
	/** jumlah soldier*/
	//jumlah swordsman
	//jumlah guard
	private int maxS, nS, maxB, nB, nG, maxT, tBarack;
    //part Enemy
    /** musuh tiap baris*/
    //array monster
    ////////////////////////////////////////////////////////////////////
    //************enemies*******************
    /**
     * Monsters start in enemies3 and, once their descent ends, are moved into enemies2 or
     * enemies1.
     */
    /**
     * drawEnemy2 reads slots 0..24 of enemies2 and searches slots 0..99 of enemies1, so the arrays
     * must be at least that long.
     */
    //monster
    private Monster [] enemies1, enemies2, enemies3, enemies4;
	/**
	 * nEnemy holds one count per row. It is read as nEnemy[3 - i] alongside barack row 3 - i.
	 */
	/**
	 * nEnemy is indexed by lane, 0 to 3. A count above 0 decides whether a lane is targeted.
	 */
	/**
	 * Four enemy counters. Archer types (1, 3, 5) react when any of them is nonzero. Mage types
	 * (2, 4, 6) read only nEnemy[3 - i], the counter for their own level.
	 */
	/** posisi barak musuh*/
	/**
	 * Live counts of the four enemy pools, which hold 100, 25, 25 and 25 slots.
	 */
	//jumlah masing-masing monster
	/**
	 * Per-lane live counts kept in step with the pools. Index 0 counts enemies4, 1 counts
	 * enemies3, 2 counts enemies2 and 3 counts enemies1.
	 */
	/**
	 * nEnemy[1], nEnemy[2] and nEnemy[3] count the active monsters of enemies3, enemies2 and
	 * enemies1. xEnemyBarack[1] marks where state 0 ends, and comparing it with xEnemyBarack[2]
	 * picks the target lane.
	 */
	/**
	 * Slot 2 is kept in step with the active count of enemies2 and slot 3 with the enemies that
	 * move from enemies2 into enemies1.
	 */
	/**
	 * One count per lane, numbered in reverse of the lists: enemies1 uses nEnemy[3] and enemies4
	 * uses nEnemy[0].
	 */
	private int xEnemyBarack[], nEnemy[];
    //part shoot n FX
    /** peluru*/
    private Bullet[] shoot;
	/**
	 * Five meteor balls per cast. The skill lasts until the last one, bolaApi[4], goes inactive.
	 */
	//variabel untuk 5 bola api meteor
	private Meteor[] bolaApi;
	// Level yg dipilih
	//Index Level
	/**
	 * dMana is the number of ticks the message bar stays up. idxLe is the level being played,
	 * counted from 1 once a battle starts.
	 */
	//variabel delay warning mana
	private int dMana, idxLe;
    private String strLevel;
	private String[] dataLevel;
	/**
	 * Decremented once for each tower that finishes collapsing.
	 */
	/**
	 * Number of towers a giant's rock can target. It must be above 0 whenever the giant throws.
	 */
	private int tTower, xGam, stateBuku, yOwn;
    private boolean isAda1, isAda2;
	private int nBadges1, nBadges2;
	private boolean isSlot1;
	/**
	 * Pan offset in pixels for the current story image; reset to 0 between scenes.
	 */
	private int posGam;
	private boolean isPaused;
    private SwordsInfo[] swordsInfos, palaInfos, barbaInfos;
    private GuardsInfo[] mageInfos, fireInfos, waterInfos, archerInfos, hunterInfos, elfInfos;
    private MonsterData[] monsterData;
	//index info swordsman
	//index x info guard
	//index y info guard
	//index towerinfo guard
	private int idxS, idxGX, idxGY, idxGT;
	//apakah menampilkan info swordsman
	//apakah menampilkan info guard barack
	//apakah menampilkan info guard tower
	/**
	 * When set, drawEnemy3 shows only win frames and stops all state transitions.
	 */
	private boolean isInfoS, isInfoGB, isInfoGT, isLose, stopI;
    /**
     * Frames left in the current story hold.
     */
    /**
     * dTime is reused: wave clock in battles, summon clock and argument in boss stages, badge
     * index in the book, and timer for the ending story.
     */
    /**
     * Frames counted toward the next summon; playBos1 also uses it briefly as scratch for the
     * total boss-group HP and the summoned type.
     */
    private int dTime;
	private Random acak;
	/**
	 * Set true by barbarian attack starts in drawSoldier; that method never sets it false.
	 */
	/** apakah soldier belum terkena hit musuh*/
	private boolean belomKena;
	//enemy
	private int nRand;
	private DisplayLevel[] dispLev;
	//Halaman buku untuk menentukan halaman
	private int maxLe, maxLe1, maxLe2, halBuk;
	private boolean soundOn;
	private int stateTree;
	private boolean isNaek;
	// available badges
	/**
	 * Earned-badge flags, 20 per player, set by cekBadge1 and cekBadge2.
	 */
	private boolean[] avaBadges, avaBadges1, avaBadges2;
	private String[][] ketBadge;
	/**
	 * The same three-way split applies here, so keep these in step with the sets above.
	 */
	//facebook option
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
	/**
	 * Frames to wait between summons; during a summon it briefly holds the number of soldiers to
	 * add.
	 */
	private int dSummon;
	private boolean stop;
	private int udahBeli;
	private int dFire, dUp, dDown, dRight, dLeft;
	/**
	 * Vector's methods are synchronized, so these lists can be shared between the event thread and
	 * the game-loop thread without a separate lock.
	 */
	private Vector  pressed,	released;
	//variablel pilih
	private int xChoose, yChoose;
	private int dPager, idxPaused;
	private boolean dibreak;

    protected DragCanvas(DragManArds parent) {
        // Passing false keeps key events flowing to keyPressed and keyReleased as well as to the
        // polled key state.
        super(false);
        // Nokia DeviceControl: light 0 set to level 100, full brightness.
        DeviceControl.setLights(0, 100);
        // The thread is created here but not started, so run does not execute during construction.
        thread = new Thread(this);
        this.parent = parent;
        acak = new Random();
        // All buffers use a fixed 320x240 size, not the canvas size reported after
        // setFullScreenMode; m is half of w.
        w = 320;
        m = 160;
        // luas = 320 * 240 = 76800, one ARGB int per pixel for rgbPixel and rgbBack.
        luas = w * 240;
        rgbPixel = new int[luas];
        rgbBack = new int[luas];
        // fill the backdrop with semi-transparent black
        i = 0;
        // Alpha 0xB4 is 180 of 255, so the black backdrop covers about 70% of what is drawn under
        // it.
        j = 0xB4000000;
        while (i < luas) {
            rgbBack[i] = j;
            i++;
        }
        // cBg is 0 or 1, chosen once per canvas.
        cBg = acak.nextInt(2);
        initImage();
        batu = new Batu();
        // gImage and gText are two Graphics contexts on the same iImage, so both write the same
        // pixels but keep separate colour, clip and translation.
        iImage = Image.createImage(w, 240);
        gImage = iImage.getGraphics();
        gText = iImage.getGraphics();
        // iPaused is a second 320x240 surface with its own pair of contexts, so the paused screen
        // can be built without touching iImage.
        iPaused = Image.createImage(w, 240);
        gPaused = iPaused.getGraphics();
        gPausedText = iPaused.getGraphics();
        state = 0;
        transisiState = 0;
        // Each font is loaded twice from the same file, once bound to gText and once to
        // gPausedText, so the same text can be drawn on either surface.
        merah = new clsFont(gText, "/fontMerah.png");
        merahPaused = new clsFont(gPausedText, "/fontMerah.png");
        putih = new clsFont(gText, "/fontPutih.png");
        putihPaused = new clsFont(gPausedText, "/fontPutih.png");
        TKuning = new fontTitle(gText, "/FontJudul.png");
        TKuningPaused = new fontTitle(gPausedText, "/FontJudul.png");
        TMerah = new fontTitle(gText, "/FontJudulMerah.png");
        TMerahPaused = new fontTitle(gPausedText, "/FontJudulMerah.png");
        setFullScreenMode(true);
        // gOutput draws into the GameCanvas off-screen buffer, which only shows up on the display
        // after flushGraphics.
        gOutput = getGraphics();
        sound = new BTWSoundPlayer();
        // Every barack and tower slot is filled here, so later code can index any of the 4x4 and 5
        // entries without a null check.
        barack = new Barack[4][4];
        tower = new Barack[5];
        i = 0;
        while (i < 4) {
            j = 0;
            while (j < 4) {
                barack[i][j] = new Barack();
                j++;
            }
            i++;
        }
        i = 0;
        while (i < 5) {
            tower[i] = new Barack();
            i++;
        }
        // animation frame sequences
        idxIdleGKing = new int[]{0, 1, 2, 1};
        idxAttackGKing = new int[]{3, 4, 3, 4, 3, 4};
        idxDieGKing = new int[]{5, 5, 6, 6};
        idxWalk = new int[]{0, 1, 2, 3};
        idxAttack = new int[]{0, 4, 5, 6, 7, 8};
        idxDie = new int[]{0, 9, 10, 10};
        idxWin = new int[]{11, 11, 12, 12};
        idxWalkO = new int[]{0, 1, 2, 3};
        idxAttackO = new int[]{4, 5, 6, 7, 8, 9, 10, 11};
        idxDieO = new int[]{14, 14, 15, 15};
        idxWinO = new int[]{12, 12, 13, 13};
        idxIdleOKing = new int[]{0, 0, 1, 1};
        idxWalkOKing = new int[]{1, 2, 3, 4};
        idxAttackOKing = new int[]{5, 6, 7, 8};
        idxDieOKing = new int[]{11, 11, 12, 12};
        idxWinOKing = new int[]{9, 9, 10, 10};
        idxIdleG = new int[]{0, 1, 2, 1};
        idxWinG = new int[]{11, 11, 12, 12};
        idxDieG = new int[]{13, 14, 15, 16, 15};
        idxSpesialG = new int[]{3, 4, 5, 6, 7};
        idxLemparG = new int[]{8, 9, 10};
        idxAttackK = new int[]{0, 4, 5, 6};
        idxDieK = new int[]{9, 9, 10, 10};
        idxWinK = new int[]{7, 7, 8, 8};
        idxAttackB = new int[]{4, 5, 6, 7};
        idxDieB = new int[]{8, 8, 9, 9};
        idxWinB = new int[]{10, 10, 11, 11};
        idxIdleA = new int[]{0, 0, 1, 1};
        idxJatohA = new int[]{3, 3, 4, 4};
        // idxNembakA is a single frame index, not a sequence like idxNembakM.
        idxNembakA = 2;
        idxIdleM = new int[]{0, 0, 1, 1};
        idxJatohM = new int[]{4, 4, 5, 5};
        idxNembakM = new int[]{2, 2, 3, 3};
        idxBMB = new int[]{0, 0, 1, 1};
        idxBMF = new int[]{0, 1, 2, 3, 4};
        idxBMW = new int[]{0, 0, 1, 1, 2, 2};
        idxIdleS = new int[]{0, 0, 1, 1};
        idxAttackS = new int[]{2, 3, 4, 5, 6, 7};
        idxJalanS = new int[]{1, 8, 9, 8, 10, 11};
        // Each Mundur sequence is the matching Jalan sequence reversed, so backing off plays the
        // walk in reverse.
        idxMundurS = new int[]{11, 10, 8, 9, 8, 1};
        idxJalanB = new int[]{0, 8, 9, 8, 0, 10, 11, 10};
        idxMundurB = new int[]{10, 11, 10, 0, 8, 9, 8, 0};
        idxAttackP = new int[]{0, 2, 3, 4, 5, 6, 7};
        idxJalanP = new int[]{8, 9, 10, 9};
        idxMundurP = new int[]{9, 10, 9, 8};
        idxIdleT = new int[]{0, 0, 1, 1, 2, 2, 1, 1};
        idxCastingT = new int[]{3, 3, 4, 4, 5, 5, 6, 6};
        idxAnimL = new int[]{0, 0, 1, 1, 2, 2};
        idxAnimU = new int[]{0, 0, 1, 1, 2, 2, 3, 3};
        // All five soldier slots exist from the start, just like barack and tower.
        soldier = new Swordsman[5];
        i = 0;
        while (i < 5) {
            soldier[i] = new Swordsman();
            i++;
        }
        // Each unit table has six levels, 0 to 5; only the last entry has -1 as its final
        // argument, and the earlier entries rise steadily.
        swordsInfos = new SwordsInfo[6];
        swordsInfos[0] = new SwordsInfo(200, 50, 30, 6, 4, 40, 2);
        swordsInfos[1] = new SwordsInfo(250, 75, 30, 6, 5, 90, 4);
        swordsInfos[2] = new SwordsInfo(300, 100, 20, 8, 6, 140, 6);
        swordsInfos[3] = new SwordsInfo(350, 150, 20, 8, 7, 190, 8);
        swordsInfos[4] = new SwordsInfo(400, 200, 10, 11, 8, 240, 10);
        swordsInfos[5] = new SwordsInfo(450, 250, 10, 11, 9, 290, -1);
        // GuardsInfo takes six values, one fewer than SwordsInfo.
        mageInfos = new GuardsInfo[6];
        mageInfos[0] = new GuardsInfo(70, 60, 30, 50, 80, 3);
        mageInfos[1] = new GuardsInfo(120, 80, 30, 40, 160, 5);
        mageInfos[2] = new GuardsInfo(180, 120, 30, 30, 200, 7);
        mageInfos[3] = new GuardsInfo(240, 180, 20, 30, 260, 9);
        mageInfos[4] = new GuardsInfo(300, 220, 20, 20, 300, 11);
        mageInfos[5] = new GuardsInfo(350, 280, 15, 20, 360, -1);
        archerInfos = new GuardsInfo[6];
        archerInfos[0] = new GuardsInfo(100, 15, 15, 30, 60, 2);
        archerInfos[1] = new GuardsInfo(150, 15, 14, 30, 120, 4);
        archerInfos[2] = new GuardsInfo(220, 17, 13, 25, 180, 6);
        archerInfos[3] = new GuardsInfo(290, 17, 12, 25, 220, 8);
        archerInfos[4] = new GuardsInfo(340, 20, 12, 20, 260, 10);
        archerInfos[5] = new GuardsInfo(390, 20, 12, 15, 300, -1);
        palaInfos = new SwordsInfo[6];
        palaInfos[0] = new SwordsInfo(600, 300, 20, 11, 8, 400, 12);
        palaInfos[1] = new SwordsInfo(650, 350, 20, 12, 8, 430, 15);
        palaInfos[2] = new SwordsInfo(700, 400, 15, 13, 9, 460, 18);
        palaInfos[3] = new SwordsInfo(750, 450, 15, 14, 9, 490, 20);
        palaInfos[4] = new SwordsInfo(800, 500, 10, 15, 10, 520, 22);
        palaInfos[5] = new SwordsInfo(900, 550, 10, 16, 10, 550, -1);
        barbaInfos = new SwordsInfo[6];
        barbaInfos[0] = new SwordsInfo(500, 350, 40, 3, 10, 400, 12);
        barbaInfos[1] = new SwordsInfo(520, 400, 40, 3, 12, 430, 15);
        barbaInfos[2] = new SwordsInfo(550, 450, 30, 4, 15, 460, 18);
        barbaInfos[3] = new SwordsInfo(570, 500, 30, 4, 18, 490, 20);
        barbaInfos[4] = new SwordsInfo(600, 600, 20, 5, 20, 520, 22);
        barbaInfos[5] = new SwordsInfo(650, 700, 20, 6, 22, 550, -1);
        hunterInfos = new GuardsInfo[6];
        hunterInfos[0] = new GuardsInfo(500, 35, 12, 11, 450, 15);
        hunterInfos[1] = new GuardsInfo(550, 45, 12, 10, 520, 17);
        hunterInfos[2] = new GuardsInfo(600, 55, 11, 10, 600, 19);
        hunterInfos[3] = new GuardsInfo(650, 65, 10, 10, 680, 23);
        hunterInfos[4] = new GuardsInfo(700, 75, 7, 7, 750, 25);
        hunterInfos[5] = new GuardsInfo(750, 85, 5, 5, 850, -1);
        elfInfos = new GuardsInfo[6];
        elfInfos[0] = new GuardsInfo(400, 25, 15, 19, 450, 15);
        elfInfos[1] = new GuardsInfo(450, 30, 15, 19, 520, 17);
        elfInfos[2] = new GuardsInfo(470, 40, 15, 17, 600, 19);
        elfInfos[3] = new GuardsInfo(500, 50, 15, 17, 680, 23);
        elfInfos[4] = new GuardsInfo(520, 60, 15, 15, 750, 25);
        elfInfos[5] = new GuardsInfo(550, 70, 15, 15, 850, -1);
        fireInfos = new GuardsInfo[6];
        fireInfos[0] = new GuardsInfo(370, 350, 20, 30, 500, 16);
        fireInfos[1] = new GuardsInfo(400, 400, 20, 30, 570, 18);
        fireInfos[2] = new GuardsInfo(420, 450, 20, 20, 630, 20);
        fireInfos[3] = new GuardsInfo(450, 500, 10, 20, 670, 22);
        fireInfos[4] = new GuardsInfo(470, 550, 10, 15, 750, 24);
        fireInfos[5] = new GuardsInfo(500, 600, 10, 15, 830, -1);
        waterInfos = new GuardsInfo[6];
        waterInfos[0] = new GuardsInfo(450, 100, 40, 60, 500, 16);
        waterInfos[1] = new GuardsInfo(470, 125, 40, 55, 570, 18);
        waterInfos[2] = new GuardsInfo(500, 150, 35, 50, 630, 20);
        waterInfos[3] = new GuardsInfo(520, 175, 35, 45, 670, 22);
        waterInfos[4] = new GuardsInfo(550, 200, 30, 40, 750, 24);
        waterInfos[5] = new GuardsInfo(600, 250, 30, 30, 830, -1);
        // Like the unit tables, skillMe and skillHu have six levels and end with -1 at index 5.
        skillMe = new SkillInfo[6];
        skillMe[0] = new SkillInfo(200, 200, 4);
        skillMe[1] = new SkillInfo(400, 400, 10);
        skillMe[2] = new SkillInfo(700, 600, 16);
        skillMe[3] = new SkillInfo(1000, 800, 25);
        skillMe[4] = new SkillInfo(1500, 1000, 27);
        skillMe[5] = new SkillInfo(2000, 1200, -1);
        skillHu = new SkillInfo[6];
        skillHu[0] = new SkillInfo(150, 75, 4);
        skillHu[1] = new SkillInfo(300, 105, 10);
        skillHu[2] = new SkillInfo(550, 150, 16);
        skillHu[3] = new SkillInfo(750, 180, 25);
        skillHu[4] = new SkillInfo(1100, 225, 27);
        skillHu[5] = new SkillInfo(1450, 255, -1);
        // 27 entries, indices 0 to 26; the last argument is -1 for indices 0 to 8 only.
        monsterData = new MonsterData[27];
        monsterData[0] = new MonsterData(28, 27, 150, 10, 1, 20, -1, -1);
        monsterData[1] = new MonsterData(28, 28, 250, 15, 2, 25, -1, -1);
        monsterData[2] = new MonsterData(28, 28, 350, 35, 1, 30, 2, -1);
        monsterData[3] = new MonsterData(28, 28, 200, 18, 3, 23, 2, -1);
        monsterData[4] = new MonsterData(28, 30, 900, 45, 1, 35, 3, -1);
        monsterData[5] = new MonsterData(28, 30, 900, 65, 1, 36, 3, -1);
        monsterData[6] = new MonsterData(28, 28, 300, 35, 3, 29, 2, -1);
        monsterData[7] = new MonsterData(28, 28, 300, 50, 4, 35, 3, -1);
        monsterData[8] = new MonsterData(41, 40, 1000, 50, 1, 40, 10, -1);
        monsterData[9] = new MonsterData(43, 40, 1000, 80, 1, 42, 12, 1);
        monsterData[10] = new MonsterData(43, 40, 1800, 80, 1, 43, 12, 3);
        monsterData[11] = new MonsterData(43, 40, 1800, 150, 1, 46, 20, 3);
        monsterData[12] = new MonsterData(43, 40, 1600, 170, 2, 48, 23, 2);
        monsterData[13] = new MonsterData(43, 40, 2200, 170, 3, 50, 30, 3);
        monsterData[14] = new MonsterData(28, 30, 400, 50, 4, 42, 22, 2);
        monsterData[15] = new MonsterData(28, 30, 400, 70, 4, 45, 23, 3);
        monsterData[16] = new MonsterData(43, 41, 1900, 170, 4, 50, 30, 5);
        monsterData[17] = new MonsterData(43, 41, 2400, 170, 5, 50, 30, 5);
        monsterData[18] = new MonsterData(42, 44, 2500, 200, 1, 60, 30, 5);
        monsterData[19] = new MonsterData(42, 44, 2500, 250, 1, 60, 30, 5);
        monsterData[20] = new MonsterData(42, 44, 3000, 200, 1, 60, 30, 5);
        monsterData[21] = new MonsterData(42, 44, 3000, 250, 1, 65, 35, 10);
        monsterData[22] = new MonsterData(42, 44, 2800, 250, 2, 70, 40, 15);
        monsterData[23] = new MonsterData(66, 32, 2000, 100, 5, 80, 50, 20);
        monsterData[24] = new MonsterData(47, 43, 1500, 20, 4, 60, 30, 5);
        monsterData[25] = new MonsterData(47, 43, 2000, 40, 5, 70, 50, 25);
        monsterData[26] = new MonsterData(66, 32, 3000, 150, 5, 90, 60, 40);
        // dataBin holds three ints.
        dataBin = new int[3];
        // 38 entries, indices 0 to 37; the third value stops rising at 1000 from index 30 on.
        staffLevelInfo = new StaffData[38];
        staffLevelInfo[0] = new StaffData(200, 1, 150);
        staffLevelInfo[1] = new StaffData(250, 1, 175);
        staffLevelInfo[2] = new StaffData(300, 1, 200);
        staffLevelInfo[3] = new StaffData(350, 2, 225);
        staffLevelInfo[4] = new StaffData(400, 2, 250);
        staffLevelInfo[5] = new StaffData(450, 2, 275);
        staffLevelInfo[6] = new StaffData(500, 2, 300);
        staffLevelInfo[7] = new StaffData(550, 3, 325);
        staffLevelInfo[8] = new StaffData(600, 3, 350);
        staffLevelInfo[9] = new StaffData(650, 3, 375);
        staffLevelInfo[10] = new StaffData(700, 3, 400);
        staffLevelInfo[11] = new StaffData(750, 4, 425);
        staffLevelInfo[12] = new StaffData(800, 4, 450);
        staffLevelInfo[13] = new StaffData(850, 4, 475);
        staffLevelInfo[14] = new StaffData(900, 4, 500);
        staffLevelInfo[15] = new StaffData(950, 4, 525);
        staffLevelInfo[16] = new StaffData(1000, 5, 550);
        staffLevelInfo[17] = new StaffData(1050, 5, 575);
        staffLevelInfo[18] = new StaffData(1100, 5, 600);
        staffLevelInfo[19] = new StaffData(1150, 5, 625);
        staffLevelInfo[20] = new StaffData(1200, 6, 650);
        staffLevelInfo[21] = new StaffData(1250, 6, 675);
        staffLevelInfo[22] = new StaffData(1300, 7, 700);
        staffLevelInfo[23] = new StaffData(1350, 7, 725);
        staffLevelInfo[24] = new StaffData(1400, 8, 750);
        staffLevelInfo[25] = new StaffData(1600, 10, 775);
        staffLevelInfo[26] = new StaffData(1800, 12, 800);
        staffLevelInfo[27] = new StaffData(2000, 14, 850);
        staffLevelInfo[28] = new StaffData(2200, 16, 900);
        staffLevelInfo[29] = new StaffData(2500, 18, 950);
        staffLevelInfo[30] = new StaffData(3000, 20, 1000);
        staffLevelInfo[31] = new StaffData(3150, 21, 1000);
        staffLevelInfo[32] = new StaffData(3300, 22, 1000);
        staffLevelInfo[33] = new StaffData(3450, 23, 1000);
        staffLevelInfo[34] = new StaffData(3600, 24, 1000);
        staffLevelInfo[35] = new StaffData(3800, 25, 1000);
        staffLevelInfo[36] = new StaffData(4000, 25, 1000);
        staffLevelInfo[37] = new StaffData(4200, 27, 1000);
        // avaBadges, avaBadges1, avaBadges2 and ketBadge all have 20 entries, so a badge index
        // means the same badge in each.
        avaBadges = new boolean[20];
        ketBadge = new String[20][2];
        // Each ketBadge entry is two display lines; entries come in groups per unit or enemy type,
        // with rising thresholds.
        ketBadge[0] = new String[]{"Kill more than 500", "demons using swordman"};
        ketBadge[1] = new String[]{"Kill more than 1000", "demons using swordman"};
        ketBadge[2] = new String[]{"Kill more than 1500", "demons using swordman"};
        ketBadge[3] = new String[]{"Kill more than 500", "demons using magician"};
        ketBadge[4] = new String[]{"Kill more than 1000", "demons using magician"};
        ketBadge[5] = new String[]{"Kill more than 1500", "demons using magician"};
        ketBadge[6] = new String[]{"Kill more than 500", "demons using archer"};
        ketBadge[7] = new String[]{"Kill more than 1000", "demons using archer"};
        ketBadge[8] = new String[]{"Kill more than 1500", "demons using archer"};
        ketBadge[9] = new String[]{"Defeat goblin king &", "get 3 stars on the level"};
        ketBadge[10] = new String[]{"Defeat ogre king &", "get 3 stars on the level"};
        ketBadge[11] = new String[]{"Defeat giant &", "get 3 stars on the level"};
        ketBadge[12] = new String[]{"Collect 60 stars", "or more"};
        ketBadge[13] = new String[]{"Collect 90 stars", "or more"};
        ketBadge[14] = new String[]{"Kill more than 500", "goblins"};
        ketBadge[15] = new String[]{"Kill more than 1000", "goblins"};
        ketBadge[16] = new String[]{"Kill more than 2000", "goblins"};
        ketBadge[17] = new String[]{"Kill more than 500", "ogres"};
        ketBadge[18] = new String[]{"Kill more than 1000", "ogres"};
        ketBadge[19] = new String[]{"Kill more than 2000", "ogres"};
        // The three dataBinL arrays are the same length, 30 ints each.
        dataBinL = new int[30];
        dataBinL1 = new int[30];
        dataBinL2 = new int[30];
        loadSlots();
        loadDataBeli();
        // state was already 0; setting it again after the loads puts it back to 0 whatever
        // happened in between.
        state = 0;
        // The input vectors are created last, so nothing earlier in construction can use them.
        pressed = new Vector<>();
        released = new Vector<>();
    }
    /**
     * Reads both save slots from their record stores into the suffixed sets, with their stars and
     * badges, as they are stored now.
     */
    private void loadSlots() {
        avaBadges1 = new boolean[20];
        avaBadges2 = new boolean[20];
        // nStar1 is zeroed right before loadData1, and nStar2 right before loadData2.
        nStar1 = 0;
        loadData1();
        nStar2 = 0;
        loadData2();
        nBadges1 = 0;
        nBadges2 = 0;
        // isAda1 and isAda2 are read only after both loads, and the badge checks run only for the
        // slots they mark, with nBadges1 and nBadges2 already zeroed.
        if (isAda1) {
            cekBadge1();
        }
        if (isAda2) {
            cekBadge2();
        }
    }
	private void mulai() {
		lStaff=0;
		lMe=0;
		lHu=0;
		lS=0;
		lP=0;
		lB=0;
		lM=0;
		lF=0;
		lW=0;
		lA=0;
		lE=0;
		lH=0;
		sK=0;
		mK=0;
		aK=0;
		gK=0;
		oK=0;
		fb=0;
		twit=0;
		maxLe=1;
		
		for(i=0;i<30;i++) {
			dataBinL[i]=0;
		}
		nStar=0;
		for(i=0;i<20;i++) {
			avaBadges[i]=false;
		}
	}
	public void saveDataBeli() {
	   //Looking if the "DataBeliBarang" exists or not, and if it does delete it.
		if (RecordStore.listRecordStores() != null) {
			try {
			 RecordStore.deleteRecordStore("DataBeliBarang");
			} catch (Exception ex) {
			 //There was a problem deleting the database
			}
		}

		//Creating the "DataBeliBarang" and adding a record
		try {
		 rs = RecordStore.openRecordStore("DataBeliBarang", true);
		 save=""+udahBeli;
		 recData = save.getBytes();
		 rs.addRecord(recData, 0, recData.length);
		 rs.closeRecordStore();
		} catch (Exception ex) {
		 // There was a problem adding the database.
		} 
	}
	public void loadDataBeli() {
		//Looking if there is a "Data" or not, if it exists then open the database
		if (RecordStore.listRecordStores() != null) {
			try {
				rs = RecordStore.openRecordStore("DataBeliBarang", true);
				save=getData(1); //get the first record
				udahBeli=1;
				rs.closeRecordStore();
			} catch (Exception E) {
				//There was a problem opening the database.
				udahBeli=1;
			}
		} else {
			// There is no database to open.
			udahBeli=1;
		} 
	}
	private void loadDataData1() {
		lStaff=lStaff1;
		lMe=lMe1;
		lHu=lHu1;
		lS=lS1;
		lP=lP1;
		lB=lB1;
		lM=lM1;
		lF=lF1;
		lW=lW1;
		lA=lA1;
		lE=lE1;
		lH=lH1;
		sK=sK1;
		mK=mK1;
		aK=aK1;
		gK=gK1;
		oK=oK1;
		fb=fb1;
		twit=twit1;
		maxLe=maxLe1;
		for(i=0;i<30;i++) {
			dataBinL[i]=dataBinL1[i];
		}
		nStar=nStar1;
		avaBadges=avaBadges1;
	}
	private void cekBadge() {
		if(sK>=500) avaBadges[0]=true;
		if(sK>=1000) avaBadges[1]=true;
		if(sK>=1500) avaBadges[2]=true;
		
		if(mK>=500) avaBadges[3]=true;
		if(mK>=1000) avaBadges[4]=true;
		if(mK>=1500) avaBadges[5]=true;
		
		if(aK>=500) avaBadges[6]=true;
		if(aK>=1000) avaBadges[7]=true;
		if(aK>=1500) avaBadges[8]=true;

		// level badges need the last level of the block finished with 3 stars
		if(maxLe>=10&&dataBinL[9]==3) avaBadges[9]=true;
		if(maxLe>=20&&dataBinL[19]==3) avaBadges[10]=true;
		if(maxLe>=30&&dataBinL[29]==3) avaBadges[11]=true;
		if(nStar>=60) avaBadges[12]=true;
		if(nStar>=90) avaBadges[13]=true;
		
		if(gK>=500) avaBadges[14]=true;
		if(gK>=1000) avaBadges[15]=true;
		if(gK>=2000) avaBadges[16]=true;
		if(oK>=500) avaBadges[17]=true;
		if(oK>=1000) avaBadges[18]=true;
		if(oK>=2000) avaBadges[19]=true;
	}
	private void loadDataData2() {
		lStaff=lStaff2;
		lMe=lMe2;
		lHu=lHu2;
		lS=lS2;
		lP=lP2;
		lB=lB2;
		lM=lM2;
		lF=lF2;
		lW=lW2;
		lA=lA2;
		lE=lE2;
		lH=lH2;
		sK=sK2;
		mK=mK2;
		aK=aK2;
		gK=gK2;
		oK=oK2;
		fb=fb2;
		twit=twit2;
		maxLe=maxLe2;
		for(i=0;i<30;i++) {
			dataBinL[i]=dataBinL2[i];
		}
		nStar=nStar2;
		avaBadges=avaBadges2;
	}
	private void loadData1() {
		//Looking if there is a "Data" or not, if it exists then open the database
		if (RecordStore.listRecordStores() != null) {
			try{
				isAda1=true;
				rs = RecordStore.openRecordStore(REC_STORE1, true);
				save=getData(1); //get the first record
				load=split(save,"|");
				lStaff1=Integer.parseInt(load[0]);
				lMe1=Integer.parseInt(load[1]);
				lHu1=Integer.parseInt(load[2]);
				lS1=Integer.parseInt(load[3]);
				lP1=Integer.parseInt(load[4]);
				lB1=Integer.parseInt(load[5]);
				lM1=Integer.parseInt(load[6]);
				lF1=Integer.parseInt(load[7]);
				lW1=Integer.parseInt(load[8]);
				lA1=Integer.parseInt(load[9]);
				lE1=Integer.parseInt(load[10]);
				lH1=Integer.parseInt(load[11]);
				sK1=Integer.parseInt(load[12]);
				mK1=Integer.parseInt(load[13]);
				aK1=Integer.parseInt(load[14]);
				gK1=Integer.parseInt(load[15]);
				oK1=Integer.parseInt(load[16]);
				fb1=Integer.parseInt(load[17]);
				twit1=Integer.parseInt(load[18]);
				maxLe1=Integer.parseInt(load[19]);
				for(i=20;i<load.length;i++) {
					dataBinL1[i-20]=Integer.parseInt(load[i]);
					nStar1+=dataBinL1[i-20];
				}
				if(fb1==1) { nStar1++; }
				if(twit1==1) { nStar1++; }
				rs.closeRecordStore();
				return;
			} catch (Exception E) {
				//There was a problem opening the database.
				try { rs.closeRecordStore(); } catch (Exception e) { }
				lStaff1=0;
				lMe1=0;
				lHu1=0;
				lS1=0;
				lP1=0;
				lB1=0;
				lM1=0;
				lF1=0;
				lW1=0;
				lA1=0;
				lE1=0;
				lH1=0;
				sK1=0;
				mK1=0;
				aK1=0;
				gK1=0;
				oK1=0;
				fb1=0;
				twit1=0;
				maxLe1=1;
				nStar1=0;
				for(i=0;i<30;i++) {
				dataBinL1[i]=0;
				}
				isAda1=false;
				return;
			}
		}
		// There is no database to open.
		lStaff1=0;
		lMe1=0;
		lHu1=0;
		lS1=0;
		lP1=0;
		lB1=0;
		lM1=0;
		lF1=0;
		lW1=0;
		lA1=0;
		lE1=0;
		lH1=0;
		sK1=0;
		mK1=0;
		aK1=0;
		gK1=0;
		oK1=0;
		fb1=0;
		twit1=0;
		maxLe1=1;
		nStar1=0;
		for(i=0;i<30;i++) { dataBinL1[i]=0; }
		isAda1=false;
	}
	private void loadData2() {
		//Looking if there is a "Data" or not, if it exists then open the database
		if (RecordStore.listRecordStores() != null) {
			try{
				isAda2=true;
				rs = RecordStore.openRecordStore(REC_STORE2, true);
				save=getData(1); //get the first record
				load=split(save,"|");
				lStaff2=Integer.parseInt(load[0]);
				lMe2=Integer.parseInt(load[1]);
				lHu2=Integer.parseInt(load[2]);
				lS2=Integer.parseInt(load[3]);
				lP2=Integer.parseInt(load[4]);
				lB2=Integer.parseInt(load[5]);
				lM2=Integer.parseInt(load[6]);
				lF2=Integer.parseInt(load[7]);
				lW2=Integer.parseInt(load[8]);
				lA2=Integer.parseInt(load[9]);
				lE2=Integer.parseInt(load[10]);
				lH2=Integer.parseInt(load[11]);
				sK2=Integer.parseInt(load[12]);
				mK2=Integer.parseInt(load[13]);
				aK2=Integer.parseInt(load[14]);
				gK2=Integer.parseInt(load[15]);
				oK2=Integer.parseInt(load[16]);
				fb2=Integer.parseInt(load[17]);
				twit2=Integer.parseInt(load[18]);
				maxLe2=Integer.parseInt(load[19]);
				for(i=20;i<load.length;i++) {
					dataBinL2[i-20]=Integer.parseInt(load[i]);
					nStar2+=dataBinL2[i-20];
				}
				if(fb2==1) { nStar2++; }
				if(twit2==1) { nStar2++; }
				rs.closeRecordStore();
				return;
			} catch (Exception E) {
				//There was a problem opening the database.
				try { rs.closeRecordStore(); } catch (Exception e) { }
				lStaff2=0;
				lMe2=0;
				lHu2=0;
				lS2=0;
				lP2=0;
				lB2=0;
				lM2=0;
				lF2=0;
				lW2=0;
				lA2=0;
				lE2=0;
				lH2=0;
				sK2=0;
				mK2=0;
				aK2=0;
				gK2=0;
				oK2=0;
				fb2=0;
				twit2=0;
				maxLe2=1;
				nStar2=0;
				for(i=0;i<30;i++) { dataBinL2[i]=0; }
				isAda2=false;
				return;
			}
		}
		// There is no database to open.
		lStaff2=0;
		lMe2=0;
		lHu2=0;
		lS2=0;
		lP2=0;
		lB2=0;
		lM2=0;
		lF2=0;
		lW2=0;
		lA2=0;
		lE2=0;
		lH2=0;
		sK2=0;
		mK2=0;
		aK2=0;
		gK2=0;
		oK2=0;
		fb2=0;
		twit2=0;
		maxLe2=1;
		nStar2=0;
		for(i=0;i<30;i++) { dataBinL2[i]=0; }
		isAda2=false;
	}
	private String getData(int no) throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		recData = new byte[rs.getRecordSize(no)];
		lenData = rs.getRecord(no, recData, 0);
		return new String(recData, 0, lenData);
	}
	private void saveData(String REC_STORE) {
	   //Looking if the "Data" exists or not, and if it does delete it.
		if (RecordStore.listRecordStores() != null) {
			try {
			 RecordStore.deleteRecordStore(REC_STORE);
			} catch (Exception ex) {
			 //There was a problem deleting the database
			}
		}

		//Creating the "Data" and adding a record
		try {
			rs = RecordStore.openRecordStore(REC_STORE, true);
			save=lStaff+"|"+lMe+"|"+lHu+"|"+lS+"|"+lP+"|"+lB+"|"+lM+"|"+lF+"|"+lW+"|"+lA+"|"+lE+"|"+lH+"|"+sK+"|"+mK+"|"+aK+"|"+gK+"|"+oK+"|"+fb+"|"+twit+"|"+maxLe;
			for(i=0;i<30;i++) {
				save+="|"+dataBinL[i];
			}
			recData = save.getBytes();
			rs.addRecord(recData, 0, recData.length);
			rs.closeRecordStore();
		} catch (Exception ex) {
		 // There was a problem adding the database.
		} 
	}
	private boolean isLeftPressed(){
		if(isRotated) {
			if(pressed.contains(new Integer(Canvas.KEY_NUM2))||pressed.contains(new Integer(-1))||pressed.contains(new Integer('T'))||pressed.contains(new Integer('t'))||pressed.contains(new Integer('2'))||released.contains(new Integer(Canvas.KEY_NUM2))||released.contains(new Integer(-1))||released.contains(new Integer('T'))||released.contains(new Integer('t'))||released.contains(new Integer('2'))) {
				if (dUp==0) {
					dUp++;
					return true;
				} else {
					dUp++;
					if(dUp>2) {
						dUp=0;
					}
					return false;
				}
			} else {
				dUp=0;
				return false;
			}
		} else {
			if(pressed.contains(new Integer(Canvas.KEY_NUM4))||pressed.contains(new Integer(-3))||pressed.contains(new Integer('F'))||pressed.contains(new Integer('f'))||pressed.contains(new Integer('4'))||released.contains(new Integer(Canvas.KEY_NUM4))||released.contains(new Integer(-3))||released.contains(new Integer('F'))||released.contains(new Integer('f'))||released.contains(new Integer('4'))) {
				if (dLeft==0) {
					dLeft++;
					return true;
				} else {
					dLeft++;
					if(dLeft>2) {
						dLeft=0;
					}
					return false;
				}
			} else {
				dLeft=0;
				return false;
			}
		}
	}
	private boolean isRightPressed(){
		if(isRotated) {
			if(pressed.contains(new Integer(Canvas.KEY_NUM8))||pressed.contains(new Integer(-2))||pressed.contains(new Integer('B'))||pressed.contains(new Integer('b'))||pressed.contains(new Integer('8'))||released.contains(new Integer(Canvas.KEY_NUM8))||released.contains(new Integer(-2))||released.contains(new Integer('B'))||released.contains(new Integer('b'))||released.contains(new Integer('8'))) {
				if (dDown==0) {
					dDown++;
					return true;
				} else {
					dDown++;
					if(dDown>2) {
						dDown=0;
					}
					return false;
				}
			} else {
				dDown=0;
				return false;
			}
		} else {
			if(pressed.contains(new Integer(Canvas.KEY_NUM6))||pressed.contains(new Integer(-4))||pressed.contains(new Integer('H'))||pressed.contains(new Integer('h'))||pressed.contains(new Integer('6'))||released.contains(new Integer(Canvas.KEY_NUM6))||released.contains(new Integer(-4))||released.contains(new Integer('H'))||released.contains(new Integer('h'))||released.contains(new Integer('6'))) {
				if (dRight==0) {
					dRight++;
					return true;
				} else {
					dRight++;
					if(dRight>2) {
						dRight=0;
					}
					return false;
				}
			} else {
				dRight=0;
				return false;
			}
		}
	}
	private boolean isUpPressed(){
		if(isRotated) {
			if(pressed.contains(new Integer(Canvas.KEY_NUM6))||pressed.contains(new Integer(-4))||pressed.contains(new Integer('H'))||pressed.contains(new Integer('h'))||pressed.contains(new Integer('6'))||released.contains(new Integer(Canvas.KEY_NUM6))||released.contains(new Integer(-4))||released.contains(new Integer('H'))||released.contains(new Integer('h'))||released.contains(new Integer('6'))) {
				if (dRight==0) {
					dRight++;
					return true;
				} else {
					dRight++;
					if(dRight>2) {
						dRight=0;
					}
					return false;
				}
			} else {
				dRight=0;
				return false;
			}
		} else {
			if(pressed.contains(new Integer(Canvas.KEY_NUM2))||pressed.contains(new Integer(-1))||pressed.contains(new Integer('T'))||pressed.contains(new Integer('t'))||pressed.contains(new Integer('2'))||released.contains(new Integer(Canvas.KEY_NUM2))||released.contains(new Integer(-1))||released.contains(new Integer('T'))||released.contains(new Integer('t'))||released.contains(new Integer('2'))) {
				if (dUp==0) {
					dUp++;
					return true;
				} else {
					dUp++;
					if(dUp>2) {
						dUp=0;
					}
					return false;
				}
			} else {
				dUp=0;
				return false;
			}
		}
	}
	private boolean isDownPressed(){
		if(isRotated) {
			if(pressed.contains(new Integer(Canvas.KEY_NUM4))||pressed.contains(new Integer(-3))||pressed.contains(new Integer('F'))||pressed.contains(new Integer('f'))||pressed.contains(new Integer('4'))||released.contains(new Integer(Canvas.KEY_NUM4))||released.contains(new Integer(-3))||released.contains(new Integer('F'))||released.contains(new Integer('f'))||released.contains(new Integer('4'))) {
				if (dLeft==0) {
					dLeft++;
					return true;
				} else {
					dLeft++;
					if(dLeft>2) {
						dLeft=0;
					}
					return false;
				}
			} else {
				dLeft=0;
				return false;
			}
		} else {
			if(pressed.contains(new Integer(Canvas.KEY_NUM8))||pressed.contains(new Integer(-2))||pressed.contains(new Integer('B'))||pressed.contains(new Integer('b'))||pressed.contains(new Integer('8'))||released.contains(new Integer(Canvas.KEY_NUM8))||released.contains(new Integer(-2))||released.contains(new Integer('B'))||released.contains(new Integer('b'))||released.contains(new Integer('8'))) {
				if (dDown==0) {
					dDown++;
					return true;
				} else {
					dDown++;
					if(dDown>2) {
						dDown=0;
					}
					return false;
				}
			} else {
				dDown=0;
				return false;
			}
		}
	}
	private boolean isFirePressed() {
		if(pressed.contains(new Integer(Canvas.KEY_NUM5))||pressed.contains(new Integer(-5))||pressed.contains(new Integer('G'))||pressed.contains(new Integer('g'))||pressed.contains(new Integer('5'))||released.contains(new Integer(Canvas.KEY_NUM5))||released.contains(new Integer(-5))||released.contains(new Integer('G'))||released.contains(new Integer('g'))||released.contains(new Integer('5'))) {
			if (dFire==0) {
				dFire++;
				return true;
			} else {
				dFire++;
				if(dFire>2) {
					dFire=0;
				}
				return false;
			}
		} else {
			dFire=0;
			return false;
		}
	}
	private boolean isPagerPressed() {
		if(pressed.contains(new Integer('#'))||pressed.contains(new Integer('J'))||pressed.contains(new Integer('j'))||pressed.contains(new Integer('#'))||released.contains(new Integer('#'))||released.contains(new Integer('J'))||released.contains(new Integer('j'))||released.contains(new Integer('#'))) {
			if (dPager==0) {
				dPager++;
				return true;
			} else {
				dPager++;
				if(dPager>2) {
					dPager=0;
				}
				return false;
			}
		} else {
			dPager=0;
			return false;
		}
	}
	protected void keyPressed(int keyCode) {
		pressed.addElement(new Integer(keyCode));
		super.keyPressed(keyCode);
	}
	protected void keyReleased(int keyCode) {
		pressed.removeElement(new Integer(keyCode));
		released.addElement(new Integer(keyCode));
		super.keyReleased(keyCode);
	}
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
            stop = false;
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
    /**
     * Runs one frame for every column (index 3 - j, for j from 0 to 3), rows from the bottom up.
     * Besides drawing, it changes states, timers and the nB/nG counts, and calls addPanah,
     * addShoot and addHantu. Calling it twice in one frame advances all of these twice. The loop
     * counters j, i and k are fields, so this method overwrites them.
     */
    private void drawBarrack() {
        // stopI lasts only one pass of the while loop, and line 378 clears it again.
        stopI = false;
        for (j = 0; j < 4; j++) {
            i = 0; // starting index baris dari bawah
            // The scan stops at the first inactive slot or after tBarack rows, so a column is
            // drawn as one unbroken stack from the bottom. Row index 3 - i needs tBarack to be at
            // most 4.
            while (i < tBarack && barack[3 - i][3 - j].active) {
                // State 0 shows the idle frame and moves to 3 once a target exists. State 1 calls
                // act() and shows the idxJatoh frames. State 2 plays the explosion. State 3 counts
                // dTime up to baseD and then moves to 4. State 4 counts dTime up to charge, fires
                // and returns to 0.
                if (barack[3 - i][3 - j].state == 0) {
                    gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                    if (barack[3 - i][3 - j].tipe == 1) { // archer
                        archer.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        archer.setFrame(idxIdleA[cIdx4]);
                        archer.paint(gImage);
                        // Archer-type units (tipe 1, 3 and 5) react to an enemy in any of the four
                        // row counts. The mage types (2, 4 and 6) react only to nEnemy[3 - i], the
                        // count for their own row.
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 2) { // mage
                        mage.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                        mage.setFrame(idxIdleM[cIdx4]);
                        mage.paint(gImage);
                        if (nEnemy[3 - i] > 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 3) { // hunter
                        hunter.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        hunter.setFrame(idxIdleA[cIdx4]);
                        hunter.paint(gImage);
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 4) { // firemage
                        fireM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        fireM.setFrame(idxIdleM[cIdx4]);
                        fireM.paint(gImage);
                        if (nEnemy[3 - i] > 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 5) { // elf
                        elf.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        elf.setFrame(idxIdleA[cIdx4]);
                        elf.paint(gImage);
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 6) { // watermage
                        waterM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        waterM.setFrame(idxIdleM[cIdx4]);
                        waterM.paint(gImage);
                        if (nEnemy[3 - i] > 0) {
                            barack[3 - i][3 - j].state = 3;
                        }
                    }
                    gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                } else if (barack[3 - i][3 - j].state == 1) {
                    // act() runs before anything is drawn, so the x and y used below are read
                    // after it.
                    barack[3 - i][3 - j].act();
                    gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                    // drawingDefence
                    if (barack[3 - i][3 - j].tipe == 1) { // Archer
                        archer.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        archer.setFrame(idxJatohA[cIdx4]);
                        archer.paint(gImage);
                    } else if (barack[3 - i][3 - j].tipe == 2) { // Mage
                        mage.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                        mage.setFrame(idxJatohM[cIdx4]);
                        mage.paint(gImage);
                    } else if (barack[3 - i][3 - j].tipe == 3) { // hunter
                        hunter.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        hunter.setFrame(idxJatohA[cIdx4]);
                        hunter.paint(gImage);
                    } else if (barack[3 - i][3 - j].tipe == 4) { // firemage
                        fireM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        fireM.setFrame(idxJatohM[cIdx4]);
                        fireM.paint(gImage);
                    } else if (barack[3 - i][3 - j].tipe == 5) { // elf
                        elf.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        elf.setFrame(idxJatohA[cIdx4]);
                        elf.paint(gImage);
                    } else if (barack[3 - i][3 - j].tipe == 6) { // watermage
                        waterM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        waterM.setFrame(idxJatohM[cIdx4]);
                        waterM.paint(gImage);
                    }
                    gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                } else if (barack[3 - i][3 - j].state == 2) {
                    animAncur.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                    // The explosion shows frames 0, 1 and 2 over three passes. On the pass that
                    // shows frame 2, the unit is removed.
                    if (barack[3 - i][3 - j].cLedak <= 2) {
                        animAncur.setFrame(barack[3 - i][3 - j].cLedak);
                    }
                    animAncur.paint(gImage);
                    if (barack[3 - i][3 - j].cLedak >= 2) {
                        // Tipe 0 is a barrack with no unit. It triggers no addHantu call and does
                        // not lower nG, while nB is lowered for every removed barrack. For
                        // example, tipe 3 passes 5 to addHantu.
                        if (barack[3 - i][3 - j].tipe != 0) {
                            addHantu(barack[3 - i][3 - j].tipe + 2, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                            nG -= 1;
                        }
                        nB--;
                        // Every unit above the destroyed one in this column moves down one row:
                        // row 3 - k takes x, y, tipe, state, hp, cDy and active from row 2 - k.
                        // The copy stops before the top scanned row (k < tBarack - 1) or at a slot
                        // whose state is -1. Fields not copied here, such as guards, cLedak,
                        // isUpgrade and cUpgrade, stay with the slot rather than the unit. A new
                        // field that must follow the unit needs its own line here.
                        for (k = i; k < tBarack - 1 && barack[2 - k][3 - j].state != -1; k++) {
                            barack[3 - k][3 - j].y = barack[2 - k][3 - j].y;
                            barack[3 - k][3 - j].tipe = barack[2 - k][3 - j].tipe;
                            barack[3 - k][3 - j].x = barack[2 - k][3 - j].x;
                            barack[3 - k][3 - j].state = barack[2 - k][3 - j].state;
                            barack[3 - k][3 - j].hp = barack[2 - k][3 - j].hp;
                            barack[3 - k][3 - j].cDy = barack[2 - k][3 - j].cDy;
                            barack[3 - k][3 - j].active = barack[2 - k][3 - j].active;
                        }
                        // After the loop, k is the highest row reached. The slot reset is either
                        // the last one copied from or, when nothing moved, the destroyed slot
                        // itself.
                        barack[3 - k][3 - j].reset();
                        // k is 0 only when the bottom unit was destroyed and nothing moved down.
                        // Leaving the while loop here keeps i at 0, so this column gets no roof.
                        if (k == 0) {
                            break;
                        }
                        // Row index i now holds the unit that moved down. So i is not advanced,
                        // and that unit is handled again on the next pass of the while loop in
                        // this frame.
                        stopI = true;
                    } else {
                        barack[3 - i][3 - j].cLedak++;
                    }
                } else if (barack[3 - i][3 - j].state == 3) {
                    gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                    if (barack[3 - i][3 - j].tipe == 1) { // Archer
                        archer.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        archer.setFrame(idxIdleA[cIdx4]);
                        archer.paint(gImage);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        // dTime serves both the wait in state 3 (up to baseD) and the charge in
                        // state 4 (up to charge), and it is zeroed at each of those steps. A
                        // return to state 0 for lack of enemies keeps the count reached so far.
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 2) { // Mage
                        mage.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                        mage.setFrame(idxIdleM[cIdx4]);
                        mage.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 3) { // hunter
                        hunter.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        hunter.setFrame(idxIdleA[cIdx4]);
                        hunter.paint(gImage);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 4) { // firemage
                        fireM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        fireM.setFrame(idxIdleM[cIdx4]);
                        fireM.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 5) { // elf
                        elf.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        elf.setFrame(idxIdleA[cIdx4]);
                        elf.paint(gImage);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 6) { // watermage
                        waterM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        waterM.setFrame(idxIdleM[cIdx4]);
                        waterM.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.baseD) {
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 4;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    }
                    gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                } else if (barack[3 - i][3 - j].state == 4) {
                    if (barack[3 - i][3 - j].tipe == 1) { // Archer
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        archer.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        // idxNembakA is one frame index, not indexed by cIdx4. Archer-type units
                        // therefore hold a single pose while charging, while mage types animate.
                        archer.setFrame(idxNembakA);
                        archer.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }

                        // Archer and hunter fire one arrow at y + 20. The elf fires three, at y +
                        // 10, y + 20 and y + 30. Mage types call addShoot() instead.
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addPanah(barack[3 - i][3 - j].y + 20);
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 2) { // Mage
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        mage.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y);
                        mage.setFrame(idxNembakM[cIdx4]);
                        mage.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }

                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addShoot();
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 3) { // hunter
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        hunter.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        hunter.setFrame(idxNembakA);
                        hunter.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addPanah(barack[3 - i][3 - j].y + 20);
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 4) { // firemage
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        fireM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        fireM.setFrame(idxNembakM[cIdx4]);
                        fireM.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addShoot();
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 5) { // elf
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        elf.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 1);
                        elf.setFrame(idxNembakA);
                        elf.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addPanah(barack[3 - i][3 - j].y + 10);
                            addPanah(barack[3 - i][3 - j].y + 20);
                            addPanah(barack[3 - i][3 - j].y + 30);
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    } else if (barack[3 - i][3 - j].tipe == 6) { // watermage
                        gImage.drawImage(back, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar belakang
                        waterM.setRefPixelPosition(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y - 1);
                        waterM.setFrame(idxNembakM[cIdx4]);
                        waterM.paint(gImage);
                        gImage.drawImage(front, barack[3 - i][3 - j].x, barack[3 - i][3 - j].y, 0); // Gambar depan animasi
                        if (nEnemy[3 - i] <= 0) {
                            barack[3 - i][3 - j].state = 0;
                        }
                        if (barack[3 - i][3 - j].guards.dTime >= barack[3 - i][3 - j].guards.charge) {
                            addShoot();
                            barack[3 - i][3 - j].guards.dTime = 0;
                            barack[3 - i][3 - j].state = 0;
                        } else {
                            barack[3 - i][3 - j].guards.dTime++;
                        }
                    }
                }
                if (barack[3 - i][3 - j].isUpgrade) {
                    sUpgrade.setRefPixelPosition(barack[3 - i][3 - j].x + 2, barack[3 - i][3 - j].y + 1);
                    // cUpgrade runs from 0 to 7, so idxAnimU needs at least eight entries. This
                    // method ends the animation at 7 and leaves cUpgrade there.
                    sUpgrade.setFrame(idxAnimU[barack[3 - i][3 - j].cUpgrade]);
                    sUpgrade.paint(gImage);

                    if (barack[3 - i][3 - j].cUpgrade == 7) {
                        barack[3 - i][3 - j].isUpgrade = false;
                    } else {
                        barack[3 - i][3 - j].cUpgrade++;
                    }
                }
                // The health bar is skipped while the explosion plays. A black 31x5 frame sits 34
                // px below y, and the 29x3 bar is drawn inside it.
                if (barack[3 - i][3 - j].state != 2) {
                    gImage.setColor(0x000000);
                    gImage.fillRect(barack[3 - i][3 - j].x, barack[3 - i][3 - j].y + 34, 31, 5);
                    // hp / 100 picks a color tier. The full bar shows the color of the tier below,
                    // and the fill shows the current tier for hp % 100. Example: hp 250 is tier 2,
                    // giving a full 0xFF8000 bar and (50 * 29) / 100 = 14 px of 0xFFCC33. Any hp
                    // of 900 or more uses this top tier, so hp 1000 shows a full 0xFD158C bar with
                    // a zero-width fill.
                    if (barack[3 - i][3 - j].hp / 100 >= 9) {
                        gImage.setColor(0xFD158C);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0xFFD4FF);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 8) {
                        gImage.setColor(0x9921CC);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0xFD158C);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 7) {
                        gImage.setColor(0x128ADE);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0x9921CC);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 6) {
                        gImage.setColor(0x0148B8);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0x128ADE);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 5) {
                        gImage.setColor(0x135800);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0x0148B8);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 4) {
                        gImage.setColor(0x4BE13D);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0x135800);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 3) {
                        gImage.setColor(0xFFCC33);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0x4BE13D);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 2) {
                        gImage.setColor(0xFF8000);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0xFFCC33);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 1) {
                        gImage.setColor(0xC70000);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, 29, 3);
                        gImage.setColor(0xFF8000);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    } else if (barack[3 - i][3 - j].hp / 100 == 0) {
                        gImage.setColor(0xC70000);
                        gImage.fillRect(barack[3 - i][3 - j].x + 1, barack[3 - i][3 - j].y + 35, ((barack[3 - i][3 - j].hp % 100) * 29) / 100, 3);
                    }
                }
                if (!stopI) {
                    i++; // index selanjutnya
                } else {
                    stopI = false;
                }
            }
            // After the loop, i is the number of units handled in the column, so row 4 - i is the
            // top one. The i != 0 test comes first, so barack[4] is never read. The roof is
            // skipped for an empty column and while the top unit explodes.
            if (i != 0 && barack[4 - i][3 - j].state != 2) { // topBatu
                // The roof's x comes from w and j, not from the barrack. Columns are 31 px apart:
                // j 0 gives w - 66, j 1 gives w - 97.
                gImage.drawImage(top, w - 66 - (31 * j), barack[4 - i][3 - j].y - 17, 0); // Gambar atap
            }
        }
    }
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
    /**
     * Boss wave: orcish king with three escorts.
     */
    private void prepareBos1() {
        // Inisialisasi orcish king
        enemies4[3].init(28, 0, 73, 0, 0, 4000, 60, 44, -1, -1, -1);
        // Slot 3 of enemies4 is the king, with first init argument 28 and state 31 where the
        // escorts have 27 and 30.
        enemies4[3].state = 31;

        // The three escorts in slots 0..2 share every init argument except the second, which steps
        // by 27: 40, 67, 94.
        enemies4[2].init(27, 40, 87, 2, 100, 2000, 27, 30, 50, 20, 5);
        enemies4[2].state = 30;

        enemies4[1].init(27, 67, 87, 2, 100, 2000, 27, 30, 50, 20, 5);
        enemies4[1].state = 30;

        enemies4[0].init(27, 94, 87, 2, 100, 2000, 27, 30, 50, 20, 5);
        enemies4[0].state = 30;

        // All four slots 0..3 of enemies4 are filled, so the count for that lane is 4.
        nEnemy[0] = 4;
    }
    /**
     * Boss wave: ORC JUMBO.
     */
    private void prepareBos3() {
        // dOKing, cIdxOKing and bosHPKing are reset before each boss wave. This wave starts them
        // at 500, 1 and 0; prepareBos2 uses 30, 0 and 0.
        dOKing = 500;
        cIdxOKing = 1;
        bosHPKing = 0;

        // leadernya
        enemies1[0].init(31, 70, 130, 0, 200, 200000, 113, 102, -1, -1, -1);
        enemies1[0].state = 50;

        // enemies1 pairs with nEnemy[3], and one leader sits in slot 0.
        nEnemy[3] = 1;
        nEnemy[2] = 1;
    }
    /**
     * Boss wave: ORC KING on a random lane.
     */
    private void prepareBos2() {
        dOKing = 30;
        cIdxOKing = 0;
        bosHPKing = 0;

        // Inisialisasi orcish king
        l = acak.nextInt(4);
        // nextInt(4) returns 0..3, so exactly one branch runs and the king goes into slot 0 of one
        // lane. The lanes differ only in the third init argument, 180, 140, 101 and 63 for
        // enemies1..enemies4, and each sets its matching nEnemy entry, index 3 down to 0, to 1.
        if (l == 0) {
            enemies1[0].init(29, 17, 180, 3, 200, 100000, 46, 52, -1, -1, -1);
            enemies1[0].state = 40;
            nEnemy[3] = 1;
        } else if (l == 1) {
            enemies2[0].init(29, 17, 140, 3, 200, 100000, 46, 52, -1, -1, -1);
            enemies2[0].state = 40;
            nEnemy[2] = 1;
        } else if (l == 2) {
            enemies3[0].init(29, 17, 101, 3, 200, 100000, 46, 52, -1, -1, -1);
            enemies3[0].state = 40;
            nEnemy[1] = 1;
        } else if (l == 3) {
            enemies4[0].init(29, 17, 63, 3, 200, 100000, 46, 52, -1, -1, -1);
            enemies4[0].state = 40;
            nEnemy[0] = 1;
        }
    }
    /**
     * Menu book.
     */
    private void buku2an() {
        // Background image.
        switch (stateBuku) {
            // Levels page. Levels are shown ten per page, halBuk 0..2: nine in a 3 x 3 grid and
            // the tenth in the bottom strip between the page arrows. yKursor -1 is the tab strip,
            // 0..2 the grid, 3 the bottom strip.
            case 0:

                // The page background is drawn first; the tabs, boxes and text below all draw over
                // it.
                gImage.drawImage(pitaML, 0, 0, 0);

                // Navigasi tab
                if (yKursor == -1) {
                    // With yKursor at -1 the tab strip has focus. Left and right wrap over tabs
                    // 0..2, and down enters the page at its first cell.
                    if (isRightPressed()) {
                        ++xKursor;
                        if (xKursor > 2) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        --xKursor;
                        if (xKursor < 0) {
                            xKursor = 2;
                        }
                    } else if (isDownPressed()) {
                        yKursor = 0;
                        xKursor = 0;
                    } else if (isFirePressed()) {
                        // Each page's tabs list the other three pages in order, so one tab slot
                        // leads to a different page on each page. Here slots 0, 1 and 2 open pages
                        // 1, 2 and 3.
                        switch (xKursor) {
                            case 0:
                                stateBuku = 1;
                                break;
                            case 1:
                                stateBuku = 2;
                                // Every path into page 2 calls cekBadge first; the tab handlers on
                                // the other pages do the same.
                                cekBadge();
                                break;
                            case 2:
                                stateBuku = 3;
                                break;
                        }
                    }

                    // The highlighted tab and the cursor follow xKursor. The cursor sits 32 pixels
                    // right of its tab's offset from m.
                    switch (xKursor) {
                        case 0:
                            gImage.drawImage(pitaKSel, (m + 18), 4, 0);
                            gImage.drawImage(pitaH, (m + 61), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 50), 27, 0);
                            break;
                        case 1:
                            gImage.drawImage(pitaHSel, (m + 61), 4, 0);
                            gImage.drawImage(pitaK, (m + 18), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 93), 27, 0);
                            break;
                        case 2:
                            gImage.drawImage(pitaBSel, (m + 104), 4, 0);
                            gImage.drawImage(pitaK, (m + 18), 4, 0);
                            gImage.drawImage(pitaH, (m + 61), 4, 0);

                            gImage.drawImage(iKursor, (m + 136), 27, 0);
                            break;
                    }
                } else {
                    // Outside the tab strip all three tabs are drawn unselected.
                    gImage.drawImage(pitaK, (m + 18), 4, 0);
                    gImage.drawImage(pitaH, (m + 61), 4, 0);
                    gImage.drawImage(pitaB, (m + 104), 4, 0);

                    // Navigasi level
                    if (isLeftPressed()) {
                        // Row 3 is the bottom strip: column 0 is the left arrow, 1 the tenth-level
                        // box, 2 the right arrow. Column 3 on any row is Play.
                        if (yKursor == 3) {
                            // Cek xKursor
                            if (xKursor == 3) {
                                xKursor = 1;
                            } else {
                                // The left arrow exists only when halBuk > 0. On page 0 the cursor
                                // stops at column 1, the tenth-level box.
                                --xKursor;
                                if (halBuk > 0) {
                                    if (xKursor < 0) {
                                        xKursor = 0;
                                    }
                                } else {
                                    if (xKursor < 1) {
                                        xKursor = 1;
                                    }
                                }
                            }
                        } else {
                            // Coming back from Play, the cursor steps left until its cell holds an
                            // existing level (index < maxLe) or column 0 is reached. With maxLe 5
                            // on page 0, row 1: column 2 is index 5 and is skipped, column 1 is
                            // index 4 and is kept.
                            if (xKursor == 3) {
                                // Cari kolom terakhir di baris tersebut.
                                do {
                                    if (xKursor > 0) {
                                        --xKursor;
                                    } else {
                                        break;
                                    }
                                } while (((xKursor + (yKursor * 3)) + (halBuk * 10)) >= maxLe);
                            } else {
                                --xKursor;
                                if (xKursor < 0) {
                                    xKursor = 0;
                                }
                            }
                        }
                    } else if (isRightPressed()) {
                        if (yKursor == 3) {
                            if (xKursor == 2) {
                                if (idxLe != -1) {
                                    xKursor = 3;
                                }
                            } else if (xKursor == 3) {
                                xKursor = 3;
                            } else {
                                ++xKursor;
                                if (xKursor == 2) {
                                    // This is the same test that hides the right arrow. On page 2,
                                    // or when (maxLe - 1) / 10 <= halBuk, there is no next page,
                                    // so the cursor skips the arrow slot. It goes to Play, or back
                                    // to the tenth-level box if no level is chosen yet.
                                    if ((halBuk == 2) || ((maxLe - 1) / 10 <= halBuk)) {
                                        if (idxLe != -1) {
                                            xKursor = 3;
                                        } else {
                                            xKursor = 1;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (xKursor == 3) {
                                xKursor = 3;
                            } else if (((xKursor + 1) != 3) && (((xKursor + 1) + (yKursor * 3) + (halBuk * 10)) < maxLe)) {
                                ++xKursor;
                            } else {
                                if (idxLe != -1) {
                                    xKursor = 3;
                                }
                            }
                        }
                    } else if (isDownPressed() && (xKursor < 3) && (yKursor < 3)) {
                        if (yKursor == 2) {
                            // Going down from the last grid row to the tenth-level box only
                            // happens when that box is drawn; this is the same maxLe / ((halBuk +
                            // 1) * 10) > 0 test the drawing code uses. With maxLe 15, page 0 gives
                            // 1 and page 1 gives 0.
                            if ((maxLe / ((halBuk + 1) * 10)) > 0) {
                                yKursor = 3;
                                xKursor = 1;
                            }
                        } else if ((xKursor + ((yKursor + 1) * 3) + (halBuk * 10)) < maxLe) {
                            ++yKursor;
                        }
                    } else if (isUpPressed() && xKursor < 3) {
                        --yKursor;
                        // Moving up past row 0 hands focus back to the tab strip with the first
                        // tab highlighted.
                        if (yKursor < 0) {
                            yKursor = -1;
                            xKursor = 0;
                        }
                    } else if (isFirePressed()) {
                        // Kita pilih levelnya
                        // Level transisi
                        if (xKursor == 3) {
                            // Navigation only moves xKursor to 3 while idxLe is not -1, so a level
                            // is chosen whenever Play fires.
                            transisiState = 2;
                        } else if (yKursor == 3) {
                            if (xKursor == 1) {
                                // The bottom-centre box is the page's tenth level. Page 0 selects
                                // index 9 and page 2 selects index 29.
                                idxLe = (halBuk + 1) * 10 - 1;
                            } else if (xKursor == 2) {
                                // The next page starts at its top-left cell. That cell always
                                // exists, because advancing needed maxLe above the new page's
                                // first index (halBuk + 1) * 10.
                                ++halBuk;
                                yKursor = 0;
                                xKursor = 0;
                            } else if (xKursor == 0) {
                                // Going back lands on the tenth-level box. The previous page
                                // always has that box: the right arrow that led forward needs
                                // (maxLe - 1) / 10 > halBuk, which means maxLe > (halBuk + 1) *
                                // 10.
                                xKursor = 1;
                                --halBuk;
                            }
                        } else {
                            // The level index is zero-based: row * 3 + column + page * 10. Row 2,
                            // column 1 on page 1 gives 2 * 3 + 1 + 10 = 17, the box labelled 18.
                            idxLe = (yKursor * 3 + xKursor) + (halBuk * 10);
                        }
                    }
                }

                // Title
                TKuning.drawString("1. LEVEL", 5, 7);

                // The tab labels are the numbers of the other three pages, each placed 18 pixels
                // right of its tab.
                TKuning.drawStringCenter("2", (m + 36), 17);
                TKuning.drawStringCenter("3", (m + 79), 17);
                TKuning.drawStringCenter("4", (m + 122), 17);

                // Boxes
                for (i = 0; i < 3; ++i) {
                    for (j = 0; j < 3; ++j) {
                        if (((i * 3 + j + (halBuk * 10)) < maxLe)) {
                            gImage.drawImage(iBoxL, (m - 144) + (j * 47), 43 + i * 47, 0);
                            
                            // The halBuk * 10 terms on both sides cancel. This highlights the box
                            // whose row and column match the cursor, and only while the cursor is
                            // inside the 3 x 3 grid.
                            if (((yKursor * 3 + xKursor + (halBuk * 10)) == ((i * 3 + j) + (halBuk * 10))) && (yKursor < 3 && yKursor > -1) && xKursor < 3) {
                                gImage.drawImage(iBoxLSel, (m - 144) + (j * 47), 43 + i * 47, 0);
                            }

                            TMerah.drawStringCenter("" + ((i * 3 + (j + 1)) + (halBuk * 10)), (m - 122) + (j * 47), 49 + i * 47);
                            // dataBinL is indexed by the same zero-based level index as dispLev.
                            putih.drawString("X" + dataBinL[(i * 3 + j) + (halBuk * 10)], (m - 122) + (j * 47), 72 + i * 47);
                        }
                    }
                }

                // Drawing cursor
                if ((yKursor < 3 && yKursor > -1) && xKursor < 3) {
                    gImage.drawImage(iKursor, (m - 114) + (xKursor * 47), 76 + (yKursor * 47), 0);
                }

                // Boxes for halaman.
                if ((maxLe / ((halBuk + 1) * 10)) > 0) {
                    gImage.drawImage(iBoxL, (m - 97), 184, 0);
                    if (yKursor == 3 && xKursor == 1) {
                        gImage.drawImage(iBoxLSel, (m - 97), 184, 0);

                        gImage.drawImage(iKursor, (m - 67), 214, 0);
                    }
                    TMerah.drawStringCenter("" + ((halBuk + 1) * 10), (m - 75), 191);
                    // Index (halBuk + 1) * 10 - 1 is the last level of this page, 9 on page 0.
                    putih.drawString("X" + dataBinL[(halBuk + 1) * 10 - 1], (m - 75), 213);
                }

                // Tombol ke kanan
                if (!(halBuk == 2) && ((maxLe - 1) / 10 > halBuk)) {
                    btnArah.setTransform(Sprite.TRANS_NONE);
                    if (yKursor == 3 && xKursor == 2) {
                        btnArah.setFrame(1);
                    } else {
                        btnArah.setFrame(0);
                    }
                    btnArah.setRefPixelPosition((m - 50), 193);
                    btnArah.paint(gImage);
                    if (yKursor == 3 && xKursor == 2) {
                        gImage.drawImage(iKursor, (m - 20), 208, 0);
                    }
                }

                // Kanan untuk kiri.
                if (halBuk > 0) {
                    // The left arrow is the right-arrow sprite mirrored, shown on every page after
                    // the first.
                    btnArah.setTransform(Sprite.TRANS_MIRROR);
                    if (yKursor == 3 && xKursor == 0) {
                        btnArah.setFrame(1);
                    } else {
                        btnArah.setFrame(0);
                    }
                    btnArah.setRefPixelPosition((m - 101), 193);
                    btnArah.paint(gImage);
                    if (yKursor == 3 && xKursor == 0) {
                        gImage.drawImage(iKursor, (m - 126), 208, 0);
                    }
                }

                // Deskripsi
                if (idxLe == -1) {
                    TMerah.drawString("LEVEL N/A", (m + 5), 43);
                    gImage.setColor(0x9d0a0e);
                    gImage.drawLine((m + 2), 63, (m + 146), 63);

                    merah.drawString("Manor Height : N/A", (m + 5), 70);
                    merah.drawString("Max. Barrack : N/A", (m + 5), 80);
                    merah.drawString("Max. Soldier : N/A", (m + 5), 90);
                    merah.drawString("Rewards :", (m + 5), 100);

                    gImage.drawImage(iStar, (m + 5), 167, 0);
                    gImage.drawImage(iStar, (m + 34), 167, 0);
                    gImage.drawImage(iStar, (m + 63), 167, 0);
                    merah.drawString(": N/A", (m + 100), 176);

                    gImage.drawImage(iStar, (m + 34), 137, 0);
                    gImage.drawImage(iStar, (m + 63), 137, 0);
                    merah.drawString(": N/A", (m + 100), 146);

                    gImage.drawImage(iStar, (m + 63), 107, 0);
                    merah.drawString(": N/A", (m + 100), 116);
                } else {
                    TMerah.drawString("LEVEL " + (idxLe + 1), (m + 5), 43);
                    gImage.setColor(0x9d0a0e);
                    gImage.drawLine((m + 2), 63, (m + 146), 63);

                    merah.drawString("Manor Height : " + dispLev[idxLe].maxT, (m + 5), 70);
                    merah.drawString("Max. Barrack : " + dispLev[idxLe].maxB, (m + 5), 80);
                    merah.drawString("Max. Soldier : " + dispLev[idxLe].maxS, (m + 5), 90);
                    merah.drawString("Rewards :", (m + 5), 100);

                    // The star rows, from bottom to top, hold three, two and one stars and sit
                    // beside b3, b2 and b1.
                    gImage.drawImage(iStar, (m + 5), 167, 0);
                    gImage.drawImage(iStar, (m + 34), 167, 0);
                    gImage.drawImage(iStar, (m + 63), 167, 0);
                    merah.drawString(": " + dispLev[idxLe].b3, (m + 100), 176);

                    gImage.drawImage(iStar, (m + 34), 137, 0);
                    gImage.drawImage(iStar, (m + 63), 137, 0);
                    merah.drawString(": " + dispLev[idxLe].b2, (m + 100), 146);

                    gImage.drawImage(iStar, (m + 63), 107, 0);
                    merah.drawString(": " + dispLev[idxLe].b1, (m + 100), 116);

                    // Play @xKursor = 3
                    if (xKursor == 3) {
                        gImage.drawImage(iButtonSelected, (m + 25), 197, 0);
                        gImage.drawImage(iKursor, (m + 115), 211, 0);
                    } else {
                        gImage.drawImage(iButton, (m + 25), 197, 0);
                    }
                    TMerah.drawStringCenter("PLAY", (m + 80), 205);
                }

                break;

            // Skills page. A 3 x 4 grid holds twelve skills, yKursor 4 is the RESET button, and
            // xKursor 3 is the LVL UP button. LVL UP acts on stateTree, the skill last chosen with
            // fire, not on the cell under the cursor.
            case 1:
                gImage.drawImage(pitaKL, 0, 0, 0);

                if (yKursor == -1) {
                    if (isRightPressed()) {
                        ++xKursor;
                        if (xKursor > 2) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        --xKursor;
                        if (xKursor < 0) {
                            xKursor = 2;
                        }
                    } else if (isDownPressed()) {
                        yKursor = 0;
                        xKursor = 0;
                    } else if (isFirePressed()) {
                        // Tabs here lead to pages 0, 2 and 3.
                        switch (xKursor) {
                            case 0:
                                stateBuku = 0;
                                break;
                            case 1:
                                stateBuku = 2;
                                cekBadge();
                                break;
                            case 2:
                                stateBuku = 3;
                                break;
                        }
                    }

                    switch (xKursor) {
                        case 0:
                            gImage.drawImage(pitaMSel, (m + 18), 4, 0);
                            gImage.drawImage(pitaH, (m + 61), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 50), 27, 0);
                            break;
                        case 1:
                            gImage.drawImage(pitaHSel, (m + 61), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 93), 27, 0);
                            break;
                        case 2:
                            gImage.drawImage(pitaBSel, (m + 104), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaH, (m + 61), 4, 0);

                            gImage.drawImage(iKursor, (m + 136), 27, 0);
                            break;
                    }
                } else {
                    gImage.drawImage(pitaM, (m + 18), 4, 0);
                    gImage.drawImage(pitaH, (m + 61), 4, 0);
                    gImage.drawImage(pitaB, (m + 104), 4, 0);

                    // Left and right are ignored on the RESET row.
                    if (yKursor < 4 && isRightPressed()) {
                        if (xKursor < 3) {
                            ++xKursor;
                        }
                        // Moving onto LVL UP from column 2 is refused when the selected skill is
                        // already at its cap, 37 for the staff and 5 for the others, because the
                        // button is not drawn then.
                        if (xKursor == 3) {
                            switch (stateTree) {
                                case 0:
                                    if (lStaff == 37) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 1:
                                    if (lMe == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 2:
                                    if (lHu == 5) {
                                        xKursor = 2;
                                    }
                                    break;


                                case 3:
                                    if (lS == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 4:
                                    if (lP == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 5:
                                    if (lB == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 6:
                                    if (lM == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 7:
                                    if (lF == 5) {
                                        xKursor = 2;
                                    }
                                    break;


                                case 8:
                                    if (lW == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 9:
                                    if (lA == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 10:
                                    if (lH == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                                case 11:
                                    if (lE == 5) {
                                        xKursor = 2;
                                    }
                                    break;

                            }

                        }
                    } else if (yKursor < 4 && isLeftPressed()) {
                        if (xKursor > 0) {
                            --xKursor;
                        }
                    } else if (xKursor < 3 && isDownPressed()) {
                        if (yKursor < 4) {
                            ++yKursor;
                        }
                    } else if (xKursor < 3 && isUpPressed()) {
                        --yKursor;

                        // Leaving the grid upward returns focus to the tabs at the first tab.
                        if (yKursor == -1) {
                            xKursor = 0;
                        }
                    } // Tekan fire
                    else if (isFirePressed()) {
                        // RESET refunds every star and sets all twelve levels to 0. Nothing is
                        // saved here; the cleared state is written by the next saveData call.
                        if (yKursor == 4) {
                            // Reset skill
                            starUsed = 0;

                            lStaff = 0;
                            lMe = 0;
                            lHu = 0;
                            lS = 0;
                            lB = 0;
                            lP = 0;
                            lA = 0;
                            lH = 0;
                            lE = 0;
                            lM = 0;
                            lF = 0;
                            lW = 0;
                        } else {
                            // stateTree = row * 3 + column: 0 staff, 1 meteor, 2 storm, 3..5
                            // swordman, paladin, barbarian, 6..8 magician, fire mage, water mage,
                            // 9..11 archer, hunter, elf. The switch below and the cap checks above
                            // use the same order.
                            if (xKursor != 3) {
                                // Pilih skill di posisi kursor
                                stateTree = yKursor * 3 + xKursor;
                            }
                        }
                    }
                }

                TKuning.drawString("2. SKILLS", 5, 7);
                TKuning.drawStringCenter("1", (m + 36), 17);
                TKuning.drawStringCenter("3", (m + 79), 17);
                TKuning.drawStringCenter("4", (m + 122), 17);

                // The four divider bars sit under the four icon rows and are 42 pixels apart, like
                // the rows.
                gImage.setColor(0x9d0a0e);
                gImage.fillRect((m - 110), 60, 100, 3);
                gImage.fillRect((m - 110), 102, 100, 3);
                gImage.fillRect((m - 110), 144, 100, 3);
                gImage.fillRect((m - 110), 186, 100, 3);

                gImage.drawLine((m + 10), 63, (m + 150), 63);

                // Staff
                if (xKursor == 0 && yKursor == 0) {
                    sIChar.setFrame(13);
                } else {
                    sIChar.setFrame(12);
                }
                sIChar.setRefPixelPosition((m - 144), 39);
                sIChar.paint(gImage);

                // Meteor
                if (xKursor == 1 && yKursor == 0) {
                    sIChar.setFrame(9);
                } else {
                    sIChar.setFrame(8);
                }
                sIChar.setRefPixelPosition((m - 94), 39);
                sIChar.paint(gImage);

                // Storm
                if (xKursor == 2 && yKursor == 0) {
                    sIChar.setFrame(11);
                } else {
                    sIChar.setFrame(10);
                }
                sIChar.setRefPixelPosition((m - 44), 39);
                sIChar.paint(gImage);

                // Swordman
                if (xKursor == 0 && yKursor == 1) {
                    sIChar.setFrame(3);
                } else {
                    sIChar.setFrame(2);
                }
                sIChar.setRefPixelPosition((m - 144), 81);
                sIChar.paint(gImage);

                // Paladin
                if (xKursor == 1 && yKursor == 1) {
                    sIChar.setFrame(15);
                } else {
                    sIChar.setFrame(14);
                }
                sIChar.setRefPixelPosition((m - 94), 81);
                sIChar.paint(gImage);

                // Barbarian
                if (xKursor == 2 && yKursor == 1) {
                    sIChar.setFrame(17);
                } else {
                    sIChar.setFrame(16);
                }
                sIChar.setRefPixelPosition((m - 44), 81);
                sIChar.paint(gImage);

                // Magician
                if (xKursor == 0 && yKursor == 2) {
                    sIChar.setFrame(5);
                } else {
                    sIChar.setFrame(4);
                }
                sIChar.setRefPixelPosition((m - 144), 123);
                sIChar.paint(gImage);

                // Fire Mage
                if (xKursor == 1 && yKursor == 2) {
                    sIChar.setFrame(19);
                } else {
                    sIChar.setFrame(18);
                }
                sIChar.setRefPixelPosition((m - 94), 123);
                sIChar.paint(gImage);

                // Water Mage
                if (xKursor == 2 && yKursor == 2) {
                    sIChar.setFrame(21);
                } else {
                    sIChar.setFrame(20);
                }
                sIChar.setRefPixelPosition((m - 44), 123);
                sIChar.paint(gImage);

                // Archer
                if (xKursor == 0 && yKursor == 3) {
                    sIChar.setFrame(7);
                } else {
                    sIChar.setFrame(6);
                }
                sIChar.setRefPixelPosition((m - 144), 165);
                sIChar.paint(gImage);

                // Hunter 
                if (xKursor == 1 && yKursor == 3) {
                    sIChar.setFrame(23);
                } else {
                    sIChar.setFrame(22);
                }
                sIChar.setRefPixelPosition((m - 94), 165);
                sIChar.paint(gImage);

                // Elf
                if (xKursor == 2 && yKursor == 3) {
                    sIChar.setFrame(25);
                } else {
                    sIChar.setFrame(24);
                }
                sIChar.setRefPixelPosition((m - 44), 165);
                sIChar.paint(gImage);

                // Reset button
                if (yKursor == 4) {
                    gImage.drawImage(iButtonSelected, (m - 135), 206, 0);
                } else {
                    gImage.drawImage(iButton, (m - 135), 206, 0);
                }
                TMerah.drawStringCenter("RESET", (m - 80), 213);

                // Description
                merah.drawString("You have used " + starUsed + " stars", (m + 10), 212);
                // Stars left is nStar - starUsed. starUsed only rises while it differs from nStar,
                // so upgrades stop once the two are equal.
                merah.drawString("You have " + (nStar - starUsed) + " left", (m + 10), 222);

                // Each case shows current and next values, so every table needs one entry past the
                // highest level its cap allows: 38 staffLevelInfo entries for levels 0..37, and 6
                // entries for each 0..5 skill. At the cap the next value reads N/A and the extra
                // index is never read.
                switch (stateTree) {
                    case 0:
                        TMerah.drawStringCenter("STAFF ", (m + 80), 43);

                        merah.drawString("Staff Lv." + (lStaff == 37 ? "MAX" : "" + lStaff), (m + 10), 67);
                        merah.drawString("Max.Mana " + staffLevelInfo[lStaff].maxMana + " -> " + (lStaff == 37 ? "N/A" : "" + staffLevelInfo[lStaff + 1].maxMana), (m + 10), 77);
                        merah.drawString("Mana Regen " + staffLevelInfo[lStaff].rMana + " -> " + (lStaff == 37 ? "N/A" : "" + staffLevelInfo[lStaff + 1].rMana), (m + 10), 87);
                        merah.drawString("Manor HP " + staffLevelInfo[lStaff].hp + " -> " + (lStaff == 37 ? "N/A" : "" + staffLevelInfo[lStaff + 1].hp), (m + 10), 97);
                        merah.drawString("Upgrade the staff,", (m + 10), 117);
                        merah.drawString("to make you have", (m + 10), 127);
                        merah.drawString("greater mana.", (m + 10), 137);

                        if (lStaff < 37) {
                            // Upgrade btn.
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                // An upgrade is refused when no star is left. Otherwise one star
                                // is spent, the level rises and the result is saved at once.
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang
                                    if (starUsed == nStar) {
                                        // dMana counts down the red message banner. The banner is
                                        // drawn while dMana is above 0 and drops by one per call,
                                        // so 15 keeps tulisan on screen for 15 calls.
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else {
                                        ++starUsed;
                                        ++lStaff;
                                        if (isSlot1) {
                                            // isSlot1 picks which of the two record names receives
                                            // the progress; every saving branch in this method
                                            // uses the same pair.
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }
                                        // At the cap the LVL UP button disappears, so the cursor
                                        // moves back onto the skill's own grid cell, here column
                                        // 0, row 0.
                                        if (lStaff == 37) {
                                            xKursor = 0;
                                            yKursor = 0;
                                        }
                                    }
                                }

                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 1:
                        TMerah.drawStringCenter("METEOR", (m + 80), 43);

                        merah.drawString("Meteor Lv." + (lMe == 5 ? "MAX" : "" + lMe), (m + 10), 67);
                        merah.drawString("Damage " + skillMe[lMe].efek + " -> " + (lMe == 5 ? "N/A" : "" + skillMe[lMe + 1].efek), (m + 10), 77);
                        merah.drawString("Cost " + skillMe[lMe].cost + " -> " + (lMe == 5 ? "N/A" : "" + skillMe[lMe + 1].cost), (m + 10), 87);
                        merah.drawString("Meteor will burn", (m + 10), 117);
                        merah.drawString("all entire enemy", (m + 10), 127);

                        if (lMe < 5) {

                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < skillMe[lMe].minLe) {
                                        // skillMe[lMe].minLe is the staff level needed to go from
                                        // lMe to lMe + 1. The entry for the current level gates
                                        // the next step, and every skill table below follows the
                                        // same pattern.
                                        dMana = 15;
                                        tulisan = "Need staff level " + skillMe[lMe].minLe;
                                    } else {
                                        ++starUsed;
                                        ++lMe;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lMe == 5) {
                                            xKursor = 1;
                                            yKursor = 0;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 2:
                        TMerah.drawStringCenter("STORM", (m + 80), 43);

                        merah.drawString("Storm Lv." + (lHu == 5 ? "MAX" : "" + lHu), (m + 10), 67);
                        merah.drawString("Duration " + skillHu[lHu].efek + " -> " + (lHu == 5 ? "N/A" : "" + skillHu[lHu + 1].efek), (m + 10), 77);
                        merah.drawString("Cost " + skillHu[lHu].cost + " -> " + (lHu == 5 ? "N/A" : "" + skillHu[lHu + 1].cost), (m + 10), 87);
                        merah.drawString("Storm will slow down", (m + 10), 117);
                        merah.drawString("enemy speed by 50%", (m + 10), 127);

                        if (lHu < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < skillHu[lHu].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + skillHu[lHu].minLe + " & meteor lv. " + (lHu + 1);
                                    } else {
                                        ++starUsed;
                                        ++lHu;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lHu == 5) {
                                            xKursor = 2;
                                            yKursor = 0;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 3:
                        TMerah.drawStringCenter("SWORDMAN", (m + 80), 43);

                        swordsman.setRefPixelPosition((m + 10), 67);
                        swordsman.setFrame(0);
                        swordsman.paint(gImage);

                        merah.drawString("Swordman Lv." + (lS == 5 ? "MAX" : "" + lS), (m + 45), 67);
                        merah.drawString("HP " + swordsInfos[lS].hp + " -> " + (lS == 5 ? "N/A" : "" + swordsInfos[lS + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + swordsInfos[lS].power + " -> " + (lS == 5 ? "N/A" : "" + swordsInfos[lS + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + swordsInfos[lS].vx + " -> " + (lS == 5 ? "N/A" : "" + swordsInfos[lS + 1].vx), (m + 45), 97);
                        merah.drawString("MANA " + swordsInfos[lS].cost + " -> " + (lS == 5 ? "N/A" : "" + swordsInfos[lS + 1].cost), (m + 45), 107);
                        merah.drawString("Swordman will attack", (m + 10), 127);
                        merah.drawString("one enemy frontally", (m + 10), 137);
                        merah.drawString("without doubt.", (m + 10), 147);

                        if (lS < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < swordsInfos[lS].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + swordsInfos[lS].minLe;
                                    } else {
                                        ++starUsed;
                                        ++lS;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lS == 5) {
                                            xKursor = 0;
                                            yKursor = 1;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }

                        break;

                    case 4:
                        TMerah.drawStringCenter("PALADIN", (m + 80), 43);

                        merah.drawString("Paladin Lv." + (lP == 5 ? "MAX" : "" + lP), (m + 45), 67);
                        pala.setRefPixelPosition((m + 5), 67);
                        pala.setFrame(0);
                        pala.paint(gImage);
                        merah.drawString("HP " + palaInfos[lP].hp + " -> " + (lP == 5 ? "N/A" : "" + palaInfos[lP + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + palaInfos[lP].power + " -> " + (lP == 5 ? "N/A" : "" + palaInfos[lP + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + palaInfos[lP].vx + " -> " + (lP == 5 ? "N/A" : "" + palaInfos[lP + 1].vx), (m + 45), 97);
                        merah.drawString("MANA " + palaInfos[lP].cost + " -> " + (lP == 5 ? "N/A" : "" + palaInfos[lP + 1].cost), (m + 45), 107);
                        merah.drawString("Paladin has greater", (m + 10), 127);
                        merah.drawString("defense, attack,", (m + 10), 137);
                        merah.drawString("and speed", (m + 10), 147);

                        if (lP < 5) {

                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < palaInfos[lP].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + palaInfos[lP].minLe + (lP == 0 ? " & Swordman lv.5" : "");
                                    } else {
                                        ++starUsed;
                                        ++lP;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lP == 5) {
                                            xKursor = 1;
                                            yKursor = 1;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 5:
                        TMerah.drawStringCenter("BARBARIAN", (m + 80), 43);

                        merah.drawString("Barbarian Lv." + (lB == 5 ? "MAX" : "" + lB), (m + 45), 67);
                        barba.setRefPixelPosition((m - 10), 67);
                        barba.setFrame(0);
                        barba.paint(gImage);
                        merah.drawString("HP " + barbaInfos[lB].hp + " -> " + (lB == 5 ? "N/A" : "" + barbaInfos[lB + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + barbaInfos[lB].power + " -> " + (lB == 5 ? "N/A" : "" + barbaInfos[lB + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + barbaInfos[lB].vx + " -> " + (lB == 5 ? "N/A" : "" + barbaInfos[lB + 1].vx), (m + 45), 97);
                        merah.drawString("MANA " + barbaInfos[lB].cost + " -> " + (lB == 5 ? "N/A" : "" + barbaInfos[lB + 1].cost), (m + 45), 107);
                        merah.drawString("Barbarian will attack", (m + 10), 127);
                        merah.drawString("all enemy frontally", (m + 10), 137);
                        merah.drawString("without doubt.", (m + 10), 147);

                        if (lB < 5) {

                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < barbaInfos[lB].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + barbaInfos[lB].minLe + (lB == 0 ? " & Swordman lv.5" : "");
                                    } else {
                                        ++starUsed;
                                        ++lB;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lB == 5) {
                                            xKursor = 2;
                                            yKursor = 1;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 6:
                        TMerah.drawStringCenter("MAGICIAN", (m + 80), 43);

                        merah.drawString("Magician Lv." + (lM == 5 ? "MAX" : "" + lM), (m + 45), 67);
                        mage.setRefPixelPosition((m + 10), 67);
                        mage.setFrame(0);
                        mage.paint(gImage);
                        merah.drawString("HP " + mageInfos[lM].hp + " -> " + (lM == 5 ? "N/A" : "" + mageInfos[lM + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + mageInfos[lM].power + " -> " + (lM == 5 ? "N/A" : "" + mageInfos[lM + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + mageInfos[lM].sDisp + " -> " + (lM == 5 ? "N/A" : "" + mageInfos[lM + 1].sDisp), (m + 45), 97);
                        merah.drawString("MANA " + mageInfos[lM].cost + " -> " + (lM == 5 ? "N/A" : "" + mageInfos[lM + 1].cost), (m + 45), 107);
                        merah.drawString("Magician will attack", (m + 10), 127);
                        merah.drawString("enemy with high", (m + 10), 137);
                        merah.drawString("power", (m + 10), 147);

                        if (lM < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < mageInfos[lM].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + mageInfos[lM].minLe;
                                    } else {
                                        ++starUsed;
                                        ++lM;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lM == 5) {
                                            xKursor = 0;
                                            yKursor = 2;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 7:
                        TMerah.drawStringCenter("FIREMAGE", (m + 80), 43);

                        merah.drawString("Fire Mage Lv." + (lF == 5 ? "MAX" : "" + lF), (m + 45), 67);
                        fireM.setRefPixelPosition((m + 10), 67);
                        fireM.setFrame(0);
                        fireM.paint(gImage);
                        merah.drawString("HP " + fireInfos[lF].hp + " -> " + (lF == 5 ? "N/A" : "" + fireInfos[lF + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + fireInfos[lF].power + " -> " + (lF == 5 ? "N/A" : "" + fireInfos[lF + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + fireInfos[lF].sDisp + " -> " + (lF == 5 ? "N/A" : "" + fireInfos[lF + 1].sDisp), (m + 45), 97);
                        merah.drawString("MANA " + fireInfos[lF].cost + " -> " + (lF == 5 ? "N/A" : "" + fireInfos[lF + 1].cost), (m + 45), 107);
                        merah.drawString("Fire Mage will attack", (m + 10), 127);
                        merah.drawString("enemy with very high", (m + 10), 137);
                        merah.drawString("damage.", (m + 10), 147);

                        if (lF < 5) {

                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < fireInfos[lF].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + fireInfos[lF].minLe + (lF == 0 ? " & Magician lv.5" : "");
                                    } else {
                                        ++starUsed;
                                        ++lF;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lF == 5) {
                                            xKursor = 1;
                                            yKursor = 2;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 8:
                        TMerah.drawStringCenter("WATERMAGE", (m + 80), 43);

                        merah.drawString("Water Mage Lv." + (lW == 5 ? "MAX" : "" + lW), (m + 45), 67);
                        waterM.setRefPixelPosition((m + 10), 67);
                        waterM.setFrame(0);
                        waterM.paint(gImage);
                        merah.drawString("HP " + waterInfos[lW].hp + " -> " + (lW == 5 ? "N/A" : "" + waterInfos[lW + 1].hp), (m + 45), 77);
                        merah.drawString("ATK " + waterInfos[lW].power + " -> " + (lW == 5 ? "N/A" : "" + waterInfos[lW + 1].power), (m + 45), 87);
                        merah.drawString("SPD " + waterInfos[lW].sDisp + " -> " + (lW == 5 ? "N/A" : "" + waterInfos[lW + 1].sDisp), (m + 45), 97);
                        merah.drawString("MANA " + waterInfos[lW].cost + " -> " + (lW == 5 ? "N/A" : "" + waterInfos[lW + 1].cost), (m + 45), 107);
                        merah.drawString("Water Mage will attack", (m + 10), 127);
                        merah.drawString("all enemy in front of", (m + 10), 137);
                        merah.drawString("her, although slow.", (m + 10), 147);

                        if (lW < 5) {

                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);

                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < waterInfos[lW].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + waterInfos[lW].minLe + (lW == 0 ? " & Magician lv.5" : "");
                                    } else {
                                        ++starUsed;
                                        ++lW;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lW == 5) {
                                            xKursor = 2;
                                            yKursor = 2;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }

                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 9:
                        TMerah.drawStringCenter("ARCHER", (m + 80), 43);

                        archer.setRefPixelPosition((m + 10), 67);
                        archer.setFrame(0);
                        archer.paint(gImage);
                        merah.drawString("Archer Lv." + (lA == 5 ? "MAX" : "" + lA), (m + 45), 67);
                        merah.drawString("HP " + archerInfos[lA].hp + " -> " + (lA == 5 ? "N/A" : "" + archerInfos[lA + 1].hp), (m + 45), 77);
                        merah.drawString("Attack " + archerInfos[lA].power + " -> " + (lA == 5 ? "N/A" : "" + archerInfos[lA + 1].power), (m + 45), 87);
                        merah.drawString("Speed " + archerInfos[lA].sDisp + " -> " + (lA == 5 ? "N/A" : "" + archerInfos[lA + 1].sDisp), (m + 45), 97);
                        merah.drawString("Cost " + archerInfos[lA].cost + " -> " + (lA == 5 ? "N/A" : "" + archerInfos[lA + 1].cost), (m + 45), 107);
                        merah.drawString("Archer will attack", (m + 10), 127);
                        merah.drawString("enemy wherever", (m + 10), 137);
                        merah.drawString("they are.", (m + 10), 147);

                        if (lA < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < archerInfos[lA].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + archerInfos[lA].minLe;
                                    } else {
                                        ++starUsed;
                                        ++lA;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lA == 5) {
                                            xKursor = 0;
                                            yKursor = 3;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;

                    case 10:
                        TMerah.drawStringCenter("HUNTER", (m + 80), 43);

                        hunter.setRefPixelPosition((m + 10), 67);
                        hunter.setFrame(0);
                        hunter.paint(gImage);
                        merah.drawString("Hunter Lv." + (lH == 5 ? "MAX" : "" + lH), (m + 45), 67);
                        merah.drawString("HP " + hunterInfos[lH].hp + " -> " + (lH == 5 ? "N/A" : "" + hunterInfos[lH + 1].hp), (m + 45), 77);
                        merah.drawString("Attack " + hunterInfos[lH].power + " -> " + (lH == 5 ? "N/A" : "" + hunterInfos[lH + 1].power), (m + 45), 87);
                        merah.drawString("Speed " + hunterInfos[lH].sDisp + " -> " + (lH == 5 ? "N/A" : "" + hunterInfos[lH + 1].sDisp), (m + 45), 97);
                        merah.drawString("Cost " + hunterInfos[lH].cost + " -> " + (lH == 5 ? "N/A" : "" + hunterInfos[lH + 1].cost), (m + 45), 107);
                        merah.drawString("Hunter have greater", (m + 10), 127);
                        merah.drawString("power, speed, and", (m + 10), 137);
                        merah.drawString("defense than archer", (m + 10), 147);

                        if (lH < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < hunterInfos[lH].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + hunterInfos[lH].minLe + (lH == 0 ? " & Archer lv.5" : "");
                                    } else {
                                        ++starUsed;
                                        ++lH;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lH == 5) {
                                            xKursor = 1;
                                            yKursor = 3;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }

                        break;

                    case 11:
                        TMerah.drawStringCenter("ELF", (m + 80), 43);

                        elf.setRefPixelPosition((m + 10), 67);
                        elf.setFrame(0);
                        elf.paint(gImage);

                        merah.drawString("Elf Lv." + (lE == 5 ? "MAX" : "" + lE), (m + 45), 67);
                        merah.drawString("HP " + elfInfos[lE].hp + " -> " + (lE == 5 ? "N/A" : "" + elfInfos[lE + 1].hp), (m + 45), 77);
                        merah.drawString("Attack " + elfInfos[lE].power + " -> " + (lE == 5 ? "N/A" : "" + elfInfos[lE + 1].power), (m + 45), 87);
                        merah.drawString("Speed " + elfInfos[lE].sDisp + " -> " + (lE == 5 ? "N/A" : "" + elfInfos[lE + 1].sDisp), (m + 45), 97);
                        merah.drawString("Cost " + elfInfos[lE].cost + " -> " + (lE == 5 ? "N/A" : "" + elfInfos[lE + 1].cost), (m + 45), 107);
                        merah.drawString("Elf will attack", (m + 10), 127);
                        merah.drawString("enemy with 3", (m + 10), 137);
                        merah.drawString("arrows in one time.", (m + 10), 147);

                        if (lE < 5) {
                            if (xKursor == 3) {
                                gImage.drawImage(iButtonSelected, (m + 25), 177, 0);
                                if (isFirePressed()) {
                                    // Apply
                                    // Bila starnya kurang

                                    if (starUsed == nStar) {
                                        dMana = 15;
                                        tulisan = "You don't have enough stars";
                                    } else if (lStaff < elfInfos[lE].minLe) {
                                        dMana = 15;
                                        tulisan = "Need staff lv. " + elfInfos[lE].minLe + (lE == 0 ? " & Archer lv.5" : "");
                                    } else {
                                        ++lE;
                                        ++starUsed;

                                        if (isSlot1) {
                                            saveData(REC_STORE1);
                                        } else {
                                            saveData(REC_STORE2);
                                        }

                                        if (lE == 5) {
                                            xKursor = 2;
                                            yKursor = 3;
                                        }
                                    }
                                }
                            } else {
                                gImage.drawImage(iButton, (m + 25), 177, 0);
                            }
                            TMerah.drawStringCenter("LVL UP", (m + 80), 184);
                        } else {
                            merah.drawStringCenter("Max. level already", (m + 80), 184);
                        }
                        break;
                }

                // The banner is drawn after the description so it covers it, as a band 10 pixels
                // high starting at y 60.
                if (dMana > 0) {
                    gImage.setColor(0x9d0a0e);
                    gImage.fillRect(0, 60, w, 10);
                    putih.drawStringCenter("" + tulisan, m, 61);
                    dMana--;
                }

                // The cursor goes to LVL UP when xKursor is 3 and to RESET on row 4. Otherwise it
                // goes to the grid cell on the icons' 50 by 42 pitch, and none is drawn while the
                // tabs have focus.
                if (xKursor == 3) {

                    gImage.drawImage(iKursor, (m + 115), 191, 0);
                } else if (yKursor == 4) {

                    gImage.drawImage(iKursor, (m - 45), 220, 0);
                } else {
                    if (yKursor != -1) {
                        gImage.drawImage(iKursor, (m - 114) + (xKursor * 50), 69 + (yKursor * 42), 0);
                    }
                }
                break;

            // Badges page. Twenty badges in three groups read avaBadges 0..19, so that array needs
            // at least 20 entries.
            case 2:
                gImage.drawImage(pitaHL, 0, 0, 0);

                if (yKursor == -1) {
                    if (isRightPressed()) {
                        ++xKursor;
                        if (xKursor > 2) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        --xKursor;
                        if (xKursor < 0) {
                            xKursor = 2;
                        }
                    } else if (isDownPressed()) {
                        yKursor = 0;
                        xKursor = 0;
                    } else if (isFirePressed()) {
                        // Tabs here lead to pages 0, 1 and 3.
                        switch (xKursor) {
                            case 0:
                                stateBuku = 0;
                                break;
                            case 1:
                                stateBuku = 1;
                                break;
                            case 2:
                                stateBuku = 3;
                                break;
                        }
                    }

                    switch (xKursor) {
                        case 0:
                            gImage.drawImage(pitaMSel, (m + 18), 4, 0);
                            gImage.drawImage(pitaK, (m + 61), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 50), 27, 0);
                            break;
                        case 1:
                            gImage.drawImage(pitaKSel, (m + 61), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaB, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 93), 27, 0);
                            break;
                        case 2:
                            gImage.drawImage(pitaBSel, (m + 104), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaK, (m + 61), 4, 0);

                            gImage.drawImage(iKursor, (m + 136), 27, 0);
                            break;
                    }
                } else {
                    gImage.drawImage(pitaM, (m + 18), 4, 0);
                    gImage.drawImage(pitaK, (m + 61), 4, 0);
                    gImage.drawImage(pitaB, (m + 104), 4, 0);

                    // Navigation is skipped while transisiState is 4, the value set when fire is
                    // pressed below. The cursor, dTime and cDelay stay as they were at that press.
                    if (transisiState != 4) {
                        if (isDownPressed()) {
                            // The left grid has rows 0..3 and the right side rows 0..2.
                            if (xKursor < 3) {
                                if (yKursor < 3) {
                                    ++yKursor;
                                }
                            } else {
                                if (yKursor < 2) {
                                    ++yKursor;
                                }
                            }
                        } else if (isUpPressed()) {
                            --yKursor;
                            if (yKursor == -1) {
                                xKursor = 0;
                            }
                        } else if (isLeftPressed()) {
                            if (xKursor > 0) {
                                --xKursor;
                            }
                        } else if (isRightPressed()) {
                            // Moving right from column 2 crosses to the right side at its top row.
                            // The top-right row has two slots, xKursor 3 and 4; the lower block
                            // has three, 3..5.
                            if (xKursor < 3) {
                                ++xKursor;
                                if (xKursor == 3) {
                                    yKursor = 0;
                                }
                            } else if (yKursor == 0) {
                                if (xKursor < 4) {
                                    ++xKursor;
                                }
                            } else {
                                if (xKursor < 5) {
                                    ++xKursor;
                                }
                            }
                        } else if (isFirePressed()) {
                            transisiState = 4;
                            if (xKursor < 3) {
                                // dTime is the avaBadges index of the badge under the cursor and
                                // cDelay is its frame in badges, the same pair the drawing loops
                                // below use. In the left grid, row 1 column 2 is index 5, so dTime
                                // is 5 and cDelay is 11, which is frame 6 + 5.
                                cDelay = yKursor * 3 + xKursor + 6;
                                dTime = yKursor * 3 + xKursor;
                            } else {
                                if (yKursor == 0) {
                                    // This is the top-right pair. xKursor 3 and 4 give dTime 12
                                    // and 13 and cDelay 18 and 19, the index and frame the second
                                    // drawing loop uses for those slots.
                                    dTime = xKursor - 3 + 12;
                                    cDelay = 18 + (xKursor - 3);
                                } else {
                                    // This is the lower-right block, xKursor 3..5 on yKursor 1..2.
                                    // For xKursor 4 and yKursor 2, dTime is 1 + 3 + 14 = 18 and
                                    // cDelay is 4, the avaBadges index and frame of that slot in
                                    // the third drawing loop.
                                    dTime = (xKursor - 3) + ((yKursor - 1) * 3) + 14;
                                    cDelay = (xKursor - 3) + ((yKursor - 1) * 3);
                                }
                            }
                        }
                    }
                }

                TKuning.drawString("3. BADGES", 5, 7);
                TKuning.drawStringCenter("1", (m + 36), 17);
                TKuning.drawStringCenter("2", (m + 79), 17);
                TKuning.drawStringCenter("4", (m + 122), 17);

                // The left grid holds avaBadges 0..11 with frames 6..17, 45 pixels apart. A badge
                // that is not yet available shows a question mark.
                for (i = 0; i < 4; ++i) {
                    for (j = 0; j < 3; ++j) {
                        if (avaBadges[i * 3 + j] == true) {
                            badges.setRefPixelPosition((m - 144) + (j * 45), 38 + (i * 45));
                            badges.setFrame(6 + (i * 3 + j));
                            badges.paint(gImage);
                        } else {
                            TMerah.drawStringCenter("?", (m - 124) + (j * 45), 48 + (i * 45));
                        }
                    }
                }

                // The top-right pair holds avaBadges 12 and 13 with frames 18 and 19, 50 pixels
                // apart.
                for (i = 0; i < 2; ++i) {
                    if (avaBadges[i + 12] == true) {
                        badges.setRefPixelPosition((m + 35) + (i * 50), 38);
                        badges.setFrame(18 + i);
                        badges.paint(gImage);
                    } else {
                        TMerah.drawStringCenter("?", (m + 55) + (i * 50), 48);
                    }
                }

                // The lower-right block holds avaBadges 14..19 with frames 0..5.
                for (i = 0; i < 2; ++i) {
                    for (j = 0; j < 3; ++j) {
                        if (avaBadges[i * 3 + (j + 14)] == true) {
                            badges.setRefPixelPosition((m + 15) + (j * 45), 80 + (i * 42));
                            badges.setFrame(i * 3 + j);
                            badges.paint(gImage);
                        } else {
                            TMerah.drawStringCenter("?", (m + 35) + (j * 45), 90 + (i * 42));
                        }
                    }
                }

                // Kursor
                if (yKursor != -1) {
                    // Cursor positions follow the same three layouts as the badges.
                    if (xKursor < 3) {
                        gImage.drawImage(iKursor, (m - 110) + (xKursor * 45), 68 + (yKursor * 45), 0);
                    } else {
                        if (yKursor == 0) {
                            gImage.drawImage(iKursor, (m + 65) + (xKursor - 3) * 50, 68, 0);
                        } else {
                            gImage.drawImage(iKursor, (m + 45) + (xKursor - 3) * 45, 110 + ((yKursor - 1) * 42), 0);
                        }
                    }
                }
                merah.drawStringCenter("Tap the badge to see", (m - 75), 215);
                merah.drawStringCenter("the details of the badge", (m - 75), 225);

                TMerah.drawStringCenter("STATISTIC", (m + 80), 165);
                merah.drawStringCenter("Goblin Killed: " + gK, (m + 80), 185);
                merah.drawStringCenter("Ogre Killed: " + oK, (m + 80), 195);
                merah.drawStringCenter("Killed by Swordman: " + sK, (m + 80), 205);
                merah.drawStringCenter("Killed by Magician: " + mK, (m + 80), 215);
                merah.drawStringCenter("Killed by Archer: " + aK, (m + 80), 225);

                break;

            // Options page. Column 0 holds sound on row 0 and exit on row 1. Column 1 holds like
            // and share on rows 0 and 1, drawn only while fb is 0, and follow and tweet on rows 2
            // and 3, drawn only while twit is 0.
            case 3:

                gImage.drawImage(pitaBL, 0, 0, 0);

                if (yKursor == -1) {
                    if (isRightPressed()) {
                        ++xKursor;
                        if (xKursor > 2) {
                            xKursor = 0;
                        }
                    } else if (isLeftPressed()) {
                        --xKursor;
                        if (xKursor < 0) {
                            xKursor = 2;
                        }
                    } else if (isDownPressed()) {
                        yKursor = 0;
                        xKursor = 0;
                    } else if (isFirePressed()) {
                        // Tabs here lead to pages 0, 1 and 2; page 2 again goes through cekBadge.
                        switch (xKursor) {
                            case 0:
                                stateBuku = 0;
                                break;
                            case 1:
                                stateBuku = 1;
                                break;
                            case 2:
                                stateBuku = 2;
                                cekBadge();
                                break;
                        }
                    }

                    switch (xKursor) {
                        case 0:
                            gImage.drawImage(pitaMSel, (m + 18), 4, 0);
                            gImage.drawImage(pitaK, (m + 61), 4, 0);
                            gImage.drawImage(pitaH, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 50), 27, 0);
                            break;
                        case 1:
                            gImage.drawImage(pitaKSel, (m + 61), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaH, (m + 104), 4, 0);

                            gImage.drawImage(iKursor, (m + 93), 27, 0);
                            break;
                        case 2:
                            gImage.drawImage(pitaHSel, (m + 104), 4, 0);
                            gImage.drawImage(pitaM, (m + 18), 4, 0);
                            gImage.drawImage(pitaK, (m + 61), 4, 0);

                            gImage.drawImage(iKursor, (m + 136), 27, 0);
                            break;
                    }
                } else {
                    gImage.drawImage(pitaM, (m + 18), 4, 0);
                    gImage.drawImage(pitaK, (m + 61), 4, 0);
                    gImage.drawImage(pitaH, (m + 104), 4, 0);

                    if (isUpPressed()) {
                        --yKursor;

                        // When fb is 1, rows 0 and 1 of column 1 are not drawn, so moving up from
                        // row 2 goes straight to the tabs.
                        if (xKursor == 1 && fb == 1 && yKursor < 2) {
                            yKursor = -1;
                        }

                        if (yKursor == -1) {
                            xKursor = 0;
                        }
                    } else if (isDownPressed()) {
                        if (xKursor == 0) {
                            if (yKursor < 1) {
                                ++yKursor;
                            }
                        } else if (xKursor == 1) {
                            ++yKursor;
                            // When twit is 1, rows 2 and 3 are not drawn, so down stops at row 1.
                            if (twit == 1) {
                                if (yKursor > 1) {
                                    yKursor = 1;
                                }
                            } else {
                                if (yKursor > 3) {
                                    yKursor = 3;
                                }
                            }
                        }
                    } else if (isLeftPressed()) {
                        xKursor = 0;
                    } else if (isRightPressed()) {
                        // Right enters column 1 at its first drawn button. When fb and twit are
                        // both 1 the column has none, so the cursor stays in column 0.
                        if (fb == 1 && twit == 1) {
                            xKursor = 0;
                        } else if (fb == 1) {
                            xKursor = 1;
                            yKursor = 2;
                        } else {
                            xKursor = 1;
                            yKursor = 0;
                        }
                    }
                }

                TKuning.drawString("4. OPTION", 5, 7);
                TKuning.drawStringCenter("1", (m + 36), 17);
                TKuning.drawStringCenter("2", (m + 79), 17);
                TKuning.drawStringCenter("3", (m + 122), 17);

                TMerah.drawStringRight("SETTINGS", (m - 10), 43);
                gImage.setColor(0x9d0a0e);
                gImage.drawLine((m - 150), 63, (m - 10), 63);
                gImage.drawLine((m - 150), 110, (m - 10), 110);
                gImage.drawLine((m - 150), 170, (m - 10), 170);
                gImage.drawLine((m + 10), 140, (m + 150), 140);

                merah.drawStringCenter("Sound settings", (m - 80), 67);
                if (xKursor == 0 && yKursor == 0) {
                    gImage.drawImage(iButtonSelected, (m - 135), 77, 0);
                    gImage.drawImage(iKursor, (m - 45), 91, 0);

                    if (isFirePressed()) {
                        // Every toggle also mutes or unmutes sound, keeping it in step with
                        // soundOn.
                        soundOn = !soundOn;
                        if (soundOn == true) {
                            sound.unMuteSound();
                        } else {
                            sound.muteSound();
                        }
                    }

                } else {
                    gImage.drawImage(iButton, (m - 135), 77, 0);
                }
                TMerah.drawStringCenter(soundOn == true ? "ON" : "OFF", (m - 80), 83);

                merah.drawStringCenter("Click here to exit", (m - 80), 113);
                merah.drawStringCenter("to main menu", (m - 80), 123);

                if (xKursor == 0 && yKursor == 1) {
                    gImage.drawImage(iButtonSelected, (m - 135), 133, 0);

                    gImage.drawImage(iKursor, (m - 45), 147, 0);
                    if (isFirePressed()) {
                        // BACK only sets transisiState to 3; nothing else changes in this method.
                        transisiState = 3;
                    }
                } else {
                    gImage.drawImage(iButton, (m - 135), 133, 0);
                }
                TMerah.drawStringCenter("BACK", (m - 80), 140);

                merah.drawStringCenter("Credits", (m - 80), 173);
                merah.drawStringCenter("This game is developed", (m - 80), 183);
                merah.drawStringCenter("by Bluefin Studio", (m - 80), 193);
                merah.drawStringCenter("Get news & updates via:", (m - 80), 203);
                merah.drawStringCenter("facebook.com/bluefinstudio", (m - 80), 213);
                merah.drawStringCenter("twitter.com/bluefinstudio", (m - 80), 223);

                if (fb == 0) {
                    merah.drawStringCenter("Get 1 star bonus by:", (m + 80), 43);
                    if (xKursor == 1 && yKursor == 0) {
                        gImage.drawImage(iButtonSelected, (m + 25), 53, 0);

                        gImage.drawImage(iKursor, (m + 115), 67, 0);

                        // The star is added and saved before the request is made, so it stays
                        // whether or not platformRequest succeeds.
                        if (isFirePressed()) {
                            // Like fb.
                            ++nStar;
                            // Setting fb to 1 hides both buttons in this group, so only one of
                            // like or share pays a star.
                            fb = 1;
                            if (isSlot1) {
                                saveData(REC_STORE1);
                            } else {
                                saveData(REC_STORE2);
                            }
                            // Success and ConnectionNotFoundException end the same way: stop is
                            // set and hideNotify is called.
                            try {
                                parent.platformRequest("http://m.facebook.com/bluefin-studio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                stop = true;
                                hideNotify();
                            }
                        }

                    } else {
                        gImage.drawImage(iButton, (m + 25), 53, 0);

                    }

                    if (xKursor == 1 && yKursor == 1) {
                        gImage.drawImage(iButtonSelected, (m + 25), 95, 0);
                        TMerah.drawStringCenter("SHARE", (m + 80), 102);

                        gImage.drawImage(iKursor, (m + 115), 109, 0);

                        if (isFirePressed()) {
                            ++nStar;
                            fb = 1;
                            if (isSlot1) {
                                saveData(REC_STORE1);
                            } else {
                                saveData(REC_STORE2);
                            }
                            try {
                                parent.platformRequest("http://www.facebook.com/sharer.php?u=www.facebook.com/bluefinstudio&t=Bluefin_Studio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                stop = true;
                                hideNotify();
                            }
                        }

                    } else {
                        gImage.drawImage(iButton, (m + 25), 95, 0);
                        TMerah.drawStringCenter("SHARE", (m + 80), 102);
                    }
                } else {
                    // With fb at 1 the buttons give way to a thanks line.
                    merah.drawStringCenter("Thanks for:", (m + 80), 43);
                }

                // LIKE, "or" and the SHARE label are drawn in both states, so this box reads the
                // same whether or not the bonus was taken.
                TMerah.drawStringCenter("LIKE", (m + 80), 60);
                merah.drawStringCenter("or", (m + 80), 85);
                if (fb == 1) {
                    TMerah.drawStringCenter("SHARE", (m + 80), 102);
                }

                merah.drawStringCenter("about us on Facebook", (m + 80), 127);

                if (twit == 0) {
                    merah.drawStringCenter("Get another star by:", (m + 80), 143);
                    if (xKursor == 1 && yKursor == 2) {
                        gImage.drawImage(iButtonSelected, (m + 25), 153, 0);
                        TMerah.drawStringCenter("FOLLOW", (m + 80), 160);

                        gImage.drawImage(iKursor, (m + 115), 164, 0);
                        if (isFirePressed()) {
                            // Follow twitter.
                            ++nStar;
                            // Setting twit to 1 hides both buttons in this group, so only one of
                            // follow or tweet pays a star.
                            twit = 1;

                            if (isSlot1) {
                                saveData(REC_STORE1);
                            } else {
                                saveData(REC_STORE2);
                            }
                            try {
                                parent.platformRequest("http://www.twitter.com/bluefinstudio");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                stop = true;
                                hideNotify();
                            }
                        }

                    } else {
                        gImage.drawImage(iButton, (m + 25), 153, 0);
                        TMerah.drawStringCenter("FOLLOW", (m + 80), 160);
                    }

                    if (xKursor == 1 && yKursor == 3) {
                        gImage.drawImage(iButtonSelected, (m + 25), 195, 0);
                        gImage.drawImage(iKursor, (m + 115), 209, 0);

                        if (isFirePressed()) {
                            ++nStar;
                            twit = 1;

                            if (isSlot1) {
                                saveData(REC_STORE1);
                            } else {
                                saveData(REC_STORE2);
                            }
                            try {
                                parent.platformRequest("http://twitter.com/share?text=Hey%20guys%21%20Check%20%23DragManArds%20a%20casual%20tower%20defense%20game%20by%20@bluefinstudio%20for%20Nokia%20http://bit.ly/BluefinStudioOviStore");
                                stop = true;
                                hideNotify();
                            } catch (ConnectionNotFoundException e) {
                                stop = true;
                                hideNotify();
                            }
                        }
                    } else {
                        gImage.drawImage(iButton, (m + 25), 195, 0);
                    }

                } else {
                    merah.drawStringCenter("Thanks for:", (m + 80), 143);
                }

                if (twit == 1) {
                    TMerah.drawStringCenter("FOLLOW", (m + 80), 160);
                }

                merah.drawStringCenter("or", (m + 80), 185);
                TMerah.drawStringCenter("TWEET", (m + 80), 202);
                merah.drawStringCenter("about us on Twitter", (m + 80), 227);
                break;
        }
    }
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
    /**
     * Walks the stack from slot 4 upward, drawing each tower and stepping its state: 0 idle, 1
     * act(), 2 collapse, 3 waiting baseD, 4 charging then firing. After the walk it draws the roof
     * on the top tower, or flags a loss if no tower was drawn.
     */
    private void drawTower() {
        stopI = false;
        i = 0;
        while (i < maxT) {
            // The first inactive slot ends the walk, so the active towers must sit contiguously
            // from slot 4 upward.
            if (!tower[4 - i].active) {
                break;
            } else {

                // Tako only uses states 0 to 2 and never fires from here.
                if (tower[4 - i].tipe == 10) { //prajurit tako
                    if (tower[4 - i].state == 0) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        switch (stateTako) {
                            case 0:
                                tako.setRefPixelPosition(tower[4 - i].x - 10, tower[4 - i].y - 8);
                                tako.setFrame(idxIdleT[cIdx8]);
                                tako.paint(gImage);
                                break;
                            case 1:
                                tako.setRefPixelPosition(tower[4 - i].x - 10, tower[4 - i].y - 8);
                                tako.setFrame(idxCastingT[cIdx8]);
                                tako.paint(gImage);
                                break;
                        }
                        // TFront is drawn after the sprite so the unit shows between the back and
                        // front layers of the tower.
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                    } else if (tower[4 - i].state == 1) {
                        // act() runs before drawing, as for the other towers.
                        tower[4 - i].act();
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        switch (stateTako) {
                            case 0:
                                tako.setRefPixelPosition(tower[4 - i].x - 10, tower[4 - i].y - 8);
                                tako.setFrame(idxIdleT[cIdx8]);
                                tako.paint(gImage);
                                break;
                            case 1:
                                tako.setRefPixelPosition(tower[4 - i].x - 10, tower[4 - i].y - 8);
                                tako.setFrame(idxCastingT[cIdx8]);
                                tako.paint(gImage);
                                break;
                        }
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);

                    } else if (tower[4 - i].state == 2) {
                        animAncur.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                        // Frames above 2 keep whatever frame animAncur last had.
                        if (tower[4 - i].cLedak > 2) {
                        } else {
                            animAncur.setFrame(tower[4 - i].cLedak);
                        }
                        animAncur.paint(gImage);
                        // Frame 2 is the last collapse frame. The tower is removed and every tower
                        // above it moves down one slot.
                        if (tower[4 - i].cLedak == 2) {
                            tTower--;
                            k = i;
                            // Each slot copies y, tipe, x, state, hp, cDy and active from the slot
                            // above it, stopping at a state -1 slot or at slot 0. Example with
                            // three towers and slot 4 collapsing: slot 3 moves into 4, slot 2
                            // moves into 3, slot 1 is -1, so k ends at 2.
                            while (k < 4) {
                                if (tower[3 - k].state != -1) {
                                    tower[4 - k].y = tower[3 - k].y;
                                    tower[4 - k].tipe = tower[3 - k].tipe;
                                    tower[4 - k].x = tower[3 - k].x;
                                    tower[4 - k].state = tower[3 - k].state;
                                    tower[4 - k].hp = tower[3 - k].hp;
                                    tower[4 - k].cDy = tower[3 - k].cDy;
                                    tower[4 - k].active = tower[3 - k].active;
                                } else {
                                    break;
                                }
                                k++;
                            }
                            // The last slot copied from now duplicates the one below it, so it is
                            // cleared.
                            tower[4 - k].reset();
                            // k is 0 only when the bottom tower collapses with an empty slot above
                            // it. The walk then ends with i still 0, which leads to the lose
                            // branch.
                            if (k != 0) {
                                stopI = true;
                            } else {
                                break;
                            }
                        } else {
                            tower[4 - i].cLedak++;
                        }

                    } else {
                        // Any other tako state ends the walk here, so this tower and those above
                        // it are not drawn in this frame.
                        break;
                    }
                } //akhir else if tower tako
                else if (tower[4 - i].state == 0) {
                    gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                    if (tower[4 - i].tipe == 1) {
                        archer.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        archer.setFrame(idxIdleA[cIdx4]);
                        archer.paint(gImage);
                        // Any enemy in any of the four counters starts the wait.
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            tower[4 - i].state = 3;
                        }
                    } else if (tower[4 - i].tipe == 2) {
                        mage.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                        mage.setFrame(idxIdleM[cIdx4]);
                        mage.paint(gImage);
                        // Only the enemy counter for this tower's level counts.
                        if (nEnemy[3 - i] > 0) {
                            tower[4 - i].state = 3;
                        }
                    } else if (tower[4 - i].tipe == 3) {
                        hunter.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        hunter.setFrame(idxIdleA[cIdx4]);
                        hunter.paint(gImage);
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            tower[4 - i].state = 3;
                        }
                    } else if (tower[4 - i].tipe == 4) {
                        fireM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        fireM.setFrame(idxIdleM[cIdx4]);
                        fireM.paint(gImage);
                        if (nEnemy[3 - i] > 0) {
                            tower[4 - i].state = 3;
                        }
                    } else if (tower[4 - i].tipe == 5) {
                        elf.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        elf.setFrame(idxIdleA[cIdx4]);
                        elf.paint(gImage);
                        if (nEnemy[0] != 0 || nEnemy[1] != 0 || nEnemy[2] != 0 || nEnemy[3] != 0) {
                            tower[4 - i].state = 3;
                        }
                    } else if (tower[4 - i].tipe == 6) {
                        waterM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        waterM.setFrame(idxIdleM[cIdx4]);
                        waterM.paint(gImage);
                        if (nEnemy[3 - i] > 0) {
                            tower[4 - i].state = 3;
                        }
                    }

                    gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                } else if (tower[4 - i].state == 1) {
                    // act() runs before drawing, so the falling pose appears at the updated
                    // position.
                    tower[4 - i].act();

                    gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                    if (tower[4 - i].tipe == 1) {
                        archer.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        archer.setFrame(idxJatohA[cIdx4]);
                        archer.paint(gImage);
                    } else if (tower[4 - i].tipe == 2) {
                        mage.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                        mage.setFrame(idxJatohM[cIdx4]);
                        mage.paint(gImage);
                    } else if (tower[4 - i].tipe == 3) {
                        hunter.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        hunter.setFrame(idxJatohA[cIdx4]);
                        hunter.paint(gImage);
                    } else if (tower[4 - i].tipe == 4) {
                        fireM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        fireM.setFrame(idxJatohM[cIdx4]);
                        fireM.paint(gImage);
                    } else if (tower[4 - i].tipe == 5) {
                        elf.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        elf.setFrame(idxJatohA[cIdx4]);
                        elf.paint(gImage);
                    } else if (tower[4 - i].tipe == 6) {
                        waterM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        waterM.setFrame(idxJatohM[cIdx4]);
                        waterM.paint(gImage);
                    }

                    gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                } else if (tower[4 - i].state == 2) {
                    animAncur.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                    // The frame is cLedak itself, which counts 0, 1, 2, so animAncur needs three
                    // frames.
                    animAncur.setFrame(tower[4 - i].cLedak);
                    animAncur.paint(gImage);
                    if (tower[4 - i].cLedak == 2) {
                        tTower--;
                        // tipe 0 spawns nothing. Every other tipe spawns addHantu with tipe + 2 at
                        // the tower's position and decrements nG.
                        if (tower[4 - i].tipe != 0) {
                            addHantu(tower[4 - i].tipe + 2, tower[4 - i].x, tower[4 - i].y);
                            nG--;
                        }
                        k = i;
                        while (k < 4) {
                            if (tower[3 - k].state != -1) {
                                tower[4 - k].y = tower[3 - k].y;
                                tower[4 - k].tipe = tower[3 - k].tipe;
                                tower[4 - k].x = tower[3 - k].x;
                                tower[4 - k].state = tower[3 - k].state;
                                tower[4 - k].hp = tower[3 - k].hp;
                                tower[4 - k].cDy = tower[3 - k].cDy;
                                tower[4 - k].active = tower[3 - k].active;
                            } else {
                                break;
                            }
                            k++;
                        }
                        tower[4 - k].reset();
                        if (k != 0) {
                            stopI = true;
                        } else {
                            break;
                        }
                    } else {
                        tower[4 - i].cLedak++;
                    }
                } //akhir else if untuk state 2
                else if (tower[4 - i].state == 3) { //kalc dTime
                    gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                    if (tower[4 - i].tipe == 1) {
                        archer.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        archer.setFrame(idxIdleA[cIdx4]);
                        archer.paint(gImage);
                        // The dTime check below runs after this, so a tower with no enemies still
                        // moves to state 4 in the same frame if dTime has reached baseD.
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 2) {
                        mage.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                        mage.setFrame(idxIdleM[cIdx4]);
                        mage.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }

                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 3) {
                        hunter.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        hunter.setFrame(idxIdleA[cIdx4]);
                        hunter.paint(gImage);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 4) {
                        fireM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        fireM.setFrame(idxIdleM[cIdx4]);
                        fireM.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 5) {
                        elf.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        elf.setFrame(idxIdleA[cIdx4]);
                        elf.paint(gImage);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 6) {
                        waterM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        waterM.setFrame(idxIdleM[cIdx4]);
                        waterM.paint(gImage);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.baseD) {
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 4;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    }
                    gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                } //akhir else if state 3
                else if (tower[4 - i].state == 4) {
                    // Shows the shooting pose for charge frames, then fires once and returns to
                    // state 0 whether or not enemies remain.
                    if (tower[4 - i].tipe == 1) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        archer.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        archer.setFrame(idxNembakA);
                        archer.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        // When enemies vanish mid-charge, dTime is not reset, so the next state 3
                        // wait starts from that count.
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            // The arrow starts 20 px below the tower's y.
                            addPanahTower(tower[4 - i].y + 20);
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 2) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        mage.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y);
                        mage.setFrame(idxNembakM[cIdx4]);
                        mage.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            addShootTower();
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 3) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        hunter.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        hunter.setFrame(idxNembakA);
                        hunter.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            addPanahTower(tower[4 - i].y + 20);
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 4) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        fireM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        fireM.setFrame(idxNembakM[cIdx4]);
                        fireM.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            addShootTower();
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 5) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        elf.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y + 1);
                        elf.setFrame(idxNembakA);
                        elf.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            // Elf fires three arrows 10 px apart.
                            addPanahTower(tower[4 - i].y + 10);
                            addPanahTower(tower[4 - i].y + 20);
                            addPanahTower(tower[4 - i].y + 30);
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    } else if (tower[4 - i].tipe == 6) {
                        gImage.drawImage(TBack, tower[4 - i].x, tower[4 - i].y, 0);
                        waterM.setRefPixelPosition(tower[4 - i].x, tower[4 - i].y - 1);
                        waterM.setFrame(idxNembakM[cIdx4]);
                        waterM.paint(gImage);
                        gImage.drawImage(TFront, tower[4 - i].x, tower[4 - i].y + 30, 0);
                        if (nEnemy[3 - i] <= 0) {
                            tower[4 - i].state = 0;
                        }
                        if (tower[4 - i].guards.dTime >= tower[4 - i].guards.charge) {
                            addShootTower();
                            tower[4 - i].guards.dTime = 0;
                            tower[4 - i].state = 0;
                        } else {
                            tower[4 - i].guards.dTime++;
                        }
                    }
                }
            } //akhir state selain prajurit tako
            // The upgrade overlay plays cUpgrade 0 through 7, and frame 7 is drawn before the flag
            // clears. cUpgrade is not reset here.
            if (tower[4 - i].isUpgrade) {

                sUpgrade.setRefPixelPosition(tower[4 - i].x + 2, tower[4 - i].y + 1);
                sUpgrade.setFrame(idxAnimU[tower[4 - i].cUpgrade]);
                sUpgrade.paint(gImage);
                if (tower[4 - i].cUpgrade == 7) {
                    tower[4 - i].isUpgrade = false;
                } else {
                    tower[4 - i].cUpgrade++;
                }
            }

            // The hp bar is hidden while a tower collapses.
            if (tower[4 - i].state != 2) {
                gImage.setColor(0x000000);
                gImage.fillRect(tower[4 - i].x, tower[4 - i].y + 34, 31, 5);
                // Each full 100 hp is one colour layer. The bar is filled with the colour of the
                // layer below, then the current layer's colour covers (hp % 100) * 29 / 100 px.
                // Example: hp 350 gives a full 0xffcc33 bar with 0x4be13d over 50 * 29 / 100 = 14
                // px. From 900 upward the colours stay the same.
                if (tower[4 - i].hp / 100 >= 9) {
                    gImage.setColor(0xfd158c);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0xffd4ff);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 8) {
                    gImage.setColor(0x9921cc);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0xfd158c);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 7) {
                    gImage.setColor(0x128ade);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0x9921cc);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 6) {
                    gImage.setColor(0x0148b8);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0x128ade);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 5) {
                    gImage.setColor(0x135800);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0x0148b8);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 4) {
                    gImage.setColor(0x4be13d);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0x135800);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 3) {
                    gImage.setColor(0xffcc33);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0x4be13d);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 2) {
                    gImage.setColor(0xff8000);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0xffcc33);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 1) {
                    gImage.setColor(0xc70000);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, 29, 3);
                    gImage.setColor(0xff8000);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                } else if (tower[4 - i].hp / 100 == 0) {
                    gImage.setColor(0xc70000);
                    gImage.fillRect(tower[4 - i].x + 1, tower[4 - i].y + 35, (tower[4 - i].hp % 100) * 29 / 100, 3);
                }
            }

            // after a tower collapses the others shift down into slot i, so it is drawn again
            if (!stopI) {
                i++;
            } else {
                stopI = false;
            }
        } //akhir loop
        //cek akhir
        if (i != 0) {
            // tower[5 - i] is the last tower drawn, the top of the stack. The roof is skipped
            // while that tower collapses.
            if (tower[5 - i].state != 2) {
                gImage.drawImage(TTop, tower[5 - i].x - 4, tower[5 - i].y - 29, 0);
            }
        } else {
            // No tower was drawn, so the stack is gone.
            isLose = true;
            transisiState = 9;
        }
    }
    /**
     * Draws and steps all five summoned units once per call. Unit states are 0 idle, 1 waiting out
     * its delay, 2 walking, 3 attacking and 4 retreating. A state set on one tick is drawn from
     * the next call. soldier must hold at least five non-null entries. A tipe other than 0, 1 or 2
     * draws nothing, not even an HP bar.
     */
    private void drawSoldier()
    {
        // Display Summoned Units
        for(i=0; i < 5; i++){
            if(soldier[i].tipe==0){
                //IDLE
                if(soldier[i].state==0){
                    swordsman.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    swordsman.setFrame(idxIdleS[cIdx4]);
                    swordsman.paint(gImage);
                    if(nEnemy[3]>0) soldier[i].state = 1;
                }
                // wait for its delay before walking
                else if(soldier[i].state==1){
                    // dTime keeps its value when the unit drops back to idle, so an interrupted
                    // wait resumes. From dTime 0 with speed 3, the idle frame is drawn for four
                    // ticks and walking starts on the fifth.
                    if(soldier[i].dTime>=soldier[i].speed) soldier[i].state = 2;
                    else soldier[i].dTime++;
                    swordsman.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    swordsman.setFrame(idxIdleS[cIdx4]);
                    swordsman.paint(gImage);
                    if(nEnemy[3]==0) soldier[i].state = 0;
                }

                //JALAN
                else if(soldier[i].state==2){
                    swordsman.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    swordsman.setFrame(idxJalanS[cIdx6]);
                    swordsman.paint(gImage);
                    soldier[i].act();
                    if(collideEnemySingle()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                    }
                    // This is checked after the collision test, so nEnemy[3] at 0 overrides a hit
                    // found on the same tick and the unit goes idle instead of attacking, with
                    // dTime already reset to 0.
                    if (nEnemy[3]==0) soldier[i].state= 0;
                }

                //ATTACK
                else if (soldier[i].state==3){
                    swordsman.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    swordsman.setFrame(idxAttackS[soldier[i].cIdxAttack]);
                    swordsman.paint(gImage);
                    // Six attack frames, indices 0..5, so idxAttackS needs at least 6 entries. The
                    // counter is reset before retreat so the next attack starts at frame 0. A
                    // value above 5 would neither advance nor finish.
                    if(soldier[i].cIdxAttack==5) {
                        soldier[i].cIdxAttack = 0;
                        soldier[i].state= 4;
                    }
                    else if (soldier[i].cIdxAttack<5) soldier[i].cIdxAttack++;
                }

                //MUNDUR
                else if(soldier[i].state==4){
                    // Retreat has no return to idle when nEnemy[3] drops to 0; it leaves only
                    // through a new attack.
                    swordsman.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    swordsman.setFrame(idxMundurS[cIdx6]);
                    swordsman.paint(gImage);
                    soldier[i].act();
                    // Entering attack sets dTime to 0, and nothing in states 3 or 4 of this method
                    // raises it. A retreating unit can strike again only once dTime is nonzero
                    // again.
                    if(soldier[i].dTime!=0 && collideEnemySingle()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                    }
                 }

                //Animation Summon Upgrade
                if(soldier[i].isUpgrade==true){
                    // The effect offset differs per unit type: (5,9) here, (7,5) for the paladin
                    // and (11,12) for the barbarian.
                    sUpgrade.setRefPixelPosition(soldier[i].x+5, soldier[i].y+9);
                    sUpgrade.setFrame(idxAnimU[soldier[i].cUpgrade]);
                    sUpgrade.paint(gImage);
                    // The upgrade effect plays idxAnimU frames 0..7, so that table needs at least
                    // 8 entries. cUpgrade is left at 7 when the effect ends, so setting isUpgrade
                    // again without resetting it shows only frame 7, once.
                    if(soldier[i].cUpgrade==7) soldier[i].isUpgrade = false;
                    else soldier[i].cUpgrade++;
                }

                // HP BAR

                gImage.setColor(0x000000);
                // Black frame 31x5, one pixel outside the 29x3 bar on each side.
                gImage.fillRect(soldier[i].x+4,soldier[i].y-1,31,5);

                // hp/100 picks a colour tier. The background is the next lower tier's colour at
                // full width, and the overlay is this tier's colour. Everything from 900 up shares
                // the top tier, and since the overlay still uses hp%100, hp 1250 draws the same 14
                // px as hp 950.
                if(soldier[i].hp/100 >=9){
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFD4FF);
                    // The filled length is the HP within the current hundred, scaled to the 29 px
                    // bar. For hp 350 that is 50*29/100 = 14 px of 0x4BE13D over a full 0xFFCC33
                    // background. At an exact hundred such as 300 the overlay is 0 px, so the bar
                    // shows full in the lower tier's colour.
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 8){
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 7){
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }
                
                else if(soldier[i].hp/100 == 6){
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 5){
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 4){
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 3){
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 2){
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 1){
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 0){
                    // Tier 0 has no background, only the red overlay, so hp 40 gives 11 px. Java
                    // division truncates toward zero, so hp -50 also lands here with a negative
                    // width, which fillRect draws as nothing. An hp of -100 or lower matches no
                    // branch and leaves only the black frame.
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

          }

            //PALADIN
            else if(soldier[i].tipe==1){
                //IDLE
                if(soldier[i].state==0){
                    pala.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    pala.setFrame(idxIdleS[cIdx4]);
                    pala.paint(gImage);
                    if(nEnemy[3]>0) soldier[i].state = 1;
                }

                else if(soldier[i].state==1){
                    if(soldier[i].dTime>=soldier[i].speed) soldier[i].state = 2;
                    else soldier[i].dTime++;

                    pala.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    pala.setFrame(idxIdleS[cIdx4]);
                    pala.paint(gImage);
                    if(nEnemy[3]==0) soldier[i].state = 0;
                }

                //JALAN
                else if(soldier[i].state==2){
                    pala.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    // Paladin walk and retreat step with cIdx4, the same counter as idle.
                    pala.setFrame(idxJalanP[cIdx4]);
                    pala.paint(gImage);
                    soldier[i].act();

                    if(collideEnemySingle()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                    }
                    if (nEnemy[3]==0) soldier[i].state= 0;
                }

                //ATTACK
                else if(soldier[i].state== 3){
                    pala.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    pala.setFrame(idxAttackP[soldier[i].cIdxAttack]);
                    pala.paint(gImage);
                    // The paladin attack runs one frame longer, 0..6, so idxAttackP needs at least
                    // 7 entries.
                    if(soldier[i].cIdxAttack==6) {
                        soldier[i].cIdxAttack = 0;
                        soldier[i].state= 4;
                    }
                    else if (soldier[i].cIdxAttack<6) soldier[i].cIdxAttack++;
                }

                //MUNDUR
                else if(soldier[i].state==4){
                    pala.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    pala.setFrame(idxMundurP[cIdx4]);
                    pala.paint(gImage);
                    soldier[i].act();

                    if(soldier[i].dTime!=0 && collideEnemySingle()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                    }

                 }

                if(soldier[i].isUpgrade==true){
                    sUpgrade.setRefPixelPosition(soldier[i].x+7, soldier[i].y+5);
                    sUpgrade.setFrame(idxAnimU[soldier[i].cUpgrade]);
                    sUpgrade.paint(gImage);
                    if(soldier[i].cUpgrade==7) soldier[i].isUpgrade = false;
                    else soldier[i].cUpgrade++;
                }

                //HP BAR
                gImage.setColor(0x000000);
                gImage.fillRect(soldier[i].x+4,soldier[i].y-1,31,5);

                if(soldier[i].hp/100 >=9){
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFD4FF);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

               else if(soldier[i].hp/100 == 8){
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }               

                else if(soldier[i].hp/100 == 7){
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 6){
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }
                
                else if(soldier[i].hp/100 == 5){
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 4){
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 3){
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 2){
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 1){
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, 29, 3);
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 0){
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+5, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

            }

            //BARBAR
            else if(soldier[i].tipe==2){
                
                //IDLE
                if(soldier[i].state==0){
                    barba.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    barba.setFrame(idxIdleS[cIdx4]);
                    barba.paint(gImage);
                    if(nEnemy[3]>0) soldier[i].state = 1;
                } else if(soldier[i].state==1){
                    if(soldier[i].dTime>=soldier[i].speed) soldier[i].state = 2;
                    else soldier[i].dTime++;

                    barba.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    barba.setFrame(idxIdleS[cIdx4]);
                    barba.paint(gImage);
                    if(nEnemy[3]==0) soldier[i].state = 0;
                }

                 //JALAN
                else if(soldier[i].state==2){
                    barba.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    barba.setFrame(idxJalanB[cIdx8]);
                    barba.paint(gImage);
                    soldier[i].act();

                    // The barbarian tests collideEnemyAll instead of the single-target check.
                    // Every attack start also sets belomKena to true.
                    if(collideEnemyAll()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                        belomKena = true;
                    }
                    if (nEnemy[3]==0) soldier[i].state= 0;
                 }

               //ATTACK
                else if(soldier[i].state== 3){
                    barba.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    // The barbarian reuses the swordsman attack table and its 0..5 range.
                    barba.setFrame(idxAttackS[soldier[i].cIdxAttack]);
                    barba.paint(gImage);
                    if(soldier[i].cIdxAttack==5) {
                        soldier[i].cIdxAttack = 0;
                        soldier[i].state= 4;
                    }
                    else if (soldier[i].cIdxAttack<5) soldier[i].cIdxAttack++;
                }

                //MUNDUR
                else if(soldier[i].state==4){
                    barba.setRefPixelPosition(soldier[i].x,soldier[i].y);
                    barba.setFrame(idxMundurB[cIdx8]);
                    barba.paint(gImage);
                    soldier[i].act();

                    if(soldier[i].dTime!=0 && collideEnemyAll()){
                        soldier[i].state = 3;
                        soldier[i].dTime = 0;
                        belomKena = true;
                    }
                }


                if(soldier[i].isUpgrade==true){
                    sUpgrade.setRefPixelPosition(soldier[i].x+11, soldier[i].y+12);
                    sUpgrade.setFrame(idxAnimU[soldier[i].cUpgrade]);
                    sUpgrade.paint(gImage);
                    if(soldier[i].cUpgrade==7) soldier[i].isUpgrade = false;
                    else soldier[i].cUpgrade++;
                }

                //HP BAR
                gImage.setColor(0x000000);
                // The barbarian bar sits 21 px further right than the others. Frame and fill keep
                // the same 1 px inset.
                gImage.fillRect(soldier[i].x+25,soldier[i].y-1,31,5);

                if(soldier[i].hp/100 >=9){
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFD4FF);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 8){
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0xFD158C);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }               

                else if(soldier[i].hp/100 == 7){
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0x9921CC);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 6){
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0x128ADE);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 5){
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0x0148B8);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 4){
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0x135800);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 3){
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0x4BE13D);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 2){
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0xFFCC33);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 1){
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, 29, 3);
                    gImage.setColor(0xFF8000);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

                else if(soldier[i].hp/100 == 0){
                    gImage.setColor(0xC70000);
                    gImage.fillRect(soldier[i].x+26, soldier[i].y, soldier[i].hp%100*29/100, 3);
                }

    }
}
    }
    /**
     * Memeriksa musuh apakah menyentuh soldier.
     * @return boolean yang menyatakan apakah soldier menyentuh musuh
     */
    private boolean collideEnemySingle() {

        // Returns at the first overlapping enemy, so a soldier trades hits with only one enemy per
        // call. The scan covers all 100 slots of enemies1.
        for (j = 0; j < 100; j++) {
            
            // For tipe 31 only the left half of the width counts as the contact zone. The soldier
            // counts as 40 px wide. With x=100 and width=60, a soldier at x=125 touches it and one
            // at x=135 does not.
            if(enemies1[j].tipe == 31){
                 //mengetest khusus untuk menara

                if (enemies1[j].active &&
                    enemies1[j].tipe !=30 &&
                    (enemies1[j].x + enemies1[j].width/2) >= (soldier[i].x) &&
                    (soldier[i].x + 40) > (enemies1[j].x)) {
                    
                    // Both sides take damage in the same step, so an enemy and a soldier can kill
                    // each other on one contact.
                    enemies1[j].hp -= soldier[i].power;
                    soldier[i].hp -= enemies1[j].power;

                    // State 4 marks a killed enemy. sK counts kills by soldiers, while mK counts
                    // kills by bullets.
                    if(enemies1[j].hp <= 0){
                        enemies1[j].state = 4;
                        sK++;
                        // Tipe 8 to 22, except 14 and 15, add to oK. Every other tipe, including
                        // 29 and 31, adds to gK.
                        if(enemies1[j].tipe > 7 && enemies1[j].tipe != 14
                                && enemies1[j].tipe != 15 && enemies1[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                    }
                    else{
                        // Tipe 29 and 31 never receive getImpact or state 1 when hit.
                        if(enemies1[j].tipe != 29 && enemies1[j].tipe != 31){
                           enemies1[j].getImpact(soldier[i].impact);
                           enemies1[j].state = 1;
                        }
                    }

                    //soldier mati
                    if (soldier[i].hp <= 0) {
                        // The ghost takes the soldier's tipe and position before reset is called.
                        // This keeps the values the soldier had when it died.
                        addHantu(soldier[i].tipe, soldier[i].x, soldier[i].y);
                        soldier[i].reset();
                        nS--;
                    }
                    
                    // In the tipe 31 branch every contact adds to bosHPKing. In the other branch
                    // only tipe 29 does.
                    bosHPKing += soldier[i].power;

                    return true;//hit
                }
            } else //untuk monster dan boss
                if (enemies1[j].active &&
                    enemies1[j].tipe != 30 &&
                    (enemies1[j].x+enemies1[j].width ) >= (soldier[i].x) &&
                     (soldier[i].x + 40) > (enemies1[j].x)) {

                //musuh dan soldier saling mengenai
                enemies1[j].hp -= soldier[i].power;
                soldier[i].hp -= enemies1[j].power;

                if(enemies1[j].hp <= 0){
                    enemies1[j].state = 4;
                        sK++;
                        if(enemies1[j].tipe > 7 && enemies1[j].tipe != 14
                                && enemies1[j].tipe != 15 && enemies1[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                }
                else{
                    if(enemies1[j].tipe != 29 && enemies1[j].tipe != 31){
                       enemies1[j].getImpact(soldier[i].impact);
                       enemies1[j].state = 1;
                    }
                }

                //soldier mati
                if (soldier[i].hp <= 0) {
                    addHantu(soldier[i].tipe, soldier[i].x, soldier[i].y);
                    soldier[i].reset();
                    nS--;
                }
                
                // Only tipe 29 adds soldier damage to bosHPKing here.
                if(enemies1[j].tipe == 29){
                    bosHPKing += soldier[i].power;
                }

                return true;//hit
            }
        }

        return false;//not hit
    }
    /** menggambar hantu unit yang mati*/
    private void drawHantu() {

        // Walks all 30 ghost slots and reuses the shared index i. It must not be called inside a
        // loop that still needs i.
        for (i = 0; i < 30; i++) {
            if (hantu[i].isActive) {

                //memilih gambar berdasarkan tipe
                switch (hantu[i].tipe) {

                    case 0:
                        gImage.drawImage(hantuS, hantu[i].x, hantu[i].y, 0);
                        break;
                    case 1:
                        gImage.drawImage(hantuP, hantu[i].x, hantu[i].y, 0);
                        break;
                    case 2:
                        gImage.drawImage(hantuB, hantu[i].x, hantu[i].y, 0);
                        break;
                    case 3:
                        gImage.drawImage(hantuA, hantu[i].x, hantu[i].y, 0);
                        break;
                    case 4:
                        gImage.drawImage(hantuM, hantu[i].x, hantu[i].y, 0);
                        break;
                    case 5:
                        gImage.drawImage(hantuH, hantu[i].x, hantu[i].y, 0);
                        break;
                    case 6:
                        gImage.drawImage(hantuF, hantu[i].x, hantu[i].y, 0);
                        break;
                    case 7:
                        gImage.drawImage(hantuE, hantu[i].x, hantu[i].y, 0);
                        break;
                    case 8:
                        gImage.drawImage(hantuW, hantu[i].x, hantu[i].y, 0);
                        break;

                }

                hantu[i].act();
            }
        }
    }
    /** menambahkan hantu pada slot kosong pertama*/
    private void addHantu(int tipe, int x, int y) {
        // Uses l instead of i or j because it is called from inside the collision loops. If all 30
        // slots are active, the ghost is dropped.
        for (l = 0; l < 30; l++) {
            if (!hantu[l].isActive) {
                hantu[l].init(tipe, x, y);
                break;
            }
        }
    }
    /**
     * Memeriksa semua musuh yang menyentuh soldier; soldier hanya terkena
     * hit sekali selama belomKena masih true.
     * @return boolean yang menyatakan apakah soldier menyentuh musuh
     */
    private boolean collideEnemyAll() {
        // Unlike collideEnemySingle, this keeps scanning after a hit. The soldier damages every
        // overlapping enemy in one call.
        cek = false;

        for (j = 0; j < 100; j++) {
            
            if(enemies1[j].tipe == 31){
                 //mengetest khusus untuk menara

                if (enemies1[j].active &&
                    enemies1[j].tipe !=30 &&
                    (enemies1[j].x + enemies1[j].width/2) >= (soldier[i].x) &&
                    (soldier[i].x + 40) > (enemies1[j].x)) {
                    
                    enemies1[j].hp -= soldier[i].power;

                    // belomKena lets only the first overlapping enemy hurt the soldier. It is
                    // never set back to true here, so the caller must reset it.
                    if (belomKena){//soldier terkena hit sekali dari musuh
                        soldier[i].hp -= enemies1[j].power;
                        belomKena = false;//soldier sudah terkena hit
                        //soldier mati
                        if (soldier[i].hp <= 0) {
                            addHantu(soldier[i].tipe, soldier[i].x, soldier[i].y);
                            soldier[i].reset();
                            nS--;
                        }
                    }
                    
                    if(enemies1[j].hp <= 0){
                        enemies1[j].state = 4;
                        sK++;
                        if(enemies1[j].tipe > 7 && enemies1[j].tipe != 14 && enemies1[j].tipe != 15 && enemies1[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                    }
                    else{
                        if(enemies1[j].tipe != 29 && enemies1[j].tipe != 31){
                           enemies1[j].getImpact(soldier[i].impact);
                           enemies1[j].state = 1;
                        }
                    }
                    
                    bosHPKing += soldier[i].power;
                    cek = true;//hit
                }
            } else //untuk monster dan boss
                if (enemies1[j].active &&
                    enemies1[j].tipe != 30 &&
                    (enemies1[j].x+enemies1[j].width ) >= (soldier[i].x) &&
                     (soldier[i].x + 40) > (enemies1[j].x)) {

                enemies1[j].hp -= soldier[i].power;

                if (belomKena){
                        soldier[i].hp -= enemies1[j].power;
                        belomKena = false;//soldier sudah terkena hit
                        //soldier mati
                        if (soldier[i].hp <= 0) {
                            addHantu(soldier[i].tipe, soldier[i].x, soldier[i].y);
                            soldier[i].reset();
                            nS--;
                        }
                }

                if(enemies1[j].hp <= 0){
                    enemies1[j].state = 4;
                    sK++;
                    if(enemies1[j].tipe > 7 && enemies1[j].tipe != 14 && enemies1[j].tipe != 15 && enemies1[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                }
                else{
                    if(enemies1[j].tipe != 29 && enemies1[j].tipe != 31){
                       enemies1[j].getImpact(soldier[i].impact);
                       enemies1[j].state = 1;
                    }
                }
                
                if(enemies1[j].tipe == 29){
                    bosHPKing += soldier[i].power;
                }
                cek = true;//hit
            }
        }

        return cek;
    }
    /**
     * Memeriksa peluru tunggal apakah mengenai musuh pada barisnya.
     */
    private void collideEnemySingleM() {
        // baris selects the row. Row 3 scans all 100 slots of enemies1, and rows 2, 1 and 0 scan
        // 25 slots of enemies2, enemies3 and enemies4.
        if(shoot[i].baris == 3){
            for (j = 0; j < 100; j++) {
                 // A single bullet counts as 34 px wide. An enemy is hit when its span from x to
                 // x+width overlaps the span from shoot x to x+34.
                 if (enemies1[j].active &&
                     enemies1[j].tipe != 30 &&
                     (enemies1[j].x+enemies1[j].width) >= shoot[i].x &&
                     (enemies1[j].x <= shoot[i].x + 34)){

                        enemies1[j].hp -= shoot[i].power;
                        if (enemies1[j].hp <= 0) {
                            enemies1[j].state = 4;
                            mK++;
                            if (enemies1[j].tipe > 7 && enemies1[j].tipe != 14 && enemies1[j].tipe != 15 && enemies1[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                        } else {
                            // cEfek is zeroed each time a new effect is applied. stateEfek takes
                            // the bullet tipe.
                            enemies1[j].cEfek = 0;
                            enemies1[j].stateEfek = shoot[i].tipe;//efek sesuai tipe peluru
                        }
                        // The bullet is turned off and the method returns, so a single bullet hits
                        // at most one enemy in this row.
                        shoot[i].active = false;

                        if(enemies1[j].tipe == 29 || enemies1[j].tipe == 31){
                            bosHPKing += shoot[i].power;
                        }
                        return;
                 }
              }

        }else if(shoot[i].baris == 2){
            // In row 2, a tipe 31 enemy in enemies1[0] can also be hit, so that enemy reaches
            // across rows 3 and 2.
            if (enemies1[0].tipe == 31 && enemies1[0].active &&
                     (enemies1[0].x+enemies1[0].width) >= shoot[i].x &&
                     (enemies1[0].x <= shoot[i].x + 50)){

                        enemies1[0].hp -= shoot[i].power;
                        if (enemies1[0].hp <= 0) {
                            enemies1[0].state = 4;
                            mK++;
                        } else {
                            enemies1[0].cEfek = 0;
                            enemies1[0].stateEfek = shoot[i].tipe;//efek sesuai tipe peluru
                        }
                        shoot[i].active = false;
                        bosHPKing += shoot[i].power;
                        return;
            }
            for (j = 0; j < 25; j++) {
                 if (enemies2[j].active &&
                     (enemies2[j].x+enemies2[j].width) >= shoot[i].x &&
                     (enemies2[j].x <= shoot[i].x + 34)){

                        enemies2[j].hp -= shoot[i].power;
                        if (enemies2[j].hp <= 0) {
                            enemies2[j].state = 4;
                            mK++;
                            if (enemies2[j].tipe > 7 && enemies2[j].tipe != 14 && enemies2[j].tipe != 15 && enemies2[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                        } else {
                            enemies2[j].cEfek = 0;
                            enemies2[j].stateEfek = shoot[i].tipe;//efek sesuai tipe peluru
                        }
                        shoot[i].active = false;

                        if(enemies2[j].tipe == 29 || enemies2[j].tipe == 31){
                            bosHPKing += shoot[i].power;
                        }
                        return;
                 }
              }
        }else if(shoot[i].baris == 1){
              for (j = 0; j < 25; j++) {
                 if (enemies3[j].active &&
                     (enemies3[j].x+enemies3[j].width) >= shoot[i].x &&
                     (enemies3[j].x <= shoot[i].x + 34)){

                        enemies3[j].hp -= shoot[i].power;
                        if (enemies3[j].hp <= 0) {
                            enemies3[j].state = 4;
                            mK++;
                            if (enemies3[j].tipe > 7 && enemies3[j].tipe != 14 && enemies3[j].tipe != 15 && enemies3[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                        } else {
                            enemies3[j].cEfek = 0;
                            enemies3[j].stateEfek = shoot[i].tipe;//efek sesuai tipe peluru
                        }
                        shoot[i].active = false;

                        if(enemies3[j].tipe == 29 || enemies3[j].tipe == 31){
                            bosHPKing += shoot[i].power;
                        }
                        return;
                 }
              }
        }else if(shoot[i].baris == 0){
             for (j = 0; j < 25; j++) {
                 if (enemies4[j].active &&
                     (enemies4[j].x+enemies4[j].width) >= shoot[i].x &&
                     (enemies4[j].x <= shoot[i].x + 34)){

                        enemies4[j].hp -= shoot[i].power;
                        if (enemies4[j].hp <= 0) {
                            enemies4[j].state = 4;
                            mK++;
                            if (enemies4[j].tipe > 7 && enemies4[j].tipe != 14 && enemies4[j].tipe != 15 && enemies4[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                        } else {
                            enemies4[j].cEfek = 0;
                            enemies4[j].stateEfek = shoot[i].tipe;//efek sesuai tipe peluru
                        }
                        shoot[i].active = false;

                        if(enemies4[j].tipe == 29 || enemies4[j].tipe == 31){
                            bosHPKing += shoot[i].power;
                        }
                        return;
                 }
              }
        }
    }
    /**
     * Memeriksa peluru area apakah mengenai musuh pada barisnya.
     */
    private void collideEnemyAllM() {
        // Area bullets count as 50 px wide and are never turned off here. Each call, they damage
        // every overlapping enemy in the row.
        if(shoot[i].baris == 3){
            for (j = 0; j < 100; j++) {
                 // Enemies in state 12, or already holding stateEfek 2, are skipped in row 3. This
                 // stops one area bullet from damaging them again on every frame.
                 if (enemies1[j].state != 12 &&
                     enemies1[j].stateEfek != 2 &&
                     enemies1[j].tipe != 30 &&
                     enemies1[j].active &&
                     (enemies1[j].x+enemies1[j].width) >= shoot[i].x &&
                     (enemies1[j].x <= shoot[i].x + 50)){

                        enemies1[j].hp -= shoot[i].power;
                        if (enemies1[j].hp <= 0) {
                            enemies1[j].state = 4;
                            mK++;
                            if (enemies1[j].tipe > 7 && enemies1[j].tipe != 14 && enemies1[j].tipe != 15 && enemies1[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                        } else {
                            enemies1[j].cEfek = 0;
                            enemies1[j].stateEfek = 2;
                        }

                        if(enemies1[j].tipe == 29 || enemies1[j].tipe == 31){
                            bosHPKing += shoot[i].power;
                        }
                 }
              }

        }else if(shoot[i].baris == 2){
            if (enemies1[0].tipe == 31 &&
                     enemies1[0].active &&
                     enemies1[0].stateEfek != 2 &&
                     (enemies1[0].x+enemies1[0].width) >= shoot[i].x &&
                     (enemies1[0].x <= shoot[i].x + 50)){

                        enemies1[0].hp -= shoot[i].power;
                        if (enemies1[0].hp <= 0) {
                            enemies1[0].state = 4;
                            mK++;
                        } else {
                            enemies1[0].cEfek = 0;
                            enemies1[0].stateEfek = 2;
                        }
                        bosHPKing += shoot[i].power;
            }
            for (j = 0; j < 25; j++) {
                 // In rows 2, 1 and 0 enemies in state 2 are skipped as well.
                 if (enemies2[j].state != 2 &&
                     enemies2[j].state != 12 &&
                     enemies2[j].stateEfek != 2 &&
                     enemies2[j].active &&
                     (enemies2[j].x+enemies2[j].width) >= shoot[i].x &&
                     (enemies2[j].x <= shoot[i].x + 50)){

                        enemies2[j].hp -= shoot[i].power;
                        if (enemies2[j].hp <= 0) {
                            enemies2[j].state = 4;
                            mK++;
                            if (enemies2[j].tipe > 7 && enemies2[j].tipe != 14 && enemies2[j].tipe != 15 && enemies2[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                        } else {
                            enemies2[j].cEfek = 0;
                            enemies2[j].stateEfek = 2;
                        }

                        if(enemies2[j].tipe == 29){
                            bosHPKing += shoot[i].power;
                        }
                 }
              }
        }else if(shoot[i].baris == 1){
              for (j = 0; j < 25; j++) {
                 if (enemies3[j].state != 2
                         && enemies3[j].state != 12
                         && enemies3[j].stateEfek != 2
                         && enemies3[j].active &&
                     (enemies3[j].x+enemies3[j].width) >= shoot[i].x &&
                     (enemies3[j].x <= shoot[i].x + 50)){

                        enemies3[j].hp -= shoot[i].power;
                        if (enemies3[j].hp <= 0) {
                            enemies3[j].state = 4;
                            mK++;
                            if (enemies3[j].tipe > 7 && enemies3[j].tipe != 14 && enemies3[j].tipe != 15 && enemies3[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                        } else {
                            enemies3[j].cEfek = 0;
                            enemies3[j].stateEfek = 2;
                        }

                        if(enemies3[j].tipe == 29){
                            bosHPKing += shoot[i].power;
                        }
                 }
              }
        }else if(shoot[i].baris == 0){
             for (j = 0; j < 25; j++) {
                 if (enemies4[j].state != 2 &&
                     enemies4[j].state != 12 &&
                     enemies4[j].stateEfek != 2 &&
                     enemies4[j].active &&
                     (enemies4[j].x+enemies4[j].width) >= shoot[i].x &&
                     (enemies4[j].x <= shoot[i].x + 50)){

                        enemies4[j].hp -= shoot[i].power;
                        if (enemies4[j].hp <= 0) {
                            enemies4[j].state = 4;
                            mK++;
                            if (enemies4[j].tipe > 7 && enemies4[j].tipe != 14 && enemies4[j].tipe != 15 && enemies4[j].tipe < 23) {
                            oK++;
                        } else {
                            gK++;
                        }
                        } else {
                            enemies4[j].cEfek = 0;
                            enemies4[j].stateEfek = 2;
                        }

                        if(enemies4[j].tipe == 29){
                            bosHPKing += shoot[i].power;
                        }
                 }
              }
        }
    }
    /**menggambar barak musuh*/
    private void drawEnemyBarack() {
        //gambar barak
        for (i = 0; i < 3; i++) {
            // The three barracks are drawn at y=192, 153 and 114, with xEnemyBarack read in
            // reverse order. For i=0 the factor makes no difference, since 0*40 is 0.
            if(i == 0){
                gImage.drawImage(iEnemyBarack, xEnemyBarack[2 - i], 192 - (i * 40), 0);
            }else{
               gImage.drawImage(iEnemyBarack, xEnemyBarack[2 - i], 192 - (i * 39), 0);
            }
        }
    }
    /**menggambar dan mengecek collisi pada peluru*/
    private void drawShoot() {

        // Each bullet is drawn at its current position, then moved by act(). Collision is then
        // checked at the new position.
        for (i = 0; i < 100; i++) {
            if (shoot[i].active) {
                if (shoot[i].tipe == 0) {
                    bulletB.setRefPixelPosition(shoot[i].x, (shoot[i].y));
                    bulletB.paint(gImage);
                    shoot[i].act();
                    collideEnemySingleM();
                } else if (shoot[i].tipe == 1) {
                    bulletF.setRefPixelPosition(shoot[i].x, (shoot[i].y));
                    bulletF.paint(gImage);
                    shoot[i].act();
                    collideEnemySingleM();
                } else if (shoot[i].tipe == 2) {
                    //panjang peluru dibatasi 200 piksel
                    if(shoot[i].baseX - shoot[i].x > 200){
                            // When baseX - x is over 200, the visible length is held at 200 px.
                            // For example, baseX=300 with x=50 draws 200 px, while x=150 draws 150
                            // px.
                            gImage.drawRegion(iBulletW, 0, 0, 200, 22, 0, shoot[i].x, shoot[i].y, 0);
                        }
                    else{
                            gImage.drawRegion(iBulletW, 0, 0, (shoot[i].baseX - shoot[i].x), 22, 0, shoot[i].x, shoot[i].y, 0);
                        }
                    shoot[i].act();
                    collideEnemyAllM();
                }

            }
        }
        // The bullet animations advance once per frame, however many bullets are active.
        bulletB.nextFrame();
        bulletF.nextFrame();
    }
    /**menggambar panel icon karakter*/
    private void drawIcon(){
        // Six icons, each 42 px wide, are aligned to the right edge. With w=320, icon 0 is at x=68
        // and icon 5 at x=278.
        for (i = 0; i < 6; i++) {

            sIChar.setRefPixelPosition(w - ((6 - i) * 42), 0);
            if (i == xKursor) {
                // Each icon has two frames: the even frame is normal and the odd frame is the
                // selected one.
                sIChar.setFrame(i * 2 + 1);
            } else {
                sIChar.setFrame(i * 2);
            }

            sIChar.paint(gImage);
        }
        //menggambar kotak pointer
        if (xKursor > -1 && transisiState==1) {
            // The pointer box is drawn 30 px right of the selected icon and 30 px down. A value of
            // -1 in xKursor means no icon is selected.
            gImage.drawImage(iKursor, w - ((6 - xKursor) * 42) + 30, 30, 0);
        }
    }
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
				// the top tower has no barrack row
				while ((xChoose!=0) && (yChoose>3 || !barack[3-yChoose][4-xChoose].active)) xChoose--;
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
			// bila kursor tidak ada di barrack
			if (!barack[3-yChoose][4-xChoose].active) {
				transisiState=1;
			} else if (isUpPressed()) {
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
				// the top tower has no barrack row
				while ((xChoose!=0) && (yChoose>3 || !barack[3-yChoose][4-xChoose].active)) xChoose--;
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
			// bila kursor tidak ada di barrack
			if (!barack[3-yChoose][4-xChoose].active) {
				transisiState=1;
			} else if (isUpPressed()) {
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
    /**
     * Called once per check: nBadges1 is only ever incremented here and never reset, so a second
     * call without clearing it and avaBadges1 counts every earned badge twice. The tiers are
     * cumulative; sK1 = 1200 sets flags 0 and 1 and adds 2.
     */
    private void cekBadge1() {
        //Dibagian ini, semua pencapaian-pencapaian yang seharusnya diperoleh oleh player akan dicek secara lokal. pengecekan dilakukan pada data dari player 1.
        if (sK1 >= 500) {
            // avaBadges1 must hold at least 20 flags, since indices 0 to 19 are written.
            avaBadges1[0] = true;
            nBadges1++;
        }
        if (sK1 >= 1000) {
            avaBadges1[1] = true;
            nBadges1++;
        }
        if (sK1 >= 1500) {
            avaBadges1[2] = true;
            nBadges1++;
        }
        if (mK1 >= 500) {
            avaBadges1[3] = true;
            nBadges1++;
        }
        if (mK1 >= 1000) {
            avaBadges1[4] = true;
            nBadges1++;
        }
        if (mK1 >= 1500) {
            avaBadges1[5] = true;
            nBadges1++;
        }
        if (aK1 >= 500) {
            avaBadges1[6] = true;
            nBadges1++;
        }
        if (aK1 >= 1000) {
            avaBadges1[7] = true;
            nBadges1++;
        }
        if (aK1 >= 1500) {
            avaBadges1[8] = true;
            nBadges1++;
        }
        // The && keeps dataBinL1[9] from being read until maxLe1 reaches 10. Index 9 is the tenth
        // level, and the badge needs that entry to equal 3. dataBinL1 still needs at least 30
        // entries for the index-29 check.
        if (maxLe1 >= 10 && dataBinL1[9] == 3) {
            avaBadges1[9] = true;
            nBadges1++;
        }
        if (maxLe1 >= 20 && dataBinL1[19] == 3) {
            avaBadges1[10] = true;
            nBadges1++;
        }
        if (maxLe1 >= 30 && dataBinL1[29] == 3) {
            avaBadges1[11] = true;
            nBadges1++;
        }
        if (nStar1 >= 60) {
            avaBadges1[12] = true;
            nBadges1++;
        }
        if (nStar1 >= 90) {
            avaBadges1[13] = true;
            nBadges1++;
        }
        if (gK1 >= 500) {
            avaBadges1[14] = true;
            nBadges1++;
        }
        if (gK1 >= 1000) {
            avaBadges1[15] = true;
            nBadges1++;
        }
        if (gK1 >= 2000) {
            avaBadges1[16] = true;
            nBadges1++;
        }
        if (oK1 >= 500) {
            avaBadges1[17] = true;
            nBadges1++;
        }
        if (oK1 >= 1000) {
            avaBadges1[18] = true;
            nBadges1++;
        }
        if (oK1 >= 2000) {
            avaBadges1[19] = true;
            nBadges1++;
        }
    }
    /**
     * Mirror of cekBadge1 for player 2, with the same rule: nBadges2 is not reset here, so calling
     * twice double-counts.
     */
    private void cekBadge2() {
        //Dibagian ini, semua pencapaian-pencapaian yang seharusnya diperoleh oleh player akan dicek secara lokal. pengecekan dilakukan pada data dari player 2.
        if (sK2 >= 500) {
            avaBadges2[0] = true;
            nBadges2++;
        }
        if (sK2 >= 1000) {
            avaBadges2[1] = true;
            nBadges2++;
        }
        if (sK2 >= 1500) {
            avaBadges2[2] = true;
            nBadges2++;
        }
        if (mK2 >= 500) {
            avaBadges2[3] = true;
            nBadges2++;
        }
        if (mK2 >= 1000) {
            avaBadges2[4] = true;
            nBadges2++;
        }
        if (mK2 >= 1500) {
            avaBadges2[5] = true;
            nBadges2++;
        }
        if (aK2 >= 500) {
            avaBadges2[6] = true;
            nBadges2++;
        }
        if (aK2 >= 1000) {
            avaBadges2[7] = true;
            nBadges2++;
        }
        if (aK2 >= 1500) {
            avaBadges2[8] = true;
            nBadges2++;
        }
        // Same level rule as player 1: dataBinL2 needs at least 30 entries, and only entries 9, 19
        // and 29 are tested for the value 3.
        if (maxLe2 >= 10 && dataBinL2[9] == 3) {
            avaBadges2[9] = true;
            nBadges2++;
        }
        if (maxLe2 >= 20 && dataBinL2[19] == 3) {
            avaBadges2[10] = true;
            nBadges2++;
        }
        if (maxLe2 >= 30 && dataBinL2[29] == 3) {
            avaBadges2[11] = true;
            nBadges2++;
        }
        if (nStar2 >= 60) {
            avaBadges2[12] = true;
            nBadges2++;
        }
        if (nStar2 >= 90) {
            avaBadges2[13] = true;
            nBadges2++;
        }
        if (gK2 >= 500) {
            avaBadges2[14] = true;
            nBadges2++;
        }
        if (gK2 >= 1000) {
            avaBadges2[15] = true;
            nBadges2++;
        }
        if (gK2 >= 2000) {
            avaBadges2[16] = true;
            nBadges2++;
        }
        if (oK2 >= 500) {
            avaBadges2[17] = true;
            nBadges2++;
        }
        if (oK2 >= 1000) {
            avaBadges2[18] = true;
            nBadges2++;
        }
        if (oK2 >= 2000) {
            avaBadges2[19] = true;
            nBadges2++;
        }
    }
    private void initMenu() {
        /*Inisialisasi kursor, state menu,
        dan gambar-gambar yang dibutuhkan oleh menu*/
        xKursor = 0;
        yKursor = 0;
        state = 2;
        // xGam is 208 px left of the right edge; with w = 320 it is 112.
        xGam = w - 208;
        // An IOException is swallowed, so a failed load leaves that image and the ones after it
        // unset.
        try {
            // A cBg outside 0 to 2 loads no background, leaving bgSiang at whatever it held
            // before, which is null after removeMenu.
            if (cBg == 0) {
                bgSiang = Image.createImage("/BgSiang.png");
            } else if (cBg == 1) {
                bgSiang = Image.createImage("/BgSore.png");
            } else if (cBg == 2) {
                bgSiang = Image.createImage("/BgMalam.png");
            }
            btnClose = Image.createImage("/btnClose.png");
            btnCloseSel = Image.createImage("/btnCloseSelected.png");
            logoDrag = Image.createImage("/logo.png");
            gamDrag = Image.createImage("/IlustrasiDragmanards.png");
        } catch (IOException ex) {
        }
    }
    private void removeMenu() {
        /*Menghapus gambar-gambar menu dari memori*/
        btnClose = null;
        btnCloseSel = null;
        logoDrag = null;
        gamDrag = null;
        bgSiang = null;
        // Runs after every menu image is nulled so the collector can reclaim them.
        System.gc();
    }
    private void initBuku() {
        /*Sebelum masuk ke halaman buku, dilakukan
        inisialisasi gambar dan variabel yang
        diperlukan untuk halaman buku*/
        starUsed = lStaff + lMe + lHu + lS + lM + lA + lB + lP + lF + lW + lE + lH;
        xKursor = 0;
        yKursor = 0;
        stateBuku = 0;
        stateTree = 0;
        // -1 marks that no level is selected yet, since valid level indices start at 0.
        idxLe = -1;
        halBuk = 0;
        // One entry per level, indices 0 to 29, matching the dataBinL1 and dataBinL2 indices used
        // by the level badges.
        dispLev = new DisplayLevel[30];
        dispLev[0] = new DisplayLevel(2, 1, 1, 0, 1, 2);
        dispLev[1] = new DisplayLevel(2, 1, 2, 0, 1, 2);
        dispLev[2] = new DisplayLevel(2, 2, 2, 0, 1, 2);
        dispLev[3] = new DisplayLevel(2, 2, 3, 0, 1, 2);
        dispLev[4] = new DisplayLevel(3, 2, 3, 1, 2, 3);
        dispLev[5] = new DisplayLevel(3, 3, 3, 1, 2, 3);
        dispLev[6] = new DisplayLevel(3, 4, 3, 1, 2, 3);
        dispLev[7] = new DisplayLevel(4, 5, 3, 2, 3, 4);
        dispLev[8] = new DisplayLevel(4, 6, 3, 2, 3, 4);
        dispLev[9] = new DisplayLevel(4, 8, 3, 2, 3, 4);
        dispLev[10] = new DisplayLevel(4, 8, 4, 1, 2, 3);
        dispLev[11] = new DisplayLevel(4, 8, 5, 1, 2, 3);
        dispLev[12] = new DisplayLevel(4, 9, 5, 1, 2, 3);
        dispLev[13] = new DisplayLevel(4, 9, 5, 1, 2, 3);
        dispLev[14] = new DisplayLevel(4, 9, 5, 1, 2, 3);
        dispLev[15] = new DisplayLevel(5, 9, 5, 3, 4, 5);
        dispLev[16] = new DisplayLevel(5, 9, 5, 3, 4, 5);
        dispLev[17] = new DisplayLevel(5, 9, 5, 3, 4, 5);
        dispLev[18] = new DisplayLevel(5, 9, 5, 3, 4, 5);
        dispLev[19] = new DisplayLevel(5, 9, 5, 3, 4, 5);
        dispLev[20] = new DisplayLevel(5, 10, 5, 3, 4, 5);
        dispLev[21] = new DisplayLevel(5, 10, 5, 3, 4, 5);
        dispLev[22] = new DisplayLevel(5, 11, 5, 3, 4, 5);
        dispLev[23] = new DisplayLevel(5, 11, 5, 3, 4, 5);
        dispLev[24] = new DisplayLevel(5, 11, 5, 3, 4, 5);
        dispLev[25] = new DisplayLevel(5, 11, 5, 3, 4, 5);
        dispLev[26] = new DisplayLevel(5, 12, 5, 3, 4, 5);
        dispLev[27] = new DisplayLevel(5, 12, 5, 3, 4, 5);
        dispLev[28] = new DisplayLevel(5, 12, 5, 3, 4, 5);
        dispLev[29] = new DisplayLevel(5, 12, 5, 3, 4, 5);
        // If one image fails to load, the exception is swallowed. That image and every later one
        // in this block keep their previous value, which is null after removeBuku.
        try {//Membuat image untuk menampilkan di layar
            buku = Image.createImage("/bgBuku.png");
            pitaM = Image.createImage("/labelMerah.png");
            pitaB = Image.createImage("/labelBiru.png");
            pitaK = Image.createImage("/labelKuning.png");
            pitaH = Image.createImage("/labelIjo.png");
            pitaMSel = Image.createImage("/labelMerahSelected.png");
            pitaBSel = Image.createImage("/labelBiruSelected.png");
            pitaKSel = Image.createImage("/labelKuningSelected.png");
            pitaHSel = Image.createImage("/labelIjoSelected.png");
            pitaML = Image.createImage("/JudulMerah.png");
            pitaBL = Image.createImage("/JudulBiru.png");
            pitaKL = Image.createImage("/JudulKuning.png");
            pitaHL = Image.createImage("/JudulIjo.png");
            iBoxL = Image.createImage("/boxLevel.png");
            iBoxLSel = Image.createImage("/SkillButtonSelected.png");
            iBtnArah = Image.createImage("/btnNextPage.png");
            iBadges = Image.createImage("/badge.png");
        } catch (IOException ex) {
        }
        // Sprite needs iBtnArah and iBadges loaded here. Each image's width and height must be
        // whole multiples of the frame size: 37 x 37 for the arrow and 40 x 40 for the badges.
        btnArah = new Sprite(iBtnArah, 37, 37);//sprite untuk button arah
        badges = new Sprite(iBadges, 40, 40);//sprite untuk badges
    }
    private void removeBuku() {
        /*Menghapus gambar halaman buku yang tidak
        digunakan dari memori, mencegah out of memory*/
        dispLev = null;
        buku = null;
        pitaM = null;
        pitaB = null;
        pitaK = null;
        pitaH = null;
        pitaMSel = null;
        pitaBSel = null;
        pitaKSel = null;
        pitaHSel = null;
        pitaML = null;
        pitaBL = null;
        pitaKL = null;
        pitaHL = null;
        iBoxL = null;
        iBoxLSel = null;
        iBtnArah = null;
        btnArah = null;
        iBadges = null;
        badges = null;
        // The references are dropped first so System.gc can reclaim the images before the next
        // screen loads its own.
        System.gc();
    }
    private void initStory() {
        // posGam starts unscrolled, and dTime 60 sets the length of the first hold.
        posGam = 0;
        dTime = 60;
        // As with the other loaders, a failed image load is ignored, and the images that follow it
        // are not loaded.
        try {
            story1 = Image.createImage("/ImageStory1.png");
            story2 = Image.createImage("/ImageStory2.png");
            story3 = Image.createImage("/ImageStory3.png");
            story4 = Image.createImage("/ImageStory4.png");
            story5 = Image.createImage("/logodragmanards-8-bit.png");
        } catch (IOException ex) {
        }
    }
    private void removeStory() {
        story1 = null;
        story2 = null;
        story3 = null;
        story4 = null;
        story5 = null;
        // Called at the end of the story, before the book images are loaded.
        System.gc();
    }
    private void story() {
        //Setiap adegan: muncul (lightening), tahan selama dTime, lalu menghilang (darkening)
        gImage.setColor(0x000000);
        // The cleared area is a fixed 240 px tall, not the canvas height.
        gImage.fillRect(0, 0, w, 240);
        switch (transisiState) {
            case 0:
                // (w - 170) / 2 centres the text in the strip left of story1, which is drawn at x
                // = w - 170; with w = 320 the text centre is 75.
                putih.drawStringCenter("This is a story", (w - 170) / 2, 110);
                putih.drawStringCenter("about", (w - 170) / 2, 120);
                putih.drawStringCenter("a Dragon", (w - 170) / 2, 130);
                gImage.drawImage(story1, w - 170, -posGam, Graphics.TOP | Graphics.LEFT);
                // Each scene takes three steps: fade in until drawLightening returns true, hold
                // with a slow pan, then fade out until drawDarkening returns true. opacityTransisi
                // is set to the start value of the next fade.
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 1:
                putih.drawStringCenter("This is a story", (w - 170) / 2, 110);
                putih.drawStringCenter("about", (w - 170) / 2, 120);
                putih.drawStringCenter("a Dragon", (w - 170) / 2, 130);
                gImage.drawImage(story1, w - 170, -posGam, Graphics.TOP | Graphics.LEFT);
                // The hold lasts 61 frames: dTime counts 60 down to 0, and the frame that finds 0
                // moves on and reloads 60 for the next scene.
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                // Pan the image 1 px per frame up to 20 px. This finishes well inside the 61-frame
                // hold.
                if (posGam < 20) {
                    posGam += 1;
                }
                break;
            case 2:
                putih.drawStringCenter("This is a story", (w - 170) / 2, 110);
                putih.drawStringCenter("about", (w - 170) / 2, 120);
                putih.drawStringCenter("a Dragon", (w - 170) / 2, 130);
                gImage.drawImage(story1, w - 170, -posGam, Graphics.TOP | Graphics.LEFT);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    // The pan restarts at 0 so the next scene's image begins unshifted.
                    posGam = 0;
                }
                break;

            case 3:
                putih.drawStringCenter("Whose manor is destroyed by the demons", m, 220);
                gImage.drawImage(story2, -posGam, 0, Graphics.TOP | Graphics.LEFT);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 4:
                putih.drawStringCenter("Whose manor is destroyed by the demons", m, 220);
                gImage.drawImage(story2, -posGam, 0, Graphics.TOP | Graphics.LEFT);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                // 2 px per frame up to 100 px takes 50 frames, so the pan completes before the
                // hold ends.
                if (posGam < 100) {
                    posGam += 2;
                }
                break;
            case 5:
                putih.drawStringCenter("Whose manor is destroyed by the demons", m, 220);
                gImage.drawImage(story2, -posGam, 0, Graphics.TOP | Graphics.LEFT);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 6:
                putih.drawStringCenter("The dragon is helpless", m, 115);
                putih.drawStringCenter("without its manor", m, 125);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 7:
                putih.drawStringCenter("The dragon is helpless", m, 115);
                putih.drawStringCenter("without its manor", m, 125);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 40) {
                    posGam += 1;
                }
                break;
            case 8:
                putih.drawStringCenter("The dragon is helpless", m, 115);
                putih.drawStringCenter("without its manor", m, 125);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 9:
                putih.drawStringCenter("Therefore, the dragon asks Tako the king", m, 15);
                putih.drawStringCenter("to rebuild the manor", m, 25);
                gImage.drawImage(story3, -posGam, 42, Graphics.TOP | Graphics.LEFT);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 10:
                putih.drawStringCenter("Therefore, the dragon asks Tako the king", m, 15);
                putih.drawStringCenter("to rebuild the manor", m, 25);
                gImage.drawImage(story3, -posGam, 42, Graphics.TOP | Graphics.LEFT);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 100) {
                    posGam += 2;
                }
                break;
            case 11:
                putih.drawStringCenter("Therefore, the dragon asks Tako the king", m, 15);
                putih.drawStringCenter("to rebuild the manor", m, 25);
                gImage.drawImage(story3, -posGam, 42, Graphics.TOP | Graphics.LEFT);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 12:
                // This scene's text uses a fixed x of 246 instead of m or w, so it does not follow
                // the screen width.
                putih.drawStringCenter("Then the dragon", 246, 110);
                putih.drawStringCenter("form itself to a", 246, 120);
                putih.drawStringCenter("magical staff called", 246, 130);
                putih.drawStringCenter("The Grinning Dragon", 246, 140);
                putih.drawStringCenter("Staff", 246, 150);
                gImage.drawImage(story4, 0, -posGam, Graphics.TOP | Graphics.LEFT);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 13:
                putih.drawStringCenter("Then the dragon", 246, 110);
                putih.drawStringCenter("form itself to a", 246, 120);
                putih.drawStringCenter("magical staff called", 246, 130);
                putih.drawStringCenter("The Grinning Dragon", 246, 140);
                putih.drawStringCenter("Staff", 246, 150);
                gImage.drawImage(story4, 0, -posGam, Graphics.TOP | Graphics.LEFT);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 20) {
                    posGam += 1;
                }
                break;
            case 14:
                putih.drawStringCenter("Then the dragon", 246, 110);
                putih.drawStringCenter("form itself to a", 246, 120);
                putih.drawStringCenter("magical staff called", 246, 130);
                putih.drawStringCenter("The Grinning Dragon", 246, 140);
                putih.drawStringCenter("Staff", 246, 150);
                gImage.drawImage(story4, 0, -posGam, Graphics.TOP | Graphics.LEFT);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 15:
                putih.drawStringCenter("By using the staff's power", m, 110);
                putih.drawStringCenter("the king is able to protect", m, 120);
                putih.drawStringCenter("the manor's rebuilding process", m, 130);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 16:
                putih.drawStringCenter("By using the staff's power", m, 110);
                putih.drawStringCenter("the king is able to protect", m, 120);
                putih.drawStringCenter("the manor's rebuilding process", m, 130);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 40) {
                    posGam += 1;
                }
                break;
            case 17:
                putih.drawStringCenter("By using the staff's power", m, 110);
                putih.drawStringCenter("the king is able to protect", m, 120);
                putih.drawStringCenter("the manor's rebuilding process", m, 130);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 18:
                putih.drawStringCenter("The king can also summon", m, 110);
                putih.drawStringCenter("special guards to help him protect the manor.", m, 120);
                putih.drawStringCenter("the guards are called...", m, 130);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 19:
                putih.drawStringCenter("The king can also summon", m, 110);
                putih.drawStringCenter("special guards to help him protect the manor.", m, 120);
                putih.drawStringCenter("the guards are called...", m, 130);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 40) {
                    posGam += 1;
                }
                break;
            case 20:
                putih.drawStringCenter("The king can also summon", m, 110);
                putih.drawStringCenter("special guards to help him protect the manor.", m, 120);
                putih.drawStringCenter("the guards are called...", m, 130);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState += 1;
                    posGam = 0;
                }
                break;

            case 21:
                // The logo is placed at m - 145, so its left edge moves with m.
                gImage.drawImage(story5, m - 145, 33, Graphics.TOP | Graphics.LEFT);
                if (drawLightening()) {
                    opacityTransisi = 0;
                    transisiState += 1;
                }
                break;
            case 22:
                gImage.drawImage(story5, m - 145, 33, Graphics.TOP | Graphics.LEFT);
                if (dTime <= 0) {
                    transisiState += 1;
                    dTime = 60;
                } else {
                    dTime -= 1;
                }
                if (posGam < 40) {
                    posGam += 1;
                }
                break;
            case 23:
                gImage.drawImage(story5, m - 145, 33, Graphics.TOP | Graphics.LEFT);
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    // Last scene done: reset the story counters, free the story images before
                    // initBuku loads the book images so both sets are never held together, then
                    // switch to the book state.
                    transisiState = 0;
                    posGam = 0;
                    // dTime is left at 0 here, and initStory sets it back to 60 before the story
                    // is played again.
                    dTime = 0;
                    removeStory();
                    initBuku();
                    state = 3;
                }
                break;
        }
    }
    private void initHelp() {
        // Tutorial starts at page 0.
        cDelay = 0;

        // Loads run in order. If one throws, it and all later images stay unassigned.
        try {
            bgSiang = Image.createImage("/BgSiang.png");
            iOpt = Image.createImage("/btnOptions.png");
            back = Image.createImage("/BarackBack.png");
            front = Image.createImage("/BarackFront.png");
            top = Image.createImage("/BarackTop.png");
            TBack = Image.createImage("/TowerBack.png");
            TFront = Image.createImage("/TowerFront.png");
            TTop = Image.createImage("/TowerTop.png");
            tanah = Image.createImage("/tanah.png");
            iTako = Image.createImage("/spriteSheetTako.png");
            iManaBar = Image.createImage("/boxMana.png");
            iGobBi = Image.createImage("/spriteGoblin-w49-h47.png");
            iEnemyBarack = Image.createImage("/EnemyBarack.png");
        } catch (IOException ioe) {
        }
        // Sprite frame sizes must divide the image dimensions. A null image makes these
        // constructors throw.
        sOpt = new Sprite(iOpt, 30, 28);
        tako = new Sprite(iTako, 47, 42);
        gobBi = new Sprite(iGobBi, 28, 27);
    }
    /**
     * Undoes initHelp. drawHelp must not run again until initHelp has reloaded these fields.
     */
    private void removeHelp() {
        cDelay = 0;

        bgSiang = null;
        iOpt = null;
        back = null;
        front = null;
        top = null;
        TBack = null;
        TFront = null;
        TTop = null;
        tanah = null;
        iTako = null;
        iManaBar = null;
        iGobBi = null;
        iEnemyBarack = null;

        sOpt = null;
        tako = null;
        gobBi = null;

        // Only a request. Reclaiming depends on no other field still referring to these images.
        System.gc();
    }
    /**
     * Draws one tutorial page per frame and advances the idle animation of the guide sprite each
     * call.
     */
    private void drawHelp() {
        // cIdx4 cycles 0, 1, 2, 3, 0, one step per frame. idxIdleT therefore needs at least 4
        // entries.
        if (cIdx4 == 3) {
            cIdx4 = 0;
        } else {
            cIdx4++;
        }
        gImage.drawImage(bgSiang, 0, 0, 0);
        gImage.drawImage(tanah, 0, 232, 0);
        // cDelay is the tutorial page index here (0..7), not a timer. A value outside that range
        // shows no text box.
        if (cDelay >= 0) {
            if (cDelay == 0) {
                // drawRGB reads w*240 ints from rgbBack with scanlength w, so rgbBack needs at
                // least that many entries. processAlpha is true, so whatever alpha rgbBack carries
                // is applied over everything already drawn.
                gImage.drawRGB(rgbBack, 0, w,
                        0, 0, w, 240, true);
            }
            // i is a field, not a local, and is shared by every loop that uses it.
            for (i = 0; i < 4; i++) {
                // Four tower segments 40 px apart: back pieces at y 192, 152, 112 and 72, front
                // pieces at 222 down to 102.
                gImage.drawImage(TBack, w - 35, 192 - (i * 40), 0);
            }
            tako.setRefPixelPosition(w - 45, 64);
            tako.setFrame(0);
            tako.setTransform(0);
            tako.paint(gImage);
            for (i = 0; i < 4; i++) {
                gImage.drawImage(TFront, w - 35, 222 - (i * 40), 0);
            }
            gImage.drawImage(TTop, w - 39, 46, 0);
            if (cDelay == 0) {
                gImage.setColor(0xffffff);
                gImage.fillRect(w - 210, 75, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(w - 210, 75, 160, 90);
                merah.drawString("This is the dragon manor.", w - 205, 80);
                merah.drawString("Protect it at all cost!!", w - 205, 90);
                merah.drawString("You will lose the game", w - 205, 100);
                merah.drawString("if this manor", w - 205, 110);
                merah.drawString("is destroyed.", w - 205, 120);

                tako.setRefPixelPosition(w - 180, 140);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);
            }
        }
        if (cDelay >= 1) {
            if (cDelay == 1) {
                gImage.drawRGB(rgbBack, 0, w,
                        0, 0, w, 240, true);
            }

            gImage.drawImage(iEnemyBarack, 0, 192, 0);
            gobBi.setFrame(0);
            gobBi.setRefPixelPosition(53, 205);
            gobBi.paint(gImage);
            gobBi.setRefPixelPosition(27, 165);
            gobBi.paint(gImage);
            gobBi.setRefPixelPosition(80, 165);
            gobBi.paint(gImage);

            if (cDelay == 1) {
                gImage.setColor(0xffffff);
                gImage.fillRect(70, 55, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(70, 55, 160, 90);
                merah.drawString("The enemy will come from", 75, 60);
                merah.drawString("this way.", 75, 70);
                merah.drawString("They will do anything", 75, 80);
                merah.drawString("to destroy the manor.", 75, 90);
                tako.setRefPixelPosition(100, 120);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);
            }
        }
        // Pages are cumulative. Page k redraws the scenery of pages 0..k-1 first, then lays the
        // rgbBack overlay over them, then draws its own highlighted items and text box on top.
        if (cDelay >= 2) {
            if (cDelay == 2) {
                gImage.drawRGB(rgbBack, 0, w,
                        0, 0, w, 240, true);
            }
            // Six icons, 42 px apart, ending at w-42. Icon i uses frame i*2. Later pages redraw a
            // single icon at the same x to lift it above the overlay (w-210 frame 2, w-168 frame
            // 4, w-126 frame 6, w-252 frame 0).
            for (i = 0; i < 6; i++) {
                sIChar.setRefPixelPosition(w - ((6 - i) * 42), 0);
                sIChar.setFrame(i * 2);
                sIChar.paint(gImage);
            }
            if (cDelay == 2) {
                gImage.setColor(0xffffff);
                gImage.fillRect(50, 55, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(50, 55, 160, 90);
                merah.drawString("You can protect the manor", 55, 60);
                merah.drawString("using this control menu.", 55, 70);
                merah.drawString("You will also found some", 55, 80);
                merah.drawString("information regarding", 55, 90);
                merah.drawString("the game from this menu.", 55, 100);

                tako.setRefPixelPosition(80, 120);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);
            }
        }
        if (cDelay >= 3) {
            if (cDelay == 3) {
                gImage.drawRGB(rgbBack, 0, w,
                        0, 0, w, 240, true);
            }
            sIChar.setRefPixelPosition(w - 210, 0);
            sIChar.setFrame(2);
            sIChar.paint(gImage);

            swordsman.setRefPixelPosition(200, 184);
            swordsman.setFrame(0);
            swordsman.paint(gImage);
            if (cDelay == 3) {
                gImage.setColor(0xffffff);
                gImage.fillRect(100, 55, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(100, 55, 160, 90);
                merah.drawString("DragManArds swordsman will", 105, 60);
                merah.drawString("attack the enemy directly.", 105, 70);
                merah.drawString("Every attack he does, will", 105, 80);
                merah.drawString("also hurt himself.", 105, 90);

                tako.setRefPixelPosition(130, 120);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);
            }
        }
        if (cDelay >= 4) {
            if (cDelay == 4) {
                gImage.drawRGB(rgbBack, 0, w,
                        0, 0, w, 240, true);
            }
            sIChar.setRefPixelPosition(w - 168, 0);
            sIChar.setFrame(4);
            sIChar.paint(gImage);
            mage.setRefPixelPosition(w - 35, 193);
            mage.setFrame(0);
            mage.paint(gImage);
            if (cDelay == 4) {
                gImage.setColor(0xffffff);
                gImage.fillRect(2, 5, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(2, 5, 160, 90);
                merah.drawString("You can also summon", 7, 10);
                merah.drawString("DragManArds magician to", 7, 20);
                merah.drawString("assist the swordsman.", 7, 30);
                merah.drawString("But unlike swordsman", 7, 40);
                merah.drawString("Magician must be placed", 7, 50);
                merah.drawString("inside a building", 7, 60);

                tako.setRefPixelPosition(32, 70);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);

                gImage.setColor(0xffffff);
                gImage.fillRect(150, 85, 160, 90);
                gImage.setColor(0x000000);
                gImage.drawRect(150, 85, 160, 90);
                merah.drawString("DragManArds magician will", 155, 90);
                merah.drawString("cast a spell to damage the", 155, 100);
                merah.drawString("enemy from distance", 155, 110);
                merah.drawString("Magician can deal great", 155, 120);
                merah.drawString("damage to the enemy. But", 155, 130);
                merah.drawString("she can only attack the", 155, 140);
                merah.drawString("enemy horizontally.", 155, 150);
                tako.setRefPixelPosition(180, 150);
                tako.setFrame(idxIdleT[cIdx4]);
                tako.setTransform(Sprite.TRANS_MIRROR);
                tako.paint(gImage);
            }
            // Nested inside the page-4 block, so pages 5..7 also repaint the magician scene
            // beneath their overlay.
            if (cDelay >= 5) {
                if (cDelay == 5) {
                    gImage.drawRGB(rgbBack, 0, w,
                            0, 0, w, 240, true);
                }
                sIChar.setRefPixelPosition(w - 126, 0);
                sIChar.setFrame(6);
                sIChar.paint(gImage);

                archer.setRefPixelPosition(w - 35, 153);
                archer.setFrame(0);
                archer.paint(gImage);
                if (cDelay == 5) {
                    gImage.setColor(0xffffff);
                    gImage.fillRect(100, 85, 180, 90);
                    gImage.setColor(0x000000);
                    gImage.drawRect(100, 85, 180, 90);
                    merah.drawString("Archer's attack, although", 105, 90);
                    merah.drawString("not as strong as Magician's", 105, 100);
                    merah.drawString("attack, can attack all the", 105, 110);
                    merah.drawString("enemy no matter where they", 105, 120);
                    merah.drawString("located. But archer will", 105, 130);
                    merah.drawString("proritize attacking the enemy", 105, 140);
                    merah.drawString("in front of him first.", 105, 150);
                    tako.setRefPixelPosition(130, 150);
                    tako.setFrame(idxIdleT[cIdx4]);
                    tako.setTransform(Sprite.TRANS_MIRROR);
                    tako.paint(gImage);
                }
            }
            if (cDelay >= 6) {
                if (cDelay == 6) {
                    gImage.drawRGB(rgbBack, 0, w,
                            0, 0, w, 240, true);
                }
                sIChar.setRefPixelPosition(w - 252, 0);
                sIChar.setFrame(0);
                sIChar.paint(gImage);

                gImage.drawImage(back, w - 66, 192, 0);
                gImage.drawImage(front, w - 66, 192, 0);
                gImage.drawImage(top, w - 66, 175, 0);

                if (cDelay == 6) {
                    gImage.setColor(0xffffff);
                    gImage.fillRect(100, 85, 180, 90);
                    gImage.setColor(0x000000);
                    gImage.drawRect(100, 85, 180, 90);
                    merah.drawString("Don't forget to make barrack", 105, 90);
                    merah.drawString("to make more rooms for", 105, 100);
                    merah.drawString("Magician and Archer.", 105, 110);
                    tako.setRefPixelPosition(130, 150);
                    tako.setFrame(idxIdleT[cIdx4]);
                    tako.setTransform(Sprite.TRANS_MIRROR);
                    tako.paint(gImage);
                }
            }
            if (cDelay >= 7) {
                if (cDelay == 7) {
                    gImage.drawRGB(rgbBack, 0, w,
                            0, 0, w, 240, true);
                }
                // Fills the area behind the mana box before its image is drawn over it.
                gImage.setColor(0x72BB);
                gImage.fillRect(0, 6, 40, 26);
                gImage.drawImage(iManaBar, 0, 0, 0);
                sOpt.setRefPixelPosition(0, 40);
                sOpt.setFrame(0);
                sOpt.paint(gImage);

                if (cDelay == 7) {
                    gImage.setColor(0xffffff);
                    gImage.fillRect(70, 55, 180, 90);
                    gImage.setColor(0x000000);
                    gImage.drawRect(70, 55, 180, 90);
                    merah.drawString("Please pay attention to", 75, 60);
                    merah.drawString("your mana. Everything", 75, 70);
                    merah.drawString("you do will cost your", 75, 80);
                    merah.drawString("mana. So make sure you", 75, 90);
                    merah.drawString("have enough mana before", 75, 100);
                    merah.drawString("you do anything.", 75, 110);

                    tako.setRefPixelPosition(100, 120);
                    tako.setFrame(idxIdleT[cIdx4]);
                    tako.setTransform(Sprite.TRANS_MIRROR);
                    tako.paint(gImage);
                }
            }
        }
    }
    /**
     * The credits with the BACK button, drawn alike while they fade in and while they wait.
     */
    private void drawCredits() {
        TKuning.drawStringCenter("CREDITS", m, 11);
        gImage.setColor(0xffcc33);
        gImage.fillRect(5, 33, 310, 2);
        putih.drawStringCenter("Game Designer + Artist:", m, 44);
        putih.drawStringCenter("Alex Sample", m, 54);
        putih.drawStringCenter("Programmer:", m, 74);
        putih.drawStringCenter("Robin Example", m, 84);
        putih.drawStringCenter("Music:", m, 104);
        putih.drawStringCenter("www.PartnersInRhyme.com", m, 114);
        putih.drawStringCenter("This game is brought to you by:", m, 147);
        putih.drawStringCenter("Sample Studio", m, 158);
        putih.drawStringCenter("www.sample-studio.example", m, 169);
        putih.drawStringCenter("www.facebook.com/samplestudio", m, 180);
        putih.drawStringCenter("www.twitter.com/samplestudio", m, 191);
        gImage.drawImage(iButtonSelected, m - 55, 204, 0);
        TMerah.drawStringCenter("BACK", m, 211);
    }
    /**
     * Called once per frame. The backdrop is drawn first and the current state's text and fade go
     * on top.
     */
    private void storyTamat() {
        // dTime 0..2 picks the ending sprite frame. 3 means no picture, only a black fill.
        if (dTime == 3) {
            gImage.setColor(0x000000);
            gImage.fillRect(0, 0, w, 240);
        } else {
            ending.setRefPixelPosition(0, 0);
            ending.setFrame(dTime);
            ending.paint(gImage);
        }
        // Ending sequence: scroll text over frame 0, then cross to frame 1, then through white to
        // frame 2, then to black (dTime 3) for the closing lines, thanks, credits, and finally a
        // wait for fire. Each finished fade sets opacityTransisi to the end the following fade
        // starts from: 255 after darkening, 0 after lightening.
        switch (transisiState) {
            case 0:
                if (drawLightening()) {
                    transisiState = 1;
                    opacityTransisi = 0;
                    posGam = 240;
                }
                break;
            case 1:
                // Text scrolls up 20 px per frame from 240. At 40 it moves to 20 and is drawn. On
                // the next frame 20 passes this test, so the lines rest at y 20, 30 and 40.
                if (posGam <= 20) {
                    cDelay = 60;
                    transisiState = 2;
                } else {
                    posGam -= 20;
                }
                putih.drawStringCenter("After the long war with the demons...", m, posGam);
                putih.drawStringCenter("Finally we can defeat them...", m, posGam + 10);
                putih.drawStringCenter("And now, the dragon has regained its power back...", m, posGam + 20);
                break;
            case 2:
                putih.drawStringCenter("After the long war with the demons...", m, posGam);
                putih.drawStringCenter("Finally we can defeat them...", m, posGam + 10);
                putih.drawStringCenter("And now, the dragon has regained its power back...", m, posGam + 20);
                // Holds the scrolled text for 60 frames before fading out.
                if (cDelay <= 0) {
                    transisiState = 3;
                } else {
                    cDelay--;
                }
                break;
            case 3:
                if (drawDarkening()) {
                    transisiState = 4;
                    opacityTransisi = 255;
                    dTime = 1;
                }
                break;
            case 4:
                if (drawLightening()) {
                    transisiState = 5;
                    opacityTransisi = 0;
                    cDelay = 60;
                }
                break;
            case 5:
                // Each hold lasts 60 frames and then starts the next fade. Cases 5, 7, 9 and 11
                // follow the same pattern.
                if (cDelay <= 0) {
                    if (drawDarkeningWhite()) {
                        transisiState = 6;
                        // Entered through white, so the following fade-in is the white variant.
                        dTime = 2;
                        opacityTransisi = 255;
                    }
                } else {
                    cDelay--;
                }
                break;
            case 6:
                if (drawLighteningWhite()) {
                    transisiState = 7;
                    opacityTransisi = 0;
                    cDelay = 60;
                }
                break;
            case 7:
                if (cDelay <= 0) {
                    if (drawDarkening()) {
                        transisiState = 8;
                        dTime = 3;
                        opacityTransisi = 255;
                    }
                } else {
                    cDelay--;
                }
                break;
            case 8:
                // Text is drawn before the fade call, so it lies under whatever the fade paints
                // this frame.
                putih.drawStringCenter("As for the dragmanards,", m, 90);
                putih.drawStringCenter("thus that their duty is fulfilled,", m, 100);
                putih.drawStringCenter("they can take rest peacefully now.", m, 110);
                putih.drawStringCenter("FIN", m, 140);
                if (drawLightening()) {
                    transisiState = 9;
                    opacityTransisi = 0;
                    cDelay = 60;
                }
                break;
            case 9:
                putih.drawStringCenter("As for the dragmanards,", m, 90);
                putih.drawStringCenter("thus that their duty is fulfilled,", m, 100);
                putih.drawStringCenter("they can take rest peacefully now.", m, 110);
                putih.drawStringCenter("FIN", m, 140);
                if (cDelay <= 0) {
                    if (drawDarkening()) {
                        transisiState = 10;
                        opacityTransisi = 255;
                    }
                } else {
                    cDelay--;
                }
                break;
            case 10:
                putih.drawStringCenter("Thank you for playing! :)", m, 115);
                if (drawLightening()) {
                    transisiState = 11;
                    opacityTransisi = 0;
                    cDelay = 60;
                }
                break;
            case 11:
                putih.drawStringCenter("Thank you for playing! :)", m, 115);
                if (cDelay <= 0) {
                    if (drawDarkening()) {
                        transisiState = 12;
                        opacityTransisi = 255;
                    }
                } else {
                    cDelay--;
                }
                break;
            case 12:
                // The BACK button and its label are drawn while the credits fade in, so the screen
                // is already complete when input is accepted.
                drawCredits();
                if (drawLightening()) {
                    transisiState = 13;
                    opacityTransisi = 0;
                }
                break;
            case 13:
                drawCredits();
                gImage.drawImage(iKursor, m + 50, 222, 0);
                // The credits stay here until fire is pressed. Nothing times out.
                if (isFirePressed()) {
                    transisiState = 14;
                }
                break;
            case 14:
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    // Leaves the ending for state 3. The ending images are dropped before initBuku
                    // so their memory can be reclaimed first.
                    state = 3;
                    transisiState = 0;
                    ending = null;
                    iEnding = null;
                    System.gc();
                    initBuku();
                }
                break;
        }
    }
    /**
     * Logo screen. The logo y is yOwn, and cDelay serves as a frame counter whose meaning changes
     * per state.
     */
    private void ownGames() {
        gImage.setColor(0xffcc33);
        gImage.fillRect(0, 0, w, 240);
        gImage.drawImage(iOwn, m - 98, yOwn, 0);
        // Logo sequence runs 0 (fade in while sliding up) → 1 (bounce) → -1 (fly off the top,
        // sound) → -2 (pause) → -3 (drop back) → -4 (wobble) → -5 (hold) → 2 (fade out into the
        // menu).
        switch (transisiState) {
            case -5:
                if (cDelay <= 0) {
                    transisiState = 2;
                } else {
                    cDelay--;
                }
                break;
            case -4:
                // Wobble of 3 px per frame that flips direction whenever cDelay is a multiple of
                // 3. From yOwn 36 and cDelay 1 it goes 33, 30, 27, 30, 33, 36, 33, ... and is back
                // at exactly 36 when cDelay hits 18.
                if (isNaek) {
                    yOwn -= 3;
                    if (cDelay % 3 == 0) {
                        isNaek = false;
                    }
                } else {
                    yOwn += 3;
                    if (cDelay % 3 == 0) {
                        isNaek = true;
                    }
                }
                if (cDelay >= 18) {
                    // Set to 15, then raised to 16 by the increment below, so state -5 holds for
                    // 17 frames (16 down to 0) before the fade-out.
                    cDelay = 15;
                    transisiState = -5;
                }
                cDelay++;
                break;
            case -3:
                // From -178 it reaches 42 after 11 steps and is clamped back to 36, the resting
                // line the wobble in state -4 expects.
                yOwn += 20;
                if (yOwn >= 36) {
                    yOwn = 36;
                    transisiState = -4;
                    isNaek = true;
                    cDelay = 1;
                }
                break;
            case -2:
                // Pause of 10 frames with the logo off screen.
                if (cDelay > 0) {
                    cDelay--;
                } else {
                    transisiState = -3;
                }
                break;
            case -1:
                // From 152 this takes 11 frames (152, 122, ..., -178) before it passes -169.
                yOwn -= 30;
                if (yOwn <= -169) {
                    cDelay = 10;
                    transisiState = -2;
                }
                break;
            case 0:
                if (yOwn > 130) {
                    yOwn -= 26;
                } else {
                    yOwn = 130;
                }
                if (drawLightening()) {
                    // Snaps to 130 whenever the fade finishes, even if the 26 px slide has not
                    // reached it.
                    yOwn = 130;
                    opacityTransisi = 0;
                    transisiState = 1;
                    cDelay = 0;
                    isNaek = true;
                }
                break;
            case 1:
                // Moves every third frame, alternating +22 and -22 starting at 130, so yOwn ends
                // at 152 when cDelay reaches 18. The state ends after 21 frames (cDelay 0..20).
                if (cDelay % 3 == 0) {
                    if (isNaek) {
                        yOwn += 22;
                    } else {
                        yOwn -= 22;
                    }
                    isNaek = !isNaek;
                }
                // The sound starts only once, on the frame the bounce ends.
                if (cDelay >= 20) {
                    transisiState = -1;
                    sound.playOwn();
                }
                cDelay++;
                break;
            case 2:
                // When the fade-out finishes, the menu is initialised, background music starts and
                // the cursor returns to 0,0.
                if (drawDarkening()) {
                    opacityTransisi = 255;
                    transisiState = 0;
                    initMenu();
                    sound.playBGM();
                    yKursor = 0;
                    xKursor = 0;
                }
                break;
        }
    }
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
                                loadSlots();
                                transisiState = 6;
                                break;
                            case 1:
                                loadSlots();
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
                        saveData(REC_STORE1);
                    } else {
                        // Selected Slot 2
                        transisiState = 5;
                        isSlot1 = false;
                        mulai();
                        saveData(REC_STORE2);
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
                        gImage.drawImage(iKursor, m + 103, 211, 0);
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
    /**
     * Main loop: one tick draws either the pause overlay or the current state's screen into an
     * off-screen image, copies it to the output (rotated on portrait screens), flushes and sleeps.
     * State changes take effect on the next tick.
     */
    public void run() {
        while (true) {
            if (isPaused) {
                // The pause overlay is built in iPaused from a copy of the last game frame, so
                // iImage itself is never drawn on while paused. rgbBack is drawn with alpha over
                // the copy to dim it. It must hold at least w * 240 ARGB values, since scanlength
                // is w.
                gPaused.drawImage(iImage, 0, 0, 0);
                gPaused.drawRGB(rgbBack, 0, w, 0, 0, w, 240, true);
                // Menus exist only for the battle states 4, 14, 15 and 16. In any other state,
                // pause shows the dimmed frame and handles no keys here.
                if (state == 4 || state == 14 || state == 15 || state == 16) {
                    switch (statePause) {
                        case -1:
                            gPaused.drawImage(boxConfi, m - 100, 42, 0);
                            TKuningPaused.drawString("INFO", m - 10, 65);

                            if (nS > 0) {
                                if (selectYesNo) {
                                    gPaused.drawImage(iButtonSelected, m - 55, 105, 0);
                                    merahPaused.drawStringCenter("Upgrade", m, 110);
                                    merahPaused.drawStringCenter("Swordman", m, 120);

                                    gPaused.drawImage(iKursor, m + 35, 113, 0);
                                } else {
                                    gPaused.drawImage(iButton, m - 55, 105, 0);
                                    merahPaused.drawStringCenter("Upgrade", m, 110);
                                    merahPaused.drawStringCenter("Swordman", m, 120);
                                }
                            }
                            if (nG > 0) {
                                if (selectYesNo) {
                                    gPaused.drawImage(iButton, m - 55, 145, 0);
                                    merahPaused.drawStringCenter("Upgrade", m, 150);
                                    merahPaused.drawStringCenter("Mage/Archer", m, 160);
                                } else {
                                    gPaused.drawImage(iButtonSelected, m - 55, 145, 0);
                                    merahPaused.drawStringCenter("Upgrade", m, 150);
                                    merahPaused.drawStringCenter("Mage/Archer", m, 160);
                                    gPaused.drawImage(iKursor, m + 35, 164, 0);
                                }
                            }

                            // info logic
                            if (isDownPressed() || isUpPressed()) {
                                // Up and Down swap between the two upgrade buttons. When exactly
                                // one group is empty, the selection is pushed back to the group
                                // that has units.
                                selectYesNo = !selectYesNo;
                                if (selectYesNo && nS == 0) {
                                    selectYesNo = false;
                                } else if (nG == 0) {
                                    selectYesNo = true;
                                }
                            } else if (isFirePressed()) {
                                // Choosing swordsmen opens soldier chooser 10 at the first slot
                                // whose tipe is not -1. This scan stops only at such a slot, so at
                                // least one must exist. Guards open chooser 11 at the tower
                                // column, bottom row.
                                if (selectYesNo) {
                                    transisiState = 10;
                                    xChoose = 0;
                                    while (soldier[xChoose].tipe == -1) {
                                        xChoose++;
                                    }
                                } else {
                                    xChoose = yChoose = 0;
                                    transisiState = 11;
                                }
                                // Leaving pause is all that is needed here. The battle loop picks
                                // up the new transisiState on the next tick.
                                isPaused = false;
                            } else if (isPagerPressed()) {
                                isPaused = false;
                            }
                            break;
                        default:
                            // Kotak game paused
                            gPaused.drawImage(iBoxData, m - 63, 10, 0);
                            TMerahPaused.drawStringCenter("GAME", m, 15);
                            TMerahPaused.drawStringCenter("PAUSED", m, 35);

                            gPaused.setColor(0x9D0A0E);
                            gPaused.drawLine(m - 61, 55, m + 61, 55);
                            merahPaused.drawStringCenter("Sound setting:", m, 70);
                            // Sound
                            if (idxPaused == 0) {
                                gPaused.drawImage(iButtonSelected, m - 55, 80, 0);
                                gPaused.drawImage(iKursor, m + 35, 89, 0);
                            } else {
                                gPaused.drawImage(iButton, m - 55, 80, 0);
                            }
                            TMerahPaused.drawStringCenter(soundOn ? "ON" : "OFF", m, 87);
                            // RESUME
                            if (statePause == 0 && idxPaused == 1) {
                                gPaused.drawImage(iButtonSelected, m - 55, 115, 0);
                                gPaused.drawImage(iKursor, m + 35, 124, 0);
                            } else {
                                gPaused.drawImage(iButton, m - 55, 115, 0);
                            }
                            TMerahPaused.drawStringCenter("RESUME", m, 122);
                            // RESET
                            if (statePause == 0 && idxPaused == 2) {
                                gPaused.drawImage(iButtonSelected, m - 55, 150, 0);
                                gPaused.drawImage(iKursor, m + 35, 159, 0);
                            } else {
                                gPaused.drawImage(iButton, m - 55, 150, 0);
                            }
                            TMerahPaused.drawStringCenter("RESET", m, 157);
                            // EXIT
                            if (statePause == 0 && idxPaused == 3) {
                                gPaused.drawImage(iButtonSelected, m - 55, 185, 0);
                                gPaused.drawImage(iKursor, m + 35, 194, 0);
                            } else {
                                gPaused.drawImage(iButton, m - 55, 185, 0);
                            }
                            TMerahPaused.drawStringCenter("EXIT", m, 192);
                            break;
                    }

                    // Input is handled after drawing, so a key press shows up one tick later.
                    // statePause -1 was handled in the drawing switch above.
                    switch (statePause) {
                        case 0:
                            if (isDownPressed()) {
                                idxPaused++;
                                if (idxPaused > 3) {
                                    idxPaused = 0;
                                }
                            } else if (isUpPressed()) {
                                idxPaused--;
                                if (idxPaused < 0) {
                                    idxPaused = 3;
                                }
                            } else if (isFirePressed()) {
                                if (idxPaused == 0) {
                                    // This only flips the flag. The mute state is applied when
                                    // Resume is chosen.
                                    soundOn = !soundOn;
                                } else if (idxPaused == 1) {
                                    isPaused = false;
                                    // Resuming applies the sound choice and restarts the track for
                                    // the current stage: the play track in state 4 and the boss
                                    // track in states 14 to 16.
                                    if (soundOn) {
                                        sound.unMuteSound();
                                        if (state == 4) {
                                            sound.playPlay();
                                        } else if (state == 14 || state == 15 || state == 16) {
                                            sound.playBos();
                                        }
                                    } else {
                                        sound.muteSound();
                                    }
                                } else if (idxPaused == 2) {
                                    statePause = 1;
                                } else if (idxPaused == 3) {
                                    statePause = 2;
                                }
                            }
                            break;
                        case 1:
                            // reset confirmation
                            drawConfirmationP("INFO", new String[]{"Are you sure?"}, "YES", "NO");
                            if (isLeftPressed()) {
                                selectYesNo = true;
                            } else if (isRightPressed()) {
                                selectYesNo = false;
                            } else if (isFirePressed()) {
                                if (selectYesNo) {
                                    isPaused = false;
                                    // Reset clears the battle and builds the same level again,
                                    // since idxLe and state are unchanged. The boss setup must
                                    // follow prepareGame, as it does on every other path into a
                                    // boss stage. transisiState 0 replays the fade-in.
                                    removeGame();
                                    prepareGame();
                                    if (state == 14) {
                                        prepareBos1();
                                    } else if (state == 15) {
                                        prepareBos2();
                                    } else if (state == 16) {
                                        prepareBos3();
                                    }
                                    transisiState = 0;
                                    if (soundOn) {
                                        sound.unMuteSound();
                                        if (state == 4) {
                                            sound.playPlay();
                                        } else if (state == 14 || state == 15 || state == 16) {
                                            sound.playBos();
                                        }
                                    } else {
                                        sound.muteSound();
                                    }
                                } else {
                                    statePause = 0;
                                }
                            }
                            break;
                        case 2:
                            // exit confirmation
                            drawConfirmationP("INFO", new String[]{"Are you sure?"}, "YES", "NO");
                            if (isLeftPressed()) {
                                selectYesNo = true;
                            } else if (isRightPressed()) {
                                selectYesNo = false;
                            } else if (isFirePressed()) {
                                if (selectYesNo) {
                                    isPaused = false;
                                    // Exit drops the battle and goes back to the level book with
                                    // the menu music. state must be 3 before the next tick,
                                    // because initBuku alone does not switch screens here.
                                    removeGame();
                                    state = 3;
                                    initBuku();
                                    transisiState = 0;
                                    if (soundOn) {
                                        sound.unMuteSound();
                                        sound.playBGM();
                                    } else {
                                        sound.muteSound();
                                    }
                                } else {
                                    statePause = 0;
                                }
                            }
                            break;
                    }
                }
                // jadi gambar baru
                // ..if rotated
                if (isRotated) {
                    // On a portrait screen the w × 240 frame is rotated by 90 degrees. With w =
                    // 320, the output is 240 wide and 320 tall.
                    gOutput.drawRegion(iPaused, 0, 0, w, 240, Sprite.TRANS_ROT90, 0, 0, 0);
                } // ..else normal
                else {
                    gOutput.drawImage(iPaused, 0, 0, 0);
                }
            } else {
                switch (state) {
                    case -20:
                        // Sets udahBeli and moves straight on to the sound prompt in state 0.
                        udahBeli = 1;
                        state = 0;
                        break;
                    case -4:
                        drawHelp();

                        // Help before the first level: every fire press fades out and raises
                        // cDelay. The fade-out that finds cDelay at 7 starts the level instead.
                        switch (transisiState) {
                            case 0:
                                // show with effect
                                if (drawLightening()) {
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                }
                                break;
                            case 1:
                                gImage.setColor(0x9D0A0E);
                                // The prompt bar spans x 85 to 235, centred on 160.
                                gImage.fillRect(85, 230, 150, 10);
                                putih.drawStringCenter("Press fire to continue", m, 231);
                                if (isFirePressed()) {
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                if (drawDarkening()) {
                                    // 255 leaves the screen fully covered, so the next fade-in
                                    // starts from black.
                                    opacityTransisi = 255;
                                    if (cDelay == 7) {
                                        removeHelp();
                                        // idxLe is raised before building the level. Levels 10, 20
                                        // and 30 are boss stages 14, 15 and 16, and every other
                                        // level is a normal battle (state 4).
                                        idxLe++;
                                        prepareGame();
                                        transisiState = 0;
                                        // The book music is stopped before the stage track starts,
                                        // so the two never overlap.
                                        sound.stopBGM();
                                        if (idxLe == 10) {
                                            prepareBos1();
                                            state = 14;
                                            sound.playBos();
                                        } else if (idxLe == 20) {
                                            prepareBos2();
                                            state = 15;
                                            sound.playBos();
                                        } else if (idxLe == 30) {
                                            prepareBos3();
                                            state = 16;
                                            sound.playBos();
                                        } else {
                                            state = 4;
                                            sound.playPlay();
                                        }
                                    } else {
                                        transisiState = 0;
                                        cDelay++;
                                    }
                                }
                                break;
                        }
                        break;
                    case -3:
                        //intro help
                        drawHelp();

                        // Intro help follows the same page rule, but the last fade-out leads to
                        // the main menu.
                        switch (transisiState) {
                            case 0:
                                // show with effect
                                if (drawLightening()) {
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                }
                                break;
                            case 1:
                                gImage.setColor(0x9D0A0E);
                                gImage.fillRect(85, 230, 150, 10);
                                putih.drawStringCenter("Press fire to continue", m, 231);
                                if (isFirePressed()) {
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                // hide with effect
                                if (drawDarkening()) {
                                    opacityTransisi = 0xff;
                                    if (cDelay == 7) {
                                        transisiState = 0;
                                        // ganti ke menu
                                        state = 2;
                                        removeHelp();
                                        initMenu();
                                    } else {
                                        transisiState = 0;
                                        cDelay++;
                                    }
                                }
                                break;
                        }
                        break;
                    case -2:
                        storyTamat();
                        break;
                    case -1:
                        story();
                        break;
                    // intro screen
                    case 0:
                        // portrait screens are drawn rotated
                        if (getWidth() < getHeight()) {
                            isRotated = true;
                        } else {
                            isRotated = false;
                        }
                        gImage.setColor(0);
                        gImage.fillRect(0, 0, w, 240);
                        drawConfirmation("INFO", new String[]{"Enable sound?"}, "YES", "NO");

                        switch (transisiState) {
                            case 0:
                                if (getWidth() < getHeight()) {
                                    isRotated = true;
                                }
                                // show with effect
                                if (drawLightening()) {
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;
                            case 1:
                                // Left chooses YES and Right chooses NO. Fire applies the choice
                                // at once, so the next screens already play or stay silent.
                                if (isLeftPressed()) {
                                    selectYesNo = true;
                                } else if (isRightPressed()) {
                                    selectYesNo = false;
                                } else if (isFirePressed()) {
                                    if (selectYesNo) {
                                        soundOn = true;
                                        sound.unMuteSound();
                                    } else {
                                        soundOn = false;
                                        sound.muteSound();
                                    }
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                // hide with effect
                                if (drawDarkening()) {
                                    state = 1;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;
                                    // yOwn starts at 246, six rows below the 240-row frame, before
                                    // ownGames takes over.
                                    yOwn = 246;
                                }
                                break;
                        }
                        break;
                    case 1:
                        ownGames();
                        break;
                    // main menu
                    case 2:
                        mainMenu();
                        break;
                    case 3:
                        gImage.setColor(0x111111);
                        gImage.fillRect(0, 0, w, 240);
                        gImage.drawImage(buku, m - 160, 36, 0);

                        buku2an();

                        // Only cases 0, 2, 3 and 4 act in this switch. Case 1 has no branch here.
                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;
                            case 2:
                                if (drawDarkening()) {
                                    // ganti ke game
                                    xKursor = 0;
                                    yKursor = 0;
                                    // The first level with no stars yet on record goes through the
                                    // help pages first. Help raises idxLe itself, so it is not
                                    // raised on this path.
                                    if (idxLe == 0 && dataBinL[0] == 0) {
                                        state = -4;
                                        removeBuku();
                                        initHelp();
                                        transisiState = 0;
                                        opacityTransisi = 0xff;
                                    } else {
                                        removeBuku();
                                        // Same entry rules as after help: raise idxLe, build the
                                        // level, and start a boss stage at 10, 20 or 30.
                                        idxLe++;
                                        prepareGame();
                                        transisiState = 0;
                                        opacityTransisi = 0xff;

                                        sound.stopBGM();
                                        if (idxLe == 10) {
                                            prepareBos1();
                                            state = 14;
                                            sound.playBos();
                                        } else if (idxLe == 20) {
                                            prepareBos2();
                                            state = 15;
                                            sound.playBos();
                                        } else if (idxLe == 30) {
                                            prepareBos3();
                                            state = 16;
                                            sound.playBos();
                                        } else {
                                            state = 4;
                                            sound.playPlay();
                                        }
                                    }
                                }
                                break;
                            // Fade back to the main menu from the book.
                            case 3:
                                if (drawDarkening()) {
                                    removeBuku();
                                    initMenu();
                                    transisiState = 0;
                                    state = 2;
                                    opacityTransisi = 0xff;
                                }
                                break;
                            case 4:
                                gImage.drawRGB(rgbBack, 0, w, 0, 0, w, 240, true);
                                gImage.drawImage(boxConfi, m - 100, 42, 0);
                                gImage.drawImage(iButtonSelected, m - 55, 179, 0);
                                gImage.drawImage(iKursor, m + 45, 175, 0);

                                TKuning.drawString("INFO", m - 10, 65);
                                TMerah.drawStringCenter("OK", m, 187);

                                // In this box, dTime is the badge index and cDelay the badge
                                // frame. Locked badges show "?", and ketBadge must hold two lines
                                // of text for each badge.
                                if (avaBadges[dTime]) {
                                    badges.setRefPixelPosition(m - 30, 97);
                                    badges.setFrame(cDelay);
                                    badges.paint(gImage);
                                } else {
                                    TMerah.drawStringCenterNaekTurun("?", m, 112);
                                }
                                for (i = 0; i < 2; i++) {
                                    putih.drawStringCenter(ketBadge[dTime][i], m, i * 11 + 149);
                                }
                                if (isFirePressed()) {
                                    transisiState = 1;
                                }
                                break;
                        }
                        break;
                    // game here
                    case 4:
                        drawBg();

                        gImage.drawImage(tanah, 0, 232, 0);
                        // tower
                        drawTower();

                        drawBarrack();

                        // enemy barrack
                        drawEnemyBarack();
                        if (!level.isEmpty()) {
                            // timeLine is the head entry of the level queue, and timeLine[0] is
                            // the number of ticks to wait before that wave. addEnemy runs while
                            // timeLine still names the current wave. Only then are dequeue and
                            // peek called, so timeLine moves on to the next entry.
                            if (dTime >= timeLine[0]) {
                                addEnemy();
                                level.dequeue();
                                // When the last wave is dequeued, timeLine is not read again,
                                // because every read of timeLine[0] is guarded by
                                // !level.isEmpty().
                                timeLine = level.peek();
                                dTime = 0;
                            } else if (nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                                // no enemy left, call the next wave at once
                                dTime = timeLine[0];
                            } else if (nEnemy[0] < 100 && nEnemy[1] < 25 && nEnemy[2] < 25 && nEnemy[3] < 25) {
                                dTime++;
                            }
                        }
                        // jika semua musuh telah clear, dan pengisi barrack kosong
                        if (level.isEmpty() && nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            // win
                            transisiState = 8;
                        }

                        // monsters
                        drawEnemy();

                        // soldiers
                        drawSoldier();

                        // shoots
                        drawShoot();

                        // panah
                        drawPanah();
                        // The counters advance after every sprite has drawn, so all figures in one
                        // frame share the same index.
                        cIdx4++;
                        if (cIdx4 > 3) {
                            cIdx4 = 0;
                        }
                        cIdx6++;
                        if (cIdx6 > 5) {
                            cIdx6 = 0;
                        }
                        cIdx8++;
                        if (cIdx8 > 7) {
                            cIdx8 = 0;
                        }
                        meteor.nextFrame();

                        // meteor skill
                        if (stateBG == 3) {
                            for (i = 0; i < 5; i++) {
                                if (bolaApi[i].active) {
                                    for (j = 0; j < 100; j++) {
                                        // Meteor hit box: the ball covers x to x + 33 horizontally
                                        // and hits enemies whose y lies from ball y + 22 to ball y
                                        // + 53. A ball at (100, 100) hits an enemy at y 130 whose
                                        // span overlaps x 100..133. The test runs every tick, so
                                        // an enemy that stays in the box takes efek damage on each
                                        // tick it overlaps.
                                        if (enemies1[j].active && enemies1[j].state != 13
                                                && bolaApi[i].x < enemies1[j].x + enemies1[j].width && bolaApi[i].x
                                                + 33 > enemies1[j].x && bolaApi[i].y + 53 >= enemies1[j].y && bolaApi[i].y
                                                + 22 <= enemies1[j].y) {
                                            // Damage is the meteor level's efek. A kill switches
                                            // the enemy to state 4. A survivor restarts its hit
                                            // effect with stateEfek 1 and cEfek 0.
                                            enemies1[j].hp -= skillMe[lMe].efek;
                                            if (enemies1[j].hp <= 0) {
                                                enemies1[j].state = 4;
                                            } else {
                                                enemies1[j].stateEfek = 1;
                                                enemies1[j].cEfek = 0;
                                            }
                                        }
                                    }
                                    for (j = 0; j < 25; j++) {
                                        if (enemies2[j].active && enemies2[j].state != 13
                                                && bolaApi[i].x < enemies2[j].x + enemies2[j].width && bolaApi[i].x
                                                + 33 > enemies2[j].x && bolaApi[i].y + 53 >= enemies2[j].y && bolaApi[i].y
                                                + 22 <= enemies2[j].y) {
                                            enemies2[j].hp -= skillMe[lMe].efek;
                                            if (enemies2[j].hp <= 0) {
                                                enemies2[j].state = 4;
                                            } else {
                                                enemies2[j].stateEfek = 1;
                                                enemies2[j].cEfek = 0;
                                            }
                                        }
                                        if (enemies3[j].active && enemies3[j].state != 13
                                                && bolaApi[i].x < enemies3[j].x + enemies3[j].width && bolaApi[i].x
                                                + 33 > enemies3[j].x && bolaApi[i].y + 53 >= enemies3[j].y && bolaApi[i].y
                                                + 22 <= enemies3[j].y) {
                                            enemies3[j].hp -= skillMe[lMe].efek;
                                            if (enemies3[j].hp <= 0) {
                                                enemies3[j].state = 4;
                                            } else {
                                                enemies3[j].stateEfek = 1;
                                                enemies3[j].cEfek = 0;
                                            }
                                        }
                                        if (enemies4[j].active && enemies4[j].state != 13
                                                && bolaApi[i].x < enemies4[j].x + enemies4[j].width && bolaApi[i].x
                                                + 33 > enemies4[j].x && bolaApi[i].y + 53 >= enemies4[j].y && bolaApi[i].y
                                                + 22 <= enemies4[j].y) {
                                            enemies4[j].hp -= skillMe[lMe].efek;
                                            if (enemies4[j].hp <= 0) {
                                                enemies4[j].state = 4;
                                            } else {
                                                enemies4[j].stateEfek = 1;
                                                enemies4[j].cEfek = 0;
                                            }
                                        }
                                    }
                                    // show meteor
                                    if (bolaApi[i].isLedak) {
                                        // Each ball draws its explosion frame through idxAnimL
                                        // once it has burst. act() runs after drawing, so the next
                                        // tick shows the new position.
                                        ledak.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        ledak.setFrame(idxAnimL[bolaApi[i].cIdxL]);
                                        ledak.paint(gImage);
                                    } else {
                                        meteor.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        meteor.paint(gImage);
                                    }
                                    bolaApi[i].act();
                                }
                            }
                            // bolaApi[4] starts highest (y -333, against -53 for ball 0), so the
                            // meteor state is held until that ball is done. Earlier balls may
                            // finish first.
                            if (!bolaApi[4].active) {
                                stateBG = 0;
                                stateTako = 0;
                            }
                        } else if (stateBG == 4) {
                            // dUjan counts storm ticks down from the level's efek value. The storm
                            // ends on the tick it reaches 0.
                            if (dUjan <= 0) {
                                stateBG = 0;
                                stateTako = 0;
                            } else {
                                dUjan--;
                            }
                        }

                        // game icons
                        drawIcon();
                        // mana bar
                        drawMana();

                        drawPotion();
                        drawHantu();

                        // A message stays up for 15 ticks, at least 720 ms at the 48 ms sleep.
                        if (dMana > 0) {
                            dMana--;
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(0, 60, w, 10);
                            putih.drawStringCenter(tulisan + "", m, 61);
                        }

                        // The upgrade hint hides while a chooser (10 or 11) is open and when there
                        // is nothing to upgrade. In state 4 it is drawn before the dialogs, so
                        // their boxes cover it.
                        if (transisiState < 10 && (nS > 0 || nG > 0)) {
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(183, 41, 137, 9);
                            putih.drawStringRight("Press # to upgrade", 305, 42);
                        }

                        // cek state
                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;

                            case 1:
                                // touchInput handles the live battle. The other cases below are
                                // dialogs opened from it.
                                touchInput();
                                break;

                            // memanggil prajurit barrack
                            case 2:
                                drawAvaBarack();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                gImage.drawImage(back, 22, 120, 0);
                                gImage.drawImage(front, 22, 120, 0);
                                gImage.drawImage(top, 22, 103, 0);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Barack", 65, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter("50", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter("50", 135, 130);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 3:
                                drawAvaSoldier();
                                gImage.drawImage(boxConfi, 5, 42, 0);

                                swordsman.setRefPixelPosition(17, 111);
                                swordsman.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Swordsman", 65, 100);
                                // Level 5 is shown as MAX, so each info array is read at indexes 0
                                // to 5.
                                putih.drawStringRight("Lv. " + (lS == 5 ? "MAX" : lS + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(swordsInfos[lS].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(swordsInfos[lS].hp + "", 135, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(swordsInfos[lS].power + "", 135, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(swordsInfos[lS].vx + "", 135, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 4:
                                drawAvaMage();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Magician", 65, 100);

                                mage.setRefPixelPosition(17, 100);
                                mage.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lM == 5 ? "MAX" : lM + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(mageInfos[lM].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(mageInfos[lM].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(mageInfos[lM].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(mageInfos[lM].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 5:
                                drawAvaArcher();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Archer", 65, 100);
                                archer.setRefPixelPosition(17, 100);
                                archer.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lA == 5 ? "MAX" : lA + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(archerInfos[lA].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(archerInfos[lA].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(archerInfos[lA].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(archerInfos[lA].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            // gunakan skill meteor
                            case 6:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Meteor", 65, 100);
                                meteor.setRefPixelPosition(17, 100);
                                meteor.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lMe == 5 ? "MAX" : lMe + ""), 185, 100);
                                putih.drawString("Cost", 65, 120);
                                putih.drawStringCenter(skillMe[lMe].cost + "", 135, 120);
                                putih.drawString("Damage", 65, 130);
                                putih.drawStringCenter(skillMe[lMe].efek + "", 135, 130);

                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);
                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);

                                if (isFirePressed()) {
                                    // The mana check comes first, so a cast without enough mana
                                    // closes the dialog with a message.
                                    if (nMana < skillMe[lMe].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        stateBG = 3;
                                        stateTako = 1;
                                        nMana -= skillMe[lMe].cost;
                                        for (i = 0; i < 5; i++) {
                                            // Balls start at x 47, 135, 223, 311 and 399, and at y
                                            // -53 to -333 in steps of 70. This staggers their
                                            // arrival.
                                            bolaApi[i].init(i * 88 + 47, -53 - i * 70);
                                        }
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 7:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Storm", 25, 100);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lHu == 5 ? "MAX" : lHu + ""), 185, 100);
                                putih.drawString("Cost", 25, 120);
                                putih.drawStringCenter(skillHu[lHu].cost + "", 135, 120);
                                putih.drawString("Cast storm to slow down", 25, 140);
                                putih.drawString("enemy speed by 50%", 25, 150);
                                putih.drawString("Duration", 25, 130);
                                putih.drawStringCenter(skillHu[lHu].efek + "", 135, 130);

                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);
                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);

                                if (isFirePressed()) {
                                    if (nMana < skillHu[lHu].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        // The storm shares the stateBG guard with the meteor. Its
                                        // length in ticks is the level's efek, which is shown as
                                        // Duration.
                                        stateBG = 4;
                                        stateTako = 1;
                                        dUjan = skillHu[lHu].efek;
                                        nMana -= skillHu[lHu].cost;
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(25, 110, 185, 110);
                                break;

                            case 8:
                                // hide with effect
                                if (drawDarkening()) {
                                    // Win: the battle is removed, the music switches, and the
                                    // result image is loaded only now. cBg cycles 0, 1, 2 with
                                    // each battle that ends.
                                    state = 5;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopPlay();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        menang = Image.createImage("/screenMenang.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 9:
                                // hide with effect
                                if (drawDarkening()) {
                                    // Loss follows the same steps as a win, but leads to state 6
                                    // with its own image.
                                    state = 6;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopPlay();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        kalah = Image.createImage("/screenKalah.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 10:
                                // infos
                                if (isInfoS) {
                                    drawInfoBoxS();
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // info logic
                                    if (isLeftPressed()) {
                                        // Left raises xChoose and Right lowers it. Both cycle over
                                        // soldier slots 0..4 and skip slots whose tipe is -1.
                                        // With no soldier left they stop at once, and the check
                                        // below closes the chooser.
                                        xChoose++;
                                        if (xChoose > 4) {
                                            xChoose = 0;
                                        }
                                        // skip
                                        while (nS > 0 && soldier[xChoose].tipe == -1) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                        }
                                    } else if (isRightPressed()) {
                                        // Right does nothing at slot 0, so from the first slot the
                                        // cursor never wraps backward.
                                        if (xChoose > 0) {
                                            xChoose--;
                                            // skip
                                            while (nS > 0 && soldier[xChoose].tipe == -1) {
                                                xChoose--;
                                                if (xChoose < 0) {
                                                    xChoose = 4;
                                                }
                                            }
                                        }
                                    } else if (isFirePressed()) {
                                        idxS = xChoose;
                                        isInfoS = true;
                                    } else if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                    // The cursor offset depends on the soldier tipe, so the marker
                                    // sits over each figure. A tipe of -1 draws no cursor.
                                    switch (soldier[xChoose].tipe) {
                                        case 0:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 25, 0);
                                            break;
                                        case 1:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 21, 0);
                                            break;
                                        case 2:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 28, soldier[xChoose].y + 32, 0);
                                            break;
                                    }
                                    // jika soldier gagal
                                    if (soldier[xChoose].tipe == -1) {
                                        if (nS > 0) {
                                            xChoose = 0;
                                            // skip
                                            while (soldier[xChoose].tipe == -1) {
                                                xChoose++;
                                            }
                                        } else {
                                            transisiState = 1;
                                        }
                                    }
                                }
                                break;
                            case 11:
                                // infos
                                if (isInfoGT) {
                                    drawInfoBoxGB(tower[idxGT]);
                                } else if (isInfoGB) {
                                    drawInfoBoxGB(barack[idxGY][idxGX]);
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // make first kursor in tower
                                    if (xChoose == 0) {
                                        // info logic
                                        if (isUpPressed()) {
                                            // In the tower column, yChoose counts from the bottom.
                                            // Tower index 4 - yChoose maps yChoose 0..4 to
                                            // tower[4]..tower[0], and Up moves to higher yChoose.
                                            yChoose++;
                                            if (yChoose > 4) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose++;
                                                if (yChoose > 4) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 4;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 4;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            // Left leaves the tower column for the bottom barrack
                                            // row (barack[3]). It takes the first active slot,
                                            // scanning xChoose 1..4, which maps to barack columns
                                            // 3..0. If none is active, the cursor stays on the
                                            // tower.
                                            xChoose = 1;
                                            // make sure right priority
                                            while (xChoose < 5 && !barack[3][4 - xChoose].active) {
                                                xChoose++;
                                            }
                                            // if no right kursor
                                            if (xChoose == 5) {
                                                xChoose = 0;
                                            } // if available right kursor
                                            else {
                                                // make sure lowest one
                                                yChoose = 0;
                                            }
                                        } else if (isRightPressed()) {
                                            // Right from the tower wraps to the far column,
                                            // xChoose 4, and steps back toward the tower until it
                                            // finds an active barrack in the current row.
                                            xChoose = 4;
                                            // make sure right priority; the top tower has no barrack row
                                            while (xChoose != 0 && (yChoose > 3 || !barack[3 - yChoose][4 - xChoose].active)) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            // Towers of tipe 0 or 10 open no info box. For any
                                            // other tipe, idxGT remembers which tower to describe.
                                            if (tower[4 - yChoose].tipe != 0 && tower[4 - yChoose].tipe != 10) {
                                                isInfoGT = true;
                                                idxGT = 4 - yChoose;
                                            }
                                        }
                                        // The cursor is drawn before the active check. The frame
                                        // in which the tower goes inactive still shows the cursor,
                                        // and the chooser closes on that same tick.
                                        gImage.drawImage(iKursor, tower[4 - yChoose].x + 20, tower[4 - yChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!tower[4 - yChoose].active) {
                                            transisiState = 1;
                                        }
                                    } else {
                                        // Barrack slot mapping: yChoose 0..3 counts rows from the
                                        // bottom (barack[3] up to barack[0]), and xChoose 1..4
                                        // maps to columns 3..0. xChoose 0 is reserved for the
                                        // tower column.
                                        gImage.drawImage(iKursor, barack[3 - yChoose][4 - xChoose].x + 15, barack[3 - yChoose][4 - xChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!barack[3 - yChoose][4 - xChoose].active) {
                                            transisiState = 1;
                                        }
                                        // info logic
                                        else if (isUpPressed()) {
                                            yChoose++;
                                            if (yChoose > 3) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose++;
                                                if (yChoose > 3) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 3;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 3;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose++;
                                                if (xChoose > 4) {
                                                    xChoose = 0;
                                                }
                                            }
                                        } else if (isRightPressed()) {
                                            xChoose--;
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            // As with towers, barracks of tipe 0 or 10 have no
                                            // info box. idxGX and idxGY store the array indices,
                                            // not the cursor values.
                                            if (barack[3 - yChoose][4 - xChoose].tipe != 0 && barack[3 - yChoose][4 - xChoose].tipe != 10) {
                                                isInfoGB = true;
                                                idxGX = 4 - xChoose;
                                                idxGY = 3 - yChoose;
                                            }
                                        }
                                    }
                                    if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                }
                                break;
                        }
                        break;
                    case 5:
                        gImage.drawImage(menang, 0, 0, 0);

                        TMerah.drawStringCenter("LEVEL " + idxLe, 100, 90);
                        TMerah.drawStringCenter("CLEARED!!", 100, 110);
                        merah.drawStringCenter("You have earned", 100, 130);
                        // bintang
                        if (tTower > dataBin[0]) {
                            gImage.drawImage(iStar, 56, 140, 0);
                            gImage.drawImage(iStar, 91, 140, 0);
                            gImage.drawImage(iStar, 126, 140, 0);
                        } else if (tTower > dataBin[1]) {
                            gImage.drawImage(iStar, 68, 140, 0);
                            gImage.drawImage(iStar, 103, 140, 0);
                        } else if (tTower > dataBin[2]) {
                            gImage.drawImage(iStar, 85, 140, 0);
                        }
                        merah.drawStringCenter("Use this stars to", 100, 170);
                        merah.drawStringCenter("upgrade your skill &", 100, 180);
                        merah.drawStringCenter("guards in the Skill Tree Menu", 100, 190);
                        // onscreen button
                        gImage.drawImage(iButtonSelected, 45, 200, 0);
                        TMerah.drawStringCenter("CONT.", 100, 205);
                        // onscreen kursor button
                        gImage.drawImage(iKursor, 135, 209, 0);

                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                }
                                break;
                            case 1:
                                if (isFirePressed()) {
                                    transisiState = 2;
                                }
                                break;
                            case 2:
                                if (drawDarkening()) {
                                    // The result image is released as soon as the screen is left,
                                    // and System.gc asks for its memory back before the book or
                                    // the ending loads.
                                    menang = null;
                                    System.gc();
                                    transisiState = 0;
                                    opacityTransisi = 0xff;
                                    // cek bintang
                                    // only the stars not earned before are added
                                    if (tTower > dataBin[0] && dataBinL[idxLe - 1] < 3) {
                                        nStar = nStar + 3 - dataBinL[idxLe - 1];
                                        dataBinL[idxLe - 1] = 3;
                                    } else if (tTower > dataBin[1] && dataBinL[idxLe - 1] < 2) {
                                        nStar = nStar + 2 - dataBinL[idxLe - 1];
                                        dataBinL[idxLe - 1] = 2;
                                    } else if (tTower > dataBin[2] && dataBinL[idxLe - 1] < 1) {
                                        dataBinL[idxLe - 1] = 1;
                                        nStar++;
                                    }
                                    // maxLe moves forward only when the furthest unlocked level is
                                    // won. Winning an older level does not unlock anything.
                                    if (idxLe == maxLe) {
                                        maxLe++;
                                    }
                                    // save data
                                    if (isSlot1) {
                                        saveData(REC_STORE1);
                                    } else {
                                        saveData(REC_STORE2);
                                    }
                                    // Level 30 is the final boss. Winning it leads to the ending
                                    // story (state -2) instead of the book. dTime is reset because
                                    // the story screen uses it as a timer. The ending sprite is
                                    // cut into frames of w × 240.
                                    if (idxLe == 30) {
                                        try {
                                            iEnding = Image.createImage("/ending.png");
                                        } catch (IOException e) {
                                        }
                                        ending = new Sprite(iEnding, w, 240);
                                        state = -2;
                                        dTime = 0;
                                    } else {
                                        state = 3;
                                        transisiState = 0;
                                        initBuku();
                                    }
                                }
                                break;
                        }
                        break;
                    case 6:
                        gImage.drawImage(kalah, 0, 0, 0);

                        // This screen is laid out from the right edge (w - 222 to w - 21), so it
                        // stays aligned on wider screens.
                        TMerah.drawStringCenter("BETTER LUCK", w - 110, 90);
                        TMerah.drawStringCenter("NEXT TIME!", w - 110, 110);
                        merah.drawStringCenter("Tips: If you keep losing your game,", w - 110, 130);
                        merah.drawStringCenter("try to reset the skill tree and", w - 110, 140);
                        merah.drawStringCenter("upgrade your guards", w - 110, 150);
                        merah.drawStringCenter("with another strategy.", w - 110, 160);
                        merah.drawStringCenter("What do you want to do?", w - 110, 180);
                        // onscreen button
                        if (selectYesNo) {
                            gImage.drawImage(iButtonSelected, w - 222, 200, 0);
                            TMerah.drawStringCenter("RETRY", w - 167, 205);

                            gImage.drawImage(iKursor, w - 132, 209, 0);
                        } else {
                            gImage.drawImage(iButton, w - 222, 200, 0);
                            TMerah.drawStringCenter("RETRY", w - 167, 205);
                        }
                        if (!selectYesNo) {
                            gImage.drawImage(iButtonSelected, w - 111, 200, 0);
                            TMerah.drawStringCenter("BACK", w - 56, 205);

                            gImage.drawImage(iKursor, w - 21, 209, 0);
                        } else {
                            gImage.drawImage(iButton, w - 111, 200, 0);
                            TMerah.drawStringCenter("BACK", w - 56, 205);
                        }

                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    transisiState = 1;
                                    opacityTransisi = 0;
                                }
                                break;
                            case 1:
                                // Either direction flips between RETRY and BACK.
                                if (isLeftPressed() || isRightPressed()) {
                                    selectYesNo = !selectYesNo;
                                } else if (isFirePressed()) {
                                    if (selectYesNo) {
                                        transisiState = 2;
                                    } else {
                                        transisiState = 3;
                                    }
                                }
                                break;
                            case 2:
                                // retry
                                if (drawDarkening()) {
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    if (isSlot1) {
                                        saveData(REC_STORE1);
                                    } else {
                                        saveData(REC_STORE2);
                                    }
                                    // Retry rebuilds the same level: idxLe is not raised, so boss
                                    // levels go back into their boss stage.
                                    prepareGame();
                                    sound.stopBGM();
                                    if (idxLe == 10) {
                                        prepareBos1();
                                        state = 14;
                                        transisiState = 0;
                                        sound.playBos();
                                    } else if (idxLe == 20) {
                                        prepareBos2();
                                        state = 15;
                                        transisiState = 0;
                                        sound.playBos();
                                    } else if (idxLe == 30) {
                                        prepareBos3();
                                        state = 16;
                                        transisiState = 0;
                                        sound.playBos();
                                    } else {
                                        state = 4;
                                        transisiState = 0;
                                        sound.playPlay();
                                    }
                                }
                                break;
                            case 3:
                                // back to the level book
                                if (drawDarkening()) {
                                    // Back releases the loss image, saves, and reopens the book.
                                    kalah = null;
                                    System.gc();
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    if (isSlot1) {
                                        saveData(REC_STORE1);
                                    } else {
                                        saveData(REC_STORE2);
                                    }
                                    initBuku();
                                    state = 3;
                                    transisiState = 0;
                                }
                                break;
                        }
                        break;
                    case 14:
                        // The first boss stage keeps its whole tick inside playBos1.
                        playBos1();
                        break;
                    case 15:
                        drawBg();

                        gImage.drawImage(tanah, 0, 232, 0);
                        // tower
                        drawTower();

                        drawBarrack();

                        // enemy barrack
                        drawEnemyBarack();
                        // Summoning stops for good once bosHPKing reaches 100000. After that, the
                        // only thing left for a win is clearing the four enemy pools.
                        if (bosHPKing < 100000) {
                            // dTime and dSummon each do two jobs here. dTime is normally the tick
                            // clock, but inside this block it first carries the random value
                            // passed to addEnemyBos. dSummon first holds the group size
                            // (nextInt(3) + 3, so 3 to 5 calls) and is then overwritten with the
                            // wait in ticks before the next group. Keep that order, and keep dTime
                            // being reset to 0 at the end of the block.
                            if (dTime >= dSummon) {
                                dTime = 0;
                                // The tier is chosen by bosHPKing, which only ever rises as
                                // counted hits land on the boss. Up to 4000, addEnemyBos gets 0..4
                                // and the next wait is 100..149 ticks. Up to 10000 it gets 5..9
                                // with a wait of 60..99. Up to 25000 it gets 8..11 with 100..149.
                                // Above that it gets 8..17 with a wait of only 40..49.
                                if (bosHPKing <= 4 * 1000) {
                                    dTime = acak.nextInt(5);
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(50) + 100;
                                } else if (bosHPKing <= 10 * 1000) {
                                    dTime = acak.nextInt(5) + 5;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(40) + 60;
                                } else if (bosHPKing <= 25 * 1000) {
                                    dTime = acak.nextInt(4) + 8;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(50) + 100;
                                } else {
                                    dTime = acak.nextInt(10) + 8;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(10) + 40;
                                }
                                // The clock restarts once the summon is done. The new dSummon is
                                // the wait for the next group.
                                dTime = 0;
                            } else if (nEnemy[0] < 100 && nEnemy[1] < 25 && nEnemy[2] < 25 && nEnemy[3] < 25) {
                                dTime++;
                            }
                        }
                        // jika semua musuh telah clear, dan pengisi barrack kosong
                        if (bosHPKing >= 100000 && nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            // win
                            transisiState = 8;
                        }

                        // monsters
                        drawEnemy();

                        // soldiers
                        drawSoldier();

                        // shoots
                        drawShoot();

                        // panah
                        drawPanah();
                        cIdx4++;
                        if (cIdx4 > 3) {
                            cIdx4 = 0;
                        }
                        cIdx6++;
                        if (cIdx6 > 5) {
                            cIdx6 = 0;
                        }
                        cIdx8++;
                        if (cIdx8 > 7) {
                            cIdx8 = 0;
                        }
                        // Same frame counters as in state 4, advanced after all drawing.
                        meteor.nextFrame();

                        // meteor skill
                        if (stateBG == 3) {
                            for (i = 0; i < 5; i++) {
                                if (bolaApi[i].active) {
                                    for (j = 0; j < 100; j++) {
                                        if (enemies1[j].active && enemies1[j].state != 13
                                                && bolaApi[i].x < enemies1[j].x + enemies1[j].width && bolaApi[i].x
                                                + 33 > enemies1[j].x && bolaApi[i].y + 53 >= enemies1[j].y && bolaApi[i].y
                                                + 22 <= enemies1[j].y) {
                                            // boss hit also counts towards bosHPKing
                                            if (enemies1[j].tipe == 29 && enemies1[j].stateEfek != 1) {
                                                // A hit on tipe 29 adds to bosHPKing only while the
                                                // boss is not already showing a hit effect
                                                // (stateEfek != 1). Several ticks of overlap
                                                // therefore count once per effect cycle, although hp
                                                // is still reduced on every tick.
                                                bosHPKing += skillMe[lMe].efek;
                                                enemies1[j].hp -= skillMe[lMe].efek;
                                                if (enemies1[j].hp <= 0) {
                                                    enemies1[j].state = 4;
                                                } else {
                                                    enemies1[j].stateEfek = 1;
                                                    enemies1[j].cEfek = 0;
                                                }
                                            } else {
                                                enemies1[j].hp -= skillMe[lMe].efek;
                                                if (enemies1[j].hp <= 0) {
                                                    enemies1[j].state = 4;
                                                } else {
                                                    enemies1[j].stateEfek = 1;
                                                    enemies1[j].cEfek = 0;
                                                }
                                            }
                                        }
                                    }
                                    for (j = 0; j < 25; j++) {
                                        if (enemies2[j].active && enemies2[j].state != 13
                                                && bolaApi[i].x < enemies2[j].x + enemies2[j].width && bolaApi[i].x
                                                + 33 > enemies2[j].x && bolaApi[i].y + 53 >= enemies2[j].y && bolaApi[i].y
                                                + 22 <= enemies2[j].y) {
                                            if (enemies2[j].tipe == 29 && enemies2[j].stateEfek != 1) {
                                                bosHPKing += skillMe[lMe].efek;
                                                enemies2[j].hp -= skillMe[lMe].efek;
                                                if (enemies2[j].hp <= 0) {
                                                    enemies2[j].state = 4;
                                                } else {
                                                    enemies2[j].stateEfek = 1;
                                                    enemies2[j].cEfek = 0;
                                                }
                                            } else {
                                                enemies2[j].hp -= skillMe[lMe].efek;
                                                if (enemies2[j].hp <= 0) {
                                                    enemies2[j].state = 4;
                                                } else {
                                                    enemies2[j].stateEfek = 1;
                                                    enemies2[j].cEfek = 0;
                                                }
                                            }
                                        }
                                        if (enemies3[j].active && enemies3[j].state != 13
                                                && bolaApi[i].x < enemies3[j].x + enemies3[j].width && bolaApi[i].x
                                                + 33 > enemies3[j].x && bolaApi[i].y + 53 >= enemies3[j].y && bolaApi[i].y
                                                + 22 <= enemies3[j].y) {
                                            if (enemies3[j].tipe == 29 && enemies3[j].stateEfek != 1) {
                                                bosHPKing += skillMe[lMe].efek;
                                                enemies3[j].hp -= skillMe[lMe].efek;
                                                if (enemies3[j].hp <= 0) {
                                                    enemies3[j].state = 4;
                                                } else {
                                                    enemies3[j].stateEfek = 1;
                                                    enemies3[j].cEfek = 0;
                                                }
                                            } else {
                                                enemies3[j].hp -= skillMe[lMe].efek;
                                                if (enemies3[j].hp <= 0) {
                                                    enemies3[j].state = 4;
                                                } else {
                                                    enemies3[j].stateEfek = 1;
                                                    enemies3[j].cEfek = 0;
                                                }
                                            }
                                        }
                                        if (enemies4[j].active && enemies4[j].state != 13
                                                && bolaApi[i].x < enemies4[j].x + enemies4[j].width && bolaApi[i].x
                                                + 33 > enemies4[j].x && bolaApi[i].y + 53 >= enemies4[j].y && bolaApi[i].y
                                                + 22 <= enemies4[j].y) {
                                            if (enemies4[j].tipe == 29 && enemies4[j].stateEfek != 1) {
                                                bosHPKing += skillMe[lMe].efek;
                                                enemies4[j].hp -= skillMe[lMe].efek;
                                                if (enemies4[j].hp <= 0) {
                                                    enemies4[j].state = 4;
                                                } else {
                                                    enemies4[j].stateEfek = 1;
                                                    enemies4[j].cEfek = 0;
                                                }
                                            } else {
                                                enemies4[j].hp -= skillMe[lMe].efek;
                                                if (enemies4[j].hp <= 0) {
                                                    enemies4[j].state = 4;
                                                } else {
                                                    enemies4[j].stateEfek = 1;
                                                    enemies4[j].cEfek = 0;
                                                }
                                            }
                                        }
                                    }
                                    // show meteor
                                    if (bolaApi[i].isLedak) {
                                        ledak.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        ledak.setFrame(idxAnimL[bolaApi[i].cIdxL]);
                                        ledak.paint(gImage);
                                    } else {
                                        meteor.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        meteor.paint(gImage);
                                    }
                                    bolaApi[i].act();
                                }
                            }
                            // The meteor ends on the last ball, as in state 4.
                            if (!bolaApi[4].active) {
                                stateBG = 0;
                                stateTako = 0;
                            }
                        } else if (stateBG == 4) {
                            // Storm countdown, as in state 4.
                            if (dUjan <= 0) {
                                stateBG = 0;
                                stateTako = 0;
                            } else {
                                dUjan--;
                            }
                        }

                        // game icons
                        drawIcon();
                        // mana bar
                        drawMana();

                        drawPotion();
                        drawHantu();

                        // Message bar for 15 ticks, as in state 4.
                        if (dMana > 0) {
                            dMana--;
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(0, 60, w, 10);
                            putih.drawStringCenter(tulisan + "", m, 61);
                        }

                        // cek state
                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;

                            case 1:
                                touchInput();
                                break;

                            // memanggil prajurit barrack
                            case 2:
                                drawAvaBarack();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                gImage.drawImage(back, 22, 120, 0);
                                gImage.drawImage(front, 22, 120, 0);
                                gImage.drawImage(top, 22, 103, 0);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Barack", 65, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter("50", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter("50", 135, 130);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 3:
                                drawAvaSoldier();
                                gImage.drawImage(boxConfi, 5, 42, 0);

                                swordsman.setRefPixelPosition(17, 111);
                                swordsman.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Swordsman", 65, 100);
                                putih.drawStringRight("Lv. " + (lS == 5 ? "MAX" : lS + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(swordsInfos[lS].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(swordsInfos[lS].hp + "", 135, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(swordsInfos[lS].power + "", 135, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(swordsInfos[lS].vx + "", 135, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 4:
                                drawAvaMage();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Magician", 65, 100);

                                mage.setRefPixelPosition(17, 100);
                                mage.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lM == 5 ? "MAX" : lM + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(mageInfos[lM].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(mageInfos[lM].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(mageInfos[lM].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(mageInfos[lM].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 5:
                                drawAvaArcher();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Archer", 65, 100);
                                archer.setRefPixelPosition(17, 100);
                                archer.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lA == 5 ? "MAX" : lA + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(archerInfos[lA].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(archerInfos[lA].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(archerInfos[lA].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(archerInfos[lA].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            // gunakan skill meteor
                            case 6:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Meteor", 65, 100);
                                meteor.setRefPixelPosition(17, 100);
                                meteor.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lMe == 5 ? "MAX" : lMe + ""), 185, 100);
                                putih.drawString("Cost", 65, 120);
                                putih.drawStringCenter(skillMe[lMe].cost + "", 135, 120);
                                putih.drawString("Damage", 65, 130);
                                putih.drawStringCenter(skillMe[lMe].efek + "", 135, 130);

                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);
                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);

                                // The mana check comes first, and casting is blocked while another
                                // skill is active, as in state 4.
                                if (isFirePressed()) {
                                    if (nMana < skillMe[lMe].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        stateBG = 3;
                                        stateTako = 1;
                                        nMana -= skillMe[lMe].cost;
                                        for (i = 0; i < 5; i++) {
                                            // Same staggered start points as in state 4.
                                            bolaApi[i].init(i * 88 + 47, -53 - i * 70);
                                        }
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 7:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Storm", 25, 100);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lHu == 5 ? "MAX" : lHu + ""), 185, 100);
                                putih.drawString("Cost", 25, 120);
                                putih.drawStringCenter(skillHu[lHu].cost + "", 135, 120);
                                putih.drawString("Cast storm to slow down", 25, 140);
                                putih.drawString("enemy speed by 50%", 25, 150);
                                putih.drawString("Duration", 25, 130);
                                putih.drawStringCenter(skillHu[lHu].efek + "", 135, 130);

                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);
                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);

                                if (isFirePressed()) {
                                    if (nMana < skillHu[lHu].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        stateBG = 4;
                                        stateTako = 1;
                                        dUjan = skillHu[lHu].efek;
                                        nMana -= skillHu[lHu].cost;
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(25, 110, 185, 110);
                                break;

                            case 8:
                                // hide with effect
                                if (drawDarkening()) {
                                    // The boss stage ends through the same result screens. The
                                    // boss track is what gets stopped here.
                                    state = 5;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopBos();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        menang = Image.createImage("/screenMenang.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 9:
                                // hide with effect
                                if (drawDarkening()) {
                                    state = 6;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopBos();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        kalah = Image.createImage("/screenKalah.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 10:
                                // infos
                                if (isInfoS) {
                                    drawInfoBoxS();
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // info logic
                                    if (isLeftPressed()) {
                                        // Soldier chooser, same rules as in state 4.
                                        xChoose++;
                                        if (xChoose > 4) {
                                            xChoose = 0;
                                        }
                                        // skip
                                        while (nS > 0 && soldier[xChoose].tipe == -1) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                        }
                                    } else if (isRightPressed()) {
                                        if (xChoose > 0) {
                                            xChoose--;
                                            // skip
                                            while (nS > 0 && soldier[xChoose].tipe == -1) {
                                                xChoose--;
                                                if (xChoose < 0) {
                                                    xChoose = 4;
                                                }
                                            }
                                        }
                                    } else if (isFirePressed()) {
                                        idxS = xChoose;
                                        isInfoS = true;
                                    } else if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                    switch (soldier[xChoose].tipe) {
                                        case 0:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 25, 0);
                                            break;
                                        case 1:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 21, 0);
                                            break;
                                        case 2:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 28, soldier[xChoose].y + 32, 0);
                                            break;
                                    }
                                    // jika soldier gagal
                                    if (soldier[xChoose].tipe == -1) {
                                        if (nS > 0) {
                                            xChoose = 0;
                                            // skip
                                            while (soldier[xChoose].tipe == -1) {
                                                xChoose++;
                                            }
                                        } else {
                                            transisiState = 1;
                                        }
                                    }
                                }
                                break;
                            case 11:
                                // infos
                                if (isInfoGT) {
                                    drawInfoBoxGB(tower[idxGT]);
                                } else if (isInfoGB) {
                                    drawInfoBoxGB(barack[idxGY][idxGX]);
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // make first kursor in tower
                                    if (xChoose == 0) {
                                        // info logic
                                        if (isUpPressed()) {
                                            yChoose++;
                                            if (yChoose > 4) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose++;
                                                if (yChoose > 4) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 4;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 4;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            xChoose = 1;
                                            // make sure right priority
                                            while (xChoose < 5 && !barack[3][4 - xChoose].active) {
                                                xChoose++;
                                            }
                                            // if no right kursor
                                            if (xChoose == 5) {
                                                xChoose = 0;
                                            } // if available right kursor
                                            else {
                                                // make sure lowest one
                                                yChoose = 0;
                                            }
                                        } else if (isRightPressed()) {
                                            xChoose = 4;
                                            // make sure right priority; the top tower has no barrack row
                                            while (xChoose != 0 && (yChoose > 3 || !barack[3 - yChoose][4 - xChoose].active)) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            if (tower[4 - yChoose].tipe != 0 && tower[4 - yChoose].tipe != 10) {
                                                isInfoGT = true;
                                                idxGT = 4 - yChoose;
                                            }
                                        }
                                        gImage.drawImage(iKursor, tower[4 - yChoose].x + 20, tower[4 - yChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!tower[4 - yChoose].active) {
                                            transisiState = 1;
                                        }
                                    } else {
                                        gImage.drawImage(iKursor, barack[3 - yChoose][4 - xChoose].x + 15, barack[3 - yChoose][4 - xChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!barack[3 - yChoose][4 - xChoose].active) {
                                            transisiState = 1;
                                        }
                                        // info logic
                                        else if (isUpPressed()) {
                                            yChoose++;
                                            if (yChoose > 3) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose++;
                                                if (yChoose > 3) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 3;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 3;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose++;
                                                if (xChoose > 4) {
                                                    xChoose = 0;
                                                }
                                            }
                                        } else if (isRightPressed()) {
                                            xChoose--;
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            if (barack[3 - yChoose][4 - xChoose].tipe != 0 && barack[3 - yChoose][4 - xChoose].tipe != 10) {
                                                isInfoGB = true;
                                                idxGX = 4 - xChoose;
                                                idxGY = 3 - yChoose;
                                            }
                                        }
                                    }
                                    if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                }
                                break;
                        }

                        // In the boss stages, the hint is drawn after the dialogs, so it stays on
                        // top of their boxes.
                        if (transisiState < 10 && (nS > 0 || nG > 0)) {
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(183, 41, 137, 9);
                            putih.drawStringRight("Press # to upgrade", 305, 42);
                        }
                        // finish render
                        break;
                    case 16:
                        drawBg();

                        gImage.drawImage(tanah, 0, 232, 0);
                        // tower
                        drawTower();

                        drawBarrack();

                        // enemy barrack
                        drawEnemyBarack();
                        // In this stage enemies1[0] is taken as the boss. Its hp, not bosHPKing,
                        // decides whether summoning goes on and whether the stage can be won.
                        if (enemies1[0].hp > 0) {
                            // dTime counts up only while every pool has room, the same rule as in
                            // the wave stages. A full pool holds back the next summon instead of
                            // losing it.
                            if (dTime >= dSummon) {
                                dTime = 0;
                                // The tiers for this stage use different bounds. Up to 10000,
                                // addEnemyBos gets 0..10 and the wait is 100..129 ticks. Up to
                                // 50000 it gets 5..13 with 60..99. Up to 100000 it gets 10..22
                                // with 50..69. Above that it gets 18..26 with 40..49.
                                if (bosHPKing <= 10 * 1000) {
                                    dTime = acak.nextInt(11);
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(30) + 100;
                                } else if (bosHPKing <= 50 * 1000) {
                                    dTime = acak.nextInt(9) + 5;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(40) + 60;
                                } else if (bosHPKing <= 100 * 1000) {
                                    dTime = acak.nextInt(13) + 10;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(20) + 50;
                                } else {
                                    dTime = acak.nextInt(9) + 18;
                                    dSummon = acak.nextInt(3) + 3;
                                    for (l = 0; l < dSummon; l++) {
                                        addEnemyBos(dTime, l);
                                    }
                                    dSummon = acak.nextInt(10) + 40;
                                }
                                dTime = 0;
                            } else if (nEnemy[0] < 100 && nEnemy[1] < 25 && nEnemy[2] < 25 && nEnemy[3] < 25) {
                                dTime++;
                            }
                        }
                        // jika semua musuh telah clear, dan pengisi barrack kosong
                        if (enemies1[0].hp <= 0 && nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) {
                            // win
                            transisiState = 8;
                        }

                        // monsters
                        drawEnemy();
                        // drawBatu is drawn after the enemies and before the soldiers, only in
                        // this stage.
                        if (batu.active) {
                            drawBatu();
                        }

                        // soldiers
                        drawSoldier();

                        // shoots
                        drawShoot();

                        // panah
                        drawPanah();
                        cIdx4++;
                        if (cIdx4 > 3) {
                            cIdx4 = 0;
                        }
                        cIdx6++;
                        if (cIdx6 > 5) {
                            cIdx6 = 0;
                        }
                        cIdx8++;
                        if (cIdx8 > 7) {
                            cIdx8 = 0;
                        }
                        meteor.nextFrame();

                        // meteor skill
                        if (stateBG == 3) {
                            for (i = 0; i < 5; i++) {
                                if (bolaApi[i].active) {
                                    for (j = 0; j < 100; j++) {
                                        if (enemies1[j].active && enemies1[j].state != 13
                                                && bolaApi[i].x < enemies1[j].x + enemies1[j].width && bolaApi[i].x
                                                + 33 > enemies1[j].x && bolaApi[i].y + 53 >= enemies1[j].y && bolaApi[i].y
                                                + 22 <= enemies1[j].y) {
                                            // boss hit also counts towards bosHPKing
                                            if (enemies1[j].tipe == 31 && enemies1[j].stateEfek != 1) {
                                                // In this stage the boss is tipe 31. Counted hits
                                                // raise bosHPKing, which only chooses the summon
                                                // tier here; the stage ends on the boss's hp.
                                                bosHPKing += skillMe[lMe].efek;
                                                enemies1[j].hp -= skillMe[lMe].efek;
                                                if (enemies1[j].hp <= 0) {
                                                    enemies1[j].state = 4;
                                                } else {
                                                    enemies1[j].stateEfek = 1;
                                                    enemies1[j].cEfek = 0;
                                                }
                                            } else {
                                                enemies1[j].hp -= skillMe[lMe].efek;
                                                if (enemies1[j].hp <= 0) {
                                                    enemies1[j].state = 4;
                                                } else {
                                                    enemies1[j].stateEfek = 1;
                                                    enemies1[j].cEfek = 0;
                                                }
                                            }
                                        }
                                    }
                                    for (j = 0; j < 25; j++) {
                                        if (enemies2[j].active && enemies2[j].state != 13
                                                && bolaApi[i].x < enemies2[j].x + enemies2[j].width && bolaApi[i].x
                                                + 33 > enemies2[j].x && bolaApi[i].y + 53 >= enemies2[j].y && bolaApi[i].y
                                                + 22 <= enemies2[j].y) {
                                            enemies2[j].hp -= skillMe[lMe].efek;
                                            if (enemies2[j].hp <= 0) {
                                                enemies2[j].state = 4;
                                            } else {
                                                enemies2[j].stateEfek = 1;
                                                enemies2[j].cEfek = 0;
                                            }
                                        }
                                        if (enemies3[j].active && enemies3[j].state != 13
                                                && bolaApi[i].x < enemies3[j].x + enemies3[j].width && bolaApi[i].x
                                                + 33 > enemies3[j].x && bolaApi[i].y + 53 >= enemies3[j].y && bolaApi[i].y
                                                + 22 <= enemies3[j].y) {
                                            enemies3[j].hp -= skillMe[lMe].efek;
                                            if (enemies3[j].hp <= 0) {
                                                enemies3[j].state = 4;
                                            } else {
                                                enemies3[j].stateEfek = 1;
                                                enemies3[j].cEfek = 0;
                                            }
                                        }
                                        if (enemies4[j].active && enemies4[j].state != 13
                                                && bolaApi[i].x < enemies4[j].x + enemies4[j].width && bolaApi[i].x
                                                + 33 > enemies4[j].x && bolaApi[i].y + 53 >= enemies4[j].y && bolaApi[i].y
                                                + 22 <= enemies4[j].y) {
                                            enemies4[j].hp -= skillMe[lMe].efek;
                                            if (enemies4[j].hp <= 0) {
                                                enemies4[j].state = 4;
                                            } else {
                                                enemies4[j].stateEfek = 1;
                                                enemies4[j].cEfek = 0;
                                            }
                                        }
                                    }
                                    // show meteor
                                    if (bolaApi[i].isLedak) {
                                        ledak.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        ledak.setFrame(idxAnimL[bolaApi[i].cIdxL]);
                                        ledak.paint(gImage);
                                    } else {
                                        meteor.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                                        meteor.paint(gImage);
                                    }
                                    bolaApi[i].act();
                                }
                            }
                            // The meteor ends on bolaApi[4], as in the other stages.
                            if (!bolaApi[4].active) {
                                stateBG = 0;
                                stateTako = 0;
                            }
                        } else if (stateBG == 4) {
                            // Storm countdown, as in the other stages.
                            if (dUjan <= 0) {
                                stateBG = 0;
                                stateTako = 0;
                            } else {
                                dUjan--;
                            }
                        }

                        // game icons
                        drawIcon();
                        // mana bar
                        drawMana();

                        drawPotion();
                        drawHantu();

                        if (dMana > 0) {
                            dMana--;
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(0, 60, w, 10);
                            putih.drawStringCenter(tulisan + "", m, 61);
                        }

                        // cek state
                        switch (transisiState) {
                            case 0:
                                if (drawLightening()) {
                                    opacityTransisi = 0;
                                    transisiState = 1;
                                }
                                break;

                            case 1:
                                touchInput();
                                break;

                            // memanggil prajurit barrack
                            case 2:
                                drawAvaBarack();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                gImage.drawImage(back, 22, 120, 0);
                                gImage.drawImage(front, 22, 120, 0);
                                gImage.drawImage(top, 22, 103, 0);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Barack", 65, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter("50", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter("50", 135, 130);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 3:
                                drawAvaSoldier();
                                gImage.drawImage(boxConfi, 5, 42, 0);

                                swordsman.setRefPixelPosition(17, 111);
                                swordsman.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawString("Swordsman", 65, 100);
                                putih.drawStringRight("Lv. " + (lS == 5 ? "MAX" : lS + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(swordsInfos[lS].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(swordsInfos[lS].hp + "", 135, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(swordsInfos[lS].power + "", 135, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(swordsInfos[lS].vx + "", 135, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 4:
                                drawAvaMage();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Magician", 65, 100);

                                mage.setRefPixelPosition(17, 100);
                                mage.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lM == 5 ? "MAX" : lM + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(mageInfos[lM].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(mageInfos[lM].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(mageInfos[lM].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(mageInfos[lM].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 5:
                                drawAvaArcher();
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Archer", 65, 100);
                                archer.setRefPixelPosition(17, 100);
                                archer.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lA == 5 ? "MAX" : lA + ""), 185, 100);
                                putih.drawString("Mana", 65, 120);
                                putih.drawStringCenter(archerInfos[lA].cost + "", 135, 120);
                                putih.drawString("HP", 65, 130);
                                putih.drawStringCenter(archerInfos[lA].hp + "", 130, 130);
                                putih.drawString("ATK", 65, 140);
                                putih.drawStringCenter(archerInfos[lA].power + "", 130, 140);
                                putih.drawString("SPD", 65, 150);
                                putih.drawStringCenter(archerInfos[lA].sDisp + "", 130, 150);

                                putih.drawStringCenter("Click on the location", 102, 167);
                                putih.drawStringCenter("Press # to cancel", 102, 177);
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            // gunakan skill meteor
                            case 6:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Meteor", 65, 100);
                                meteor.setRefPixelPosition(17, 100);
                                meteor.paint(gImage);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lMe == 5 ? "MAX" : lMe + ""), 185, 100);
                                putih.drawString("Cost", 65, 120);
                                putih.drawStringCenter(skillMe[lMe].cost + "", 135, 120);
                                putih.drawString("Damage", 65, 130);
                                putih.drawStringCenter(skillMe[lMe].efek + "", 135, 130);

                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);
                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);

                                // Mana is checked first, and only one skill may run at a time.
                                if (isFirePressed()) {
                                    if (nMana < skillMe[lMe].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        stateBG = 3;
                                        stateTako = 1;
                                        nMana -= skillMe[lMe].cost;
                                        for (i = 0; i < 5; i++) {
                                            // Same staggered start points as in the other stages.
                                            bolaApi[i].init(i * 88 + 47, -53 - i * 70);
                                        }
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(65, 110, 185, 110);
                                break;

                            case 7:
                                gImage.drawImage(boxConfi, 5, 42, 0);
                                putih.drawString("Storm", 25, 100);

                                TKuning.drawString("INFO", 95, 65);
                                putih.drawStringRight("Lv. " + (lHu == 5 ? "MAX" : lHu + ""), 185, 100);
                                putih.drawString("Cost", 25, 120);
                                putih.drawStringCenter(skillHu[lHu].cost + "", 135, 120);
                                putih.drawString("Cast storm to slow down", 25, 140);
                                putih.drawString("enemy speed by 50%", 25, 150);
                                putih.drawString("Duration", 25, 130);
                                putih.drawStringCenter(skillHu[lHu].efek + "", 135, 130);

                                gImage.drawImage(iButtonSelected, 95, 169, 0);
                                TMerah.drawStringCenter("CAST", 150, 174);
                                gImage.drawImage(iKursor, 185, 178, 0);
                                putih.drawStringCenter("Press #", 60, 165);
                                putih.drawStringCenter("to cancel", 60, 175);

                                if (isFirePressed()) {
                                    if (nMana < skillHu[lHu].cost) {
                                        dMana = 15;
                                        tulisan = "You don't have enough mana";
                                        transisiState = 1;
                                    } else if (stateBG < 3) {
                                        stateBG = 4;
                                        stateTako = 1;
                                        dUjan = skillHu[lHu].efek;
                                        nMana -= skillHu[lHu].cost;
                                        transisiState = 1;
                                    }
                                } else if (isPagerPressed()) {
                                    transisiState = 1;
                                }
                                gImage.setColor(0xffffff);
                                gImage.drawLine(25, 110, 185, 110);
                                break;

                            case 8:
                                // hide with effect
                                if (drawDarkening()) {
                                    // Win leads to the result screen. The boss track is stopped
                                    // before the menu music starts.
                                    state = 5;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopBos();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        menang = Image.createImage("/screenMenang.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 9:
                                // hide with effect
                                if (drawDarkening()) {
                                    state = 6;
                                    transisiState = 0;
                                    opacityTransisi = 0xff;

                                    removeGame();
                                    sound.stopBos();
                                    sound.playBGM();
                                    cBg++;
                                    if (cBg > 2) {
                                        cBg = 0;
                                    }
                                    try {
                                        kalah = Image.createImage("/screenKalah.png");
                                    } catch (IOException e) {
                                    }
                                }
                                break;

                            case 10:
                                // infos
                                if (isInfoS) {
                                    drawInfoBoxS();
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // info logic
                                    if (isLeftPressed()) {
                                        // Soldier chooser, same rules as in state 4.
                                        xChoose++;
                                        if (xChoose > 4) {
                                            xChoose = 0;
                                        }
                                        // skip
                                        while (nS > 0 && soldier[xChoose].tipe == -1) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                        }
                                    } else if (isRightPressed()) {
                                        if (xChoose > 0) {
                                            xChoose--;
                                            // skip
                                            while (nS > 0 && soldier[xChoose].tipe == -1) {
                                                xChoose--;
                                                if (xChoose < 0) {
                                                    xChoose = 4;
                                                }
                                            }
                                        }
                                    } else if (isFirePressed()) {
                                        idxS = xChoose;
                                        isInfoS = true;
                                    } else if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                    switch (soldier[xChoose].tipe) {
                                        case 0:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 25, 0);
                                            break;
                                        case 1:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 19, soldier[xChoose].y + 21, 0);
                                            break;
                                        case 2:
                                            gImage.drawImage(iKursor, soldier[xChoose].x + 28, soldier[xChoose].y + 32, 0);
                                            break;
                                    }
                                    // jika soldier gagal
                                    if (soldier[xChoose].tipe == -1) {
                                        if (nS > 0) {
                                            xChoose = 0;
                                            // skip
                                            while (soldier[xChoose].tipe == -1) {
                                                xChoose++;
                                            }
                                        } else {
                                            transisiState = 1;
                                        }
                                    }
                                }
                                break;
                            case 11:
                                // infos
                                if (isInfoGT) {
                                    drawInfoBoxGB(tower[idxGT]);
                                } else if (isInfoGB) {
                                    drawInfoBoxGB(barack[idxGY][idxGX]);
                                } else {
                                    gImage.setColor(0x9D0A0E);
                                    gImage.fillRect(183, 41, 137, 9);
                                    putih.drawStringRight("Press # to go back", 305, 42);

                                    // make first kursor in tower
                                    if (xChoose == 0) {
                                        // info logic
                                        if (isUpPressed()) {
                                            yChoose++;
                                            if (yChoose > 4) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose++;
                                                if (yChoose > 4) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 4;
                                            }
                                            // skip
                                            while (!tower[4 - yChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 4;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            xChoose = 1;
                                            // make sure right priority
                                            while (xChoose < 5 && !barack[3][4 - xChoose].active) {
                                                xChoose++;
                                            }
                                            // if no right kursor
                                            if (xChoose == 5) {
                                                xChoose = 0;
                                            } // if available right kursor
                                            else {
                                                // make sure lowest one
                                                yChoose = 0;
                                            }
                                        } else if (isRightPressed()) {
                                            xChoose = 4;
                                            // make sure right priority; the top tower has no barrack row
                                            while (xChoose != 0 && (yChoose > 3 || !barack[3 - yChoose][4 - xChoose].active)) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            if (tower[4 - yChoose].tipe != 0 && tower[4 - yChoose].tipe != 10) {
                                                isInfoGT = true;
                                                idxGT = 4 - yChoose;
                                            }
                                        }
                                        gImage.drawImage(iKursor, tower[4 - yChoose].x + 20, tower[4 - yChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!tower[4 - yChoose].active) {
                                            transisiState = 1;
                                        }
                                    } else {
                                        gImage.drawImage(iKursor, barack[3 - yChoose][4 - xChoose].x + 15, barack[3 - yChoose][4 - xChoose].y + 10, 0);
                                        // bila kursor tidak ada di barrack
                                        if (!barack[3 - yChoose][4 - xChoose].active) {
                                            transisiState = 1;
                                        }
                                        // info logic
                                        else if (isUpPressed()) {
                                            yChoose++;
                                            if (yChoose > 3) {
                                                yChoose = 0;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose++;
                                                if (yChoose > 3) {
                                                    yChoose = 0;
                                                }
                                            }
                                        } else if (isDownPressed()) {
                                            yChoose--;
                                            if (yChoose < 0) {
                                                yChoose = 3;
                                            }
                                            // skip
                                            while (!barack[3 - yChoose][4 - xChoose].active) {
                                                yChoose--;
                                                if (yChoose < 0) {
                                                    yChoose = 3;
                                                }
                                            }
                                        } else if (isLeftPressed()) {
                                            xChoose++;
                                            if (xChoose > 4) {
                                                xChoose = 0;
                                            }
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose++;
                                                if (xChoose > 4) {
                                                    xChoose = 0;
                                                }
                                            }
                                        } else if (isRightPressed()) {
                                            xChoose--;
                                            // skip
                                            while (xChoose != 0 && !barack[3 - yChoose][4 - xChoose].active) {
                                                xChoose--;
                                            }
                                        } else if (isFirePressed()) {
                                            if (barack[3 - yChoose][4 - xChoose].tipe != 0 && barack[3 - yChoose][4 - xChoose].tipe != 10) {
                                                isInfoGB = true;
                                                idxGX = 4 - xChoose;
                                                idxGY = 3 - yChoose;
                                            }
                                        }
                                    }
                                    if (isPagerPressed()) {
                                        transisiState = 1;
                                    }
                                }
                                break;
                        }

                        // Drawn after the dialogs, as in state 15.
                        if (transisiState < 10 && (nS > 0 || nG > 0)) {
                            gImage.setColor(0x9D0A0E);
                            gImage.fillRect(183, 41, 137, 9);
                            putih.drawStringRight("Press # to upgrade", 305, 42);
                        }
                        // finish render
                        break;
                }
                // jadi gambar baru
                // ..if rotated
                if (isRotated) {
                    // The same rotation rule as the paused path, applied to the normal frame in
                    // iImage.
                    gOutput.drawRegion(iImage, 0, 0, w, 240, Sprite.TRANS_ROT90, 0, 0, 0);
                } // ..else normal
                else {
                    gOutput.drawImage(iImage, 0, 0, 0);
                }
            }
            // One flush per tick, whether paused or not. released is then emptied, so each release
            // event is seen by exactly one frame.
            flushGraphics();
            released.removeAllElements();

            // thread sleeped
            try {
                // Every tick sleeps 48 ms on top of its own work, so a tick lasts at least 48 ms,
                // about 20 ticks a second at most. Interruption is ignored and the loop never
                // exits.
                Thread.sleep(48);
            } catch (InterruptedException ie) {
            }
        }
    }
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
    /**
     * One frame of the boss stage. Drawing order sets the layering: background, ground, towers,
     * barracks, enemies, soldiers, shots, then meteor, HUD and menus on top.
     */
    private void playBos1()
    {
        drawBg();
        gImage.drawImage(tanah, 0, 232, 0); //gambar tanah
        drawTower();
        drawBarrack();
        drawEnemyBarack();
        // Summoning runs only while the boss (enemies4[3]) is alive.
        if(enemies4[3].hp > 0)  //logic munculnya musuh pada fase 1
        {
            for(i = 0; i < 3; i++)
            {
                // Escorts parked in state 30 start walking once their HP falls to 1000 or less.
                if(enemies4[i].active==true && enemies4[i].state == 30 && enemies4[i].hp<=1000) 
                {
                    enemies4[i].state = 0;  //jika musuh dalam state 30 dan hp kurang dari 1000, jalan
                }
            }
            // Summon when the counter reaches the delay. The total HP of enemies4[0..3] picks the
            // tier: lower total gives later types and, in the last tier, shorter delays.
            if(dTime>=dSummon)
            {
                enemies4[3].state = 32; //jika waktu munculnya pasukan, set status bos menjadi 32 (summon)
                dTime=0;
                for(i = 0; i < 4; i++)
                {
                    // From here dTime is a sum, not a counter; it is reset to 0 after the summon.
                    dTime += enemies4[i].hp;    //menghitung total hp musuh
                }
                if(dTime >= 9000)   //jika total hp musuh lebih dari 9000, pasukan berjumlah 3-5 buah
                {
                    dTime = acak.nextInt(3);    //acak tipe prajurit
                    // nextInt(3)+3 gives 3, 4 or 5 soldiers. All four tiers use the same count;
                    // only type and delay differ.
                    dSummon = acak.nextInt(3)+3;    //acak jumlah prajurit
                    for(l=0; l < dSummon; l++)
                    {
                        addEnemyBos(dTime,l);   //panggil method add enemy bos
                    }
                    // dSummon is reused as the delay here, so the count must be fully used before
                    // this line. Example: nextInt(50)+100 waits 100 to 149 frames.
                    dSummon = acak.nextInt(50)+100; //acak delay summon 
                }
                else if(dTime >= 8000)  //jika total hp musuh lebih dari 8000, pasukan berjumlah 3-5 buah
                {
                    dTime = acak.nextInt(4);
                    dSummon = acak.nextInt(3)+3;
                    for(l=0; l < dSummon; l++)
                    {
                        addEnemyBos(dTime,l);
                    }
                    dSummon = acak.nextInt(40)+60;
                }
                else if(dTime >= 5500)  //jika total hp musuh lebih dari 5500, pasukan berjumlah 3-5 buah
                {
                    // Types 1 to 5; the last tier uses types 3 to 7.
                    dTime = acak.nextInt(5)+1;
                    dSummon = acak.nextInt(3)+3;
                    for(l=0; l < dSummon; l++)
                    {
                        addEnemyBos(dTime,l);
                    }
                    dSummon = acak.nextInt(50)+100;
                }
                else //jika total hp musuh kurang dari 5500, pasukan berjumlah 3-5 buah
                {
                    dTime = acak.nextInt(5)+3;
                    dSummon = acak.nextInt(3)+3;
                    for(l=0; l < dSummon; l++)
                    {
                        addEnemyBos(dTime,l);
                    }
                    dSummon = acak.nextInt(10)+40;
                }
                // Needed because dTime still holds the soldier type; without this the next summon
                // would come early.
                dTime = 0;  
            }
            else if(nEnemy[0] < 100 && nEnemy[1] < 25 && nEnemy[2] < 25 && nEnemy[3] < 25) //tambah delay summon, hanya bertambah apabila jumlah musuh belum maksimal
            {
                dTime++;
            }
        }
        // Checked every frame, so a win can interrupt any open menu; it needs the boss dead and
        // all four enemy counts at zero.
        if(enemies4[3].hp <= 0 && nEnemy[0] == 0 && nEnemy[1] == 0 && nEnemy[2] == 0 && nEnemy[3] == 0) transisiState = 8; //jika bos dan musuh lain mati, transisi menang
        drawEnemy();
        drawSoldier();
        drawShoot();
        drawPanah();
        // Animation counters wrap at 4, 6 and 8 frames: 0..3, 0..5, 0..7.
        cIdx4++;    //counter animasi 4
        if(cIdx4>3) cIdx4 = 0;
        cIdx6++;    //counter animasi 6
        if(cIdx6>5) cIdx6 = 0;
        cIdx8++;    //counter animasi 8
        if(cIdx8>7) cIdx8 = 0;
        meteor.nextFrame(); //next frame meteor
        if(stateBG==3)  //jika ada meteor
        {
            // Hit test for each active fireball against every active enemy not in state 13. The
            // fireball spans x to x+33, and the enemy's top y must lie between fireball y+22 and
            // y+53. Damage is applied on every frame the overlap lasts.
            for(i = 0; i < 5; i++)  //pengecekan collision bola api dan musuh
            {
                if(bolaApi[i].active==true) //cek jika bolaApi aktif
                {
                    // enemies1 holds 100 slots and the other three pools 25 each, so the three
                    // smaller pools share one loop.
                    for(j = 0; j < 100; j++)
                    {
                        if(enemies1[j].active==true && enemies1[j].state != 13 && bolaApi[i].x < enemies1[j].x + enemies1[j].width && bolaApi[i].x + 33 > enemies1[j].x && bolaApi[i].y+53 >= enemies1[j].y && bolaApi[i].y+22 <= enemies1[j].y)
                        {
                            // Damage is the meteor level's efek. Enemies that survive get
                            // stateEfek = 1 with its counter restarted at 0.
                            enemies1[j].hp -= skillMe[lMe].efek;
                            if(enemies1[j].hp <= 0) enemies1[j].state = 4; //matikan musuh jika hp habis
                            else 
                            {
                                enemies1[j].stateEfek = 1;
                                enemies1[j].cEfek = 0;
                            }
                        }
                    }
                    for(j = 0; j < 25; j++)
                    {
                        if(enemies2[j].active==true && enemies2[j].state != 13 && bolaApi[i].x < enemies2[j].x + enemies2[j].width && bolaApi[i].x + 33 > enemies2[j].x && bolaApi[i].y+53 >= enemies2[j].y && bolaApi[i].y+22 <= enemies2[j].y)
                        {
                            enemies2[j].hp -= skillMe[lMe].efek;
                            if(enemies2[j].hp <= 0) enemies2[j].state = 4; //matikan musuh jika hp habis
                            else 
                            {
                                enemies2[j].stateEfek = 1;
                                enemies2[j].cEfek = 0;
                            }
                        }
                        if(enemies3[j].active==true && enemies3[j].state != 13 && bolaApi[i].x < enemies3[j].x + enemies3[j].width && bolaApi[i].x + 33 > enemies3[j].x && bolaApi[i].y+53 >= enemies3[j].y && bolaApi[i].y+22 <= enemies3[j].y)
                        {
                            enemies3[j].hp -= skillMe[lMe].efek;
                            if(enemies3[j].hp <= 0) enemies3[j].state = 4; //matikan musuh jika hp habis
                            else 
                            {
                                enemies3[j].stateEfek = 1;
                                enemies3[j].cEfek = 0;
                            }
                        }
                        if(enemies4[j].active==true && enemies4[j].state != 13 && bolaApi[i].x < enemies4[j].x + enemies4[j].width && bolaApi[i].x + 33 > enemies4[j].x && bolaApi[i].y+53 >= enemies4[j].y && bolaApi[i].y+22 <= enemies4[j].y)
                        {
                            enemies4[j].hp -= skillMe[lMe].efek;
                            if(enemies4[j].hp <= 0) enemies4[j].state = 4; //matikan musuh jika hp habis
                            else 
                            {
                                enemies4[j].stateEfek = 1;
                                enemies4[j].cEfek = 0;
                            }
                        }
                    }
                    if(bolaApi[i].isLedak == true)  //jika bola api meledak, maka animasi meledak
                    {
                        ledak.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                        // idxAnimL maps the fireball's explosion step to a frame of the ledak
                        // sprite.
                        ledak.setFrame(idxAnimL[bolaApi[i].cIdxL]);
                        ledak.paint(gImage); //render animasi meteor meledak
                    }
                    else    //render bola api meteor
                    {
                        meteor.setRefPixelPosition(bolaApi[i].x, bolaApi[i].y);
                        meteor.paint(gImage); //render meteor
                    }
                    // act() runs after drawing, so the fireball shown this frame is at its
                    // position from before the move.
                    bolaApi[i].act();
                }
            }
            // Fireball 4 starts highest (y = -333), so the meteor state ends when it becomes
            // inactive.
            if(bolaApi[4].active==false)    //jika bola api habis
            {
                stateBG = 0;    //background jadi cerah lagi
                stateTako = 0;
            }
        }
        else if(stateBG==4)
        {
            // Storm lasts dUjan frames, set from the storm level's efek, then the sky clears.
            if(dUjan <= 0) 
            {
                stateBG = 0;
                stateTako = 0;
            }
            else dUjan--;
        }
        drawIcon(); //render icon
        drawMana(); //render mana
        drawPotion();
        drawHantu();
        // The mana warning shows for dMana frames; 15 is used when a cast is refused.
        if(dMana > 0)   //jika dMana >0, render tulisan tidak cukup mana
        {
            dMana--;
            gImage.setColor(0x9d0a0e);
            gImage.fillRect(0, 60, w, 10);
            putih.drawStringCenter(""+tulisan, m, 61);
        }
        switch(transisiState)
        {
            case 0: //fade out
                // Opacity is reset to 0 so the next darkening starts from clear.
                if(drawLightening()) {opacityTransisi = 0; transisiState = 1;} //panggil method transisi fade out
                break;
            // Idle state: touchInput decides which menu state to open.
            case 1: //tap screen
                touchInput();   //panggil method touchInput
                break;
            case 2: //pilihan barack
                drawAvaBarack();    //render barack available
                gImage.drawImage(boxConfi, 5, 42, 0);   //render kotak info
                gImage.drawImage(back, 22, 120, 0);     //render barack
                gImage.drawImage(front, 22, 120, 0);
                gImage.drawImage(top, 22, 103, 0);
                TKuning.drawString("INFO", 95, 65);
                putih.drawString("Barack", 65, 100);
                putih.drawString("Mana", 65, 120);
                putih.drawStringCenter("50", 135, 120);
                putih.drawString("HP", 65, 130);
                putih.drawStringCenter("50", 135, 130);
                putih.drawStringCenter("Click on the location", 102, 167);
                putih.drawStringCenter("Press # to cancel", 102, 177);  
                gImage.setColor(0xffffff);
                gImage.drawLine(65, 110, 185, 110);
                break;
            case 3: //membangun swordsman
                drawAvaSoldier();   //render available soldier
                gImage.drawImage(boxConfi, 5, 42, 0);   //render info
                swordsman.setRefPixelPosition(17, 111); //render swordsman
                swordsman.paint(gImage);
                TKuning.drawString("INFO", 95, 65);
                putih.drawString("Swordsman", 65, 100);
                // Levels index the info arrays directly; level 5 is shown as MAX.
                putih.drawStringRight("Lv. "+(lS==5?"MAX":lS+""), 185, 100);
                putih.drawString("Mana", 65, 120);
                putih.drawStringCenter(swordsInfos[lS].cost+"", 135, 120);
                putih.drawString("HP", 65, 130);
                putih.drawStringCenter(swordsInfos[lS].hp+"", 135, 130);
                putih.drawString("ATK", 65, 140);
                putih.drawStringCenter(swordsInfos[lS].power+"", 135, 140);
                putih.drawString("SPD", 65, 150);
                putih.drawStringCenter(swordsInfos[lS].vx+"", 135, 150);
                putih.drawStringCenter("Click on the location", 102, 167);
                putih.drawStringCenter("Press # to cancel", 102, 177);
                gImage.setColor(0xffffff);
                gImage.drawLine(65, 110, 185, 110);
                break;
            case 4:
                drawAvaMage();
                gImage.drawImage(boxConfi, 5, 42, 0);
                putih.drawString("Magician", 65, 100);
                mage.setRefPixelPosition(17, 100);
                mage.paint(gImage);
                TKuning.drawString("INFO", 95, 65);
                putih.drawStringRight("Lv. "+(lM==5?"MAX":lM+""), 185, 100);
                putih.drawString("Mana", 65, 120);
                putih.drawStringCenter(mageInfos[lM].cost+"", 135, 120);
                putih.drawString("HP", 65, 130);
                putih.drawStringCenter(mageInfos[lM].hp+"", 130, 130);
                putih.drawString("ATK", 65, 140);
                putih.drawStringCenter(mageInfos[lM].power+"", 130, 140);
                putih.drawString("SPD", 65, 150);
                putih.drawStringCenter(mageInfos[lM].sDisp+"", 130, 150);
                putih.drawStringCenter("Click on the location", 102, 167);
                putih.drawStringCenter("Press # to cancel", 102, 177);
                gImage.setColor(0xffffff);
                gImage.drawLine(65, 110, 185, 110);
                break;
            case 5:
                drawAvaArcher();
                gImage.drawImage(boxConfi, 5, 42, 0);
                putih.drawString("Archer", 65, 100);
                archer.setRefPixelPosition(17, 100);
                archer.paint(gImage);
                TKuning.drawString("INFO", 95, 65);
                putih.drawStringRight("Lv. "+(lA==5?"MAX":lA+""), 185, 100);
                putih.drawString("Mana", 65, 120);
                putih.drawStringCenter(archerInfos[lA].cost+"", 135, 120);
                putih.drawString("HP", 65, 130);
                putih.drawStringCenter(archerInfos[lA].hp+"", 130, 130);
                putih.drawString("ATK", 65, 140);
                putih.drawStringCenter(archerInfos[lA].power+"", 130, 140);
                putih.drawString("SPD", 65, 150);
                putih.drawStringCenter(archerInfos[lA].sDisp+"", 130, 150);
                putih.drawStringCenter("Click on the location", 102, 167);
                putih.drawStringCenter("Press # to cancel", 102, 177);
                gImage.setColor(0xffffff);
                gImage.drawLine(65, 110, 185, 110);
                break;
            case 6:
                gImage.drawImage(boxConfi, 5, 42, 0);
                putih.drawString("Meteor", 65, 100);
                meteor.setRefPixelPosition(17, 100);
                meteor.paint(gImage);
                TKuning.drawString("INFO", 95, 65);
                putih.drawStringRight("Lv. "+(lMe==5?"MAX":lMe+""), 185, 100);
                putih.drawString("Cost", 65, 120);
                putih.drawStringCenter(skillMe[lMe].cost+"", 135, 120);
                putih.drawString("Damage", 65, 130);
                putih.drawStringCenter(skillMe[lMe].efek+"", 135, 130);
                gImage.drawImage(iButtonSelected, 95, 169, 0);
                TMerah.drawStringCenter("CAST", 150, 174);
                gImage.drawImage(iKursor, 185, 178, 0);
                putih.drawStringCenter("Press #", 60, 165);
                putih.drawStringCenter("to cancel", 60, 175);
                // Cast is only read while this panel is open. Without enough mana the panel closes
                // and the warning appears.
                if(isFirePressed())
                {
                    if(nMana < skillMe[lMe].cost) 
                    {
                        dMana = 15;
                        tulisan = "You don't have enough mana";
                        transisiState = 1;
                    }
                    else if(stateBG < 3)    //jika tidak ada meteor lain
                    {
                        stateBG = 3;
                        stateTako = 1;
                        nMana -= skillMe[lMe].cost;
                        for(i = 0; i < 5; i++)  //init bolaApi sebanyak 5 buah
                        {
                            // Five fireballs are staggered 88 px apart and 70 px higher each: x =
                            // 47, 135, 223, 311, 399 and y = -53, -123, -193, -263, -333.
                            bolaApi[i].init(47+ (i*88) , -53-(i*70));
                        }
                        transisiState = 1;
                    }
                }
                else if(isPagerPressed()) transisiState = 1;
                gImage.setColor(0xffffff);
                gImage.drawLine(65, 110, 185, 110);
                break;
            case 7:
                gImage.drawImage(boxConfi, 5, 42, 0);
                putih.drawString("Storm", 25, 100);
                TKuning.drawString("INFO", 95, 65);
                putih.drawStringRight("Lv. "+(lHu==5?"MAX":lHu+""), 185, 100);
                putih.drawString("Cost", 25, 120);
                putih.drawStringCenter(skillHu[lHu].cost+"", 135, 120);
                putih.drawString("Cast storm to slow down", 25, 140);
                putih.drawString("enemy speed by 50%", 25, 150);
                putih.drawString("Duration", 25, 130);
                putih.drawStringCenter(skillHu[lHu].efek+"", 135, 130);
                gImage.drawImage(iButtonSelected, 95, 169, 0);
                TMerah.drawStringCenter("CAST", 150, 174);
                gImage.drawImage(iKursor, 185, 178, 0);
                putih.drawStringCenter("Press #", 60, 165);
                putih.drawStringCenter("to cancel", 60, 175);
                if(isFirePressed())
                {
                    if(nMana < skillHu[lHu].cost)
                    {
                        dMana = 15;
                        tulisan = "You don't have enough mana";
                        transisiState = 1;
                    }
                    else if(stateBG<3)
                    {
                        stateBG = 4;
                        stateTako = 1;
                        // Storm duration in frames comes from the level's efek.
                        dUjan = skillHu[lHu].efek;
                        nMana -= skillHu[lHu].cost;
                        transisiState = 1;
                    }
                }
                else if(isPagerPressed()) transisiState = 1;
                gImage.setColor(0xffffff);
                gImage.drawLine(25, 110, 185, 110);
                break;
            case 8: //menang
                // State 8 waits until the screen is fully dark, then switches to the win screen
                // and starts the fade from full black (opacity 255).
                if(drawDarkening()) //render screen hitam
                {
                    state = 5;  //jadikan state status menang
                    transisiState = 0;  //ganti screen dengan fade out
                    opacityTransisi = 255;
                    removeGame();
                    sound.stopBos();
                    sound.playBGM();
                    // cBg cycles 0, 1, 2.
                    cBg++;
                    if(cBg>2) cBg = 0;
                    try 
                    {
                        menang = Image.createImage("/screenMenang.png");    //buat image menang dari file
                    }
                    catch(IOException ioe){}
                }
                break;
            case 9: //kalah
                if(drawDarkening())
                {
                    state = 6;
                    transisiState = 0;
                    opacityTransisi = 255;
                    removeGame();
                    sound.stopBos();
                    sound.playBGM();
                    cBg++;
                    if(cBg>2) cBg = 0;
                    try 
                    {
                        kalah = Image.createImage("/screenKalah.png");
                    }
                    catch(IOException ioe){}
                }
                break;
            case 10:    //info swordsman
                if(isInfoS) drawInfoBoxS();
                else 
                {
                    gImage.setColor(0x9d0a0e);
                    gImage.fillRect(183, 41, 137, 9);
                    putih.drawStringRight("Press # to go back", 305, 42);                
                    if(isLeftPressed())
                    {
                        // Left moves to the next slot in 0..4, wrapping, and skips empty slots
                        // (tipe -1).
                        xChoose++;
                        if(xChoose>4) xChoose = 0;
                        while(nS > 0 && soldier[xChoose].tipe == -1)
                        {
                            xChoose++;
                            if(xChoose>4) xChoose = 0;
                        }
                    }
                    else if(isRightPressed())
                    {
                        if(xChoose > 0)
                        {
                            xChoose--;
                            while(nS > 0 && soldier[xChoose].tipe == -1)
                            {
                                xChoose--;
                                if(xChoose<0) xChoose = 4;
                            }                        
                        }
                    }
                    else if(isFirePressed())
                    {
                        idxS = xChoose;
                        isInfoS = true;
                    }
                    else if(isPagerPressed()) transisiState = 1;
                    // Each soldier type uses its own cursor offset for its sprite size.
                    switch(soldier[xChoose].tipe)
                    {
                        case 0: 
                            gImage.drawImage(iKursor, soldier[xChoose].x+19, soldier[xChoose].y+25, 0);
                            break;
                        case 1: gImage.drawImage(iKursor, soldier[xChoose].x+19, soldier[xChoose].y+21, 0);
                            break;
                        case 2: gImage.drawImage(iKursor, soldier[xChoose].x+28, soldier[xChoose].y+32, 0);
                            break;
                    }
                    // If the chosen soldier's slot has become empty, jump to the first occupied
                    // slot, or close the panel when no soldiers remain.
                    if(soldier[xChoose].tipe == -1) 
                    {
                        if(nS > 0) 
                        {
                            xChoose = 0;
                            while(soldier[xChoose].tipe == -1) xChoose++;
                        }
                        else transisiState = 1;
                    }
                }
                break;
            case 11:    //info guard barack
                if(isInfoGT) drawInfoBoxGB(tower[idxGT]);
                else if(isInfoGB) drawInfoBoxGB(barack[idxGY][idxGX]);
                else 
                {
                    gImage.setColor(0x9d0a0e);
                    gImage.fillRect(183, 41, 137, 9);
                    putih.drawStringRight("Press # to go back", 305, 42);
                    // xChoose 0 is the tower column; 1..4 select barrack column 4-xChoose. Row
                    // indexes are mirrored too: tower[4-yChoose] across five towers,
                    // barack[3-yChoose] across four rows.
                    if(xChoose == 0) //jika memilih tower
                    {
                        if(isUpPressed()) 
                        {
                            yChoose++;
                            if(yChoose>4) yChoose = 0;
                            while(!tower[4-yChoose].active)
                            {
                                yChoose++;
                                if(yChoose>4) yChoose = 0;
                            }
                        }
                        else if(isDownPressed())
                        {
                            yChoose--;
                            if(yChoose<0) yChoose = 4;
                            while(!tower[4-yChoose].active)
                            {
                                yChoose--;
                                if(yChoose<0) yChoose = 4;
                            }
                        }
                        else if(isLeftPressed())
                        {
                            xChoose = 1;
                            while(xChoose<5 && !barack[3][4-xChoose].active) xChoose++;
                            if(xChoose==5) xChoose = 0;
                            else yChoose = 0;
                        }
                        else if(isRightPressed()) 
                        {        
                            xChoose = 4;
                            // the top tower has no barrack row
                            while(xChoose!=0 && (yChoose>3 || !barack[3-yChoose][4-xChoose].active)) xChoose--;
                        }
                        else if(isFirePressed()) 
                        {
                            // Types 0 and 10 have no guard info, so fire is ignored on them.
                            if(tower[4-yChoose].tipe!=0 && tower[4-yChoose].tipe != 10) 
                            {
                                isInfoGT = true;
                                idxGT = 4-yChoose;
                            }
                        }
                        gImage.drawImage(iKursor, tower[4-yChoose].x+20, tower[4-yChoose].y+10, 0);
                        // If the selected tower is no longer active, leave selection.
                        if(!tower[4-yChoose].active) transisiState = 1;
                    }
                    else
                    {
                        gImage.drawImage(iKursor, barack[3-yChoose][4-xChoose].x+15, barack[3-yChoose][4-xChoose].y+10, 0);
                        if(barack[3-yChoose][4-xChoose].active == false) transisiState = 1;
                        else if(isUpPressed()) 
                        {
                            yChoose++;
                            if(yChoose>3) yChoose = 0;
                            while(barack[3-yChoose][4-xChoose].active == false)
                            {
                                yChoose++;
                                if(yChoose>3) yChoose = 0;
                            }
                        }
                        else if(isDownPressed())
                        {
                            yChoose--;
                            if(yChoose<0) yChoose = 3;
                            while(!barack[3-yChoose][4-xChoose].active) 
                            {
                                yChoose--;
                                if(yChoose<0) yChoose = 3;
                            }
                        }
                        else if(isLeftPressed())
                        {
                            xChoose++;
                            if(xChoose >4) xChoose = 0;
                            while(xChoose!=0 && !barack[3-yChoose][4-xChoose].active)
                            {
                                xChoose++;
                                if(xChoose >4) xChoose = 0;
                            }
                        }
                        else if(isRightPressed()) 
                        {
                            xChoose--;
                            while(xChoose!=0 && !barack[3-yChoose][4-xChoose].active) xChoose--;
                        }
                        else if(isFirePressed()) 
                        {
                            if(barack[3-yChoose][4-xChoose].tipe!=0 && barack[3-yChoose][4-xChoose].tipe != 10) 
                            {
                                isInfoGB = true;
                                idxGX = 4-xChoose;
                                idxGY = 3-yChoose;                            
                            }
                        }
                    }
                    if(isPagerPressed()) transisiState = 1;
                }
                break;
            default:    break;
        }
        // The upgrade hint appears only outside the info states (10, 11) and only when a swordsman
        // or guard exists.
        if(transisiState<10 && (nS>0 || nG>0))
        {
            gImage.setColor(0x9d0a0e);
            gImage.fillRect(183, 41, 137, 9);
            putih.drawStringRight("Press # to upgrade", 305, 42);
        }
    }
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
					case 8 : ogre.setFrame(idxWinO[cIdx4]);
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
					case 29 : ogreKing.setFrame(idxWalkOKing[cIdxOKing]);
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
    /**
     * This advances and paints every active monster in enemies3 for one tick. It picks a frame by
     * state and tipe, applies state transitions, paints the monster, overlays the hit effect and
     * moves it. enemies3 needs at least 25 non-null entries, enemies2 at least 25 and enemies1 at
     * least 100.
     */
    private void drawEnemy3()
    {
        // The loop index is the field i, not a local, so any call made inside this loop (doDamage,
        // addMana, init, move, moveUjan) must leave i unchanged, or monsters get skipped or
        // processed twice.
        for(i=0;i<25;i++)
        {
            if(enemies3[i].active)
            {
                // While isLose is set, every active monster only shows its win frame at cIdx4 and
                // no state transition runs. The hit effect and movement below still do.
                if(isLose)
                {
                    switch(enemies3[i].tipe)
                    {
                        case 0 :
                            gobBi.setFrame(idxWin[cIdx4]);
                            break;

                        case 1 :
                            gobTopi.setFrame(idxWin[cIdx4]);
                            break;

                        case 2 :
                            gobKap.setFrame(idxWin[cIdx4]);
                            break;

                        case 3 :
                            gobIjo.setFrame(idxWin[cIdx4]);
                            break;

                        case 4 :
                            gobTam.setFrame(idxWin[cIdx4]);
                            break;

                        case 5 :
                            gobTamKap.setFrame(idxWin[cIdx4]);
                            break;

                        case 6 :
                            gobTopiIjo.setFrame(idxWin[cIdx4]);
                            break;

                        case 7 :
                            gobPedIjo.setFrame(idxWin[cIdx4]);
                            break;

                        case 8 :
                            ogre.setFrame(idxWinO[cIdx4]);
                            break;

                        case 9 :
                            ogrePen.setFrame(idxWinO[cIdx4]);
                            break;

                        case 10 :
                            ogreTop.setFrame(idxWinO[cIdx4]);
                            break;

                        case 11 :
                            ogreTopKap.setFrame(idxWinO[cIdx4]);
                            break;

                        case 12 :
                            ogreBer.setFrame(idxWinO[cIdx4]);
                            break;

                        case 13 :
                            ogreBerTop.setFrame(idxWinO[cIdx4]);
                            break;

                        case 14 :
                            gobTamIjo.setFrame(idxWin[cIdx4]);
                            break;

                        case 15 :
                            gobPedTamIjo.setFrame(idxWin[cIdx4]);
                            break;

                        case 16 :
                            ogreBerSup.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 17 :
                            ogreBerTopSup.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 18 :
                            ogreWar.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 19 :
                            ogreWarPed.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 20 :
                            ogreWarTam.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 21 :
                            ogreWarTamPed.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 22 :
                            ogreWarPedDual.setFrame(idxWinO[cIdx4]);
                            break;
                            
                        case 23 :
                            gobKayu.setFrame(idxWinK[cIdx4]);
                            break;
                            
                        case 24 :
                            gobBom.setFrame(idxWinB[cIdx4]);
                            break;
                            
                        case 25 :
                            gobBomIjo.setFrame(idxWinB[cIdx4]);
                            break;
                            
                        case 26 :
                            gobKayuSup.setFrame(idxWinK[cIdx4]);
                            break;
                            
                        case 29 :
                            ogreKing.setFrame(idxWinOKing[cIdx4]);
                            break;
                            
                    }
                }
                else
                {
                    switch(enemies3[i].state)
                    {
                        // This does not move the monster. The walk itself comes from move or
                        // moveUjan at the end; this case only picks frames and checks the barrack
                        // edge.
                        case 0 :
                            // reached the edge of the upper barrack: start descending
                            if((enemies3[i].x+enemies3[i].width/2)>=(xEnemyBarack[1]+115))
                            {
                                enemies3[i].state=2;
                            }
                                
                            
                            // The frame is still chosen after the edge check, so the tick that
                            // switches to state 2 shows a walk frame. For the king, the check in
                            // its case can overwrite that state 2 with 40.
                            switch(enemies3[i].tipe)
                            {
                                case 0 :
                                    gobBi.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 1 :
                                    gobTopi.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 2 :
                                    gobKap.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 3 :
                                    gobIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 4 :
                                    gobTam.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 5 :
                                    gobTamKap.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 6 :
                                    gobTopiIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 7 :
                                    gobPedIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 8 :
                                    ogre.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 9 :
                                    ogrePen.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 10 :
                                    ogreTop.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 11 :
                                    ogreTopKap.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 12 :
                                    ogreBer.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 13 :
                                    ogreBerTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 14 :
                                    gobTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 15 :
                                    gobPedTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 16 :
                                    ogreBerSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 17 :
                                    ogreBerTopSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 18 :
                                    ogreWar.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 19 :
                                    ogreWarPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 20 :
                                    ogreWarTam.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 21 :
                                    ogreWarTamPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 22 :
                                    ogreWarPedDual.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 23 :
                                    gobKayu.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 24 :
                                    gobBom.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 25 :
                                    gobBomIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 26 :
                                    gobKayuSup.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 29 :
                                    ogreKing.setFrame(idxWalkOKing[cIdxOKing]);
                                    // cIdxOKing is one field for every king. After the fourth walk
                                    // frame (index 3) it resets and the king goes idle in state
                                    // 40, overwriting a state 2 set by the edge check above on the
                                    // same tick. Two kings in state 0 would each advance it,
                                    // stepping it twice per tick.
                                    if(cIdxOKing==3)
                                    {
                                        cIdxOKing=0;
                                        enemies3[i].state=40;
                                    }
                                    else
                                        cIdxOKing++;
                                    break;
                            }
                            break;
                            
                            
                        // State 1 only animates walking and no transition out of it happens here.
                        // The king has no case, so its frame stays as last set.
                        case 1 :
                            switch(enemies3[i].tipe)
                            {
                                case 0 :
                                    gobBi.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 1 :
                                    gobTopi.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 2 :
                                    gobKap.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 3 :
                                    gobIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 4 :
                                    gobTam.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 5 :
                                    gobTamKap.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 6 :
                                    gobTopiIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 7 :
                                    gobPedIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 8 :
                                    ogre.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 9 :
                                    ogrePen.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 10 :
                                    ogreTop.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 11 :
                                    ogreTopKap.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 12 :
                                    ogreBer.setFrame(idxWalkO[cIdx4]);
                                    break;

                                case 13 :
                                    ogreBerTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 14 :
                                    gobTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;

                                case 15 :
                                    gobPedTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 16 :
                                    ogreBerSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 17 :
                                    ogreBerTopSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 18 :
                                    ogreWar.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 19 :
                                    ogreWarPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 20 :
                                    ogreWarTam.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 21 :
                                    ogreWarTamPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 22 :
                                    ogreWarPedDual.setFrame(idxWalkO[cIdx4]);
                                    break;
                                    
                                case 23 :
                                    gobKayu.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 24 :
                                    gobBom.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 25 :
                                    gobBomIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                    
                                case 26 :
                                    gobKayuSup.setFrame(idxWalk[cIdx4]);
                                    break;
                            }
                            break;

                        case 2 :
                            // descend step by step; the target lane depends on the barrack heights
                            if(xEnemyBarack[2]>xEnemyBarack[1])
                            {
                                // Ticks with cTurun 0 to 3 each drop 10 px, 40 px in all. The
                                // fifth tick only switches state, so the move into the middle lane
                                // happens on the next tick.
                                if(enemies3[i].cTurun>=4)
                                {
                                    enemies3[i].state=5;
                                    enemies3[i].cTurun=0;
                                }
                                else
                                {
                                    enemies3[i].y+=10;
                                    enemies3[i].cTurun++;
                                }
                            }
                            else
                            {
                                // When xEnemyBarack[2] is not greater than xEnemyBarack[1], the
                                // descent is eight steps of 10 px (80 px). The monster then goes
                                // to the ground lane through state 6.
                                if(enemies3[i].cTurun>=8)
                                {
                                    enemies3[i].state=6;
                                    enemies3[i].cTurun=0;
                                }
                                else
                                {
                                    enemies3[i].y+=10;
                                    enemies3[i].cTurun++;
                                }
                            }

                            // Frame 0 is held for the whole descent.
                            switch(enemies3[i].tipe)
                            {
                                case 0 :
                                    gobBi.setFrame(0);
                                    break;

                                case 1 :
                                    gobTopi.setFrame(0);
                                    break;

                                case 2 :
                                    gobKap.setFrame(0);
                                    break;

                                case 3 :
                                    gobIjo.setFrame(0);
                                    break;

                                case 4 :
                                    gobTam.setFrame(0);
                                    break;

                                case 5 :
                                    gobTamKap.setFrame(0);
                                    break;

                                case 6 :
                                    gobTopiIjo.setFrame(0);
                                    break;

                                case 7 :
                                    gobPedIjo.setFrame(0);
                                    break;

                                case 8 :
                                    ogre.setFrame(0);
                                    break;

                                case 9 :
                                    ogrePen.setFrame(0);
                                    break;

                                case 10 :
                                    ogreTop.setFrame(0);
                                    break;

                                case 11 :
                                    ogreTopKap.setFrame(0);
                                    break;

                                case 12 :
                                    ogreBer.setFrame(0);
                                    break;

                                case 13 :
                                    ogreBerTop.setFrame(0);
                                    break;
                                    
                                case 14 :
                                    gobTamIjo.setFrame(0);
                                    break;

                                case 15 :
                                    gobPedTamIjo.setFrame(0);
                                    break;
                                    
                                case 16 :
                                    ogreBerSup.setFrame(0);
                                    break;
                                    
                                case 17 :
                                    ogreBerTopSup.setFrame(0);
                                    break;
                                    
                                case 18 :
                                    ogreWar.setFrame(0);
                                    break;
                                    
                                case 19 :
                                    ogreWarPed.setFrame(0);
                                    break;
                                    
                                case 20 :
                                    ogreWarTam.setFrame(0);
                                    break;
                                    
                                case 21 :
                                    ogreWarTamPed.setFrame(0);
                                    break;
                                    
                                case 22 :
                                    ogreWarPedDual.setFrame(0);
                                    break;
                                    
                                case 23 :
                                    gobKayu.setFrame(0);
                                    break;
                                    
                                case 24 :
                                    gobBom.setFrame(0);
                                    break;
                                    
                                case 25 :
                                    gobBomIjo.setFrame(0);
                                    break;
                                    
                                case 26 :
                                    gobKayuSup.setFrame(0);
                                    break;
                                    
                                case 29 :
                                    ogreKing.setFrame(0);
                                    break;
                            }
                            break;

                        // The king (tipe 29) has no attack case, so in state 3 its frame and
                        // cAttack are left unchanged.
                        case 3 :
                            switch(enemies3[i].tipe)
                            {
                                case 0 :
                                    gobBi.setFrame(idxAttack[enemies3[i].cAttack]);
                                    // On the hit frame cAttack is not advanced. It stays at 5 and
                                    // doDamage is called, so whether the hit repeats on later
                                    // ticks depends on what doDamage does with cAttack. idxAttack
                                    // needs at least 6 entries.
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 1 :
                                    gobTopi.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 2 :
                                    gobKap.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 3 :
                                    gobIjo.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 4 :
                                    gobTam.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 5 :
                                    gobTamKap.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 6 :
                                    gobTopiIjo.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 7 :
                                    gobPedIjo.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 8 :
                                    ogre.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    // Ogres hit at cAttack 2 and again at 6. Neither value is
                                    // incremented here, so getting from 2 on to 6 relies on
                                    // doDamage moving cAttack. idxAttackO needs at least 7
                                    // entries.
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 9 :
                                    ogrePen.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    // This type hits at 6 and 10 instead, so idxAttackO needs at
                                    // least 11 entries when used for it.
                                    if(enemies3[i].cAttack==6 || enemies3[i].cAttack==10)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 10 :
                                    ogreTop.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 11 :
                                    ogreTopKap.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 12 :
                                    ogreBer.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 13 :
                                    ogreBerTop.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 14 :
                                    gobTamIjo.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;

                                case 15 :
                                    gobPedTamIjo.setFrame(idxAttack[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==5)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 16 :
                                    ogreBerSup.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 17 :
                                    ogreBerTopSup.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 18 :
                                    ogreWar.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 19 :
                                    ogreWarPed.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 20 :
                                    ogreWarTam.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 21 :
                                    ogreWarTamPed.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 22 :
                                    ogreWarPedDual.setFrame(idxAttackO[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==2 || enemies3[i].cAttack==6)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 23 :
                                    gobKayu.setFrame(idxAttackK[enemies3[i].cAttack]);
                                    // idxAttackK and idxAttackB are read up to index 3, so each
                                    // needs at least 4 entries.
                                    if(enemies3[i].cAttack==3)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 24 :
                                    gobBom.setFrame(idxAttackB[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==3)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 25 :
                                    gobBomIjo.setFrame(idxAttackB[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==3)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                                case 26 :
                                    gobKayuSup.setFrame(idxAttackK[enemies3[i].cAttack]);
                                    if(enemies3[i].cAttack==3)
                                        doDamage(enemies3[i]);
                                    else
                                        enemies3[i].cAttack++;
                                    break;
                                    
                            }
                            break;

                        // Every death table is read up to index 3, so each needs at least 4
                        // entries.
                        case 4 :
                            switch(enemies3[i].tipe)
                            {
                                case 0 :
                                    gobBi.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 1 :
                                    gobTopi.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 2 :
                                    gobKap.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 3 :
                                    gobIjo.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 4 :
                                    gobTam.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 5 :
                                    gobTamKap.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 6 :
                                    gobTopiIjo.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 7 :
                                    gobPedIjo.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 8 :
                                    ogre.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;

                                case 9 :
                                    ogrePen.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;

                                case 10 :
                                    ogreTop.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;

                                case 11 :
                                    ogreTopKap.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;

                                case 12 :
                                    ogreBer.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;

                                case 13 :
                                    ogreBerTop.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 14 :
                                    gobTamIjo.setFrame(idxDie[enemies3[i].cDie]);
                                    break;

                                case 15 :
                                    gobPedTamIjo.setFrame(idxDie[enemies3[i].cDie]);
                                    break;
                                    
                                case 16 :
                                    ogreBerSup.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 17 :
                                    ogreBerTopSup.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 18 :
                                    ogreWar.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 19 :
                                    ogreWarPed.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 20 :
                                    ogreWarTam.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 21 :
                                    ogreWarTamPed.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 22 :
                                    ogreWarPedDual.setFrame(idxDieO[enemies3[i].cDie]);
                                    break;
                                    
                                case 23 :
                                    gobKayu.setFrame(idxDieK[enemies3[i].cDie]);
                                    break;
                                    
                                case 24 :
                                    gobBom.setFrame(idxDieB[enemies3[i].cDie]);
                                    break;
                                    
                                case 25 :
                                    gobBomIjo.setFrame(idxDieB[enemies3[i].cDie]);
                                    break;
                                    
                                case 26 :
                                    gobKayuSup.setFrame(idxDieK[enemies3[i].cDie]);
                                    break;
                                    
                                case 29 :
                                    ogreKing.setFrame(idxDieOKing[enemies3[i].cDie]);
                                    break;
                            }

                            // Deactivation happens only when cDie is exactly 3. The monster is
                            // still painted once more further down in this pass, showing its last
                            // death frame.
                            if(enemies3[i].cDie==3)
                            {
                                enemies3[i].cDie=0;
                                enemies3[i].active=false;
                                // nEnemy[1] counts the active monsters of enemies3. Every path in
                                // this method that clears active also lowers it by one.
                                nEnemy[1]--;

                                // chance to drop a large, medium or small mana orb
                                l = acak.nextInt(100);
                                // The thresholds are cumulative and must rise as perBesar <
                                // perSedang < perKecil. For example, 5, 20 and 50 give 5% large,
                                // 15% medium, 30% small and 50% no orb. If perSedang is not above
                                // perBesar, the medium orb never drops.
                                if(l<enemies3[i].perBesar)
                                {
                                    addMana(2,enemies3[i].x,enemies3[i].y);
                                }
                                else if(l<enemies3[i].perSedang)
                                {
                                    addMana(1,enemies3[i].x,enemies3[i].y);
                                }
                                else if(l<enemies3[i].perKecil)
                                {
                                    addMana(0,enemies3[i].x,enemies3[i].y);
                                }
                            }
                            else if(enemies3[i].cDie<3)
                                enemies3[i].cDie++;
                            break;

                        case 5 :
                            // move the monster into the first free slot of the middle lane
                            nEnemy[1]--;
                            // Only the first 25 slots of enemies2 are searched. If none is free,
                            // the monster is simply dropped: nEnemy[1] has already gone down but
                            // nEnemy[2] is not raised.
                            for(k=0;k<25;k++)
                            {
                                if(!enemies2[k].active)
                                {
                                    // y becomes 192 minus height, so y+height is 192 for every
                                    // monster in this lane; a 40 px tall monster gets y=152. Only
                                    // the fields passed here carry over, and everything else comes
                                    // from whatever init sets.
                                    enemies2[k].init(enemies3[i].tipe,enemies3[i].x,192-enemies3[i].height,enemies3[i].vx,enemies3[i].power,enemies3[i].hp,enemies3[i].width,enemies3[i].height,enemies3[i].perKecil,enemies3[i].perSedang,enemies3[i].perBesar);
                                    nEnemy[2]++;
                                    break;
                                }
                            }
                            // The old slot is cleared even when no new slot was found. This tick
                            // it is still painted at its old position below.
                            enemies3[i].active=false;
                            break;
                        
                        case 6 :
                            // move the monster into the first free slot of the ground lane
                            nEnemy[1]--;
                            for(k=0;k<100;k++)
                            {
                                if(!enemies1[k].active)
                                {
                                    // This uses the same carry-over as state 5, with y+height
                                    // fixed at 232; a 40 px tall monster gets y=192. A monster is
                                    // dropped here too if all 100 slots are taken.
                                    enemies1[k].init(enemies3[i].tipe,enemies3[i].x,232-enemies3[i].height,enemies3[i].vx,enemies3[i].power,enemies3[i].hp,enemies3[i].width,enemies3[i].height,enemies3[i].perKecil,enemies3[i].perSedang,enemies3[i].perBesar);
                                    nEnemy[3]++;
                                    break;
                                }
                            }
                            enemies3[i].active=false;
                            break;
                        
                        // States 39 and 40 only set a frame for the king (tipe 29); any other tipe
                        // in them keeps its last frame.
                        case 39 :
                            switch(enemies3[i].tipe)
                            {
                                case 29 :
                                    ogreKing.setFrame(idxWalkOKing[cIdx4]);
                                    break;
                            }
                            // State 39 moves 3 px per tick until x passes 17; starting at x=0 that
                            // takes 6 ticks and ends at x=18. Other types in this state move as
                            // well but get no frame set.
                            enemies3[i].x+=3;
                            if(enemies3[i].x>17)
                            {
                                // dOKing is a single shared field. The first idle after entering
                                // lasts 50 to 99 ticks, and later idles start from the 30 set in
                                // state 40.
                                dOKing=acak.nextInt(50)+50;
                                enemies3[i].state=40;
                            }
                            break;
                            
                        case 40 :
                            switch(enemies3[i].tipe)
                            {
                                case 29 :
                                    ogreKing.setFrame(idxIdleOKing[cIdx4]);
                                    break;
                            }
                            // Starting from 30, the king idles 31 ticks (30 decrements plus the
                            // tick that sees 0), walks four frames in state 0 and comes back here.
                            if(dOKing<=0)
                            {
                                dOKing=30;
                                enemies3[i].state=0;
                            }
                            else
                                dOKing--;    
                            break;

                    }
                }
                
                
                // Sprites are shared by all monsters of one tipe, so this monster's frame (chosen
                // above) has to be followed at once by its own position and paint. A tipe with no
                // case here (27, 28 or anything above 29) is never drawn.
                switch(enemies3[i].tipe)
                {
                    case 0 :
                        gobBi.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobBi.paint(gImage);
                        break;
                        
                    case 1 :
                        gobTopi.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobTopi.paint(gImage);
                        break;
                        
                    case 2 :
                        gobKap.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobKap.paint(gImage);
                        break;
                        
                    case 3 :
                        gobIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobIjo.paint(gImage);
                        break;
                        
                    case 4 :
                        gobTam.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobTam.paint(gImage);
                        break;
                        
                    case 5 :
                        gobTamKap.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobTamKap.paint(gImage);
                        break;
                        
                    case 6 :
                        gobTopiIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobTopiIjo.paint(gImage);
                        break;
                        
                    case 7 :
                        gobPedIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobPedIjo.paint(gImage);
                        break;
                        
                    case 8 :
                        ogre.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogre.paint(gImage);
                        break;
                        
                    case 9 :
                        ogrePen.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogrePen.paint(gImage);
                        break;
                        
                    case 10 :
                        ogreTop.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreTop.paint(gImage);
                        break;
                    
                    case 11 :
                        ogreTopKap.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreTopKap.paint(gImage);
                        break;
                        
                    case 12 :
                        ogreBer.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreBer.paint(gImage);
                        break;
                        
                    case 13 :
                        ogreBerTop.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreBerTop.paint(gImage);
                        break;
                        
                    case 14 :
                        gobTamIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobTamIjo.paint(gImage);
                        break;
                        
                    case 15 :
                        gobPedTamIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobPedTamIjo.paint(gImage);
                        break;
                        
                    case 16 :
                        ogreBerSup.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreBerSup.paint(gImage);
                        break;
                         
                    case 17 :
                        ogreBerTopSup.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreBerTopSup.paint(gImage);
                        break;
                        
                    case 18 :
                        ogreWar.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreWar.paint(gImage);
                        break;
                        
                    case 19 :
                        ogreWarPed.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreWarPed.paint(gImage);
                        break;
                        
                    case 20 :
                        ogreWarTam.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreWarTam.paint(gImage);
                        break;
                        
                    case 21 :
                        ogreWarTamPed.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreWarTamPed.paint(gImage);
                        break;
                        
                    case 22 :
                        ogreWarPedDual.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreWarPedDual.paint(gImage);
                        break;
                        
                    case 23 :
                        gobKayu.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobKayu.paint(gImage);
                        break;
                        
                    case 24 :
                        gobBom.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobBom.paint(gImage);
                        break;
                        
                    case 25 :
                        gobBomIjo.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobBomIjo.paint(gImage);
                        break;
                        
                    case 26 :
                        gobKayuSup.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        gobKayuSup.paint(gImage);
                        break;
                        
                    case 29 :
                        ogreKing.setRefPixelPosition(enemies3[i].x, enemies3[i].y);
                        ogreKing.paint(gImage);
                        break;
                }
                
                // hit effect overlay; -1 means no effect
                switch(enemies3[i].stateEfek)
                {
                    // Effect 0 plays 4 frames (cEfek 0 to 3), effect 1 plays 5 and effect 2 plays
                    // 6, and each index table must be that long. The effect is painted after the
                    // monster so it lies on top, and it also runs while isLose is set.
                    case 0 :
                        efekMB.setRefPixelPosition(enemies3[i].x+enemies3[i].width/2, (enemies3[i].y));
                        efekMB.setFrame(idxBMB[enemies3[i].cEfek]);
                        efekMB.paint(gImage);
                        if(enemies3[i].cEfek==3)
                        {
                            enemies3[i].cEfek=0;
                            enemies3[i].stateEfek=-1;
                        }
                        else
                            enemies3[i].cEfek++;
                        break;
                        
                    case 1 :
                        efekMF.setRefPixelPosition(enemies3[i].x+enemies3[i].width/2, (enemies3[i].y+5));
                        efekMF.setFrame(idxBMF[enemies3[i].cEfek]);
                        efekMF.paint(gImage);
                        if(enemies3[i].cEfek==4)
                        {
                            enemies3[i].cEfek=0;
                            enemies3[i].stateEfek=-1;
                        }
                        else
                            enemies3[i].cEfek++;
                        break;
                        
                    case 2 :
                        efekMW.setRefPixelPosition(enemies3[i].x+enemies3[i].width/2,(enemies3[i].y));
                        efekMW.setFrame(idxBMW[enemies3[i].cEfek]);
                        efekMW.paint(gImage);
                        if(enemies3[i].cEfek==5)
                        {
                            enemies3[i].cEfek=0;
                            enemies3[i].stateEfek=-1;
                        }
                        else
                            enemies3[i].cEfek++;
                        break;
                    case 3 :
                        // MIDP treats anchor 0 as TOP|LEFT, so the arrow's top-left corner sits at
                        // the monster's centre x, 10 px below y. Starting from cEfek 0, it stays
                        // for 6 ticks.
                        gImage.drawImage(iPanah,enemies3[i].x+enemies3[i].width/2, (enemies3[i].y+10), 0);
                        if(enemies3[i].cEfek==5)
                        {
                            enemies3[i].cEfek=0;
                            enemies3[i].stateEfek=-1;
                        }
                        else
                            enemies3[i].cEfek++;
                        break;
                }
                
                // Movement comes after painting, so what was drawn this tick is the position
                // before this tick's move. It runs regardless of state and of isLose. A barAtt of
                // -1 keeps the monster still, and dUjan above 0 picks moveUjan over move.
                if(enemies3[i].barAtt!=-1)
                {
                    if(dUjan>0)
                        enemies3[i].moveUjan();
                    else
                        enemies3[i].move();
                }
            }
        }
    }
    /**
     * Advances and draws up to 25 enemies2 slots once per call. For each active enemy it first
     * runs the state step, which sets the sprite frame and may change state or position. It then
     * paints the sprite, paints any hit effect on top, and finally moves the enemy. An enemy
     * switched to inactive during the state step is still painted, and may still be moved, in that
     * same call.
     */
    private void drawEnemy2() {
        for (i = 0; i < 25; i++) {
            if (enemies2[i].active) {
                // Once lost, every active enemy plays its win animation and no state transitions
                // run. Movement at the bottom of the loop still applies, because it depends only
                // on barAtt.
                if (isLose) {
                    switch (enemies2[i].tipe) {
                        case 0:
                            gobBi.setFrame(idxWin[cIdx4]);
                            break;
                        case 1:
                            gobTopi.setFrame(idxWin[cIdx4]);
                            break;
                        case 2:
                            gobKap.setFrame(idxWin[cIdx4]);
                            break;
                        case 3:
                            gobIjo.setFrame(idxWin[cIdx4]);
                            break;
                        case 4:
                            gobTam.setFrame(idxWin[cIdx4]);
                            break;
                        case 5:
                            gobTamKap.setFrame(idxWin[cIdx4]);
                            break;
                        case 6:
                            gobTopiIjo.setFrame(idxWin[cIdx4]);
                            break;
                        case 7:
                            gobPedIjo.setFrame(idxWin[cIdx4]);
                            break;
                        case 8:
                            ogre.setFrame(idxWinO[cIdx4]);
                            break;
                        case 9:
                            ogrePen.setFrame(idxWinO[cIdx4]);
                            break;
                        case 10:
                            ogreTop.setFrame(idxWinO[cIdx4]);
                            break;
                        case 11:
                            ogreTopKap.setFrame(idxWinO[cIdx4]);
                            break;
                        case 12:
                            ogreBer.setFrame(idxWinO[cIdx4]);
                            break;
                        case 13:
                            ogreBerTop.setFrame(idxWinO[cIdx4]);
                            break;
                        case 14:
                            gobTamIjo.setFrame(idxWin[cIdx4]);
                            break;
                        case 15:
                            gobPedTamIjo.setFrame(idxWin[cIdx4]);
                            break;
                        case 16:
                            ogreBerSup.setFrame(idxWinO[cIdx4]);
                            break;
                        case 17:
                            ogreBerTopSup.setFrame(idxWinO[cIdx4]);
                            break;
                        case 18:
                            ogreWar.setFrame(idxWinO[cIdx4]);
                            break;
                        case 19:
                            ogreWarPed.setFrame(idxWinO[cIdx4]);
                            break;
                        case 20:
                            ogreWarTam.setFrame(idxWinO[cIdx4]);
                            break;
                        case 21:
                            ogreWarTamPed.setFrame(idxWinO[cIdx4]);
                            break;
                        case 22:
                            ogreWarPedDual.setFrame(idxWinO[cIdx4]);
                            break;
                        case 23:
                            gobKayu.setFrame(idxWinK[cIdx4]);
                            break;
                        case 24:
                            gobBom.setFrame(idxWinB[cIdx4]);
                            break;
                        case 25:
                            gobBomIjo.setFrame(idxWinB[cIdx4]);
                            break;
                        case 26:
                            gobKayuSup.setFrame(idxWinK[cIdx4]);
                            break;
                        case 29:
                            ogreKing.setFrame(idxWinOKing[cIdx4]);
                            break;
                        default:
                            break;
                    }
                } else {
                    // States: 0 and 1 walk, 2 drops down, 3 attacks, 4 dies, 5 hands the enemy
                    // over to enemies1. 39 and 40 are the type-29 approach and idle. Any other
                    // value draws with whatever frame the shared sprite last had.
                    switch (enemies2[i].state) {
                        case 0: //move
                            /**
                             * state=0 bergerak maju
                             */
                            if (enemies2[i].x + enemies2[i].width / 2 >= xEnemyBarack[2] + 115)
                                enemies2[i].state = 2; //turun jika sudah ditepi
                            switch (enemies2[i].tipe) {
                                case 0:
                                    gobBi.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 1:
                                    gobTopi.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 2:
                                    gobKap.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 3:
                                    gobIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 4:
                                    gobTam.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 5:
                                    gobTamKap.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 6:
                                    gobTopiIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 7:
                                    gobPedIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 8:
                                    ogre.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 9:
                                    ogrePen.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 10:
                                    ogreTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 11:
                                    ogreTopKap.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 12:
                                    ogreBer.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 13:
                                    ogreBerTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 14:
                                    gobTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 15:
                                    gobPedTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 16:
                                    ogreBerSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 17:
                                    ogreBerTopSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 18:
                                    ogreWar.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 19:
                                    ogreWarPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 20:
                                    ogreWarTam.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 21:
                                    ogreWarTamPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 22:
                                    ogreWarPedDual.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 23:
                                    gobKayu.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 24:
                                    gobBom.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 25:
                                    gobBomIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 26:
                                    gobKayuSup.setFrame(idxWalk[cIdx4]);
                                    break;
                                // Type 29 walks with its own step counter for frames 0..3 and then
                                // drops to idle. This overrides the state 2 set above in the same
                                // tick if the edge check also fired, so a type-29 enemy only
                                // leaves this walk by way of state 40 at that step.
                                case 29:
                                    ogreKing.setFrame(idxWalkOKing[cIdxOKing]);
                                    if (cIdxOKing == 3) {
                                        cIdxOKing = 0;
                                        enemies2[i].state = 40;
                                    } else cIdxOKing++;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // State 1 only animates. This code never sets it and never leaves it, and
                        // type 29 has no frame here.
                        case 1: //move 2
                            switch (enemies2[i].tipe) {
                                case 0:
                                    gobBi.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 1:
                                    gobTopi.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 2:
                                    gobKap.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 3:
                                    gobIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 4:
                                    gobTam.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 5:
                                    gobTamKap.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 6:
                                    gobTopiIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 7:
                                    gobPedIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 8:
                                    ogre.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 9:
                                    ogrePen.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 10:
                                    ogreTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 11:
                                    ogreTopKap.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 12:
                                    ogreBer.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 13:
                                    ogreBerTop.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 14:
                                    gobTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 15:
                                    gobPedTamIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 16:
                                    ogreBerSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 17:
                                    ogreBerTopSup.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 18:
                                    ogreWar.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 19:
                                    ogreWarPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 20:
                                    ogreWarTam.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 21:
                                    ogreWarTamPed.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 22:
                                    ogreWarPedDual.setFrame(idxWalkO[cIdx4]);
                                    break;
                                case 23:
                                    gobKayu.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 24:
                                    gobBom.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 25:
                                    gobBomIjo.setFrame(idxWalk[cIdx4]);
                                    break;
                                case 26:
                                    gobKayuSup.setFrame(idxWalk[cIdx4]);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 2: // state turun
                            // Drops 10 px per tick for four ticks (cTurun 0..3, 40 px in all). On
                            // the fifth tick it goes to state 5 without moving, and cTurun is
                            // reset so a later drop starts from zero.
                            if (enemies2[i].cTurun >= 4) {
                                enemies2[i].state = 5;
                                enemies2[i].cTurun = 0;
                            } else {
                                enemies2[i].y += 10;
                                enemies2[i].cTurun++;
                            }
                            switch (enemies2[i].tipe) {
                                case 0:
                                    gobBi.setFrame(0);
                                    break;
                                case 1:
                                    gobTopi.setFrame(0);
                                    break;
                                case 2:
                                    gobKap.setFrame(0);
                                    break;
                                case 3:
                                    gobIjo.setFrame(0);
                                    break;
                                case 4:
                                    gobTam.setFrame(0);
                                    break;
                                case 5:
                                    gobTamKap.setFrame(0);
                                    break;
                                case 6:
                                    gobTopiIjo.setFrame(0);
                                    break;
                                case 7:
                                    gobPedIjo.setFrame(0);
                                    break;
                                case 8:
                                    ogre.setFrame(0);
                                    break;
                                case 9:
                                    ogrePen.setFrame(0);
                                    break;
                                case 10:
                                    ogreTop.setFrame(0);
                                    break;
                                case 11:
                                    ogreTopKap.setFrame(0);
                                    break;
                                case 12:
                                    ogreBer.setFrame(0);
                                    break;
                                case 13:
                                    ogreBerTop.setFrame(0);
                                    break;
                                case 14:
                                    gobTamIjo.setFrame(0);
                                    break;
                                case 15:
                                    gobPedTamIjo.setFrame(0);
                                    break;
                                case 16:
                                    ogreBerSup.setFrame(0);
                                    break;
                                case 17:
                                    ogreBerTopSup.setFrame(0);
                                    break;
                                case 18:
                                    ogreWar.setFrame(0);
                                    break;
                                case 19:
                                    ogreWarPed.setFrame(0);
                                    break;
                                case 20:
                                    ogreWarTam.setFrame(0);
                                    break;
                                case 21:
                                    ogreWarTamPed.setFrame(0);
                                    break;
                                case 22:
                                    ogreWarPedDual.setFrame(0);
                                    break;
                                case 23:
                                    gobKayu.setFrame(0);
                                    break;
                                case 24:
                                    gobBom.setFrame(0);
                                    break;
                                case 25:
                                    gobBomIjo.setFrame(0);
                                    break;
                                case 26:
                                    gobKayuSup.setFrame(0);
                                    break;
                                case 29:
                                    ogreKing.setFrame(0);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // cAttack rises one step per tick until it reaches a trigger value. At
                        // that value doDamage runs and this code stops incrementing, so the frame
                        // stays on that step until cAttack is changed elsewhere. Goblin types
                        // trigger at 5, so their table needs at least 6 entries. Ogre types list a
                        // second trigger, which is reached only if cAttack gets past the first
                        // one. Type 29 has no attack case and keeps its previous frame.
                        case 3: //attack
                            switch (enemies2[i].tipe) {
                                case 0:
                                    gobBi.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 1:
                                    gobTopi.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 2:
                                    gobKap.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 3:
                                    gobIjo.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 4:
                                    gobTam.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 5:
                                    gobTamKap.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 6:
                                    gobTopiIjo.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 7:
                                    gobPedIjo.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 8:
                                    ogre.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    // Ogre triggers are 2 and 6 here, so idxAttackO must reach
                                    // index 6.
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 9:
                                    ogrePen.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    // This type triggers at 6 and 10, so idxAttackO must reach
                                    // index 10 for it.
                                    if (enemies2[i].cAttack == 6 || enemies2[i].cAttack == 10) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 10:
                                    ogreTop.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 11:
                                    ogreTopKap.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 12:
                                    ogreBer.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 13:
                                    ogreBerTop.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 14:
                                    gobTamIjo.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 15:
                                    gobPedTamIjo.setFrame(idxAttack[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 5) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 16:
                                    ogreBerSup.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 17:
                                    ogreBerTopSup.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 18:
                                    ogreWar.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 19:
                                    ogreWarPed.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 20:
                                    ogreWarTam.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 21:
                                    ogreWarTamPed.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 22:
                                    ogreWarPedDual.setFrame(idxAttackO[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 2 || enemies2[i].cAttack == 6) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 23:
                                    gobKayu.setFrame(idxAttackK[enemies2[i].cAttack]);
                                    // Club and bomb types trigger at 3, so idxAttackK and
                                    // idxAttackB need at least 4 entries.
                                    if (enemies2[i].cAttack == 3) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 24:
                                    gobBom.setFrame(idxAttackB[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 3) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 25:
                                    gobBomIjo.setFrame(idxAttackB[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 3) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                case 26:
                                    gobKayuSup.setFrame(idxAttackK[enemies2[i].cAttack]);
                                    if (enemies2[i].cAttack == 3) doDamage(enemies2[i]);
                                    else enemies2[i].cAttack++;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // Death runs through cDie 0..3, one frame per tick, so every die table
                        // needs at least 4 entries. Frame 3 is set and still painted in the tick
                        // where the enemy is deactivated.
                        case 4: //die
                            switch (enemies2[i].tipe) {
                                case 0:
                                    gobBi.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 1:
                                    gobTopi.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 2:
                                    gobKap.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 3:
                                    gobIjo.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 4:
                                    gobTam.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 5:
                                    gobTamKap.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 6:
                                    gobTopiIjo.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 7:
                                    gobPedIjo.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 8:
                                    ogre.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 9:
                                    ogrePen.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 10:
                                    ogreTop.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 11:
                                    ogreTopKap.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 12:
                                    ogreBer.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 13:
                                    ogreBerTop.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 14:
                                    gobTamIjo.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 15:
                                    gobPedTamIjo.setFrame(idxDie[enemies2[i].cDie]);
                                    break;
                                case 16:
                                    ogreBerSup.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 17:
                                    ogreBerTopSup.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 18:
                                    ogreWar.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 19:
                                    ogreWarPed.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 20:
                                    ogreWarTam.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 21:
                                    ogreWarTamPed.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 22:
                                    ogreWarPedDual.setFrame(idxDieO[enemies2[i].cDie]);
                                    break;
                                case 23:
                                    gobKayu.setFrame(idxDieK[enemies2[i].cDie]);
                                    break;
                                case 24:
                                    gobBom.setFrame(idxDieB[enemies2[i].cDie]);
                                    break;
                                case 25:
                                    gobBomIjo.setFrame(idxDieB[enemies2[i].cDie]);
                                    break;
                                case 26:
                                    gobKayuSup.setFrame(idxDieK[enemies2[i].cDie]);
                                    break;
                                case 29:
                                    ogreKing.setFrame(idxDieOKing[enemies2[i].cDie]);
                                    break;
                                default:
                                    break;
                            }
                            // Ends the death: the slot is freed for reuse and the enemies2 count
                            // drops by one. This runs only once, because the slot is inactive
                            // afterwards and the loop skips it.
                            if (enemies2[i].cDie == 3) {
                                enemies2[i].cDie = 0;
                                enemies2[i].active = false;
                                nEnemy[2]--;
                                // drop mana sesuai peluang
                                l = acak.nextInt(100);
                                if (l < enemies2[i].perBesar)
                                    addMana(2, enemies2[i].x, enemies2[i].y);
                                else if (l < enemies2[i].perSedang)
                                    addMana(1, enemies2[i].x, enemies2[i].y);
                                else if (l < enemies2[i].perKecil)
                                    addMana(0, enemies2[i].x, enemies2[i].y);
                            } else {
                                // A cDie above 3 neither advances nor ends the death, so the enemy
                                // stays in state 4.
                                if (enemies2[i].cDie < 3)
                                    enemies2[i].cDie++;
                            }
                            break;
                        // Moves the enemy into the first free enemies1 slot, keeping its type,
                        // stats and drop thresholds. Its y is set so that its bottom sits at 232;
                        // for example, height 40 gives y 192. If all 100 slots are active, the
                        // enemy is removed without being added and nEnemy[3] is not raised. The
                        // old slot is still painted once more this tick at its pre-transfer
                        // position.
                        case 5:
                            // pindah ke enemies1
                            nEnemy[2]--;
                            for (k = 0; k < 100; k++) {
                                if (!enemies1[k].active) {
                                    enemies1[k].init(enemies2[i].tipe, enemies2[i].x, 232 - enemies2[i].height, enemies2[i].vx, enemies2[i].power, enemies2[i].hp,
                                            enemies2[i].width, enemies2[i].height, enemies2[i].perKecil, enemies2[i].perSedang, enemies2[i].perBesar);
                                    nEnemy[3]++;
                                    break;
                                }
                            }
                            enemies2[i].active = false;
                            break;
                        // Type-29 entry: moves right 3 px per tick until x passes 17. From x = 0
                        // that takes six ticks, ending at 18. It then idles for a random 50..99
                        // ticks.
                        case 39: //bergerak menuju posisi diam
                            switch (enemies2[i].tipe) {
                                case 29:
                                    ogreKing.setFrame(idxWalkOKing[cIdx4]);
                                    break;
                                default:
                                    break;
                            }
                            enemies2[i].x += 3;
                            if (enemies2[i].x > 17) {
                                dOKing = acak.nextInt(50) + 50;
                                enemies2[i].state = 40;
                            }
                            break;
                        // Idle counts dOKing down to 0 and then returns to walking. The reset to
                        // 30 makes the following idles last 31 ticks, counting the tick that
                        // switches back. Walking in state 0 lasts four steps before idling again,
                        // so type 29 alternates short walks and long pauses.
                        case 40:
                            switch (enemies2[i].tipe) {
                                case 29:
                                    ogreKing.setFrame(idxIdleOKing[cIdx4]);
                                    break;
                                default:
                                    break;
                            }
                            if (dOKing <= 0) {
                                dOKing = 30;
                                enemies2[i].state = 0;
                            } else {
                                dOKing--;
                            }
                            break;

                        default:
                            break;
                    }
                }
                // Painting uses the frame set above. Types without a case here, including 27 and
                // 28, are never drawn. Type 29 is drawn 5 px lower than its logical y.
                switch (enemies2[i].tipe) {
                    case 0:
                        gobBi.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobBi.paint(gImage);
                        break;
                    case 1:
                        gobTopi.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobTopi.paint(gImage);
                        break;
                    case 2:
                        gobKap.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobKap.paint(gImage);
                        break;
                    case 3:
                        gobIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobIjo.paint(gImage);
                        break;
                    case 4:
                        gobTam.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobTam.paint(gImage);
                        break;
                    case 5:
                        gobTamKap.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobTamKap.paint(gImage);
                        break;
                    case 6:
                        gobTopiIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobTopiIjo.paint(gImage);
                        break;
                    case 7:
                        gobPedIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobPedIjo.paint(gImage);
                        break;
                    case 8:
                        ogre.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogre.paint(gImage);
                        break;
                    case 9:
                        ogrePen.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogrePen.paint(gImage);
                        break;
                    case 10:
                        ogreTop.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreTop.paint(gImage);
                        break;
                    case 11:
                        ogreTopKap.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreTopKap.paint(gImage);
                        break;
                    case 12:
                        ogreBer.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreBer.paint(gImage);
                        break;
                    case 13:
                        ogreBerTop.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreBerTop.paint(gImage);
                        break;
                    case 14:
                        gobTamIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobTamIjo.paint(gImage);
                        break;
                    case 15:
                        gobPedTamIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobPedTamIjo.paint(gImage);
                        break;
                    case 16:
                        ogreBerSup.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreBerSup.paint(gImage);
                        break;
                    case 17:
                        ogreBerTopSup.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreBerTopSup.paint(gImage);
                        break;
                    case 18:
                        ogreWar.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreWar.paint(gImage);
                        break;
                    case 19:
                        ogreWarPed.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreWarPed.paint(gImage);
                        break;
                    case 20:
                        ogreWarTam.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreWarTam.paint(gImage);
                        break;
                    case 21:
                        ogreWarTamPed.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreWarTamPed.paint(gImage);
                        break;
                    case 22:
                        ogreWarPedDual.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        ogreWarPedDual.paint(gImage);
                        break;
                    case 23:
                        gobKayu.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobKayu.paint(gImage);
                        break;
                    case 24:
                        gobBom.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobBom.paint(gImage);
                        break;
                    case 25:
                        gobBomIjo.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobBomIjo.paint(gImage);
                        break;
                    case 26:
                        gobKayuSup.setRefPixelPosition(enemies2[i].x, enemies2[i].y);
                        gobKayuSup.paint(gImage);
                        break;
                    case 29:
                        ogreKing.setRefPixelPosition(enemies2[i].x, enemies2[i].y + 5);
                        ogreKing.paint(gImage);
                        break;
                    default:
                        break;
                }
                // Hit effect drawn over the enemy, centred horizontally on it. stateEfek -1 means
                // none. Ball runs cEfek 0..3, fire 0..4, water 0..5, and the arrow 6 ticks, so
                // idxBMB, idxBMF and idxBMW need 4, 5 and 6 entries. Effects keep playing while
                // isLose is set and in the tick an enemy is deactivated.
                switch (enemies2[i].stateEfek) {
                    case 0: //efek magic ball
                        efekMB.setRefPixelPosition(enemies2[i].x + enemies2[i].width / 2, enemies2[i].y);
                        efekMB.setFrame(idxBMB[enemies2[i].cEfek]);
                        efekMB.paint(gImage);
                        if (enemies2[i].cEfek == 3) {
                            enemies2[i].cEfek = 0;
                            enemies2[i].stateEfek = -1; //set diam
                        } else enemies2[i].cEfek++;
                        break;
                    case 1: //efek magic fire
                        efekMF.setRefPixelPosition(enemies2[i].x + enemies2[i].width / 2, enemies2[i].y + 5);
                        efekMF.setFrame(idxBMF[enemies2[i].cEfek]);
                        efekMF.paint(gImage);
                        if (enemies2[i].cEfek == 4) {
                            enemies2[i].cEfek = 0;
                            enemies2[i].stateEfek = -1; //set diam
                        } else enemies2[i].cEfek++;
                        break;
                    case 2: //efek magic water
                        efekMW.setRefPixelPosition(enemies2[i].x + enemies2[i].width / 2, enemies2[i].y);
                        efekMW.setFrame(idxBMW[enemies2[i].cEfek]);
                        efekMW.paint(gImage);
                        if (enemies2[i].cEfek == 5) {
                            enemies2[i].cEfek = 0;
                            enemies2[i].stateEfek = -1; //set diam
                        } else enemies2[i].cEfek++;
                        break;
                    case 3: //efek panah
                        // An anchor of 0 is treated by MIDP as TOP|LEFT, so the arrow's top-left
                        // corner is at the enemy's centre, 10 px down.
                        gImage.drawImage(iPanah, enemies2[i].x + enemies2[i].width / 2, enemies2[i].y + 10, 0);
                        if (enemies2[i].cEfek == 5) {
                            enemies2[i].cEfek = 0;
                            enemies2[i].stateEfek = -1; //set diam
                        } else enemies2[i].cEfek++;
                        break;
                    default:
                        break;
                }
                // Movement comes after painting, so a position change shows from the next tick.
                // Enemies with barAtt of -1 are not moved by this code. While dUjan is positive,
                // moveUjan replaces move.
                if (enemies2[i].barAtt != -1)
                    if (dUjan > 0) enemies2[i].moveUjan();
                    else enemies2[i].move();
            }
        }
    }
	/**
	 * Bomb: the target is destroyed outright. barAtt -1 means tower[4]; otherwise it means column
	 * barAtt of barack, where row 3 holds the hp. The monster ends in state 4.
	 */
	private void bom(Monster monster)
	{
		if (monster.barAtt == -1) {
			tower[4].hp = 0;

			if (tower[4].hp <= 0)
			{
				monster.state = 4;
				for(k=0;k<4;k++)
				{
					// Entries at state -1 are left as they are.
					if(tower[k].state!=-1)
						tower[k].state=1;
				}
				tower[4].state = 2;
			}
		}
		else{
			barack[3][monster.barAtt].hp = 0;

			if (barack[3][monster.barAtt].hp <= 0)
			{
				monster.state = 4;
				for(k=0;k<3;k++)
				{
					if(barack[k][monster.barAtt].state!=-1)
						barack[k][monster.barAtt].state=1;
				}
				barack[3][monster.barAtt].state = 2;
			}
		}
		// cAttack is reset after every hit, whether or not the target fell.
		monster.cAttack=0;
	}
	//Powerbom

	private void bomIjo(Monster monster)
	{
		if (monster.barAtt == -1) {
			tower[4].hp = 0;

			 if (tower[4].hp <= 0)
			{
				monster.state = 4;
				for(k=0;k<4;k++)
				{
					if(tower[k].state!=-1)
						tower[k].state=1;
				}
				tower[4].state = 2;
			}
		}
		else{
			barack[3][monster.barAtt].hp = 0;
			// also destroys the neighbouring barrack
			if(monster.barAtt<3)
			{

				// Only reached when barAtt is below 3, so barAtt+1 is at most 3.
				barack[3][monster.barAtt+1].hp = 0;

				if (barack[3][monster.barAtt+1].hp <= 0)
				{
					monster.state = 4;
					for(k=0;k<3;k++)
					{
						if(barack[k][monster.barAtt+1].state!=-1)
							barack[k][monster.barAtt+1].state=1;
					}
					barack[3][monster.barAtt+1].state = 2;
				}
			}

			if (barack[3][monster.barAtt].hp <= 0)
			{
				monster.state = 4;
				for(k=0;k<3;k++)
				{
					if(barack[k][monster.barAtt].state!=-1)
						barack[k][monster.barAtt].state=1;
				}
				barack[3][monster.barAtt].state = 2;
			}

		}
		monster.cAttack=0;
	}
	//power kumbang ijo

	private void doDamage(Monster monster)
	{
		if (monster.barAtt == -1) {
			tower[4].hp -= monster.power;

			if (tower[4].hp <= 0)
			{
				// A normal hit leaves the monster in state 0 once its target falls, unlike the
				// bombs.
				monster.state = 0;
				for(k=0;k<4;k++)
				{
					if(tower[k].state!=-1)
						tower[k].state=1;
				}
				tower[4].state = 2;
			}
		}
		else{
			barack[3][monster.barAtt].hp -= monster.power;

				if (barack[3][monster.barAtt].hp <= 0)
				{
					monster.state = 0;
					for(k=0;k<3;k++)
					{
						if(barack[k][monster.barAtt].state!=-1)
							barack[k][monster.barAtt].state=1;
					}
					barack[3][monster.barAtt].state = 2;
				}
		}
		monster.cAttack=0;
	}
/**
 * Advances and paints every active enemy in the 100-slot enemies1 list in one pass. For each one
 * it picks the frame for its tipe and state and runs the state transitions. It then paints the
 * enemy at x,y, draws its hit effect, moves it and tests for contact. The counters i, k and l are
 * fields rather than locals, so any call made inside the loop can read and change them.
 */
private void drawEnemy1(){
            for(i=0;i<100;i++){
                if(enemies1[i].active){
                    // On a loss every active enemy plays its win pose from the shared cIdx4, and
                    // the state machine is skipped. No attacks, deaths or mana drops happen in
                    // that mode, but painting, effects, movement and contact tests below still
                    // run.
                    if(isLose){
                        switch(enemies1[i].tipe){
                            case 0: gobBi.setFrame(idxWin[cIdx4]);break;
                            case 1: gobTopi.setFrame(idxWin[cIdx4]);break;
                            case 2: gobKap.setFrame(idxWin[cIdx4]);break;
                            case 3: gobIjo.setFrame(idxWin[cIdx4]);break;
                            case 4: gobTam.setFrame(idxWin[cIdx4]);break;
                            case 5: gobTamKap.setFrame(idxWin[cIdx4]);break;
                            case 6: gobTopiIjo.setFrame(idxWin[cIdx4]);break;
                            case 7: gobPedIjo.setFrame(idxWin[cIdx4]);break;
                            case 8: ogre.setFrame(idxWinO[cIdx4]);break;
                            case 9: ogrePen.setFrame(idxWinO[cIdx4]);break;
                            case 10: ogreTop.setFrame(idxWinO[cIdx4]);break;
                            case 11: ogreTopKap.setFrame(idxWinO[cIdx4]);break;
                            case 12: ogreBer.setFrame(idxWinO[cIdx4]);break;
                            case 13: ogreBerTop.setFrame(idxWinO[cIdx4]);break;
                            case 14: gobTamIjo.setFrame(idxWin[cIdx4]);break;
                            case 15: gobPedTamIjo.setFrame(idxWin[cIdx4]);break;
                            case 16: ogreBerSup.setFrame(idxWinO[cIdx4]);break;
                            case 17:  ogreBerTopSup.setFrame(idxWinO[cIdx4]);break;
                            case 18: ogreWar.setFrame(idxWinO[cIdx4]);break;
                            case 19: ogreWarPed.setFrame(idxWinO[cIdx4]);break;
                            case 20: ogreWarTam.setFrame(idxWinO[cIdx4]);break;
                            case 21: ogreWarTamPed.setFrame(idxWinO[cIdx4]);break;
                            case 22: ogreWarPedDual.setFrame(idxWinO[cIdx4]);break;
                            case 23: gobKayu.setFrame(idxWinK[cIdx4]);break;
                            case 24: gobBom.setFrame(idxWinB[cIdx4]);break;
                            case 25: gobBomIjo.setFrame(idxWinB[cIdx4]);break;
                            case 26: gobKayuSup.setFrame(idxWinK[cIdx4]);break;
                            case 27: gobKingGuard.setFrame(idxWin[cIdx4]);break;
                            case 28: gobKing.setFrame(idxIdleGKing[cIdx4]);break;
                            case 29: ogreKing.setFrame(idxWinOKing[cIdx4]);break;
                            case 31: giant.setFrame(idxWinG[cIdx4]);break;
                        }
                        
                    }else{
                        // States are 0 and 1 walk, 3 attack and 4 dying. 30 to 32 are goblin king
                        // poses, 39 to 43 are the ogre king's entry, idle and jump, and 50 to 52
                        // belong to the giant.
                        switch(enemies1[i].state){
                            case 0:
                                switch(enemies1[i].tipe){
                                    case 0: gobBi.setFrame(idxWalk[cIdx4]);break;
                                    case 1: gobTopi.setFrame(idxWalk[cIdx4]);break;
                                    case 2: gobKap.setFrame(idxWalk[cIdx4]);break;
                                    case 3: gobIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 4: gobTam.setFrame(idxWalk[cIdx4]);break;
                                    case 5: gobTamKap.setFrame(idxWalk[cIdx4]);break;
                                    case 6: gobTopiIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 7: gobPedIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 8: ogre.setFrame(idxWalkO[cIdx4]);break;
                                    case 9: ogrePen.setFrame(idxWalkO[cIdx4]);break;
                                    case 10: ogreTop.setFrame(idxWalkO[cIdx4]);break;
                                    case 11: ogreTopKap.setFrame(idxWalkO[cIdx4]);break;
                                    case 12: ogreBer.setFrame(idxWalkO[cIdx4]);break;
                                    case 13: ogreBerTop.setFrame(idxWalkO[cIdx4]);break;
                                    case 14: gobTamIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 15: gobPedTamIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 16: ogreBerSup.setFrame(idxWalkO[cIdx4]);break;
                                    case 17:  ogreBerTopSup.setFrame(idxWalkO[cIdx4]);break;
                                    case 18: ogreWar.setFrame(idxWalkO[cIdx4]);break;
                                    case 19: ogreWarPed.setFrame(idxWalkO[cIdx4]);break;
                                    case 20: ogreWarTam.setFrame(idxWalkO[cIdx4]);break;
                                    case 21: ogreWarTamPed.setFrame(idxWalkO[cIdx4]);break;
                                    case 22: ogreWarPedDual.setFrame(idxWalkO[cIdx4]);break;
                                    case 23: gobKayu.setFrame(idxWalk[cIdx4]);break;
                                    case 24: gobBom.setFrame(idxWalk[cIdx4]);break;
                                    case 25: gobBomIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 26: gobKayuSup.setFrame(idxWalk[cIdx4]);break;
                                    case 27: gobKingGuard.setFrame(idxWalk[cIdx4]);break;
                                    // The ogre king walks on cIdxOKing instead of cIdx4. After
                                    // three frames it goes back to idle in state 40, where the
                                    // shared countdown decides when it walks again.
                                    case 29: 
                                        ogreKing.setFrame(idxWalkOKing[cIdxOKing]);
                                        cIdxOKing++;
                                        if(cIdxOKing==3){
                                            cIdxOKing=0;
                                            enemies1[i].state=40;
                                        }
                                    break;
                                    
                                }
                            break;
                            case 1:
                                switch(enemies1[i].tipe){
                                    case 0: gobBi.setFrame(idxWalk[cIdx4]);break;
                                    case 1: gobTopi.setFrame(idxWalk[cIdx4]);break;
                                    case 2: gobKap.setFrame(idxWalk[cIdx4]);break;
                                    case 3: gobIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 4: gobTam.setFrame(idxWalk[cIdx4]);break;
                                    case 5: gobTamKap.setFrame(idxWalk[cIdx4]);break;
                                    case 6: gobTopiIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 7: gobPedIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 8: ogre.setFrame(idxWalkO[cIdx4]);break;
                                    case 9: ogrePen.setFrame(idxWalkO[cIdx4]);break;
                                    case 10: ogreTop.setFrame(idxWalkO[cIdx4]);break;
                                    case 11: ogreTopKap.setFrame(idxWalkO[cIdx4]);break;
                                    case 12: ogreBer.setFrame(idxWalkO[cIdx4]);break;
                                    case 13: ogreBerTop.setFrame(idxWalkO[cIdx4]);break;
                                    case 14: gobTamIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 15: gobPedTamIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 16: ogreBerSup.setFrame(idxWalkO[cIdx4]);break;
                                    case 17:  ogreBerTopSup.setFrame(idxWalkO[cIdx4]);break;
                                    case 18: ogreWar.setFrame(idxWalkO[cIdx4]);break;
                                    case 19: ogreWarPed.setFrame(idxWalkO[cIdx4]);break;
                                    case 20: ogreWarTam.setFrame(idxWalkO[cIdx4]);break;
                                    case 21: ogreWarTamPed.setFrame(idxWalkO[cIdx4]);break;
                                    case 22: ogreWarPedDual.setFrame(idxWalkO[cIdx4]);break;
                                    case 23: gobKayu.setFrame(idxWalk[cIdx4]);break;
                                    case 24: gobBom.setFrame(idxWalk[cIdx4]);break;
                                    case 25: gobBomIjo.setFrame(idxWalk[cIdx4]);break;
                                    case 26: gobKayuSup.setFrame(idxWalk[cIdx4]);break;
                                    case 27: gobKingGuard.setFrame(idxWalk[cIdx4]);break;
                                }
                            break;
                            case 3:
                                switch(enemies1[i].tipe){
                                    case 0:
                                        gobBi.setFrame(idxAttack[enemies1[i].cAttack]);
                                        // cAttack is not advanced on the hit frame, so the pose is
                                        // held there. doDamage then runs on every call while the
                                        // enemy stays in state 3 at that frame.
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 1:
                                        gobTopi.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 2:
                                        gobKap.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 3:
                                        gobIjo.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 4:
                                        gobTam.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 5:
                                        gobTamKap.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 6:
                                        gobTopiIjo.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 7:
                                        gobPedIjo.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 8:
                                        ogre.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        // Ogre types deal damage on frame 2 or 6 and hold
                                        // whichever of those frames they reach, the same way
                                        // goblins hold frame 5. The ogrePen case below uses frames
                                        // 6 and 10.
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 9:
                                        ogrePen.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==6 || enemies1[i].cAttack==10){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 10:
                                        ogreTop.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 11:
                                        ogreTopKap.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 12:
                                        ogreBer.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 13:
                                        ogreBerTop.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 14:
                                        gobTamIjo.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 15:
                                        gobPedTamIjo.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 16:
                                        ogreBerSup.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 17:
                                        ogreBerTopSup.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 18:
                                        ogreWar.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 19:
                                        ogreWarPed.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 20:
                                        ogreWarTam.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 21:
                                        ogreWarTamPed.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 22:
                                        ogreWarPedDual.setFrame(idxAttackO[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==2 || enemies1[i].cAttack==6){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 23:
                                        gobKayu.setFrame(idxAttackK[enemies1[i].cAttack]);
                                        // Club and bomb goblins hit on frame 3. The bomb types
                                        // call bom or bomIjo there instead of doDamage.
                                        if(enemies1[i].cAttack==3){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 24:
                                        gobBom.setFrame(idxAttackB[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==3){
                                            bom(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 25:
                                        gobBomIjo.setFrame(idxAttackB[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==3){
                                            bomIjo(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 26:
                                        gobKayuSup.setFrame(idxAttackK[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==3){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                            
                                        }
                                    break;
                                    case 27:
                                        gobKingGuard.setFrame(idxAttack[enemies1[i].cAttack]);
                                        if(enemies1[i].cAttack==5){
                                            doDamage(enemies1[i]);
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                    case 29:
                                        ogreKing.setFrame(idxAttackOKing[enemies1[i].cAttack]);
                                        // The jump is set before the hit check, so on the hit
                                        // frame the state=40 below overwrites it. The ogre king
                                        // therefore leaves for a barrack only on frames other than
                                        // cAttack 3, and only while nB is above zero.
                                        if(nB>0)enemies1[i].state=42;
                                        if(enemies1[i].cAttack==3){
                                            doDamage(enemies1[i]);
                                            enemies1[i].state=40;
                                        }else{
                                            enemies1[i].cAttack++;
                                        }
                                    break;
                                        
                                }
                            break;
                            case 4:
                                switch(enemies1[i].tipe){
                                    case 0:  gobBi.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 1: gobTopi.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 2: gobKap.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 3: gobIjo.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 4: gobTam.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 5: gobTamKap.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 6: gobTopiIjo.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 7: gobPedIjo.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 8: ogre.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 9: ogrePen.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 10: ogreTop.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 11: ogreTopKap.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 12: ogreBer.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 13: ogreBerTop.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 14: gobTamIjo.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 15: gobPedTamIjo.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 16: ogreBerSup.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 17:  ogreBerTopSup.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 18: ogreWar.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 19: ogreWarPed.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 20: ogreWarTam.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 21: ogreWarTamPed.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 22: ogreWarPedDual.setFrame(idxDieO[enemies1[i].cDie]); break;
                                    case 23: gobKayu.setFrame(idxDieK[enemies1[i].cDie]); break;
                                    case 24: gobBom.setFrame(idxDieB[enemies1[i].cDie]); break;
                                    case 25: gobBomIjo.setFrame(idxDieB[enemies1[i].cDie]); break;
                                    case 26: gobKayuSup.setFrame(idxDieK[enemies1[i].cDie]); break;
                                    case 27: gobKingGuard.setFrame(idxDie[enemies1[i].cDie]); break;
                                    case 29: ogreKing.setFrame(idxDieOKing[enemies1[i].cDie]); break;
                                    case 31: giant.setFrame(idxDieG[enemies1[i].cDie]); break;
                                }
                                 // cDie is cleared before the slot is freed, so a reused slot
                                 // starts its death animation at frame 0. The death animation
                                 // covers frames 0..3 and frees the slot on 3.
                                 if(enemies1[i].cDie==3){
                                enemies1[i].cDie=0;
                                enemies1[i].active=false;
                                // The giant is counted in nEnemy[2] as well as in this list's
                                // nEnemy[3], so its death lowers both.
                                if(enemies1[i].tipe==31)nEnemy[2]--;
                                nEnemy[3]--;
                                // roll for a mana drop: large, medium or small
                                l=acak.nextInt(100);
                                // The three thresholds are cumulative against one roll of 0..99,
                                // so perBesar <= perSedang <= perKecil is expected. With 5, 20 and
                                // 50 a kill gives 5% large, 15% medium, 30% small and 50% nothing.
                                // A threshold not above the previous one gives its tier no chance.
                                if(l<enemies1[i].perBesar){
                                    addMana(2,enemies1[i].x,enemies1[i].y);
                                }else if(l<enemies1[i].perSedang){
                                    addMana(1,enemies1[i].x,enemies1[i].y);
                                }else if(l<enemies1[i].perKecil){
                                    addMana(0,enemies1[i].x,enemies1[i].y);
                                }
                            }else  if(enemies1[i].cDie<3){
                                enemies1[i].cDie++;
                            }
                            break;
                            case 30:
                                switch(enemies1[i].tipe){
                                    case 27: gobKingGuard.setFrame(idxWin[cIdx4]); break;
                                    
                                }
                            break;
                            case 31:
                                switch(enemies1[i].tipe){
                                    case 28: gobKing.setFrame(idxIdleGKing[cIdx4]); break;
                                    
                                }
                            break;
                            case 32:
                                switch(enemies1[i].tipe){
                                    case 28:
                                        // The gob king's attack follows the shared cIdx6 instead
                                        // of a per-enemy counter. It starts at whatever phase
                                        // cIdx6 is in and returns to idle as soon as cIdx6 reaches
                                        // 5.
                                        gobKing.setFrame(idxAttackGKing[cIdx6]);
                                        if(cIdx6==5){
                                            enemies1[i].state=31;
                                        }
                                    break;
                                    
                                }
                            break;
                            case 39:
                                switch(enemies1[i].tipe){
                                    case 29: ogreKing.setFrame(idxWalkOKing[cIdx4]); break;
                                    
                                }
                                // Walking in at 3 px a frame from x -46, the king passes 17 on the
                                // 22nd frame (x 20). It then idles for 50..99 frames.
                                enemies1[i].x+=3;
                                if(enemies1[i].x>17){
                                    dOKing=acak.nextInt(50)+50;
                                    enemies1[i].state=40;
                                }
                            break;
                            case 40:
                                switch(enemies1[i].tipe){
                                    case 29: ogreKing.setFrame(idxIdleOKing[cIdx4]); break;
                                    
                                }
                                if(dOKing<=0){
                                    // Counting down from 30 to 0 holds the idle pose for 31 frames
                                    // before the next walk burst in state 0.
                                    dOKing=30;
                                    enemies1[i].state=0;
                                }else{
                                    dOKing--;
                                }
                            break;
                            case 42:
                                // ogre king jumps off screen, then lands on a barrack
                                switch(enemies1[i].tipe){
                                    case 29: ogreKing.setFrame(9); break;
                                    
                                }
                                enemies1[i].y-=20;
                                // Rising 20 px a frame, a king at y 180 needs 12 frames to reach
                                // -60.
                                if(enemies1[i].y<=-60){
                                    if(enemies1[i].barAtt==-1){
                                        // Takes the first active barrack in row 3, scanning
                                        // columns 0..3. l is left holding the column found.
                                        for(l=0;l<4;l++){
                                            if(barack[3][l].active){
                                                enemies1[i].x=barack[3][l].x;
                                                break;
                                            }
                                        }
                                        // If no row-3 barrack is active, the loop runs to its end,
                                        // so barAtt becomes 4 and x stays unchanged.
                                        enemies1[i].barAtt=l;
                                    }else{
                                        // A king that already has a target shifts 16 px right
                                        // instead of choosing again.
                                        enemies1[i].x+=16;
                                    }
                                    enemies1[i].state=43;
                                    // From here the king is tipe 30 and is drawn with ogreKingS.
                                    // The lose-pose switch and the walk and attack cases have no
                                    // tipe 30 entry.
                                    enemies1[i].tipe = 30;
                                }
                            break;
                            case 43:
                                switch(enemies1[i].tipe){
                                    case 30: ogreKingS.setFrame(idxIdleOKing[cIdx4]); break;
                                    
                                }
                                enemies1[i].y+=20;
                                // Falling 20 px a frame from -60, the king passes y 240 on the
                                // 16th frame, at y 260. collisionB runs on each of those frames
                                // through the state 43 check below.
                                if(enemies1[i].y>240){
                                    enemies1[i].active=false;
                                    nEnemy[3]--;
                                    // respawn the ogre king at the start of a random lane
                                    l=acak.nextInt(4);
                                    if(l==0){
                                        for(k=0;k<100;k++){
                                            if(!enemies1[k].active){
                                                // The king re-enters at x -46 in state 39 and walks
                                                // in through that state rather than through move().
                                                enemies1[k].init(29,-46,180,3,200,100000,46,52,-1,-1,-1);
                                                enemies1[k].state=39;
                                                break;
                                            }
                                        }
                                        nEnemy[3]++;
                                    }else if(l==1){
                                        for(k=0;k<25;k++){
                                            if(!enemies2[k].active){
                                                enemies2[k].init(29,-46,140,3,200,100000,46,52,-1,-1,-1);
                                                enemies2[k].state=39;
                                                break;
                                            }
                                        }
                                        nEnemy[2]++;
                                    }else if(l==2){
                                        for(k=0;k<25;k++){
                                            if(!enemies3[k].active){
                                                enemies3[k].init(29,-46,101,3,200,100000,46,52,-1,-1,-1);
                                                enemies3[k].state=39;
                                                break;
                                            }
                                        }
                                        nEnemy[1]++;
                                    }else if(l==3){
                                        for(k=0;k<25;k++){
                                            if(!enemies4[k].active){
                                                enemies4[k].init(29,-46,63,3,200,100000,46,52,-1,-1,-1);
                                                enemies4[k].state=39;
                                                break;
                                            }
                                        }
                                        nEnemy[0]++;
                                    }
                                    
                                }
                            break;
                            case 50:
                                switch(enemies1[i].tipe){
                                    case 31: giant.setFrame(idxIdleG[cIdx4]); break;
                                    
                                }
                                if(dOKing<=0){
                                    // Lower hp gives shorter pauses between giant actions. At
                                    // 120000 or more the pause is 250..399 frames, at
                                    // 70000..119999 it is 175..274, and at 30000..69999 it is
                                    // 75..149. Below 30000 it is 50..99.
                                    if(enemies1[i].hp>=120000){
                                        dOKing=acak.nextInt(150)+250;
                                    }else if(enemies1[i].hp>=70000){
                                        dOKing=acak.nextInt(100)+175;
                                    }else if(enemies1[i].hp>=30000){
                                        dOKing=acak.nextInt(75)+75;
                                    }else{
                                        dOKing=acak.nextInt(50)+50;
                                    }
                                    // cIdxOKing is set to 0..2 after every giant action, so about
                                    // one pick in three is the special attack and the rest are
                                    // throws. The first pick uses whatever value the ogre king's
                                    // walk counter left in the field.
                                    if(cIdxOKing==1){
                                        enemies1[i].state=51;
                                    }else{
                                        enemies1[i].state=52;   
                                    }
                                }else{
                                    dOKing--;
                                }
                            break;
                            case 51:
                                switch(enemies1[i].tipe){
                                    case 31: giant.setFrame(idxSpesialG[enemies1[i].cAttack]); break;
                                    
                                }
                                // The special lands on frame 4. With no barracks left (nB 0), it
                                // knocks out tower[4] and sets every other active tower to state
                                // 1. Otherwise it knocks out each standing row-3 barrack and sets
                                // the active barracks in rows 0..2 of that column to state 1.
                                if(enemies1[i].cAttack==4){
                                    if(nB==0){
                                        tower[4].hp=0;
                                        tower[4].state=2;
                                        for(k=0;k<4;k++){
                                            if(tower[k].active){
                                                tower[k].state=1;
                                            }
                                        }
                                    }else{
                                        for(l=0;l<4;l++){
                                            if(barack[3][l].active && barack[3][l].state!=2){
                                                barack[3][l].hp=0;
                                                barack[3][l].state=2;
                                                for(k=0;k<3;k++){
                                                    if(barack[k][l].active){
                                                        barack[k][l].state=1;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    enemies1[i].state=50;
                                    cIdxOKing=acak.nextInt(3);
                                    enemies1[i].cAttack=0;
                                }else{
                                    enemies1[i].cAttack++;
                                }
                            break;
                            case 52:
                                switch(enemies1[i].tipe){
                                    case 31: giant.setFrame(idxLemparG[enemies1[i].cAttack]); break;
                                    
                                }
                                if(enemies1[i].cAttack==2){
                                    // The giant returns to state 50 on the release frame, and its
                                    // next action waits for dOKing to run out again.
                                    enemies1[i].state=50;
                                    // The rock is aimed at the y of a random standing tower,
                                    // tower[4 - tTower] to tower[4].
                                    l=4-acak.nextInt(tTower+1);
                                    batu.init(tower[l].y);
                                    cIdxOKing=acak.nextInt(3);
                                    enemies1[i].cAttack=0;
                                }else{
                                    enemies1[i].cAttack++;
                                }
                            break;
                        }
                    }
                    switch (enemies1[i].tipe){
                        case 0: gobBi.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobBi.paint(gImage);break;
                        case 1: gobTopi.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobTopi.paint(gImage);break;
                        case 2: gobKap.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobKap.paint(gImage);break;
                        case 3: gobIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobIjo.paint(gImage);break;
                        case 4: gobTam.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobTam.paint(gImage);break;
                        case 5: gobTamKap.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobTamKap.paint(gImage);break;
                        case 6: gobTopiIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobTopiIjo.paint(gImage);break;
                        case 7: gobPedIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y);gobPedIjo.paint(gImage);break;
                        case 8: ogre.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogre.paint(gImage); break;
                        case 9: ogrePen.setRefPixelPosition(enemies1[i].x,enemies1[i].y);ogrePen.paint(gImage); break;
                        case 10: ogreTop.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreTop.paint(gImage); break;
                        case 11: ogreTopKap.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreTopKap.paint(gImage); break;
                        case 12: ogreBer.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreBer.paint(gImage); break;
                        case 13: ogreBerTop.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreBerTop.paint(gImage); break;
                        case 14: gobTamIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobTamIjo.paint(gImage);break;
                        case 15: gobPedTamIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobPedTamIjo.paint(gImage);break;
                        case 16: ogreBerSup.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreBerSup.paint(gImage); break;
                        case 17:  ogreBerTopSup.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreBerTopSup.paint(gImage); break;
                        case 18: ogreWar.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreWar.paint(gImage); break;
                        case 19: ogreWarPed.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreWarPed.paint(gImage); break;
                        case 20: ogreWarTam.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreWarTam.paint(gImage); break;
                        case 21: ogreWarTamPed.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreWarTamPed.paint(gImage); break;
                        case 22: ogreWarPedDual.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreWarPedDual.paint(gImage); break;
                        case 23: gobKayu.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobKayu.paint(gImage);break;
                        case 24: gobBom.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobBom.paint(gImage); break;
                        case 25: gobBomIjo.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobBomIjo.paint(gImage); break;
                        case 26: gobKayuSup.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobKayuSup.paint(gImage);break;
                        case 27: gobKingGuard.setRefPixelPosition(enemies1[i].x,enemies1[i].y); gobKingGuard.paint(gImage); break;
                        // The ogre king sprite is drawn 5 px below its stored y.
                        case 29: ogreKing.setRefPixelPosition(enemies1[i].x,enemies1[i].y+5); ogreKing.paint(gImage); break;
                        case 30: ogreKingS.setRefPixelPosition(enemies1[i].x,enemies1[i].y); ogreKingS.paint(gImage); break;
                        case 31: giant.setRefPixelPosition(enemies1[i].x,enemies1[i].y); giant.paint(gImage); break;
                    }
                    switch(enemies1[i].stateEfek){
                            case 0:
                                // Effects are centred on the enemy's horizontal midpoint. The
                                // three sprite effects last 4, 5 and 6 frames, and the arrow image
                                // shows for 6 frames. stateEfek -1 means no effect, and cEfek is
                                // cleared back to 0 when an effect ends.
                                efekMB.setRefPixelPosition(enemies1[i].x+enemies1[i].width/2,enemies1[i].y);
                                efekMB.setFrame(idxBMB[enemies1[i].cEfek]);
                                efekMB.paint(gImage);
                                if(enemies1[i].cEfek==3){
                                    enemies1[i].cEfek=0;
                                    enemies1[i].stateEfek=-1;
                                }else{
                                    enemies1[i].cEfek++;}
                                break;
                            case 1:
                                efekMF.setRefPixelPosition(enemies1[i].x+enemies1[i].width/2,enemies1[i].y+5);
                                efekMF.setFrame(idxBMF[enemies1[i].cEfek]);
                                efekMF.paint(gImage);
                                if(enemies1[i].cEfek==4){
                                    enemies1[i].cEfek=0;
                                    enemies1[i].stateEfek=-1;
                                }else{
                                    enemies1[i].cEfek++;
                                }
                                break;
                            case 2:
                                efekMW.setRefPixelPosition(enemies1[i].x+enemies1[i].width/2,enemies1[i].y);
                                efekMW.setFrame(idxBMW[enemies1[i].cEfek]);
                                efekMW.paint(gImage);
                                if(enemies1[i].cEfek==5){
                                    enemies1[i].cEfek=0;
                                    enemies1[i].stateEfek=-1;
                                }else{
                                    enemies1[i].cEfek++;
                                }
                                break;
                            case 3:
                                gImage.drawImage(iPanah,enemies1[i].x+enemies1[i].width/2,enemies1[i].y+10,0);
                                if(enemies1[i].cEfek==5){
                                    enemies1[i].cEfek=0;
                                    enemies1[i].stateEfek=-1;
                                }else{
                                    enemies1[i].cEfek++;}
                                break;
                        }
                    //move
                    if(enemies1[i].barAtt!=-1){
                        if(dUjan>0){
                            enemies1[i].moveUjan();
                        }else{
                            enemies1[i].move();
                        }
                        
                    }
                    // collisionB runs on each frame the ogre king falls in state 43.
                    if(enemies1[i].state==43)collisionB();
                    // Only enemies in state 0 test for contact. State 1 walkers are never switched
                    // to attack by this check, and the && keeps collision() from running for any
                    // other state.
                    if(enemies1[i].state==0 &&  collision() ){
                        // state is known to be 0 here, so the first test reduces to tipe != 29.
                        // Every other type starts attacking at once. The ogre king attacks only
                        // when it has no barrack target (barAtt -1), and jumps otherwise.
                        if(enemies1[i].state<37 && enemies1[i].tipe!=29)enemies1[i].state=3;
                        else{
                            if(enemies1[i].barAtt==-1){
                                enemies1[i].state=3;
                            }else{
                                enemies1[i].state=42;
                            }
                        }
                    }
                }
            }
            
        }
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
					enemies4[i].init(j, -monsterData[j].w-dx*20, 115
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
