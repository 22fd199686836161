/**
 * Plain monster stat holder; the constructor takes pow before spd and pKe, pSe, pBe in that order.
 */
public class MonsterData{
    public int w, h, hp, spd, pow, pBe, pSe, pKe;

    public MonsterData(int w, int h, int hp, int pow, int spd, int pKe, int pSe, int pBe){
        this.w=w;
        this.h=h;
        this.hp=hp;
        this.pow=pow;
        this.spd=spd;
        this.pKe=pKe;
        this.pSe=pSe;
        this.pBe=pBe;
    }
}
