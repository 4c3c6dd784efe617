/*
 * Name field drawn inside a filled black box with a white border. The box adds 3 pixels of padding
 * on each side, hence the 6 added to width and height and the text drawn inset by 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HighlightedField extends NameField {
    public HighlightedField(BitmapFontBase cursorFont, BitmapFontBase font, int maxLength, int fieldId) {
        super(cursorFont, font, maxLength, fieldId);
        height += 6;
        width += 6;
    }

    public final void drawAt(Graphics graphics, int offsetX, int offsetY) {
        int drawX = offsetX + anchorX;
        int drawY = offsetY + anchorY;
        graphics.setColor(BLACK);
        graphics.fillRect(drawX, drawY, width, height);
        graphics.setColor(WHITE);
        graphics.drawRect(drawX, drawY, width, height);
        super.drawAt(graphics, offsetX + 3, offsetY + 3);
    }
}
