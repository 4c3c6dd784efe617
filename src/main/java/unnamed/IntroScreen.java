/*
 * Shows text the player scrolls by hand, with a logo centered at the top and a marker sprite at
 * the right edge while more text lies above or below; MainMenuScreen uses it for the help text.
 * Entry reports four loading steps while the sprites load and the text area is laid out before the
 * parent enter wraps the text. Fire or key 5 pops back to the previous screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class IntroScreen extends ScrollScreen {
   public Sprite markerSprite;
   public Sprite logoSprite;
   public Game currentGame;

   public IntroScreen(String text, BitmapFontBase font, Screen returnScreen) {
      super(text, font, returnScreen);
   }

   public final void enter() {
      this.currentGame = (Game)BaseScreen.game;
      BaseScreen.game.beginLoading(4);
      BaseScreen.game.loadingStep();
      this.markerSprite = new Sprite("60");
      BaseScreen.game.loadingStep();
      this.setBackgroundColor(GraphicsUtil.BLACK);
      // The text area starts 40 pixels down and ends 40 pixels above the bottom edge.
      this.setBounds(5, 40, BaseScreen.screenWidth - 10, BaseScreen.screenHeight - 80);
      this.setSpeeds(100, 0, -100);
      BaseScreen.game.loadingStep();
      this.logoSprite = new Sprite("1");
      // Subtraction binds before the shift, so this centers the logo: a 100-pixel logo on a
      // 240-pixel screen sits at 70.
      this.logoSprite.setFixedPosition(BaseScreen.screenWidth - this.logoSprite.width >> 1, 0);
      super.enter();
      BaseScreen.game.loadingStep();
   }

   public final void paint(Graphics g) {
      this.currentGame.paintLoading(g);
   }

   public final void exit() {
      this.logoSprite.dispose();
      this.markerSprite.dispose();
      super.exit();
      this.currentGame = null;
      this.markerSprite = null;
      this.logoSprite = null;
      System.gc();
   }

   public final void tick(int elapsed) {
      this.handleMenu();
      if(!menuOpen) {
         if(BaseScreen.game.firePressed || BaseScreen.game.keyStates[5]) {
            // Cleared before popping so the same press is not handled again.
            BaseScreen.game.firePressed = false;
            BaseScreen.game.keyStates[5] = false;
            BaseScreen.game.popScreen();
         }

         super.tick(elapsed);
      }
   }

   public final void paintOverlay(Graphics g) {
      super.paintOverlay(g);
      // Drawn after the text so the logo covers any overlap.
      this.logoSprite.paint(g);
      if(this.state != 0) {
         this.markerSprite.setFixedPosition(BaseScreen.screenWidth - 10, 27);
         BaseScreen.game.setClip(g, BaseScreen.screenWidth - 10, 27, this.markerSprite.width, this.markerSprite.height / 2);
         this.markerSprite.paint(g);
         BaseScreen.game.resetClip(g);
      }

      if(this.state != 2) {
         this.markerSprite.setFixedPosition(BaseScreen.screenWidth - 10, BaseScreen.screenHeight - 43);
         BaseScreen.game.setClip(g, BaseScreen.screenWidth - 10, BaseScreen.screenHeight - 34, this.markerSprite.width, this.markerSprite.height / 2);
         this.markerSprite.paint(g);
         BaseScreen.game.resetClip(g);
      }

      if(menuOpen) {
         this.currentGame.pauseBox.paint(g);
      }

   }
}
