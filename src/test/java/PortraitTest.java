import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;

public class PortraitTest {
    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    /**
     * On a 240x320 screen the game turns on isRotated, shows its 320x240 frame turned a quarter,
     * and reads the Up key as Left: on the sound prompt it selects YES.
     */
    @Test
    public void portraitFrameAndKeys() throws Exception {
        Game.boot("240", "320");
        Game.waitFor(() -> Game.is("state", 0) && Game.is("transisiState", 1));
        assertEquals(true, Game.get("isRotated"));
        // offscreenBuffer is declared on GameCanvas, so it cannot be found through the game's own
        // class.
        Field buffer = GameCanvas.class.getDeclaredField("offscreenBuffer");
        buffer.setAccessible(true);
        Image screen = (Image) buffer.get(Game.canvas);
        Image frame = (Image) Game.get("iImage");
        // The screen is 240 wide while the frame is 320x240, so the frame is drawn turned.
        assertEquals(240, screen.getWidth());
        // (70, 50) lies on the prompt's box and (20, 20) beside it. The frame reaches the screen
        // at the end of its tick.
        Game.waitFor(() -> pixel(screen, 239 - 50, 70) == pixel(frame, 70, 50));
        assertTrue(pixel(frame, 70, 50) != pixel(frame, 20, 20));
        assertEquals(pixel(frame, 70, 50), pixel(screen, 239 - 50, 70));
        assertEquals(pixel(frame, 20, 20), pixel(screen, 239 - 20, 20));

        assertEquals(false, Game.get("selectYesNo"));
        // Rotated, the Up key acts as Left and moves the selection to YES.
        Game.press(Game.UP);
        assertEquals(true, Game.get("selectYesNo"));
    }
}
