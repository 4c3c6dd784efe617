package unnamed;

import javax.microedition.lcdui.Canvas;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Starts unnamed.Game in MicroEmulator's headless phone, with in-memory record stores, and presses
 * keys on its canvas as the phone does.
 */
public final class HeadlessPhone {
    public static final long TIMEOUT = 20000;

    public static Game start() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.Game"});
        return waitForGame(null);
    }

    /** A new start of the game in the same phone, after it has ended: the record stores stay. */
    public static Game restart(Game old) throws Exception {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        return waitForGame(old);
    }

    private static Game waitForGame(Game old) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (BaseScreen.game == null || BaseScreen.game == old || ((Game) BaseScreen.game).frameCounter < 1) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the game did not start");
            }
            Thread.sleep(10);
        }
        return (Game) BaseScreen.game;
    }

    /** Waits until the given screen is current and entered, and returns it. */
    public static Screen waitFor(Game game, Class screenClass) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (true) {
            synchronized (game) {
                if (game.ready && screenClass.isInstance(game.currentScreen) && game.pendingScreen == null) {
                    return game.currentScreen;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + screenClass.getName() + ", the screen is " + game.currentScreen);
            }
            Thread.sleep(5);
        }
    }

    public static void ticks(Game game, int count) throws Exception {
        int target = game.frameCounter + count;
        long end = System.currentTimeMillis() + TIMEOUT;
        while (game.frameCounter < target) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the game loop stopped");
            }
            Thread.sleep(5);
        }
    }

    /** Presses and releases a key, with loop passes in between so that the screen sees it. */
    public static void press(Game game, int keyCode) throws Exception {
        GameView view = (GameView) game.canvas;
        view.keyPressed(keyCode);
        ticks(game, 3);
        view.keyReleased(keyCode);
        ticks(game, 2);
    }

    public static void pressAction(Game game, int gameAction) throws Exception {
        press(game, game.canvas.getKeyCode(gameAction));
    }

    public static void pressDigit(Game game, int digit) throws Exception {
        press(game, Canvas.KEY_NUM0 + digit);
    }

    /** Moves the cursor of the main menu onto the entry. */
    public static void moveTo(Game game, MainMenuScreen menu, int index) throws Exception {
        for (int i = 0; i < 5 && menu.selectedIndex != index; i++) {
            pressAction(game, menu.selectedIndex < index ? Canvas.DOWN : Canvas.UP);
        }
    }

    public static void choose(Game game, MainMenuScreen menu, int index) throws Exception {
        moveTo(game, menu, index);
        pressAction(game, Canvas.FIRE);
    }

    /** From the start to the five entries of the main menu. */
    public static MainMenuScreen toMainMenu(Game game) throws Exception {
        MainMenuScreen menu = (MainMenuScreen) waitFor(game, MainMenuScreen.class);
        pressAction(game, Canvas.FIRE);
        return menu;
    }
}
