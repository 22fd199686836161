/**
 * Holds one enemy's stats, which init copies in along with cleared counters. Movement is a small
 * state machine shared by move and moveUjan: state 0 advances by vx, state 1 pushes the monster
 * back by the value last passed to getImpact, and any other state stands still. getImpact only
 * stores that value; state is public, so the caller must set it to 1 for the push-back to happen.
 */
public final class Monster {

    public int tipe;
    public int vx;
    public int x, y;
    public int power;
    public boolean active;
    public int state, barAtt;
    /**
     * Counts calls spent in state 1; move and moveUjan share it, and init clears it.
     */
    private int delay;
    public int hp;
    public int cDie, cTurun;
    public int width, height, cEfek;
    private int impact;
    public int perKecil, perSedang, perBesar, stateEfek, cAttack;

    public Monster() {
        active = false;
    }

    public void init(int tipe, int x, int y, int vx, int power, int hp, int width, int height, int perKecil, int perSedang, int perBesar) {
        this.tipe = tipe;
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.power = power;
        this.hp = hp;
        active = true;
        state = 0;
        barAtt = 0;
        delay = 0;
        cDie = 0;
        this.width = width;
        this.height = height;
        cEfek = 0;
        this.perKecil = perKecil;
        this.perSedang = perSedang;
        this.perBesar = perBesar;
        cAttack = 0;
        stateEfek = -1;
    }

    /**
     * Only stores the push-back; it does not change state.
     */
    public void getImpact(int impact) {
        this.impact = impact;
    }

    public void moveUjan() {
        switch (state) {
            case 0:
                // Advances by vx less half of vx, rounded away from zero: vx 7 moves 4, vx -7
                // moves -4.
                x += vx - vx / 2;
                break;
            case 1://diimpact
                // Each state-1 call pushes back by impact, never past 0; delay counts 0 to 4 over
                // five calls, and the sixth returns to state 0, so impact 3 moves back 18 in all.
                x -= impact;
                if (x < 0)
                    x = 0;
                if (delay >= 5) {
                    delay = 0;
                    state = 0;
                } else
                    delay++;
                break;
            default:
                break;
        }
    }

    public void move() {
        switch (state) {
            case 0:
                x += vx;
                break;
            case 1://diimpact
                // Same push-back and six-call timer as moveUjan; only state 0 movement differs.
                x -= impact;
                if (x < 0)
                    x = 0;
                if (delay >= 5) {
                    delay = 0;
                    state = 0;
                } else
                    delay++;
                break;
            default:
                break;
        }
    }
}
