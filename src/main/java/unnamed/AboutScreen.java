/*
 * Shows scrolling text on black, with its own paint left to the game's loading view and the text
 * drawn by the inherited overlay. While the pause menu is open the scroll halts and the pause box
 * is drawn on top.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AboutScreen extends ScrollScreen {
   public Game currentGame;

   public AboutScreen(String text, BitmapFontBase font, Screen returnScreen) {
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
      BaseScreen.game.loadingStep();
      this.setBackgroundColor(GraphicsUtil.BLACK);
      this.setSpeeds(80, 20, 5);
      // Must come before super.enter, which wraps the text to this width and sizes the scroll
      // limit from this height.
      this.setBounds(5, this.currentGame.font.lineHeight(), BaseScreen.screenWidth - 10, BaseScreen.screenHeight);
      super.enter();
      BaseScreen.game.loadingStep();
   }

   public final void exit() {
      super.exit();
      this.currentGame = null;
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
