/*
 * Scrolling-text screen that reports four loading steps while it sets its bounds and speeds, and
 * draws the game's loading view as its paint. Scrolling freezes while the pause menu is open, and
 * the pause box is drawn over the text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class GameplayScreen extends ScrollScreen {
    public Game owner;

    public GameplayScreen(String text, BitmapFontBase textFont, Screen next) {
        super(text, textFont, next);
    }

    /**
     * owner must be set before setBounds, which reads its font. The text area starts one font line
     * from the top and keeps 5-pixel side margins.
     */
    public final void enter() {
        resources.target = -1;
        owner = (Game) game;
        game.beginLoading(4);
        game.loadingStep();
        setBackgroundColor(BLACK);
        game.loadingStep();
        setBounds(5, owner.font.lineHeight(), screenWidth - 10, screenHeight);
        setSpeeds(80, 20, 5);
        game.loadingStep();
        super.enter();
        game.loadingStep();
    }

    public final void exit() {
        super.exit();
        owner = null;
    }

    public final void paint(Graphics g) {
        owner.paintLoading(g);
    }

    /**
     * handleMenu runs first, so the press that opens the menu already stops this tick's scrolling.
     */
    public final void tick(int dt) {
        handleMenu();
        if (menuOpen) {
            return;
        }
        super.tick(dt);
    }

    public final void paintOverlay(Graphics g) {
        super.paintOverlay(g);
        if (menuOpen) {
            owner.pauseBox.paint(g);
        }
    }
}
