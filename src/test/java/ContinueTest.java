import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ContinueTest {
    /**
     * CONT. offers the slot as the record store holds it now: a won level 1 and a staff level
     * bought after it, both in this run, and loads them into the book.
     */
    @Test
    public void continueLoadsWhatTheSlotHoldsNow() throws Exception {
        Game.toBook();
        ((int[]) Game.get("dataBinL"))[0] = 1;
        Game.startLevel(1);
        Game.inBattle(4);
        Game.clearField();
        Game.waitFor(() -> Game.is("state", 5) && Game.is("transisiState", 1));
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("state", 3) && Game.is("transisiState", 1));

        Game.tab(0, 1);
        Game.press(Game.DOWN);
        // Down and Right 3 reach the staff's LVL UP, paid for with the stars just won.
        Game.press(Game.RIGHT, 3);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("lStaff", 1));
        Game.press(Game.LEFT);
        // From the options tab, Down 2 reaches the button that returns to the main menu.
        Game.tab(2, 3);
        Game.press(Game.DOWN, 2);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("state", 2) && Game.is("transisiState", 4));

        // Down from PLAY picks CONT.; the slot summary it shows must match what was just saved.
        Game.press(Game.DOWN);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("transisiState", 7));
        assertTrue((Boolean) Game.get("isAda1"));
        assertEquals(2, Game.get("maxLe1"));
        assertEquals(3, Game.get("nStar1"));
        assertEquals(1, Game.get("lStaff1"));
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("state", 3));
        assertEquals(2, Game.get("maxLe"));
        assertEquals(1, Game.get("lStaff"));
        assertEquals(3, Game.get("nStar"));
        assertEquals(3, ((int[]) Game.get("dataBinL"))[0]);
    }
}
