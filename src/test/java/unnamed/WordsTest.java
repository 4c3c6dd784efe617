/*
 * Drives into the words screen and checks that it scrolls on its own, ignores keys while it
 * scrolls, and goes on to the stage on any key once the scroll has ended.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

class WordsTest {
    @Test
    void theWordsScrollByThemselvesAndAnyKeyGoesOnAtTheEnd() throws Exception {
        Game game = HeadlessPhone.start();
        HeadlessPhone.toMainMenu(game);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.waitFor(game, MenuScreen2.class);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        AboutScreen words = (AboutScreen) HeadlessPhone.waitFor(game, AboutScreen.class);
        assertEquals("THE RACE", words.titleText);
        // The offset is saved so that growth after the ticks shows the words scroll without any
        // key.
        int offset = words.scrollOffset;
        HeadlessPhone.ticks(game, 5);
        assertTrue(words.scrollOffset > offset);
        // LEFT mid-scroll leaves the words screen current.
        HeadlessPhone.pressAction(game, Canvas.LEFT);
        assertEquals(words, game.currentScreen);

        // The shift by 10 shows scrollOffset is held in 1/1024 pixel units, so this puts it at
        // scrollLimit; the write is done holding the game's monitor.
        synchronized (game) {
            // The last pixels of the scroll, as after the time the words take.
            words.scrollOffset = words.scrollLimit << 10;
        }
        HeadlessPhone.ticks(game, 3);
        assertTrue(words.finished);
        // No key is pending when the scroll ends, so the earlier LEFT press has not carried over.
        assertFalse(game.anyKeyPressed());
        HeadlessPhone.pressAction(game, Canvas.LEFT);
        HeadlessPhone.waitFor(game, StageScreen.class);
    }
}
