/*
 * Reaches the pirate choice through entry 0 of the main menu and of the first submenu. It checks
 * that music track 0 is playing and that only the selected card animates. The selection stops at 0
 * and 3, with the description page following it. After FIRE it checks the pirate, the rivals and
 * the stage order set up for the game.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.jupiter.api.Test;

class PirateChoiceTest {
    @Test
    void theCardsFollowTheSelectionAndFireDrawsTheStages() throws Exception {
        Game game = HeadlessPhone.start();
        HeadlessPhone.toMainMenu(game);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        MenuScreen2 choice = (MenuScreen2) HeadlessPhone.waitFor(game, MenuScreen2.class);
        assertEquals(0, GameData.selectedMode);
        assertEquals(GameData.musicTracks[0], game.music.current);
        assertEquals(Player.STARTED, ((Player) game.music.values[game.music.current]).getState());
        HeadlessPhone.ticks(game, 10);
        // Only the selected card advances its frame.
        assertTrue(choice.cards[0].frame > 0);
        assertEquals(0, choice.cards[1].frame);

        HeadlessPhone.pressAction(game, Canvas.UP);
        assertEquals(0, choice.selected);
        // Four DOWNs from 0 stop at 3.
        for (int i = 0; i < 4; i++) {
            HeadlessPhone.pressAction(game, Canvas.DOWN);
        }
        assertEquals(3, choice.selected);
        assertEquals(3, choice.description.page);
        assertEquals("GOLD PIRATE", choice.description.lines[3].lines[0].text);

        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.waitFor(game, AboutScreen.class);
        assertEquals(3, GameData.pirate);
        // Rival 0 is even, rival 1 is 2 when rival 0 is 0 and is 0 otherwise, and the stage index
        // starts at rival 0.
        assertEquals(0, GameData.rivals[0] % 2);
        assertEquals(GameData.rivals[0] == 0 ? 2 : 0, GameData.rivals[1]);
        assertEquals(GameData.rivals[0], GameData.stageIndex);
        // The first two levels in the order differ.
        assertNotEquals(GameData.levelOrder[0], GameData.levelOrder[1]);
    }
}
