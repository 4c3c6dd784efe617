/*
 * Checks the start-up order: the slideshow begins on frame 0 and shows its two slides. Then the
 * main menu opens in state 0, and one FIRE moves it to state 1 with five items.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void slidesThenTheTitleThenTheMenu() throws Exception {
        Game game = HeadlessPhone.start();
        SlideshowScreen slides = (SlideshowScreen) HeadlessPhone.waitFor(game, SlideshowScreen.class);
        assertEquals(0, slides.frameIndex);
        MainMenuScreen menu = (MainMenuScreen) HeadlessPhone.waitFor(game, MainMenuScreen.class);
        // Both slides were shown before the menu came.
        assertEquals(2, slides.frameIndex);
        assertEquals(0, menu.state);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        assertEquals(1, menu.state);
        assertEquals(5, menu.itemCount);
    }
}
