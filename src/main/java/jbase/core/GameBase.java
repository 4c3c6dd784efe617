/*
 * Runs a MIDP game as a MIDlet: subclasses supply the design size, canvas, sound cache, loading
 * screen and game setup, and this class drives a timed loop over a chain of screens. setScreen,
 * pushScreen and popScreen only record a request, and the loop thread carries it out after the
 * current tick, under the same lock that render takes to paint a ready screen. Key events from the
 * canvas set flags and axis values that screens poll. clearInput and every screen change reset
 * them.
 */
package jbase.core;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.BaseScreen;
import unnamed.BitmapFontBase;
import unnamed.FontRenderer;
import unnamed.ResourceCache;
import unnamed.Screen;

/**
 * The engine. The first startApp builds the game and starts the loop, which ticks the current
 * screen, makes the screen change that the tick asked for, and repaints. Key presses arrive from
 * the canvas and are kept here until a screen consumes them or the screen changes.
 */
public abstract class GameBase extends MIDlet implements Runnable {
    public int screenWidth;
    public int screenHeight;
    public int bufferWidth;
    public int bufferHeight;
    /**
     * When true, render draws into graphics and then copies backBuffer to the screen, so both must
     * be set before the first paint.
     */
    public boolean doubleBuffered = true;
    public Image backBuffer;
    public Graphics graphics;
    public Canvas canvas;
    public BitmapFontBase defaultFont;
    public ResourceCache music;

    public Screen currentScreen;
    /**
     * The screen requested for the next loop pass, or null when no change is due; several requests
     * within one tick leave only the last. pushing keeps the old screen from exiting, and popping
     * keeps the returning screen from being entered again.
     */
    public Screen pendingScreen;
    public boolean pushing;
    public boolean popping;
    /**
     * False while a new screen's enter runs, which makes render draw that screen's loading view.
     */
    public boolean ready;
    public boolean started;
    /**
     * The one thread allowed to run the loop; setting it to null or to another thread ends the
     * running loop after its current pass.
     */
    public Thread loop;
    public boolean paused;
    /**
     * Incremented once per loop pass, after the tick and any screen change.
     */
    public int frameCounter;

    public boolean soundOn;
    public boolean musicPaused;
    public boolean showLoadTime = false;
    /**
     * Starts at 1 so that loadProgress over loadTotal has a nonzero divisor before beginLoading is
     * called.
     */
    public int loadTotal = 1;
    public int loadProgress;
    public long loadStart;
    public long loadTime;

    public int fixedShift = 10;
    /**
     * Computed once from the initial fixedShift: 1 << 10 gives 1024 units per whole value, and
     * changing fixedShift later does not update it.
     */
    public int fixedScale = 1 << fixedShift;

    public int verticalInput;
    public int horizontalInput;
    public boolean firePressed;
    public boolean menuKeyPressed;
    public boolean menuConfirmPressed;
    public boolean softKeyLeft;
    public boolean softKeyRight;
    /**
     * One flag per digit key, indexed by keyCode minus KEY_NUM0, so KEY_NUM7 sets index 7.
     */
    public boolean[] keyStates = new boolean[10];
    /**
     * -1 means no key since the last resetKeys.
     */
    public int lastKey = -1;

    public abstract int designWidth();

    public abstract int designHeight();

    public abstract void startGame();

    public abstract Canvas createCanvas();

    public abstract ResourceCache createSoundManager();

    public abstract Screen createLoadingScreen();

    public void startApp() {
        if (!started) {
            started = true;
            // Set before any factory or screen runs, so every screen created from here on can
            // reach the game through it.
            BaseScreen.game = this;
            screenWidth = bufferWidth = designWidth();
            screenHeight = bufferHeight = designHeight();
            canvas = createCanvas();
            defaultFont = new FontRenderer();
            music = createSoundManager();
            startGame();
            // Only requested here; the loop's first pass enters the loading screen.
            setScreen(createLoadingScreen());
            Display.getDisplay(this).setCurrent(canvas);
        } else {
            resume();
        }
        // Null both on the first start and after pauseApp or destroyApp, so each of these cases
        // gets exactly one new thread here.
        if (loop == null) {
            loop = new Thread(this);
            loop.start();
        }
    }

    /** The loop runs while it is the current one, so a pause and a new start never leave two. */
    public void pauseApp() {
        loop = null;
    }

    public void destroyApp(boolean unconditional) {
        loop = null;
    }

    public final void quit() {
        // destroyApp only clears loop, so the loop thread ends after its current pass while
        // notifyDestroyed tells the platform the MIDlet is done.
        destroyApp(true);
        notifyDestroyed();
    }

    public final void resume() {
        paused = false;
    }

    public void run() {
        long last = System.currentTimeMillis();
        // Checked once per pass, so clearing loop stops the thread only when the next pass would
        // begin.
        while (loop == Thread.currentThread()) {
            long now = System.currentTimeMillis();
            // The tick and the screen change hold the lock that render takes for a ready screen,
            // so that paint never runs halfway through either of them.
            synchronized (this) {
                try {
                    if (currentScreen != null && !paused) {
                        // Elapsed milliseconds since the previous pass, including its sleep; with
                        // a 40 ms pass the tick gets about 40.
                        currentScreen.tick((int) (now - last));
                    }
                } catch (Exception e) {
                    // A failing tick is printed and the pass goes on with the screen change and
                    // the repaint.
                    e.printStackTrace();
                }
                // Advanced even when paused or when the tick threw, so after a resume the screen
                // is not handed the whole paused time.
                last = now;
                if (changeScreen()) {
                    // Loading time does not count as play time.
                    last = System.currentTimeMillis();
                }
            }
            frameCounter++;
            canvas.repaint();
            // serviceRepaints waits until the paint has been done, so each pass draws its frame
            // before sleeping.
            canvas.serviceRepaints();
            try {
                // Aims at one pass per 40 ms counted from now: a pass that took 12 ms sleeps 28,
                // and one that took 50 ms still sleeps the 5 ms floor.
                Thread.sleep(Math.max(5, 40 - (System.currentTimeMillis() - now)));
            } catch (InterruptedException e) {
            }
        }
    }

    public final void setScreen(Screen screen) {
        pendingScreen = screen;
        pushing = false;
        popping = false;
    }

    /** The screen below stays entered and is shown again by popScreen. */
    public final void pushScreen(Screen screen) {
        // Links the new screen to the current one, which popScreen reads back later; with no
        // current screen the link is null.
        screen.nextScreen = currentScreen;
        pendingScreen = screen;
        pushing = true;
        popping = false;
    }

    public final void popScreen() {
        // Needs a current screen; if its nextScreen is null, pendingScreen stays null and no
        // change happens.
        pendingScreen = currentScreen.nextScreen;
        pushing = false;
        popping = true;
    }

    private boolean changeScreen() {
        Screen screen = pendingScreen;
        if (screen == null) {
            return false;
        }
        // Cleared before exit and enter run, so a request made inside them is kept and carried out
        // on the next pass.
        pendingScreen = null;
        // What the old screen left unread never acts on the new one; a press made while it
        // loads does.
        clearInput();
        // clearInput does not touch these two flags, so they are reset separately.
        menuKeyPressed = false;
        menuConfirmPressed = false;
        try {
            // A screen that is pushed over is not exited, so it keeps its state for popScreen; a
            // pop exits the top screen.
            if (currentScreen != null && !pushing) {
                currentScreen.exit();
            }
            currentScreen = screen;
            // The screen that is popped back to was never exited, so it is not entered again.
            if (!popping) {
                // Cleared before enter, so any repaint made while the screen loads shows its
                // loading view.
                ready = false;
                screen.enter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even if exit or enter threw, so render goes back to the new screen's backdrop and
        // overlay.
        ready = true;
        return true;
    }

    /** Called by the canvas: while a screen loads it shows its loading view. */
    public final void render(Graphics g) {
        // With double buffering every draw goes to the back buffer, and the result reaches the
        // screen in one drawImage.
        Graphics target = doubleBuffered ? graphics : g;
        try {
            // This branch paints without the lock because the loop thread holds it during enter;
            // loadingStep's serviceRepaints waits for this paint, so taking the lock here would
            // never finish.
            if (!ready) {
                if (currentScreen != null) {
                    currentScreen.paint(target);
                }
            } else {
                synchronized (this) {
                    currentScreen.paintBackdrop(target);
                    currentScreen.paintOverlay(target);
                }
            }
        } catch (Exception e) {
            // A failed paint is printed, and the back buffer is still copied with whatever was
            // drawn before the failure.
            e.printStackTrace();
        }
        if (doubleBuffered) {
            g.drawImage(backBuffer, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    public final void beginLoading(int total) {
        // Called at the start of loading, before any loadingStep; it restarts both the count and
        // the elapsed time.
        loadTotal = total;
        loadProgress = 0;
        loadStart = System.currentTimeMillis();
        loadTime = 0;
    }

    /** Each step is shown at once, so the bar moves while a screen loads. */
    public final void loadingStep() {
        loadProgress++;
        // Milliseconds since beginLoading, a value in the form formatTime takes.
        loadTime = System.currentTimeMillis() - loadStart;
        canvas.repaint();
        canvas.serviceRepaints();
    }

    public final void drawProgressBar(Graphics g, int x, int y, int w, int h, int progress, int total,
            int borderColor, int backColor, int barColor, int barBorderColor) {
        // Integer fill width: w 100, progress 3, total 8 gives 37. total must not be 0, and a
        // progress above total draws past the box.
        int filled = w * progress / total;
        g.setColor(backColor);
        g.fillRect(x, y, w, h);
        g.setColor(barColor);
        g.fillRect(x, y, filled, h);
        g.setColor(barBorderColor);
        // The bar's border is drawn at the filled width, then the outer border is drawn over
        // everything.
        g.drawRect(x, y, filled, h);
        g.setColor(borderColor);
        g.drawRect(x, y, w, h);
    }

    public static String formatTime(long ms) {
        // Whole seconds and truncated tenths: 12345 ms gives "12.3 s" and 999 ms gives "0.9 s".
        return new StringBuffer().append(ms / 1000).append('.').append(ms % 1000 / 100).append(" s").toString();
    }

    public final void setClip(Graphics g, int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public final void resetClip(Graphics g) {
        Screen.clipToScreen(g);
    }

    public final void onKeyPressed(int keyCode) {
        // Recorded for every key, including those that set no flag.
        lastKey = keyCode;
        // Digit keys are checked first, so a digit never reaches the game-action mapping below
        // even where the device gives it one.
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            keyStates[keyCode - Canvas.KEY_NUM0] = true;
        } else if (keyCode == Canvas.KEY_STAR) {
            menuKeyPressed = true;
        } else if (keyCode == Canvas.KEY_POUND) {
            menuConfirmPressed = true;
        } else if (keyCode == -6) {
            softKeyLeft = true;
        } else if (keyCode == -7) {
            softKeyRight = true;
        } else {
            // Any other key counts only through its game action; a key with no matching action
            // only updates lastKey.
            switch (canvas.getGameAction(keyCode)) {
            case Canvas.UP:
                // On each axis the newest direction wins.
                verticalInput = -1;
                break;
            case Canvas.DOWN:
                verticalInput = 1;
                break;
            case Canvas.LEFT:
                horizontalInput = -1;
                break;
            case Canvas.RIGHT:
                horizontalInput = 1;
                break;
            case Canvas.FIRE:
                firePressed = true;
                break;
            }
        }
    }

    public final void onKeyReleased(int keyCode) {
        // Only the direction axes are cleared on release; the fire, digit, star, pound and
        // soft-key flags stay set until clearInput or a screen change resets them. Releasing
        // either key of an axis zeroes it, so letting go of LEFT while RIGHT is still held stops
        // horizontal input.
        switch (canvas.getGameAction(keyCode)) {
        case Canvas.UP:
        case Canvas.DOWN:
            verticalInput = 0;
            break;
        case Canvas.LEFT:
        case Canvas.RIGHT:
            horizontalInput = 0;
            break;
        }
    }

    public final boolean anyKeyPressed() {
        for (int i = 0; i < 10; i++) {
            if (keyStates[i]) {
                return true;
            }
        }
        // The star and pound flags and lastKey are not counted.
        return firePressed || verticalInput != 0 || horizontalInput != 0 || softKeyLeft || softKeyRight;
    }

    public final void clearInput() {
        firePressed = false;
        verticalInput = 0;
        horizontalInput = 0;
        softKeyLeft = false;
        softKeyRight = false;
        for (int i = 0; i < 10; i++) {
            keyStates[i] = false;
        }
    }

    public final void resetKeys() {
        // Only forgets the last key code; all flags stay as they are.
        lastKey = -1;
    }
}
