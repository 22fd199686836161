public final class SwordsInfo{
    public int hp, power, speed, vx, impact, cost, cUpg, minLe;

    public SwordsInfo(int hp, int power, int speed, int vx,int impact, int cost, int minLe){
        this.hp=hp;
        this.power=power;
        this.speed=speed;
        this.vx=vx;
        this.impact=impact;
        this.cost=cost;
        this.minLe=minLe;
        // The same three quarters of cost as GuardsInfo, e.g. 100 gives 75.
        cUpg=(cost>>2)*3;
    }
}
