/**
 * Unit whose attack runs as a state machine in act: state 2 moves left by vx until x reaches 0 or
 * less, then state 4 moves right back to baseX and ends in state 0, while other states stand
 * still. init sets baseX to the start x, changeJob shifts baseX from its current value, and reset
 * zeroes fields with -1 markers. lvlUp and changeJob both raise isUpgrade with cUpgrade at 0.
 */
public final class Swordsman {
    public int x, y, vx, speed, dTime, power, level, tipe, hp;
    public int state, cIdxAttack;
    /**
     * Point where state 4 stops; set by init, shifted by changeJob and zeroed by reset.
     */
    private int baseX;
    public int impact;
    public int cUpgrade;
    public boolean isUpgrade;

    public void changeJob(int tipe, int x, int y, int hp, int power, int speed, int vx, int impact, int level) {
        this.vx = vx;
        this.x = x;
        this.y = y;
        this.speed = speed;
        this.power = power;
        this.hp = hp;
        this.impact = impact;
        this.level = level;
        this.tipe = tipe;
        // The shift is from the current baseX, not from the new x: after init at 100, one tipe 2
        // change gives 78, and a second gives 56.
        if (tipe == 1) {
            baseX -= 5;
        } else if (tipe == 2) {
            baseX -= 22;
        }
        cUpgrade = 0;
        isUpgrade = true;
    }

    public void init(int tipe, int x, int y, int hp, int power, int speed, int vx, int impact, int level) {
        baseX = x;
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.speed = speed;
        this.power = power;
        this.hp = hp;
        this.impact = impact;
        this.level = level;
        this.tipe = tipe;
        state = 0;
        cIdxAttack = 0;
        isUpgrade = false;
    }

    public void lvlUp(int hp, int power, int speed, int vx, int impact, int level) {
        this.vx = vx;
        this.speed = speed;
        this.power = power;
        this.hp = hp;
        this.impact = impact;
        this.level = level;
        cUpgrade = 0;
        isUpgrade = true;
    }

    public void act() {
        switch (state) {
            case 2://move spear
                // x may pass 0: from 20 with vx 30 it lands at -10 before returning.
                x -= vx;
                if (x <= 0)
                    state = 4;
                break;
            case 4://return spear
                x += vx;
                // Clamped so x stops exactly at baseX: baseX 100, x 90 and vx 30 give 120, set
                // back to 100.
                if (x >= baseX) {
                    x = baseX;
                    state = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * isUpgrade and cUpgrade keep their values; state -1 makes act do nothing.
     */
    public void reset() {
        x = 0;
        baseX = 0;
        y = 0;
        vx = 0;
        speed = 0;
        power = 0;
        impact = 0;
        hp = 0;
        level = -1;
        tipe = -1;
        state = -1;
        cIdxAttack = 0;
    }
}
