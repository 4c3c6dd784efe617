/*
 * Picks the second main menu entry and then the second choice, which the test expects to mean
 * survival mode 3 with pirate 1. It follows the stage intro through its three phases until the
 * name entry screen appears.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

class StageIntroTest {
    @Test
    void survivalGoesStraightToTheIntroWhichEndsInTheNameEntry() throws Exception {
        Game game = HeadlessPhone.start();
        HeadlessPhone.toMainMenu(game);
        HeadlessPhone.pressAction(game, Canvas.DOWN);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.waitFor(game, MenuScreen2.class);
        HeadlessPhone.pressAction(game, Canvas.DOWN);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        StageScreen stage = (StageScreen) HeadlessPhone.waitFor(game, StageScreen.class);
        assertEquals(3, GameData.selectedMode);
        assertEquals(1, GameData.pirate);
        // The stage index is expected to be even.
        assertEquals(0, GameData.stageIndex % 2);
        assertEquals(102, stage.leftX);
        assertTrue(stage.phase1Active);
        HeadlessPhone.ticks(game, 5);
        // The left runner animates while phase 1 runs.
        assertNotEquals(0, stage.leftRunner.frame);
        assertFalse(stage.phase3Active);

        // Bounded at 500 ticks, so an intro that never reaches phase 3 fails the next check
        // instead of hanging.
        for (int i = 0; i < 500 && !stage.phase3Active; i++) {
            HeadlessPhone.ticks(game, 1);
        }
        // Phases 1 and 2 each ran their timers to at least 1000 before phase 3 began.
        assertTrue(stage.phase1Time >= 1000 && stage.phase2Time >= 1000);
        HeadlessPhone.waitFor(game, NameScreen.class);
        assertTrue(stage.phase3Time >= 1500);
        // Leaving the stage drops the runner.
        assertEquals(null, stage.leftRunner);
    }
}
