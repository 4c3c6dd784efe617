/*
 * Connects the full-screen GameCanvas to the game object: paint and key events go straight to the
 * game, and losing visibility pauses it. The constructor chooses the game's drawing target: an
 * off-screen image of the game's buffer size when double buffering is on, otherwise the canvas's
 * own Graphics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import jbase.core.GameBase;

public final class GameView extends GameCanvas {
   public GameBase game = null;

   public GameView(GameBase game) {
      super(false);
      this.setFullScreenMode(true);
      this.game = game;
      if(game.doubleBuffered) {
         game.backBuffer = Image.createImage(game.bufferWidth, game.bufferHeight);
         game.graphics = game.backBuffer.getGraphics();
      } else {
         game.graphics = this.getGraphics();
      }

   }

   public final void paint(Graphics g) {
      this.game.render(g);
   }

   public final void keyPressed(int keyCode) {
      this.game.onKeyPressed(keyCode);
   }

   public final void keyReleased(int keyCode) {
      this.game.onKeyReleased(keyCode);
   }

   public final void showNotify() {
      this.game.resume();
   }

   public final void hideNotify() {
      // Music is stopped and flagged only when a track is targeted, that is, when the target is 0
      // or above.
      if(this.game.music.target >= 0) {
         this.game.music.deactivate();
         this.game.musicPaused = true;
      }

      this.game.currentScreen.menuOpen = true;
      this.game.paused = true;
   }
}
