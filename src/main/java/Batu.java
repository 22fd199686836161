/**
 * Moves from (150,130) 15 right per act with vy chosen to reach yDest in ten steps, e.g. yDest 30
 * gives -10.
 */
public class Batu{
    
    public int x,y,vy;
    public boolean active;

    public Batu(){
    }

    public void init(int yDest){
        x=150;
        y=130;
        vy=(yDest-y)/10;
        active=true;
    }

    public void act(){
        x+=15;
        y+=vy;
    }

}
