/**
 * Holds cost, efek and minLe; the constructor takes cost first, then efek.
 */
public class SkillInfo{
    public int efek, cost, minLe;

    public SkillInfo(int cost, int efek, int minLe){
        this.cost=cost;
        this.efek=efek;
        this.minLe=minLe;
    }
}
