import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuardTest {
    /**
     * The mage, archer and upgrade choosers close, and the battle goes on, when the barrack under
     * the cursor is destroyed while they are open, with Up held.
     */
    @Test
    public void choosersCloseWhenTheirBarrackFalls() throws Exception {
        Game.toBook();
        Game.startLevel(2);
        Game.inBattle(4);
        Barack[][] barack = (Barack[][]) Game.get("barack");
        // Each round places a fresh barrack at [3][3] and opens one chooser on it: mage, archer,
        // then the guards' upgrade.
        for (int chooser : new int[] {2, 3, -2}) {
            Game.set("nMana", 200);
            Game.icon(0);
            Game.press(Game.FIRE);
            Game.waitFor(() -> Game.is("transisiState", 1) && barack[3][3].active);
            Game.chooser(chooser);
            Game.press(Game.LEFT);
            // Left puts the chooser on that barrack.
            assertTrue(Game.is("xChoose", 1));
            // Up is held; the barrack's last explosion frame is arranged to come in a frame
            // that reads Up (a held key counts every third frame).
            Game.display().keyPressed(Game.UP);
            Game.waitFor(() -> Game.is("dUp", 2));
            Game.waitFor(() -> Game.is("dUp", 0));
            barack[3][3].hp = 0;
            barack[3][3].cLedak = 2;
            barack[3][3].state = 2;
            // The chooser must close back to play when the barrack goes.
            Game.waitFor(() -> Game.is("transisiState", 1));
            Game.display().keyReleased(Game.UP);
        }
        // After all three rounds the battle must still tick.
        int frame = (Integer) Game.get("cIdx4");
        Game.waitFor(() -> !Game.is("cIdx4", frame));
    }
}
