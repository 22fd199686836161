/*
 * Draws text from one image strip of 6-pixel glyph cells into the Graphics given at construction.
 * Each character goes through glyphIndex to a table index, and each glyph is drawn by clipping to
 * its cell and then drawing the whole strip shifted left, so only that glyph shows. Right and
 * center alignment measure with countLength first. Drawing leaves the clip set to the last glyph's
 * cell, and a failed image load is swallowed.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class clsFont {

    public int charS, screenW, screenH, charH;
    /**
     * Indexed by glyphIndex, whose results run from 0 to 94.
     */
    public int charW[] = {6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6,
            6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6,
            6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6};
    private Image imgFont;
    private Graphics g;

    public clsFont(Graphics g, String source) {
        charS = 0;
        screenW = 320;
        screenH = 240;
        charH = 8;
        try {
            imgFont = Image.createImage(source);
        } catch (Exception e) {
        }
        this.g = g;
    }

    public void drawChar(int cIndex, int x, int y, int w, int h) {
        // Folds large indices: 130 becomes 4, then 36; indices from drawString are at most 94, so
        // they skip this.
        if (cIndex > 126) {
            cIndex %= 126;
            if (cIndex < 32) {
                cIndex += 32;
            }
        }
        // Glyph n starts at n*6 in the strip; drawing at x - cx puts it at x, and anchor 20 is
        // TOP|LEFT.
        int cx = cIndex * 6;
        // clipRect only narrows the current clip, so the clip is first reset to the full 320x240
        // screen.
        g.setClip(0, 0, screenW, screenH);
        g.clipRect(x, y, w, h);
        g.drawImage(imgFont, x - cx, y, 20);
    }

    // Folds a character into the width table, so every character has a width; the draw methods
    // and countLength share it, so widths match what is drawn.
    private static int glyphIndex(char c) {
        // Char 233 gives 107, index 75; char 127 gives 1, then 33, index 1; a tab (9) gives 41,
        // index 9.
        if (c > 126) {
            c %= 126;
        }
        if (c < 32) {
            c += 32;
        }
        return c - 32;
    }

    public void drawString(String sTxt, int x, int y) {
        int len = sTxt.length();
        int cx = x;
        int cIndex;
        int w;

        if (len == 0) {
            return;
        }
        for (int i = 0; i < len; i++) {
            cIndex = glyphIndex(sTxt.charAt(i));
            w = charW[cIndex];
            drawChar(cIndex, cx, y, w, charH);
            // Each glyph advances by its width plus charS.
            cx += w + charS;
        }
    }

    public int countLength(String sTxt) {
        int len = sTxt.length();
        if (len == 0) {
            return 0;
        }
        int length = 0;
        int cIndex;
        int w;
        for (int i = 0; i < len; i++) {
            cIndex = glyphIndex(sTxt.charAt(i));
            w = charW[cIndex];
            // The sum leaves out charS, so it equals the drawn width while charS is 0, as set in
            // the constructor.
            length += w;
        }
        return length;
    }

    /**
     * Unlike drawChar, an index above 126 draws nothing rather than being folded.
     */
    public void drawCharSatu(int cIndex, int x, int y, int w, int h) {
        if (cIndex > 126) {
            return;
        }
        int cx = cIndex * 6;
        g.setClip(0, 0, screenW, screenH);
        g.clipRect(x, y, w, h);
        g.drawImage(imgFont, x - cx, y, 20);
    }

    public void drawSatu(String sTxt, int x, int y, int bates) {
        int len = sTxt.length();
        int cx = x;
        int cIndex;
        int w;

        if (len == 0) {
            return;
        }
        for (int i = 0; i < len; i++) {
            // bates caps the characters drawn: "HELLO" with bates 3 draws "HEL", and 0 or less
            // draws none.
            if (i >= bates) {
                return;
            }
            cIndex = glyphIndex(sTxt.charAt(i));
            w = charW[cIndex];
            drawCharSatu(cIndex, cx, y, w, charH);
            cx += w + charS;
        }
    }

    public void drawStringRight(String sTxt, int x, int y) {
        // Text ends at x: "ABC" is 18 wide, so at 100 it starts at 82.
        drawString(sTxt, x - countLength(sTxt), y);
    }

    public void drawStringCenter(String sTxt, int x, int y) {
        // "ABCD" is 24 wide, so centred on 100 it starts at 88.
        drawString(sTxt, x - countLength(sTxt) / 2, y);
    }
}
