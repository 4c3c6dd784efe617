/*
 * Shows text the player scrolls by hand on a dark grey background, with a marker sprite at the
 * right edge while more text lies above or below. Because the auto speed is 0, the parent tick
 * clamps the scroll and sets state 0 at the top, 2 at the bottom and 1 in between. Fire or key 5
 * returns to the previous screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ConfirmScreen extends ScrollScreen {
   public Sprite markerSprite;
   public Game currentGame;

   public ConfirmScreen(String text, BitmapFontBase font, Screen returnScreen) {
      super(text, font, returnScreen);
   }

   public final void enter() {
      this.currentGame = (Game)BaseScreen.game;
      BaseScreen.game.beginLoading(3);
      BaseScreen.game.loadingStep();
      this.setBackgroundColor(GraphicsUtil.DARK_GREY);
      BaseScreen.game.loadingStep();
      this.markerSprite = new Sprite("60");
      this.setBounds(5, 20, BaseScreen.screenWidth - 10, BaseScreen.screenHeight - 30);
      // Auto speed 0 means the text never finishes on its own; input 1 scrolls forward at 100 and
      // input -1 back at 100.
      this.setSpeeds(100, 0, -100);
      super.enter();
      BaseScreen.game.loadingStep();
   }

   public final void paint(Graphics g) {
      this.currentGame.paintLoading(g);
   }

   public final void exit() {
      super.exit();
      this.markerSprite.dispose();
      this.markerSprite = null;
      this.currentGame = null;
      System.gc();
   }

   public final void tick(int elapsed) {
      this.handleMenu();
      if(!menuOpen) {
         if(BaseScreen.game.firePressed || BaseScreen.game.keyStates[5]) {
            // Both flags are cleared before popping so the same press is not handled again by the
            // screen below.
            BaseScreen.game.firePressed = false;
            BaseScreen.game.keyStates[5] = false;
            BaseScreen.game.popScreen();
         }

         super.tick(elapsed);
      }
   }

   public final void paintOverlay(Graphics g) {
      super.paintOverlay(g);
      if(this.state != 0) {
         this.markerSprite.setFixedPosition(BaseScreen.screenWidth - 10, 27);
         BaseScreen.game.setClip(g, BaseScreen.screenWidth - 10, 27, this.markerSprite.width, this.markerSprite.height / 2);
         this.markerSprite.paint(g);
         BaseScreen.game.resetClip(g);
      }

      if(this.state != 2) {
         this.markerSprite.setFixedPosition(BaseScreen.screenWidth - 10, BaseScreen.screenHeight - 43);
         // This clip starts 9 pixels below the sprite's top, so a slice starting 9 pixels into the
         // image shows here rather than the top half used by the upper marker.
         BaseScreen.game.setClip(g, BaseScreen.screenWidth - 10, BaseScreen.screenHeight - 34, this.markerSprite.width, this.markerSprite.height / 2);
         this.markerSprite.paint(g);
         BaseScreen.game.resetClip(g);
      }

      if(menuOpen) {
         this.currentGame.pauseBox.paint(g);
      }

   }
}
