/**
 * Falls 23 down and 5 left per act until y reaches 179, then pins y at 201 and runs a count before
 * it turns off.
 */
public final class Meteor{
    public int x, y, cIdxL;
    public boolean isLedak, active;

    public Meteor(){
        active=false;
    }

    public void init(int x, int y){
        this.x=x;
        this.y=y;
        cIdxL=0;
        isLedak=false;
        active=true;
    }

    public void act(){
        if(isLedak){
            // cIdxL climbs from 0 to 5 over five calls; the sixth call sets active to false.
            if(cIdxL>=5){
                active=false;
            }else
                cIdxL++;
        }else{
            y+=23;
            x-=5;
            if(y>=179){
                isLedak=true;
                y=201;
            }
        }
    }
}
