/**
 * Moves 23 left per act. Tipe 2 keeps baseX at most 200 to the right of x, then moves both
 * together until baseX passes -200; other tipes turn off once x drops below 0.
 */
public final class Bullet {

    public int x, y, tipe, baris, power, cIdx, baseX;
    public boolean active;

    public Bullet() {
        active = false;
    }

    public void init(int tipe, int x, int y, int baris, int power) {
        this.tipe = tipe;
        this.x = x;
        baseX = x;
        this.y = y;
        this.baris = baris;
        this.power = power;
        active = true;
    }

    public void act() {
        if (tipe == 2) {
            // From x 300: after nine acts x is 93, the gap of 207 clamps baseX to 293, and after
            // that both move together.
            if (baseX - x >= 200) {
                x -= 23;
                baseX -= 23;
                if (baseX < -200) {
                    active = false;
                }
            } else {
                x -= 23;
                if (baseX - x > 200) {
                    baseX = x + 200;
                }
            }
        } else {
            x -= 23;
            if (x < 0) {
                active = false;
            }
        }
    }
}
