/*
 * Opens the ABOUT ConfirmScreen in the headless phone and holds DOWN until its state moves from 0
 * to 2. It then checks that the offset stays put once the key is released, and that FIRE returns
 * to menu set 2 with the cursor still on entry 2.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

class AboutTest {
    @Test
    void aboutScrollsWithItsMarkersAndFireReturns() throws Exception {
        Game game = HeadlessPhone.start();
        MainMenuScreen menu = HeadlessPhone.toMainMenu(game);
        HeadlessPhone.choose(game, menu, 2);
        // The first choice opens menu set 2, and the second picks that set's entry 2.
        HeadlessPhone.choose(game, menu, 2);
        ConfirmScreen about = (ConfirmScreen) HeadlessPhone.waitFor(game, ConfirmScreen.class);
        assertEquals("ABOUT", about.titleText);
        assertEquals(GraphicsUtil.DARK_GREY, about.backgroundColor);
        HeadlessPhone.ticks(game, 2);
        assertEquals(0, about.state);

        GameView view = (GameView) game.canvas;
        int down = game.canvas.getKeyCode(Canvas.DOWN);
        // DOWN is held rather than pressed, so the vertical input stays at 1 across passes until
        // keyReleased.
        view.keyPressed(down);
        HeadlessPhone.ticks(game, 3);
        assertEquals(1, about.state);
        assertTrue(about.scrollOffset > 0);
        // Gives the scroll up to 20 seconds to reach state 2.
        long end = System.currentTimeMillis() + 20000;
        while (about.state != 2 && System.currentTimeMillis() < end) {
            HeadlessPhone.ticks(game, 1);
        }
        assertEquals(2, about.state);
        view.keyReleased(down);
        int bottom = about.scrollOffset;
        HeadlessPhone.ticks(game, 3);
        assertEquals(bottom, about.scrollOffset);

        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.waitFor(game, MainMenuScreen.class);
        assertEquals(2, menu.menuSet);
        assertEquals(2, menu.selectedIndex);
    }
}
