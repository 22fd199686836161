/*
 * Drives the last level's win through the Game helper and checks it by state values alone, ending
 * with maxLe raised to 31.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EndingTest {
    /** Winning level 30 (arranged) plays the ending story and its credits, then opens the book. */
    @Test
    public void endingThenBook() throws Exception {
        Game.toBook();
        Game.startLevel(30);
        Game.inBattle(16);
        ((Monster[]) Game.get("enemies1"))[0].hp = 0;
        Game.clearField();
        Game.waitFor(() -> Game.is("state", 5) && Game.is("transisiState", 1));
        Game.press(Game.FIRE);
        // State -2 comes between the win screen and the book; the test waits for transisiState 13
        // there before pressing fire.
        Game.waitFor(() -> Game.is("state", -2));
        Game.waitFor(() -> Game.is("transisiState", 13));
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("state", 3) && Game.is("transisiState", 1));
        assertEquals(31, Game.get("maxLe"));
    }
}
