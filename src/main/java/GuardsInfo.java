/**
 * Per-tier guard data with two derived values computed in the constructor.
 */
public final class GuardsInfo{
    public int hp, cost, baseD, charge, power, sDisp, cUpg, minLe;

    public GuardsInfo(int hp,int power,int baseD, int charge, int cost, int minLe){
        this.hp=hp;
        this.cost=cost;
        this.baseD=baseD;
        this.charge=charge;
        this.power=power;
        // charge 20 and baseD 10 give 300/30 = 10; a zero sum throws ArithmeticException.
        this.sDisp=300/(charge+baseD);
        // Drops cost to a multiple of 4, then takes three quarters: 102 gives 25*3 = 75.
        cUpg=(cost>>2)*3;
        this.minLe=minLe;
    }
}
