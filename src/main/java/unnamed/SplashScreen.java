/*
 * Shows auto-scrolling text over a backdrop image, with its own paint left to the game's loading
 * view; the backdrop is cleared on exit. The pause menu halts scrolling and draws the pause box.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SplashScreen extends ScrollScreen {
   public Game currentGame;

   public SplashScreen(String text, BitmapFontBase font, Screen returnScreen) {
      super(text, font, returnScreen);
   }

   public final void paint(Graphics g) {
      this.currentGame.paintLoading(g);
   }

   public final void enter() {
      BaseScreen.resources.target = -1;
      this.currentGame = (Game)BaseScreen.game;
      BaseScreen.game.beginLoading(3);
      BaseScreen.game.loadingStep();
      this.setBackdrop(GraphicsUtil.loadImage("2"));
      // Without setBounds the constructor's layout holds: full screen width, with the body one
      // line height below the top.
      this.setSpeeds(80, 20, 5);
      BaseScreen.game.loadingStep();
      super.enter();
      BaseScreen.game.loadingStep();
   }

   public final void exit() {
      super.exit();
      this.currentGame = null;
      this.clearBackdrop();
      System.gc();
   }

   public final void tick(int elapsed) {
      this.handleMenu();
      if(!menuOpen) {
         super.tick(elapsed);
      }
   }

   public final void paintOverlay(Graphics g) {
      super.paintOverlay(g);
      if(menuOpen) {
         this.currentGame.pauseBox.paint(g);
      }

   }
}
