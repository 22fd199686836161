import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WaveTest {
    /** Arranged: every tower taken away, then waits for the lose screen to take input. */
    private static void loseAndChoose(boolean retry) throws Exception {
        for (Barack tower : (Barack[]) Game.get("tower")) {
            tower.reset();
        }
        Game.waitFor(() -> Game.is("state", 6) && Game.is("transisiState", 1));
        // One LEFT press is taken to switch the highlighted choice, so it is pressed only when
        // selectYesNo differs from the wanted answer.
        if (!Game.get("selectYesNo").equals(retry)) {
            Game.press(Game.LEFT);
        }
        Game.press(Game.FIRE);
    }

    /**
     * Level 2 spawns its first waves in the order of its queue (types 0, 0, 1); losing every
     * tower loses; RETRY plays the level again from its start, BACK returns to the book.
     */
    @Test
    public void wavesLoseRetryAndBack() throws Exception {
        Game.toBook();
        Game.startLevel(2);
        Game.inBattle(4);
        Monster[] enemies = (Monster[]) Game.get("enemies1");
        // Waiting for slot 2 means the first three spawns have happened before their types are
        // checked.
        Game.waitFor(() -> enemies[2].active);
        assertEquals(0, enemies[0].tipe);
        assertEquals(0, enemies[1].tipe);
        assertEquals(1, enemies[2].tipe);

        loseAndChoose(true);
        Game.inBattle(4);
        assertEquals(2, Game.get("idxLe"));
        assertTrue((Integer) Game.get("nMana") < 100);
        assertTrue(((Barack[]) Game.get("tower"))[4].active);
        assertEquals(false, Game.get("isLose"));

        loseAndChoose(false);
        Game.waitFor(() -> Game.is("state", 3) && Game.is("transisiState", 1));
    }
}
