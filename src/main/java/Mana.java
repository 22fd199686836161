/**
 * Moves from its start point toward the fixed point (25,23) in steps of a fifth of the gap, cut
 * toward zero.
 */
public class Mana{

    public int x, y;
    private int xDest, yDest;
    public boolean isArrived, isActive;
    private int vx, vy;
    public int tipe;

    public void init(int tipe, int x, int y){
        this.tipe=tipe;
        this.x=x;
        this.y=y;
        xDest=25;
        yDest=23;
        isArrived=false;
        isActive=true;
        // From (125,223) the steps are -20 and -40, so five acts reach (25,23).
        vx=(xDest-x)/5;
        vy=(yDest-y)/5;
    }

    public void act(){
        if(!isArrived){
            x+=vx;
            y+=vy;
            // Arrival is judged by y alone; afterwards act leaves the position unchanged.
            if (y<=yDest){
                isArrived=true;
            }
        }
    }

}
