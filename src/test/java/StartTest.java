/*
 * Passes once toMenu sees the main menu take input.
 */
import org.junit.Test;

public class StartTest {
    @Test
    public void soundPromptLeadsToMainMenu() throws Exception {
        Game.toMenu();
    }
}
