/*
 * Checks that the main menu cursor stops at both ends, at 0 and at 4. Entry 0 opens set 1 with
 * four items, whose entry 3 returns to the five-item main set. Entry 2 opens set 2, whose entry 3
 * returns with the cursor back on 2.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

class MainMenuTest {
    @Test
    void cursorStopsAtTheEndsAndTheSubmenusComeAndGo() throws Exception {
        Game game = HeadlessPhone.start();
        MainMenuScreen menu = HeadlessPhone.toMainMenu(game);
        HeadlessPhone.pressAction(game, Canvas.UP);
        assertEquals(0, menu.selectedIndex);
        for (int i = 0; i < 6; i++) {
            HeadlessPhone.pressAction(game, Canvas.DOWN);
        }
        assertEquals(4, menu.selectedIndex);

        // Four UPs from 4 bring the cursor back to entry 0.
        for (int i = 0; i < 4; i++) {
            HeadlessPhone.pressAction(game, Canvas.UP);
        }
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        assertEquals(1, menu.menuSet);
        assertEquals(4, menu.itemCount);
        assertEquals("HARD", GameData.menuLabels[menu.menuSet][2]);
        for (int i = 0; i < 3; i++) {
            HeadlessPhone.pressAction(game, Canvas.DOWN);
        }
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        assertEquals(0, menu.menuSet);
        assertEquals(5, menu.itemCount);

        HeadlessPhone.pressAction(game, Canvas.DOWN);
        HeadlessPhone.pressAction(game, Canvas.DOWN);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        assertEquals(2, menu.menuSet);
        // A submenu opens with its cursor at 0.
        assertEquals(0, menu.selectedIndex);
        for (int i = 0; i < 3; i++) {
            HeadlessPhone.pressAction(game, Canvas.DOWN);
        }
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        assertEquals(0, menu.menuSet);
        assertEquals(2, menu.selectedIndex);
        // The submenus are states of the same screen, not new screens.
        assertEquals(menu, game.currentScreen);
    }
}
