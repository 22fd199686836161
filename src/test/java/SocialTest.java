/*
 * Triggers LIKE from the book's options tab and checks three effects: the host log, the requested
 * address and the saved record.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SocialTest {
    /** LIKE in the book's options: the star is saved, the URL requested, the MIDlet ends once. */
    @Test
    public void likeSavesTheStarAndEndsTheMidletOnce() throws Exception {
        Game.toBook();
        Game.tab(2, 3);
        Game.press(Game.DOWN);
        Game.press(Game.RIGHT);
        Game.press(Game.FIRE);
        Game.waitFor(() -> Game.log.contains("notifyDestroyed"));
        // The pause gives a second notifyDestroyed time to appear before the count is checked.
        Thread.sleep(2000);
        assertEquals(1, Game.log.stream().filter("notifyDestroyed"::equals).count());
        assertTrue(Game.log.stream().anyMatch(m -> m.endsWith("http://m.facebook.com/bluefin-studio")));
        // False means the store must already exist, written before the MIDlet ended.
        RecordStore rs = RecordStore.openRecordStore("DragManArdsSaveDa", false);
        assertTrue(new String(rs.getRecord(1)).startsWith("0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|1|0|1|"));
    }
}
