/*
 * Draws title text from a 16-pixel glyph strip into the Graphics given at construction, clipping
 * to one cell at a time and drawing the strip shifted so the wanted glyph shows. Characters map to
 * c - 32 without folding, and drawChar skips any index above 90. drawNaekTurun lifts each glyph by
 * 0, 1, 2 or 1 pixels according to (clock + i) % 4, so raising the public clock between frames
 * moves the wave along. drawStringVertical stacks glyphs, while drawCharVertical reads a strip
 * laid out in 50-pixel rows.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class fontTitle {
    public int charS, charV, screenW, screenH, charH;
    /**
     * Indexed by c - 32, so ' ' uses entry 0 and 'A' entry 33.
     */
    public int charW[] = {16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16,
            16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16,
            16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16,
            16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16};
    private Image imgFont;
    private Graphics g;
    /**
     * Lifts, in pixels, for the wave steps 1 and 3 (d1) and step 2 (d2).
     */
    private int d1, d2;
    /**
     * Read by drawNaekTurun; no method here changes it.
     */
    public int clock;

    public fontTitle(Graphics g, String loc) {
        charS = 0;
        charV = 1;
        screenW = 320;
        screenH = 240;
        charH = 16;
        try {
            imgFont = Image.createImage(loc);
        } catch (Exception e) {
        }
        this.g = g;
        d1 = 1;
        d2 = 2;
        clock = 0;
    }

    public void drawChar(int cIndex, int x, int y, int w, int h) {
        // A skipped index still advances the pen by its width, leaving a 16-pixel gap.
        if (cIndex > 90) {
            return;
        }
        // Glyph n sits at n*16 in the strip; drawing at x - cx puts it at x.
        int cx = cIndex * 16;
        g.setClip(0, 0, screenW, screenH);
        g.clipRect(x, y, w, h);
        g.drawImage(imgFont, x - cx, y, 20);
    }

    public void drawString(String sTxt, int x, int y) {
        int len = sTxt.length();
        int cx = x;
        char c;
        int cIndex;
        int w;

        if (len == 0) {
            return;
        }
        for (int i = 0; i < len; i++) {
            c = sTxt.charAt(i);
            // No folding here, unlike clsFont; the index is used as it comes.
            cIndex = c - 32;
            w = charW[cIndex];
            drawChar(cIndex, cx, y, w, charH);
            cx += w + charS;
        }
    }

    public int countLength(String sTxt) {
        int len = sTxt.length();
        if (len == 0) {
            return 0;
        }
        int length = 0;
        char c;
        int cIndex;
        int w;
        for (int i = 0; i < len; i++) {
            c = sTxt.charAt(i);
            cIndex = c - 32;
            w = charW[cIndex];
            length += w;
        }
        return length;
    }

    public void drawStringCenter(String sTxt, int x, int y) {
        drawString(sTxt, x - countLength(sTxt) / 2, y);
    }

    public void drawStringCenterNaekTurun(String sTxt, int x, int y) {
        // Centres by measured width, then draws with the wave.
        drawNaekTurun(sTxt, x - countLength(sTxt) / 2, y);
    }

    public void drawNaekTurun(String sTxt, int x, int y) {
        int len = sTxt.length();
        int cx = x;
        char c;
        int cIndex;
        int w;

        if (len == 0) {
            return;
        }
        for (int i = 0; i < len; i++) {
            c = sTxt.charAt(i);
            cIndex = c - 32;
            w = charW[cIndex];
            // With clock 0, "ABCD" is lifted 0, 1, 2, 1; with clock 1 it is lifted 1, 2, 1, 0.
            if ((clock + i) % 4 == 0) {
                drawChar(cIndex, cx, y, w, charH);
            } else if ((clock + i) % 4 == 1) {
                drawChar(cIndex, cx, y - d1, w, charH);
            } else if ((clock + i) % 4 == 2) {
                drawChar(cIndex, cx, y - d2, w, charH);
            } else {
                drawChar(cIndex, cx, y - d1, w, charH);
            }
            cx += w + charS;
        }
    }

    public void drawStringVertical(String sTxt, int x, int y) {
        int len = sTxt.length();
        int cy = y;
        char c;
        int cIndex;

        if (len == 0) {
            return;
        }
        for (int i = 0; i < len; i++) {
            c = sTxt.charAt(i);
            cIndex = c - 32;
            // Uses a fixed 16-pixel cell, not charW; with charV 1 three glyphs from y 10 land at
            // 10, 27 and 44.
            drawChar(cIndex, x, cy, 16, charH);
            cy += 16 + charV;
        }
    }

    public void drawStringRight(String sTxt, int x, int y) {
        // Text ends at x: "AB" is 32 wide, so at 100 it starts at 68.
        drawString(sTxt, x - countLength(sTxt), y);
    }

    public void drawCharVertical(int cIndex, int x, int y, int w, int h) {
        if (cIndex > 90) {
            return;
        }
        // Glyph n sits n*50 down in the strip, and x stays unshifted.
        int cy = cIndex * 50;
        g.setClip(0, 0, screenW, screenH);
        g.clipRect(x, y, w, h);
        g.drawImage(imgFont, x, y - cy, 20);
    }
}
