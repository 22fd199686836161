/*
 * Walks the main menu by keys only through HELP, ABOUT and the close button, each checked through
 * canvas state or the running MIDlet.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {
    /** HELP pages back to the menu, ABOUT opens and closes, the close button ends the MIDlet. */
    @Test
    public void helpAboutAndClose() throws Exception {
        Game.toMenu();
        Game.press(Game.DOWN, 2);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("state", -3));
        // Each of the 8 help pages gets fire only once transisiState has settled at 1, so no press
        // is lost mid-transition.
        for (int page = 0; page < 8; page++) {
            Game.waitFor(() -> Game.is("transisiState", 1));
            Game.press(Game.FIRE);
        }
        Game.waitFor(() -> Game.is("state", 2) && Game.is("transisiState", 4));

        Game.press(Game.UP);
        assertEquals(3, Game.get("yKursor"));
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("transisiState", 8));
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("transisiState", 4));

        // Kept so the wait below can see the bridge's current MIDlet change once closing ends it.
        Object midlet = MIDletBridge.getCurrentMIDlet();
        Game.press(Game.RIGHT);
        Game.press(Game.FIRE);
        Game.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
