import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PauseTest {
    /**
     * With no unit on the field the pager opens nothing; the pause button pauses; the pause menu
     * turns sound on, resumes, and exits to the book after its confirmation.
     */
    @Test
    public void pauseSoundResumeAndExit() throws Exception {
        Game.toBook();
        Game.startLevel(2);
        Game.inBattle(4);
        // With no soldier or guard placed, the pager must leave the game unpaused.
        Game.press(Game.PAGER);
        assertEquals(false, Game.get("isPaused"));

        Game.icon(-1);
        Game.waitFor(() -> Game.get("isPaused").equals(true) && Game.is("statePause", 0));
        // Fire on the sound prompt in toMenu left sound off.
        assertEquals(false, Game.get("soundOn"));
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.get("soundOn").equals(true));
        Game.press(Game.DOWN);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.get("isPaused").equals(false));

        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.get("isPaused").equals(true));
        // Down 3 reaches exit, which asks for confirmation (statePause 2); Left then fire
        // confirms.
        Game.press(Game.DOWN, 3);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("statePause", 2));
        Game.press(Game.LEFT);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("state", 3) && Game.is("transisiState", 1));
    }
}
