/*
 * Splits text into a title and a body with TextWrapper and scrolls the body through a clipped
 * area, drawing the title above it. With a non-zero autoSpeed the body drifts up from below the
 * area and the screen finishes once it has passed, showing a key prompt; with autoSpeed 0 the
 * player scrolls it and state marks top (0), middle (1) or bottom (2). tick leaves for
 * returnScreen when one was given, else pops the screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ScrollScreen extends Screen {
   public BitmapFontBase textFont = null;
   public String titleText;
   public String bodyText;
   public TextBlock lines;
   public int extraSpacing = 0;
   public int state = -1;
   // Scroll position in 1/1024 pixel steps.
   public int scrollOffset;
   public int currentSpeed;
   public boolean locked = false;
   public boolean finished = false;
   public int offsetY;
   public int width;
   public int originX;
   public int originY;
   public int lineHeight;
   public int textColor;
   public int scrollLimit;
   public int downSpeed;
   public int upSpeed;
   public int autoSpeed;
   public Screen returnScreen;

   public ScrollScreen(String text, BitmapFontBase font, Screen returnScreen) {
      this(text, font);
      this.returnScreen = returnScreen;
   }

   public ScrollScreen(String text, BitmapFontBase font) {
      this.textFont = font;
      this.originX = 0;
      this.lineHeight = font.lineHeight();
      this.originY = this.lineHeight;
      this.width = screenWidth;
      this.offsetY = screenHeight - this.originY;
      this.autoSpeed = 25;
      this.downSpeed = 45;
      this.upSpeed = 10;
      this.bodyText = text;
   }

   public void enter() {
      this.scrollOffset = 0;
      this.state = 0;
      this.finished = false;
      // The body text must hold a block break so wrap yields at least two blocks: the first
      // block's first line becomes the title and the second block the body.
      TextBlock[] blocks = TextWrapper.wrap(this.bodyText, '\n', '^', this.textFont, this.width);
      this.titleText = blocks[0].lines[0].text;
      this.lines = blocks[1];
      // The scroll limit in pixels is the body height plus one area height: 20 lines of 12 pixels
      // over a 200-pixel area give 440.
      this.scrollLimit = this.lines.count * (this.lineHeight + this.extraSpacing);
      this.scrollLimit += this.offsetY;
   }

   public void exit() {
      this.lines = null;
   }

   public void paintOverlay(Graphics g) {
      if(this.finished) {
         this.textFont.drawCentered(g, "Press any key", screenHeight / 2);
      } else {
         int left = this.originX;
         // scrollOffset >> 10 gives pixels; in auto mode the body starts one area height lower so
         // it enters from the bottom.
         int y = this.originY - (this.scrollOffset >> 10);
         if(this.autoSpeed != 0) {
            y += this.offsetY;
         }

         g.setColor(this.textColor);
         this.textFont.drawCentered(g, this.titleText, 0);
         game.setClip(g, this.originX, this.originY, this.width, this.offsetY);
         TextLine[] textLines = this.lines.lines;
         int row = 0;

         while(row < this.lines.count) {
            if(y < screenHeight && y > 1) {
               this.textFont.drawString(g, textLines[row].text, textLines[row].offset + left, y);
            }

            y += this.textFont.lineHeight() + this.extraSpacing;
            ++row;
         }

         game.resetClip(g);
      }
   }

   public final void setBounds(int x, int y, int width, int height) {
      this.originX = x;
      this.originY = y;
      this.width = width;
      this.offsetY = height;
   }

   public final void setSpeeds(int up, int auto, int down) {
      this.autoSpeed = auto;
      this.downSpeed = down;
      this.upSpeed = up;
   }

   public void tick(int elapsed) {
      if(!this.finished) {
         boolean changed = false;
         if(!this.locked) {
            // Input -1 selects downSpeed, 1 upSpeed and 0 autoSpeed; horizontal input is checked
            // last and stops the scroll. While locked, the previous speed is kept.
            if(BaseScreen.game.verticalInput == -1) {
               this.currentSpeed = this.downSpeed;
               changed = true;
            }

            if(BaseScreen.game.verticalInput == 1) {
               this.currentSpeed = this.upSpeed;
               changed = true;
            }

            if(BaseScreen.game.verticalInput == 0) {
               this.currentSpeed = this.autoSpeed;
               changed = true;
            }

            if(BaseScreen.game.horizontalInput != 0) {
               this.currentSpeed = 0;
               changed = true;
            }
         }

         // Speed is in 1/1024 pixel per elapsed unit: a speed of 20 over an elapsed 50 adds 1000,
         // just under one pixel.
         this.scrollOffset += this.currentSpeed * elapsed;
         int position = this.scrollOffset >> 10;
         if(position > this.scrollLimit && this.autoSpeed != 0) {
            this.finished = true;
         }

         if(this.autoSpeed == 0 && changed) {
            // maxPosition is the body height less one area height, where the last line meets the
            // area bottom; the offset is pinned one pixel past it, or to -1 at the top.
            int maxPosition = this.scrollLimit - 2 * this.offsetY;
            if(this.scrollOffset <= 0) {
               this.scrollOffset = -1;
               this.state = 0;
            } else if(position > maxPosition) {
               this.state = 2;
               this.scrollOffset = maxPosition + 1 << 10;
            } else {
               this.state = 1;
            }
         }
      }

      // Fire leaves at any time; other keys leave only once the auto scroll has finished.
      if(BaseScreen.game.anyKeyPressed() && this.finished || BaseScreen.game.firePressed) {
         BaseScreen.game.firePressed = false;
         if(this.returnScreen != null) {
            BaseScreen.game.setScreen(this.returnScreen);
         } else if(this.nextScreen != null) {
            BaseScreen.game.popScreen();
         }
      }

   }
}
