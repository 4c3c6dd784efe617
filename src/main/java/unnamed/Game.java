/*
 * Concrete game with a 240x320 design size. At start it builds the shared font, score store, pause
 * box and music tracks. Its loading view draws a logo, a progress bar with a percentage, an
 * optional load time and a footer. The loading screen it supplies is a two-image slideshow that
 * hands over to the main menu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import jbase.core.GameBase;

public class Game extends GameBase {
    public static final String[] imageNames = {"62", "61"};
    public Sprite logo;
    public TextFont font;
    public ScoreStore scores;
    public GradientBar pauseBox;
    public int barWidth, barHeight, barX, barY;
    public int percent, textHeight, textOffset;

    public final int designWidth() {
        return 240;
    }

    public final int designHeight() {
        return 320;
    }

    /**
     * Layout is recomputed on every paint and kept in fields. The bar is centred and sits 20
     * pixels below the vertical middle, and the percent label is centred inside the bar's 25-pixel
     * height. loadTotal must be nonzero; 3 steps of 4 gives 75%.
     */
    public final void paintLoading(Graphics g) {
        logo.paint(g);
        barWidth = GraphicsUtil.scaleWidth(800);
        barHeight = 25;
        barX = (screenWidth - barWidth) >> 1;
        barY = ((screenHeight - barHeight) >> 1) + 20;
        textHeight = defaultFont.lineHeight();
        textOffset = (barHeight - textHeight) >> 1;
        percent = (loadProgress * 100) / loadTotal;
        drawProgressBar(g, barX, barY, barWidth, barHeight, loadProgress, loadTotal, GraphicsUtil.BLACK,
                GraphicsUtil.WHITE, GraphicsUtil.GREY, GraphicsUtil.GREY);
        defaultFont.setColor(GraphicsUtil.BLACK);
        defaultFont.drawCentered(g, new StringBuffer(String.valueOf(percent)).append("%").toString(), barY + textOffset + 1);
        if (showLoadTime) {
            defaultFont.drawCentered(g, GameBase.formatTime(loadTime), barY + barHeight + textHeight + 4);
        }
        font.drawCentered(g, "Go to:", screenHeight - 25);
        font.drawCentered(g, "www.studio.example", screenHeight - 13);
    }

    /**
     * Screens read font, scores and pauseBox through the game, so this must run before any of them
     * uses those fields. It also sets GameData so a reset is requested and no pause is pending.
     */
    public final void startGame() {
        logo = new Sprite("35");
        scores = new ScoreStore();
        scores.load();
        GameData.resetRequested = true;
        GameData.pauseRequested = false;
        GameData.musicTracks[0] = music.intern("30");
        GameData.musicTracks[1] = music.intern("26");
        font = new TextFont("11");
        font.setColor(GraphicsUtil.WHITE);
        // Anchored by its centre, so setPosition places the middle of the box.
        pauseBox = new GradientBar(GameData.pauseTexts[1], font, 127, GraphicsUtil.BLACK, GraphicsUtil.ACCENT);
        pauseBox.setAnchor(Graphics.HCENTER | Graphics.VCENTER);
        pauseBox.setPosition(500, 500);
        soundOn = GameData.soundEnabled;
    }

    public final Canvas createCanvas() {
        return new GameView(this);
    }

    public final ResourceCache createSoundManager() {
        return new SoundStopper();
    }

    /**
     * Each image shows for 2500 ms or until any key is pressed, on a white background.
     */
    public final Screen createLoadingScreen() {
        SlideshowScreen screen = new SlideshowScreen(imageNames, 2500, new MainMenuScreen());
        screen.setBackgroundColor(GraphicsUtil.WHITE);
        return screen;
    }
}
