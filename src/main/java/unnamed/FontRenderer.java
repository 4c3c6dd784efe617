package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Renders with the small plain system font instead of a bitmap font.
 */
public final class FontRenderer extends BitmapFontBase {
   public Font font = null;

   public FontRenderer() {
      this.font = Font.getFont(0, 0, 8);
      this.setColor(WHITE);
   }

   public final int charWidth(char c) {
      return this.font.charWidth(c);
   }

   public final void drawChar(Graphics g, char c, int x, int y) {
      g.setFont(this.font);
      g.setColor(this.color);
      // Anchor 20 is TOP|LEFT, so x and y give the top-left corner.
      g.drawChar(c, x, y, 20);
   }

   public final void drawString(Graphics g, String text, int x, int y) {
      g.setFont(this.font);
      g.setColor(this.color);
      g.drawString(text, x, y, 20);
   }

   public final int lineHeight() {
      return this.font.getHeight();
   }

   public final int stringWidth(String text) {
      return this.font.stringWidth(text);
   }
}
