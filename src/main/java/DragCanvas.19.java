import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game screen with its own loop; playBos1 draws one frame of the boss stage into gImage and
 * advances its state.
 */
public final class DragCanvas extends GameCanvas implements Runnable
{
    //ukuran screen
    private int w;  //lebar LCD
    private int m;  //posisi tengah horizontal layar
    
    //variabel graphics
    private Graphics gImage;    //buffer untuk graphics
    
    //variabel state
    private int state;  //state: 5 = menang, 6 = kalah
    private int transisiState;  //state transisi: 0 = terang, 1 = input, 2-7 = pilih, 8 = menang, 9 = kalah, 10-11 = info
    /**
     * Loop counters are fields, not locals, so a method called inside one of these loops must not
     * change the counter that loop uses.
     */
    private int i;
    private int j;
    private int l;
    private int opacityTransisi;
    
    //variabel suara
    private BTWSoundPlayer sound;
    
    //variabel informasi
    private int nMana;
    
    private String tulisan;

    private SkillInfo[] skillMe;
    private SkillInfo[] skillHu;
    
    //variabel image
    private Image boxConfi;   //image info box
    private Image iButtonSelected; // image button pilih
    private Image back; //image barack bagian belakang
    private Image front;//image barack bagian depan
    private Image top;  //image barack bagian atas
    private Image tanah;
    private Image menang;
    private Image kalah;
    private int cBg;  //counter background
    
    private Image iKursor;
    private Sprite swordsman;
    private Sprite archer;
    private Sprite mage;
    private Sprite meteor;
    private Sprite ledak;
    
    //variabel skill dan upgrade
    private int lS; //level swordsman
    private int lM; //level mage
    private int lA; //level archer
    private int lMe; //level meteor
    private int lHu; //level hujan
    
    //variabel hantu
    private int stateTako;
    
    //variabel animasi
    private int[] idxAnimL;
    private int cIdx8;
    private int cIdx6;
    private int cIdx4;
    
    //variabel font
    private clsFont putih;
    private fontTitle TKuning;
    private fontTitle TMerah;
    
    //variabel background
    private int stateBG;    //state background: 0 = cerah, 3 = meteor, 4 = ujan
    private int dUjan;
    
    private Barack[][] barack;
    private Barack[] tower;
    
    private Swordsman[] soldier;
    private int nS; //jumlah swordsman
    private int nG;   //jumlah guard

    private Monster[] enemies1;
    private Monster[] enemies2;
    private Monster[] enemies3;
    private Monster[] enemies4; //array monster
    private int[] nEnemy; //jumlah masing-masing monster
    
    private Meteor[] bolaApi;   //variabel untuk 5 bola api meteor
    private int dMana;  //variabel delay warning mana

    private SwordsInfo[] swordsInfos;
    private GuardsInfo[] mageInfos;
    private GuardsInfo[] archerInfos;
    
    private int idxS;   //index info swordsman
    private int idxGX;  //index x info guard
    private int idxGY;  //index y info guard
    private int idxGT;  //index towerinfo guard
    private boolean isInfoS;    //apakah menampilkan info swordsman
    private boolean isInfoGB;   //apakah menampilkan info guard barack
    private boolean isInfoGT;   //apakah menampilkan info guard tower
    
    /**
     * Frames counted toward the next summon; playBos1 also uses it briefly as scratch for the
     * total boss-group HP and the summoned type.
     */
    private int dTime;  
    private Random acak;
    /**
     * Frames to wait between summons; during a summon it briefly holds the number of soldiers to
     * add.
     */
    private int dSummon;
    //variablel pilih
    private int xChoose;
    private int yChoose;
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
                        while(soldier[xChoose].tipe == -1) 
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
                            while(soldier[xChoose].tipe == -1) 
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
                            while(xChoose!=0 && !barack[3-yChoose][4-xChoose].active) xChoose--;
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
                        if(isUpPressed()) 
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
}
