import com.nokia.mid.ui.DeviceControl;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class DragCanvas extends GameCanvas implements Runnable {
    private Thread thread;
    private DragManArds parent;
    private int w;
    private int m;
    private Graphics gImage;
    private Graphics gOutput;
    private Graphics gText;
    private Graphics gPaused;
    private Graphics gPausedText;
    private Image iImage;
    private Image iPaused;
    private int state;
    private int transisiState;
    private int i;
    private int j;
    private int[] rgbBack;
    private int luas;
    private int[] rgbPixel;
    private BTWSoundPlayer sound;
    private SkillInfo[] skillMe;
    private SkillInfo[] skillHu;
    private int[] dataBin;
    private clsFont putihPaused;
    private fontTitle TKuningPaused;
    private int[] idxIdleG;
    private int[] idxWinG;
    private int[] idxDieG;
    private int[] idxSpesialG;
    private int[] idxLemparG;
    private int cBg;
    private Batu batu;
    private int[] dataBinL;
    private int nStar1;
    private int[] dataBinL1;
    private int nStar2;
    private int[] dataBinL2;
    private StaffData[] staffLevelInfo;
    private int[] idxIdleT;
    private int[] idxCastingT;
    private int[] idxAnimU;
    private int[] idxIdleGKing;
    private int[] idxAttackGKing;
    private int[] idxDieGKing;
    private int[] idxWalk;
    private int[] idxAttack;
    private int[] idxDie;
    private int[] idxWin;
    private int[] idxWalkO;
    private int[] idxAttackO;
    private int[] idxDieO;
    private int[] idxWinO;
    private int[] idxIdleOKing;
    private int[] idxWalkOKing;
    private int[] idxAttackOKing;
    private int[] idxDieOKing;
    private int[] idxWinOKing;
    private int[] idxAttackK;
    private int[] idxDieK;
    private int[] idxWinK;
    private int[] idxAttackB;
    private int[] idxDieB;
    private int[] idxWinB;
    private int[] idxIdleA;
    private int[] idxJatohA;
    private int idxNembakA;
    private int[] idxIdleM;
    private int[] idxJatohM;
    private int[] idxNembakM;
    private int[] idxBMB;
    private int[] idxBMF;
    private int[] idxBMW;
    private int[] idxIdleS;
    private int[] idxAttackS;
    private int[] idxJalanS;
    private int[] idxMundurS;
    private int[] idxAttackP;
    private int[] idxJalanP;
    private int[] idxMundurP;
    private int[] idxJalanB;
    private int[] idxMundurB;
    private int[] idxAnimL;
    private clsFont merah;
    private clsFont putih;
    private clsFont merahPaused;
    private fontTitle TMerahPaused;
    private fontTitle TKuning;
    private fontTitle TMerah;
    private Barack[][] barack;
    private Barack[] tower;
    private Swordsman[] soldier;
    private boolean isAda1;
    private boolean isAda2;
    private int nBadges1;
    private int nBadges2;
    private SwordsInfo[] swordsInfos;
    private SwordsInfo[] palaInfos;
    private SwordsInfo[] barbaInfos;
    private GuardsInfo[] mageInfos;
    private GuardsInfo[] fireInfos;
    private GuardsInfo[] waterInfos;
    private GuardsInfo[] archerInfos;
    private GuardsInfo[] hunterInfos;
    private GuardsInfo[] elfInfos;
    private MonsterData[] monsterData;
    private Random acak;
    private boolean[] avaBadges;
    private boolean[] avaBadges1;
    private boolean[] avaBadges2;
    private String[][] ketBadge;
    private Vector pressed;
    private Vector released;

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
        // gOutput draws into the GameCanvas off-screen buffer, which only shows up on the display
        // after flushGraphics.
        gOutput = getGraphics();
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
        loadDataBeli();
        // state was already 0; setting it again after the loads puts it back to 0 whatever
        // happened in between.
        state = 0;
        // The input vectors are created last, so nothing earlier in construction can use them.
        pressed = new Vector<>();
        released = new Vector<>();
    }
}
