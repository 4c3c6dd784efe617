/*
 * Checks rules that need no key presses: placing new scores in the two six-row score tables,
 * wrapping text into blocks of centred lines, and which part of the image a tile map cell draws.
 * The game is started only once, for all the tests, because only the wrapping test uses it, for
 * its font.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RulesTest {
    /**
     * Shared by every test here, set once in start().
     */
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        game = HeadlessPhone.start();
    }

    @Test
    void aNewScoreGoesAboveTheFirstLowerOneAndTheSixthDrops() {
        ScoreStore store = new ScoreStore();
        int[] scores = {90, 70, 50, 40, 30, 20};
        for (int i = 0; i < 6; i++) {
            store.addHistoryScore("P" + i, scores[i]);
        }
        // 50 ties the third score, and the expected table puts NEW after the old 50 at index 3
        // while 20 falls off the end.
        store.addHistoryScore("NEW", 50);
        assertArrayEquals(new int[] {90, 70, 50, 50, 40, 30}, store.historyScores);
        assertEquals("NEW", store.historyNames[3]);
        // 10 is below every entry, so the table stays as it was and P4 with 30 is still last.
        store.addHistoryScore("LOW", 10);
        assertEquals("P4", store.historyNames[5]);
    }

    @Test
    void aListedNameIsRaisedOnlyByAHigherScore() {
        ScoreStore store = new ScoreStore();
        store.addSuicideScore("A", 90);
        store.addSuicideScore("B", 50);
        store.addSuicideScore("C", 40);
        // C is already listed with 40; the higher 95 moves C to the top and no second row for C
        // appears, while the empty rows keep their dash names.
        store.addSuicideScore("C", 95);
        assertArrayEquals(new String[] {"C", "A", "B", "--------", "--------", "--------"}, store.suicideNames);
        // A lower score for A leaves its 90 where it was, and the expected scores show 30 in the
        // first empty row.
        store.addSuicideScore("A", 30);
        assertArrayEquals(new int[] {95, 90, 50, 30, 0, 0}, store.suicideScores);
    }

    @Test
    void wrappingSplitsBlocksBreaksLinesAndCentresThem() {
        // 7 pixels a glyph: 94 pixels hold 13.
        TextBlock[] blocks = TextWrapper.wrap("TITLE^one two||three four five six seven^", '|', '^', game.font, 94);
        assertEquals(2, blocks.length);
        assertEquals("TITLE", blocks[0].lines[0].text);
        String[] lines = new String[blocks[1].count];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = blocks[1].lines[i].text;
        }
        assertArrayEquals(new String[] {"one two", "", "three four", "five six", "seven"}, lines);
        // "seven" is 5 glyphs, or 35 pixels, so it is centred at (94 - 35) / 2 = 29.
        assertEquals((94 - 5 * 7) / 2, blocks[1].lines[4].offset);
    }

    @Test
    void aTileMapCellDrawsItsPartOfTheImage() {
        // Built from "43" and "42", the map has 7 columns and 4 rows.
        TileMap runners = new NameEntry("43", "42");
        assertEquals(7, runners.cols);
        assertEquals(4, runners.mapRows);
        // Cells are stored row by row, so row 1, column 2 is index 9; its source is column 2 × 64
        // = 128 and row 1 × 64 = 64.
        Tile cell = runners.cells[1 * 7 + 2];
        assertEquals(128, cell.srcX);
        assertEquals(64, cell.srcY);
        assertEquals(64, cell.size);
    }
}
