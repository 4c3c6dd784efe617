/*
 * Checks that the sound line of menu set 2 switches the menu music. One FIRE turns sound off, sets
 * the current track to -1, closes the track's player and clears its slot; a second FIRE starts a
 * new player for the same track, and the menu stays on set 2.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.jupiter.api.Test;

class SoundTest {
    @Test
    void theSoundLineStopsAndStartsTheMenuMusic() throws Exception {
        Game game = HeadlessPhone.start();
        MainMenuScreen menu = HeadlessPhone.toMainMenu(game);
        int track = GameData.musicTracks[0];
        // The player for a track is kept at that track's index in music.values.
        Player player = (Player) game.music.values[track];
        assertEquals(Player.STARTED, player.getState());

        HeadlessPhone.choose(game, menu, 2);
        assertTrue(GameData.soundEnabled);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        assertFalse(GameData.soundEnabled);
        assertFalse(game.soundOn);
        assertEquals(-1, game.music.current);
        assertEquals(Player.CLOSED, player.getState());
        assertEquals(null, game.music.values[track]);

        HeadlessPhone.pressAction(game, Canvas.FIRE);
        assertTrue(GameData.soundEnabled);
        assertEquals(track, game.music.current);
        // Read from values again, since the first player was closed and its slot cleared.
        assertEquals(Player.STARTED, ((Player) game.music.values[track]).getState());
        assertEquals(2, menu.menuSet);
    }
}
