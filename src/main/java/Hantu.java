/**
 * Rises 20 per act from its init position; from y 100 it turns inactive on the tenth call, at
 * -100.
 */
public class Hantu{
    
    public int x,y,tipe;
    public boolean isActive;

    public void init(int tipe, int x, int y){
        this.tipe=tipe;
        this.x=x;    
        this.y=y;
        isActive=true;
    }

    public void act(){
        y-=20;
        if (y<=-100)
            isActive=false;
    }
}
