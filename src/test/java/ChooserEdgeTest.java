import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ChooserEdgeTest {
    /**
     * Level 16 has five towers: Right on the top one, which has no barrack row, keeps the mage
     * and archer choosers on it. The soldier chooser closes when its last soldier is gone
     * (arranged) in a frame that reads Left.
     */
    @Test
    public void choosersKeepToTheirSlots() throws Exception {
        Game.toBook();
        Game.startLevel(16);
        Game.inBattle(4);
        // For the mage (2) and archer (3) choosers: Up 4 reaches the top tower (yChoose 4). Right
        // keeps xChoose at 0 there.
        for (int chooser : new int[] {2, 3}) {
            Game.chooser(chooser);
            Game.press(Game.UP, 4);
            assertTrue(Game.is("yChoose", 4));
            Game.press(Game.RIGHT);
            assertTrue(Game.is("xChoose", 0));
            // Pager closes the chooser back to play.
            Game.press(Game.PAGER);
            Game.waitFor(() -> Game.is("transisiState", 1));
        }

        Game.set("nMana", 200);
        Game.icon(1);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("nS", 1));
        Game.press(Game.PAGER);
        // Down is pressed only if YES is not already selected, so the fire below answers YES.
        if (!(Boolean) Game.get("selectYesNo")) {
            Game.press(Game.DOWN);
        }
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("transisiState", 10));
        Swordsman soldier = Arrays.stream((Swordsman[]) Game.get("soldier")).filter(s -> s.tipe == 0)
                .findFirst().get();
        // Left is held; the soldier is taken away just after a frame that read Left, so the next
        // frame that reads it finds no soldier.
        Game.display().keyPressed(Game.LEFT);
        Game.waitFor(() -> Game.is("dLeft", 2));
        Game.waitFor(() -> Game.is("dLeft", 0));
        // nS 0 together with reset leaves no soldier on the field.
        Game.set("nS", 0);
        soldier.reset();
        Game.waitFor(() -> Game.is("transisiState", 1));
        Game.display().keyReleased(Game.LEFT);
        // The battle must go on ticking after the chooser closes: cIdx4 has to change.
        int frame = (Integer) Game.get("cIdx4");
        Game.waitFor(() -> !Game.is("cIdx4", frame));
    }
}
