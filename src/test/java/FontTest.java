import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class FontTest {
    /**
     * The text font draws a tab and an accented letter, also letter by letter; the title font
     * draws and measures lower case.
     */
    @Test
    public void fontsTakeAnyCharacter() throws Exception {
        Game.boot("320", "240");
        Graphics g = Image.createImage(320, 240).getGraphics();
        clsFont text = new clsFont(g, "/fontPutih.png");
        // A tab and an accented letter must draw without throwing.
        text.drawString("a\tb \u00e9", 0, 0);
        text.drawSatu("a\tb \u00e9", 0, 10, 5);
        fontTitle title = new fontTitle(g, "/FontJudul.png");
        title.drawString("Level", 0, 20);
        // The title font measures the five letters of "Level" as 80.
        assertEquals(80, title.countLength("Level"));
    }
}
