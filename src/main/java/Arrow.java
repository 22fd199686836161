/**
 * Projectile that moves 18 pixels left per act toward a target point and turns itself off once it
 * leaves the screen bounds.
 */
public final class Arrow{
    public int x, y, baris, power, delay, vE;
    public boolean active;
    private int vy, t;

    public Arrow() {
        active = false;
        delay = 5;
    }

    public void init(int x, int y, int xT, int yT, int baris, int power, int vE) {
        this.x = x;
        this.y = y;
        active = true;
        // The step count divides the horizontal gap by 18+vE, and vy spreads the vertical gap over
        // it: x 200, xT 20, vE 0 gives 10 steps, so y 50 to yT 100 gives vy 5; a count of 0 covers
        // the whole vertical gap in one step.
        t = (x-xT)/(18+vE);
        if (t==0)
            vy = yT-y;
        else
            vy = (yT-y)/t;
        this.power = power;
        this.vE = vE;
        this.baris = baris;
    }

    public void act() {
        x-=18;
        y+=vy;
        if (x<-15 || y<-7 || y>240)
            active = false;
    }
}
