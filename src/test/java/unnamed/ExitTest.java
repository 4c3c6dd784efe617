/*
 * Checks that the last main menu entry ends both the MIDlet and its loop. A restart in the same
 * phone must then read the sound setting and a saved suicide score back from the record store, and
 * must leave the music off.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;
import org.microemu.MIDletBridge;

class ExitTest {
    @Test
    void exitSavesAndANewStartReadsTheTablesAndTheSound() throws Exception {
        Game game = HeadlessPhone.start();
        MainMenuScreen menu = HeadlessPhone.toMainMenu(game);
        HeadlessPhone.choose(game, menu, 2);
        // Entry 0 of menu set 2 turns the sound off.
        HeadlessPhone.choose(game, menu, 0);
        assertFalse(GameData.soundEnabled);
        // Entry 3 of set 2 leads back to the main set, as MainMenuTest also checks.
        HeadlessPhone.choose(game, menu, 3);
        game.scores.addSuicideScore("SAILOR", 42);
        HeadlessPhone.moveTo(game, menu, 4);
        ((GameView) game.canvas).keyPressed(game.canvas.getKeyCode(Canvas.FIRE));
        // After FIRE on entry 4, waits up to TIMEOUT for the phone to stop reporting this game as
        // its MIDlet.
        long end = System.currentTimeMillis() + HeadlessPhone.TIMEOUT;
        while (MIDletBridge.getCurrentMIDlet() == game && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
        // quit clears loop through destroyApp.
        assertEquals(null, game.loop);

        // A new start on a phone begins with fresh values; only the record store remains.
        GameData.soundEnabled = true;
        Game again = HeadlessPhone.restart(game);
        assertFalse(GameData.soundEnabled);
        assertFalse(again.soundOn);
        assertEquals("SAILOR", again.scores.suicideNames[0]);
        assertEquals(42, again.scores.suicideScores[0]);
        HeadlessPhone.toMainMenu(again);
        // With the sound off, no track is current even at the main menu.
        assertEquals(-1, again.music.current);
    }
}
