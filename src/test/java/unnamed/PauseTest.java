/*
 * Checks that star toggles the pause menu on four screens: the main menu, help, the MenuScreen and
 * the about page. It also checks that the cursor ignores DOWN while that menu is open. Hiding the
 * canvas opens the menu and stops the music, and both stay that way after showNotify until star
 * closes the menu.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.jupiter.api.Test;

class PauseTest {
    /**
     * Two star presses on the given screen must first open and then close its menu.
     */
    static void pauseFreezesAndStarCloses(Game game, Screen screen) throws Exception {
        HeadlessPhone.press(game, Canvas.KEY_STAR);
        assertTrue(screen.menuOpen);
        HeadlessPhone.press(game, Canvas.KEY_STAR);
        assertFalse(screen.menuOpen);
    }

    @Test
    void starPausesEachMenuScreenAndHidingTheCanvasStopsTheMusic() throws Exception {
        Game game = HeadlessPhone.start();
        MainMenuScreen menu = HeadlessPhone.toMainMenu(game);
        HeadlessPhone.press(game, Canvas.KEY_STAR);
        assertTrue(menu.menuOpen);
        HeadlessPhone.pressAction(game, Canvas.DOWN);
        // DOWN has no effect while the menu is open.
        assertEquals(0, menu.selectedIndex);
        HeadlessPhone.press(game, Canvas.KEY_STAR);
        assertFalse(menu.menuOpen);
        HeadlessPhone.pressAction(game, Canvas.DOWN);
        assertEquals(1, menu.selectedIndex);

        ((GameView) game.canvas).hideNotify();
        // Hiding the canvas opens the menu, pauses the music and leaves no track current.
        assertTrue(menu.menuOpen);
        assertTrue(game.musicPaused);
        assertEquals(-1, game.music.current);
        ((GameView) game.canvas).showNotify();
        HeadlessPhone.ticks(game, 3);
        // showNotify alone does not close the menu; the star press below does, and it restarts the
        // first track.
        assertTrue(menu.menuOpen);
        HeadlessPhone.press(game, Canvas.KEY_STAR);
        assertFalse(menu.menuOpen);
        assertFalse(game.musicPaused);
        assertEquals(Player.STARTED, ((Player) game.music.values[GameData.musicTracks[0]]).getState());

        HeadlessPhone.choose(game, menu, 3);
        pauseFreezesAndStarCloses(game, HeadlessPhone.waitFor(game, IntroScreen.class));
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.waitFor(game, MainMenuScreen.class);
        HeadlessPhone.choose(game, menu, 2);
        // Entry 2 and then entry 1 open the MenuScreen.
        HeadlessPhone.choose(game, menu, 1);
        pauseFreezesAndStarCloses(game, HeadlessPhone.waitFor(game, MenuScreen.class));
        // Digit 9 leaves the MenuScreen for the main menu.
        HeadlessPhone.pressDigit(game, 9);
        HeadlessPhone.waitFor(game, MainMenuScreen.class);
        // The menu comes back in set 2, so a single choice of entry 2 opens the ConfirmScreen.
        HeadlessPhone.choose(game, menu, 2);
        pauseFreezesAndStarCloses(game, HeadlessPhone.waitFor(game, ConfirmScreen.class));
    }
}
