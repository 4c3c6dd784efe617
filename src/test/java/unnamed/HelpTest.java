/*
 * Opens help from main menu entry 3 and checks the HELP IntroScreen: its text runs taller than
 * offsetY and its logo sprite sits at yFixed 0. DOWN moves it to state 1, and digit 5 returns to
 * entry 3 of the main set.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

class HelpTest {
    @Test
    void helpShowsItsTextUnderTheLogoAndKeyFiveReturns() throws Exception {
        Game game = HeadlessPhone.start();
        MainMenuScreen menu = HeadlessPhone.toMainMenu(game);
        HeadlessPhone.choose(game, menu, 3);
        IntroScreen help = (IntroScreen) HeadlessPhone.waitFor(game, IntroScreen.class);
        assertEquals("HELP", help.titleText);
        assertTrue(help.lines.count * help.lineHeight > help.offsetY);
        assertEquals(0, help.logoSprite.yFixed);
        HeadlessPhone.pressAction(game, Canvas.DOWN);
        assertEquals(1, help.state);

        HeadlessPhone.pressDigit(game, 5);
        HeadlessPhone.waitFor(game, MainMenuScreen.class);
        // Null after leaving, so the screen releases its sprite on the way out.
        assertEquals(null, help.logoSprite);
        assertEquals(0, menu.menuSet);
        assertEquals(3, menu.selectedIndex);
    }
}
