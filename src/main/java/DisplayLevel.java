/**
 * Holder of six ints set by the constructor, which takes b1, b2, b3 in that order.
 */
public class DisplayLevel {
    public int maxT, maxB, maxS;
    public int b3, b2, b1;

    public DisplayLevel(int maxT, int maxB, int maxS, int b1, int b2, int b3) {
        this.maxT = maxT;
        this.maxB = maxB;
        this.maxS = maxS;
        this.b1 = b1;
        this.b2 = b2;
        this.b3 = b3;
    }
}
