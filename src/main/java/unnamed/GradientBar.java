/*
 * Draws the current page of a ScrollingText as a bar filled row by row with a blend from topColor
 * to bottomColor, outlined in borderColor, with the page's lines inset on top. The public
 * constructor passes one color for both ends, so bars made through it are solid.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class GradientBar extends ScrollingText {
   public int topColor;
   public int bottomColor;
   public int borderColor;
   public int padding;
   public int textInset = 3;

   public GradientBar(String text, BitmapFontBase font, int maxWidth, int color, int borderColor) {
      this(text, font, maxWidth, color, color, borderColor);
   }

   private GradientBar(String text, BitmapFontBase font, int maxWidth, int topColor, int bottomColor, int borderColor) {
      super(text, font, maxWidth, 3);
      this.padding = 3;
      this.topColor = topColor;
      this.bottomColor = bottomColor;
      this.borderColor = borderColor;
   }

   public final void drawAt(Graphics g, int x, int y) {
      x += this.anchorX;
      y += this.anchorY;
      TextBlock block = this.lines[this.page];
      int rows = block.count;
      int barWidth = this.width;
      int barHeight = this.height + this.padding;
      // step is 1024 << 10 divided by the height, so weight >> 10 climbs from 0 toward 1024 by the
      // last row; for 64 rows step is 16384 and the last row blends at 1008.
      int step = 1048576 / barHeight;
      int weight = 0;

      int row;
      for(row = 0; row < barHeight; ++row) {
         g.setColor(GraphicsUtil.blend(this.topColor, this.bottomColor, weight >> 10));
         g.drawLine(x, y + row, x + barWidth - 1, y + row);
         weight += step;
      }

      g.setColor(this.borderColor);
      // drawRect covers width + 1 by height + 1 pixels, so the border sits one pixel past the fill
      // on the right and bottom.
      g.drawRect(x, y, barWidth, barHeight);

      for(row = 0; row < rows; ++row) {
         int rowY = row * this.lineHeight;
         this.font.drawString(g, block.lines[row].text, block.lines[row].offset + x + this.textInset, rowY + y + this.padding);
      }

   }

   /**
    * Returns true once page is past pageCount. Otherwise it shows that page, resizes height and
    * re-anchors.
    */
   public final boolean advance(int page) {
      if(page >= this.pageCount) {
         return true;
      } else {
         this.page = page;
         this.height = this.lines[this.page].count * this.lineHeight;
         this.setAnchor(this.anchor);
         return false;
      }
   }
}
