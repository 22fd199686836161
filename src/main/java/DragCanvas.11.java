import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/**
 * Loop indices i, j and l are shared fields. collideEnemySingle/All read soldier[i], and the
 * bullet checks read shoot[i], so callers set i first. No helper that runs inside such a loop may
 * change i.
 */
public final class DragCanvas extends GameCanvas  implements Runnable{

    /** lebar layar*/
    private int w ;
    /** Pointer Graphics */
    private Graphics gImage ;
    /** Status transisi layar*/
    private int transisiState;
    /** indeks perulangan bersama*/
    private int i,j,l;
    /**Pointer untuk class menggunakan hantu[30]*/
    private Hantu[] hantu;
    /** gambar barak musuh, peluru panjang, hantu unit yang mati dan kursor*/
    private  Image iEnemyBarack,iBulletW,hantuS,hantuP,hantuB,hantuA,hantuM,hantuH,hantuF,hantuW,hantuE,iKursor;
    /**sprite peluru dan icon karakter*/
    private  Sprite bulletB,sIChar,bulletF;
    /** jumlah musuh terbunuh dan damage ke boss*/
    private  int gK,oK,sK,mK,bosHPKing;
    /** apakah ada musuh yang terkena di collide enemy all?*/
    private  boolean cek;
    /** pointer icon yang dipilih*/
    private  int xKursor;
    /**Pointer untuk class menggunakan swordsman*/
    private  Swordsman[] soldier;
    /** jumlah soldier*/
    private  int nS;
    /** musuh tiap baris*/
    private  Monster[] enemies1,enemies2,enemies3,enemies4;
    /** posisi barak musuh*/
    private  int[] xEnemyBarack;
    /** peluru*/
    private  Bullet[] shoot;
    /** apakah soldier belum terkena hit musuh*/
    private  boolean belomKena;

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
                 // In rows 2, 1 and 0 the skip test uses state 2 and state 12 instead of
                 // stateEfek.
                 if (enemies2[j].state != 2 &&
                     enemies2[j].state != 12 &&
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

    
}
