/**
 * Guard combat values; init overwrites each one and restarts dTime at 0, and Barack calls it for
 * setup, level-ups and job changes.
 */
public final class Guards {

    public int attack, baseD, charge, dTime;
    public int level;

    public void init(int attack, int baseD, int charge, int level) {
        this.attack = attack;
        this.baseD = baseD;
        this.charge = charge;
        dTime = 0;
        this.level = level;
    }
}
