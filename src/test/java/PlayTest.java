import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PlayTest {
    /** PLAY: a new slot, the story, level 1 from the book, the help pages, then the battle. */
    @Test
    public void newGameReachesTheFirstBattle() throws Exception {
        Game.toBook();
        assertEquals(1, Game.get("maxLe"));
        Game.startLevel(1);
        // Level 1 first shows the help pages (state -4), eight of them.
        Game.waitFor(() -> Game.is("state", -4));
        for (int page = 0; page < 8; page++) {
            Game.waitFor(() -> Game.is("transisiState", 1));
            Game.press(Game.FIRE);
        }
        Game.waitFor(() -> Game.is("state", 4));
        assertEquals(1, Game.get("idxLe"));
        // The battle starts at 50 of 200 mana, with the level's enemy queue filled.
        assertEquals(200, Game.get("maxMana"));
        assertEquals(50, Game.get("nMana"));
        assertFalse(((MyQueue) Game.get("level")).isEmpty());
    }
}
