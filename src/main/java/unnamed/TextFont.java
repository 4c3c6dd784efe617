package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap font read from an image that holds the glyphs of ' ' to '~' in one row of equal cells,
 * lineHeight pixels high. color is the glyph colour; a shadow colour other than 0 draws the
 * glyph once more, one pixel right and down, beneath it.
 */
public final class TextFont extends BitmapFontBase {
    public int[] mask;
    public int cellWidth;
    public int cellHeight;
    public int shadowColor = 0;
    public Hashtable tinted = new Hashtable();

    public TextFont(String imageName) {
        Image image = loadImage(imageName);
        this.cellHeight = image.getHeight();
        this.cellWidth = image.getWidth() / 95;
        this.mask = new int[image.getWidth() * this.cellHeight];
        image.getRGB(this.mask, 0, image.getWidth(), 0, 0, image.getWidth(), this.cellHeight);
    }

    public final void setShadowColor(int color) {
        this.shadowColor = color;
    }

    public final int charWidth(char c) {
        return this.cellWidth;
    }

    public final int lineHeight() {
        return this.cellHeight;
    }

    public final void drawChar(Graphics graphics, char c, int x, int y) {
        if (c <= ' ' || c > '~') {
            return;
        }
        if (this.shadowColor != 0) {
            drawGlyph(graphics, c, x + 1, y + 1, this.shadowColor);
        }
        drawGlyph(graphics, c, x, y, this.color);
    }

    private void drawGlyph(Graphics graphics, char c, int x, int y, int color) {
        Integer key = new Integer(color);
        Image glyphs = (Image) this.tinted.get(key);
        if (glyphs == null) {
            // One copy of the glyph row per colour: opaque glyph pixels take the colour.
            int[] pixels = new int[this.mask.length];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = (this.mask[i] >>> 24) > 127 ? (color | 0xFF000000) : 0;
            }
            glyphs = createImage(pixels, this.mask.length / this.cellHeight, this.cellHeight);
            this.tinted.put(key, glyphs);
        }
        graphics.drawRegion(glyphs, (c - ' ') * this.cellWidth, 0, this.cellWidth, this.cellHeight, 0, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
