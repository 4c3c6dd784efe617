/*
 * Base for screens: holds the font, a background colour or a centred backdrop image, and the
 * pause-menu flag. handleMenu toggles the menu on the menu key, resumes paused music on closing,
 * and reports a confirm press while the menu is open. The default paint draws a loading view with
 * a progress bar, a count, a percentage and an optional load time. Subclasses implement enter,
 * exit, tick and paintOverlay.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jbase.core.GameBase;

public abstract class Screen extends BaseScreen {
    public BitmapFontBase font;
    public boolean ready;
    public boolean paused;
    public Screen nextScreen;
    public boolean backdropEnabled;
    public int backgroundColor;
    public Image backdrop;
    public boolean menuOpen;
    public long startTime;

    /**
     * Reads game.defaultFont, so game must be set before any screen is constructed.
     */
    public Screen() {
        menuOpen = false;
        font = null;
        ready = false;
        paused = false;
        nextScreen = null;
        backdropEnabled = false;
        font = game.defaultFont;
    }

    public abstract void enter() throws Exception;

    public abstract void exit() throws Exception;

    /**
     * Opening never returns true. Confirm is checked after a close in the same call, so if the
     * menu key and confirm are both set while open, the menu closes and the call still returns
     * true.
     */
    public final boolean handleMenu() {
        if (menuOpen) {
            if (game.menuKeyPressed) {
                if (game.musicPaused) {
                    resources.select(resources.target);
                    game.musicPaused = false;
                }
                menuOpen = false;
                game.menuKeyPressed = false;
                game.clearInput();
            }
            if (game.menuConfirmPressed) {
                game.menuConfirmPressed = false;
                game.clearInput();
                return true;
            }
        } else if (game.menuKeyPressed) {
            menuOpen = true;
            game.menuKeyPressed = false;
        }
        return false;
    }

    public abstract void paintOverlay(Graphics g) throws Exception;

    public final void clearBackdrop() {
        backdrop = null;
        System.gc();
    }

    public final void setBackgroundColor(int color) {
        backdropEnabled = true;
        backgroundColor = color;
    }

    /**
     * Drops the previous image and enables backdrop painting; the background colour stays as last
     * set.
     */
    public final void setBackdrop(Image image) {
        clearBackdrop();
        backdropEnabled = true;
        backdrop = image;
    }

    public abstract void tick(int dt) throws Exception;

    public static void clipToScreen(Graphics g) {
        g.setClip(0, 0, game.screenWidth, game.screenHeight);
    }

    /**
     * The bar is sized by scaleWidth(800) and scaleHeight(80) and centred. The count line sits one
     * line plus 2 pixels above it and the percent 2 pixels below. loadTotal must be nonzero; 1 of
     * 4 reads "(1/4)" and "25%".
     */
    public void paint(Graphics graphics) {
        clipToScreen(graphics);
        graphics.setColor(BLACK);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        int w = scaleWidth(800);
        int h = scaleHeight(80);
        int px = (screenWidth - w) >> 1;
        int py = (screenHeight - h) >> 1;
        int percent = (game.loadProgress * 100) / game.loadTotal;

        game.drawProgressBar(graphics, px, py, w, h, game.loadProgress, game.loadTotal, BLACK, WHITE, GREY, DARK_GREY);

        int lh = font.lineHeight();

        font.setColor(WHITE);
        font.drawCentered(graphics, new StringBuffer("Carregando... (").append(game.loadProgress).append("/").append(game.loadTotal).append(")").toString(), py - lh - 2);
        font.drawCentered(graphics, new StringBuffer(String.valueOf(percent)).append("%").toString(), py + h + 2);

        if (game.showLoadTime) {
            String time = GameBase.formatTime(game.loadTime);
            font.drawCentered(graphics, time, py + h + lh + 4);
        }
    }

    /**
     * Clears only the image and ready; backdropEnabled and the colour keep their values.
     */
    public final void reset() {
        backdrop = null;
        ready = false;
    }

    /**
     * Draws nothing until setBackgroundColor or setBackdrop has run. The image is centred, so one
     * larger than the screen gets negative offsets and is cropped by the clip.
     */
    public final void paintBackdrop(Graphics graphics) {
        if (backdropEnabled) {
            clipToScreen(graphics);
            graphics.setColor(backgroundColor);
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            if (backdrop != null) {
                int baseX = (screenWidth - backdrop.getWidth()) / 2;
                int baseY = (screenHeight - backdrop.getHeight()) / 2;
                graphics.drawImage(backdrop, baseX, baseY, Graphics.TOP | Graphics.LEFT);
            }
        }
    }
}
