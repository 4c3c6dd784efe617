/*
 * Abstract bitmap font: subclasses supply per-character width, drawing and line height. The base
 * lays strings out left to right by summing those widths, and uses the total to centre a string on
 * the screen width.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class BitmapFontBase extends BaseScreen {

    public int color;
    public int maxWidth;

    public BitmapFontBase() {
        this.color = WHITE;
        this.maxWidth = -1;
    }

    public abstract int charWidth(char c);

    public abstract void drawChar(Graphics graphics, char c, int x, int y);

    /**
     * Advances the pen by each glyph's own width. For example, "AB" at x=10 with widths 7 and 5
     * draws A at 10 and B at 17.
     */
    public void drawString(Graphics graphics, String s, int x, int y) {
        int cursorX = x;

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            drawChar(graphics, c, cursorX, y);
            cursorX += charWidth(c);
        }
    }

    public abstract int lineHeight();

    /**
     * Centring uses integer division, so on a 240-wide screen a 100-wide string starts at x=70. A
     * string wider than the screen gets a negative x.
     */
    public final void drawCentered(Graphics graphics, String s, int y) {
        drawString(graphics, s, (screenWidth - stringWidth(s)) / 2, y);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public final void setColorFromRgb(int r, int g, int b) {
        setColor(rgb(r, g, b));
    }

    public int stringWidth(String s) {
        int total = 0;

        for (int i = 0; i < s.length(); i++) {
            total += charWidth(s.charAt(i));
        }

        return total;
    }

}
