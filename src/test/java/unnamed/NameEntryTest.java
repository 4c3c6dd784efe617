/*
 * Plays to the name entry twice and reads the saved tables back with a fresh ScoreStore.
 * toNameEntry confirms the pirate choice and skips the AboutScreen unless mode 3 is selected. It
 * then sets the points through GameData.timerTicks during the stage and presses 7, after which a
 * NameScreen is awaited.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

class NameEntryTest {
    static NameScreen toNameEntry(Game game, int points) throws Exception {
        HeadlessPhone.waitFor(game, MenuScreen2.class);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        // Mode 3 goes straight from the choice to the stage.
        if (GameData.selectedMode != 3) {
            HeadlessPhone.waitFor(game, AboutScreen.class);
            HeadlessPhone.pressAction(game, Canvas.FIRE);
        }
        HeadlessPhone.waitFor(game, StageScreen.class);
        // The stage's timer ticks become the points stored in the table, as the asserted 1234 and
        // 77 show.
        GameData.timerTicks = points;
        // A FIRE left unread in the stage intro must not reach the name entry.
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.pressDigit(game, 7);
        return (NameScreen) HeadlessPhone.waitFor(game, NameScreen.class);
    }

    @Test
    void theNameAndPointsGoIntoTheTableOfTheMode() throws Exception {
        Game game = HeadlessPhone.start();
        HeadlessPhone.toMainMenu(game);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.pressAction(game, Canvas.DOWN);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        NameScreen entry = toNameEntry(game, 1234);
        NameField board = entry.board;
        // One LEFT puts the cursor at 7; the RIGHT that follows moves it on again before any
        // letter is set.
        HeadlessPhone.pressAction(game, Canvas.LEFT);
        assertEquals(7, board.cursorPos);
        HeadlessPhone.pressAction(game, Canvas.RIGHT);
        HeadlessPhone.pressAction(game, Canvas.DOWN);
        // The characters cycle so that one UP from the blank gives A: the first position goes 9,
        // blank, A and the second goes A, B, which gives "AB".
        assertEquals("9", board.getText());
        HeadlessPhone.pressAction(game, Canvas.UP);
        HeadlessPhone.pressAction(game, Canvas.UP);
        HeadlessPhone.pressAction(game, Canvas.RIGHT);
        HeadlessPhone.pressAction(game, Canvas.UP);
        HeadlessPhone.pressAction(game, Canvas.UP);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        // After the first FIRE the name is taken and starting is still false; the second FIRE
        // returns to the main menu.
        assertFalse(entry.starting);
        assertEquals("AB", entry.playerName);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        MainMenuScreen menu = (MainMenuScreen) HeadlessPhone.waitFor(game, MainMenuScreen.class);
        // A new ScoreStore reads what was written to the record store.
        ScoreStore saved = new ScoreStore();
        saved.load();
        assertEquals("AB", saved.historyNames[0]);
        assertEquals(1234, saved.historyScores[0]);
        // The other table keeps its default entry.
        assertEquals("--------", saved.suicideNames[0]);

        // Survival, with no name typed.
        assertEquals(0, menu.state);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.pressAction(game, Canvas.DOWN);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        toNameEntry(game, 77);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.pressAction(game, Canvas.FIRE);
        HeadlessPhone.waitFor(game, MainMenuScreen.class);
        saved.load();
        // A name left empty is stored as an empty string.
        assertEquals("", saved.suicideNames[0]);
        assertEquals(77, saved.suicideScores[0]);
        assertEquals("AB", saved.historyNames[0]);
    }
}
