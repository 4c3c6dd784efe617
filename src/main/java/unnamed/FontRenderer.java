/*
 * Adapts the platform's small plain system font to the BitmapFontBase interface, taking every
 * width and the line height straight from that Font.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class FontRenderer extends BitmapFontBase {
   public Font font = null;

   public FontRenderer() {
      this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
      this.setColor(WHITE);
   }

   public final int charWidth(char c) {
      return this.font.charWidth(c);
   }

   public final void drawChar(Graphics g, char c, int x, int y) {
      // Font and color are set on every call because the Graphics object is shared and may still
      // hold another font or color.
      g.setFont(this.font);
      g.setColor(this.color);
      g.drawChar(c, x, y, Graphics.TOP | Graphics.LEFT);
   }

   public final void drawString(Graphics g, String text, int x, int y) {
      g.setFont(this.font);
      g.setColor(this.color);
      g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
   }

   public final int lineHeight() {
      return this.font.getHeight();
   }

   public final int stringWidth(String text) {
      return this.font.stringWidth(text);
   }
}
