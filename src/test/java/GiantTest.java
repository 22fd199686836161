import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GiantTest {
    /** Level 30 with one tower left: the giant's rock is aimed at that tower and play goes on. */
    @Test
    public void rockAimsAtTheLastStandingTower() throws Exception {
        Game.toBook();
        Game.startLevel(30);
        Game.inBattle(16);
        Barack[] tower = (Barack[]) Game.get("tower");
        // Towers 0 to 3 are reset, so tower 4 is the only one standing.
        for (int k = 0; k < 4; k++) {
            tower[k].reset();
        }
        // Arranged so the next throw comes at once.
        Game.set("tTower", 0);
        Game.set("cIdxOKing", 0);
        Game.set("dOKing", 0);
        Batu batu = (Batu) Game.get("batu");
        Game.waitFor(() -> batu.active);
        // vy is the distance from y 130 to the tower, over 10. A tower at y 180 gives 5.
        assertEquals((tower[4].y - 130) / 10, batu.vy);
        // cIdx4 changing afterwards shows play went on.
        int frame = (Integer) Game.get("cIdx4");
        Game.waitFor(() -> !Game.is("cIdx4", frame));
    }
}
