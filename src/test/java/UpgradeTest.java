/*
 * Drives the book's staff page, then its badge page, with arranged values for nStar and sK,
 * checking canvas fields and the save record after each press.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class UpgradeTest {
    /**
     * LVL UP spends a star, raises the staff and saves it, and is refused with no star left; RESET
     * refunds; an earned badge opens its detail box.
     */
    @Test
    public void levelUpResetAndBadge() throws Exception {
        Game.toBook();
        // One star allows exactly one LVL UP, so the second fire below must be refused.
        Game.set("nStar", 1);
        Game.tab(0, 1);
        Game.press(Game.DOWN);
        Game.press(Game.FIRE);
        Game.press(Game.RIGHT, 3);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("lStaff", 1));
        assertEquals(1, Game.get("starUsed"));
        RecordStore rs = RecordStore.openRecordStore("DragManArdsSaveDa", false);
        assertTrue(new String(rs.getRecord(1)).startsWith("1|"));
        Game.press(Game.FIRE);
        Game.waitFor(() -> "You don't have enough stars".equals(Game.get("tulisan")));
        assertEquals(1, Game.get("lStaff"));

        Game.press(Game.LEFT);
        Game.press(Game.DOWN, 4);
        Game.press(Game.FIRE);
        // Left then Down 4 lead the cursor to RESET; both lStaff and starUsed drop back to 0.
        Game.waitFor(() -> Game.is("lStaff", 0) && Game.is("starUsed", 0));

        // An sK of 500 is arranged so that the first badge is earned; dTime 0 and avaBadges[0]
        // confirm its box opened.
        Game.set("sK", 500);
        Game.press(Game.UP, 4);
        Game.tab(1, 2);
        Game.press(Game.DOWN);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("transisiState", 4));
        assertEquals(0, Game.get("dTime"));
        assertTrue(((boolean[]) Game.get("avaBadges"))[0]);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.is("transisiState", 1));
    }
}
