/**
 * State of one barrack: position, hp, a tipe and a Guards object that holds its combat values.
 * init activates it and clears its counters, lvlUp and changeJob replace hp and guard stats and
 * raise isUpgrade with cUpgrade at 0, and reset turns it off with -1 markers. act advances only
 * state 1.
 */
public final class Barack {

    public boolean active;
    public int x, y, hp, state, tipe;
    public int cDy, cLedak;
    public boolean isUpgrade;
    public int cUpgrade;
    public Guards guards;

    public Barack() {
        active = false;
        guards = new Guards();
    }

    public void init(int x, int y, int hp) {
        active = true;
        this.x = x;
        this.y = y;
        this.hp = hp;
        state = 0;
        tipe = 0;
        cDy = 0;
        cLedak = 0;
        isUpgrade = false;
    }

    /**
     * Keeps tipe and state, swaps in new hp and guard values, and restarts dTime through
     * guards.init.
     */
    public void lvlUp(int hp, int power, int baseD, int charge, int cost, int level) {
        this.hp = hp;
        guards.init(power, baseD, charge, level);
        isUpgrade = true;
        cUpgrade = 0;
    }

    /**
     * Unlike changeJob, this leaves isUpgrade as it was and forces state back to 0.
     */
    public void initGuards(int tipe, int hp, int power, int baseD, int charge, int cost, int level) {
        this.tipe = tipe;
        this.hp = hp;
        guards.init(power, baseD, charge, level);
        state = 0;
    }

    public void changeJob(int tipe, int hp, int power, int baseD, int charge, int cost, int level) {
        this.tipe = tipe;
        this.hp = hp;
        guards.init(power, baseD, charge, level);
        isUpgrade = true;
        cUpgrade = 0;
    }

    /**
     * Leaves hp, position and guards as they were; state -1 makes act do nothing.
     */
    public void reset() {
        active = false;
        state = -1;
        tipe = -1;
        cDy = 0;
        cLedak = 0;
        isUpgrade = false;
    }

    public void act() {
        switch (state) {
            case 1://didamage
                y += 10;
                cDy++;
                // Four calls move y down 10 each, 40 in all, then cDy clears so a later state 1
                // starts over.
                if (cDy == 4) {
                    cDy = 0;
                    state = 0;
                }
                break;
            default:
                break;
        }
    }
}
