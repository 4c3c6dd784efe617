/*
 * Timed image sequence: enter loads the first image, and tick advances on time-out or any key.
 * When the list runs out, it switches to the following screen. Each image is released and a
 * collection requested before the next one loads, and each is centred on the screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows frameNames in order, each for frameDuration ms or until any key, then switches to
 * followingScreen.
 */
public final class SlideshowScreen extends Screen {
    /**
     * MAGENTA marks "keep the background". Every entry starts as MAGENTA, so no frame changes the
     * background unless an entry is altered.
     */
    public int[] frameColors;
    public int frameDuration;
    public Image frame;
    public int elapsed;
    public int frameX;
    public int frameY;
    public int frameIndex;
    public String[] frameNames;
    public Screen followingScreen;
    { frame = null; }

    public SlideshowScreen(String frameNames[], int frameDuration, Screen followingScreen) {
        this.frameNames = frameNames;
        this.followingScreen = followingScreen;
        this.frameDuration = frameDuration;
        frameColors = new int[frameNames.length];
        for (int i = 0; i < this.frameColors.length; i++) {
            frameColors[i] = MAGENTA;
        }
    }

    public final void enter() {
        elapsed = 0;
        frameIndex = -1;
        loadNextFrame();
    }

    public final void exit() {
        frame = null;
    }

    public final void paintOverlay(Graphics g) throws Exception {
        game.resetClip(g);
        g.drawImage(frame, frameX, frameY, Graphics.TOP | Graphics.LEFT);
    }

    public final void tick(int dt) throws Exception {
        elapsed += dt;
        // The timer must exceed frameDuration, not merely reach it, and key presses are not
        // cleared here.
        if (elapsed > frameDuration || game.anyKeyPressed()) {
            elapsed = 0;
            if (!loadNextFrame()) {
                game.setScreen(followingScreen);
                return;
            }
        }
    }

    /**
     * frameIndex starts at -1, so the first call loads index 0. Past the last name it returns
     * false with frame null; with two names, the third call does this.
     */
    private boolean loadNextFrame() {
        frame = null;
        System.gc();
        frameIndex++;
        if (frameIndex == frameNames.length) {
            return false;
        }
        if (frameColors[frameIndex] != MAGENTA) {
            setBackgroundColor(frameColors[frameIndex]);
        }
        frame = loadImage(frameNames[frameIndex]);
        frameX = (screenWidth - frame.getWidth()) / 2;
        frameY = (screenHeight - frame.getHeight()) / 2;
        return true;
    }
}
