/**
 * Holds maxMana, rMana and hp, set by the constructor in that order.
 */
public class StaffData{
    public int maxMana, rMana, hp;

    public StaffData(int maxMana, int rMana, int hp){
        this.maxMana=maxMana;
        this.rMana=rMana;
        this.hp=hp;
    }
}
