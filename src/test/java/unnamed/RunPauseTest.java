/*
 * Plays one run from the main menu through the choice, words, stage and name screens, pausing each
 * one with star and checking that the pause freezes it. A second run is then begun, and pound on
 * its choice screen goes back to the main menu. PauseTest.pauseFreezesAndStarCloses does the check
 * for most screens; the stage is checked here by reading its phase timer.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

class RunPauseTest {
    @Test
    void starPausesEachScreenOfARunAndPoundLeavesTheChoice() throws Exception {
        Game game = HeadlessPhone.start();
        HeadlessPhone.toMainMenu(game);
        // Two FIREs open the first menu entry and reach the choice screen.
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        MenuScreen2 choice = (MenuScreen2) HeadlessPhone.waitFor(game, MenuScreen2.class);
        PauseTest.pauseFreezesAndStarCloses(game, choice);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        AboutScreen words = (AboutScreen) HeadlessPhone.waitFor(game, AboutScreen.class);
        PauseTest.pauseFreezesAndStarCloses(game, words);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        StageScreen stage = (StageScreen) HeadlessPhone.waitFor(game, StageScreen.class);
        // Star pauses the stage, so five ticks must leave phase1Time unchanged.
        HeadlessPhone.press(game, Canvas.KEY_STAR);
        int time = stage.phase1Time;
        HeadlessPhone.ticks(game, 5);
        assertEquals(time, stage.phase1Time);
        // A second star resumes, and digit 7 then leads on to the name screen.
        HeadlessPhone.press(game, Canvas.KEY_STAR);
        HeadlessPhone.pressDigit(game, 7);
        PauseTest.pauseFreezesAndStarCloses(game, HeadlessPhone.waitFor(game, NameScreen.class));

        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.waitFor(game, MainMenuScreen.class);
        // FIRE, DOWN, FIRE picks the second entry and reaches the choice screen again.
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.pressAction(game, Canvas.DOWN);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        choice = (MenuScreen2) HeadlessPhone.waitFor(game, MenuScreen2.class);
        HeadlessPhone.press(game, Canvas.KEY_STAR);
        // On the choice screen star opens its menu.
        assertTrue(choice.menuOpen);
        HeadlessPhone.press(game, Canvas.KEY_POUND);
        HeadlessPhone.waitFor(game, MainMenuScreen.class);
        // Leaving with pound drops the cards.
        assertEquals(null, choice.cards);
    }
}
