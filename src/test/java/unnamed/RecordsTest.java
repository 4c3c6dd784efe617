/*
 * Drives a headless game from the main menu into the records screen and checks its two tabs and
 * its way back. RIGHT and LEFT move between the tabs, and digit 9 returns to the menu that opened
 * it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

class RecordsTest {
    @Test
    void rightAndLeftSwitchTablesAndNineReturns() throws Exception {
        Game game = HeadlessPhone.start();
        MainMenuScreen menu = HeadlessPhone.toMainMenu(game);
        // Menu set 2, entry 1 leads to the records screen, so the choice made here is where the
        // menu should be found again after leaving.
        HeadlessPhone.choose(game, menu, 2);
        HeadlessPhone.choose(game, menu, 1);
        MenuScreen records = (MenuScreen) HeadlessPhone.waitFor(game, MenuScreen.class);
        // The records screen keeps the menu it came from as the screen to return to.
        assertEquals(menu, records.nextScreen);
        assertEquals(0, records.tab);
        HeadlessPhone.pressAction(game, Canvas.RIGHT);
        assertEquals(1, records.tab);
        HeadlessPhone.pressAction(game, Canvas.RIGHT);
        // A second RIGHT on the last tab leaves it at 1, so the tabs do not wrap.
        assertEquals(1, records.tab);
        HeadlessPhone.pressAction(game, Canvas.LEFT);
        assertEquals(0, records.tab);

        HeadlessPhone.pressDigit(game, 9);
        HeadlessPhone.waitFor(game, MainMenuScreen.class);
        // Leaving drops the sheet, so its memory is released.
        assertEquals(null, records.sheet);
        assertEquals(2, menu.menuSet);
        assertEquals(1, menu.selectedIndex);
    }
}
