import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BookTest {
    /**
     * The label tabs switch pages; the page arrows go forward and back; on the last page reached
     * only the reached level can be picked, and it starts.
     */
    @Test
    public void pagesTabsAndLockedLevels() throws Exception {
        Game.toBook();
        // Unlocks levels up to 21. Level 21 is the first box of page 2 (levels 21 to 30).
        Game.set("maxLe", 21);
        Game.tab(0, 1);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("stateBuku", 0));

        // After tab() the cursor is on the first row, so Down 4 reaches the page arrows and Right
        // picks the forward one.
        Game.press(Game.DOWN, 4);
        Game.press(Game.RIGHT);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("halBuk", 1));
        Game.press(Game.DOWN, 3);
        Game.press(Game.LEFT);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("halBuk", 0));
        Game.press(Game.RIGHT);
        Game.press(Game.FIRE);
        Game.press(Game.DOWN, 3);
        Game.press(Game.RIGHT);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("halBuk", 2));

        // On the last page reached only level 21 is open, so Right and Down leave the cursor on
        // box (0, 0).
        Game.press(Game.RIGHT);
        Game.press(Game.DOWN);
        assertEquals(0, Game.get("xKursor"));
        assertEquals(0, Game.get("yKursor"));
        Game.press(Game.FIRE);
        // Fire picks the box; Right moves to Play.
        Game.press(Game.RIGHT);
        Game.press(Game.FIRE);
        Game.inBattle(4);
        assertEquals(21, Game.get("idxLe"));
    }
}
