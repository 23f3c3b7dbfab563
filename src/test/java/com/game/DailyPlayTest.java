/*
 * Robolectric test of the daily mode. It opens the daily tab, solves the dealt puzzle by dragging
 * each piece to its own place and checks the saved coin. Then it reopens the tab and compares the
 * new deal with the first one.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.game.assets.Game;
import com.game.assets.MenuScreen;
import com.game.assets.model.Choice;
import com.game.ui.Effect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DailyPlayTest {
    private final GameHarness h = new GameHarness();

    /** The daily tab shows today's puzzle; placing every piece in its own place solves it for one saved coin. */
    @Test
    public void dailyPuzzleSolvedByTouchEarnsACoin() {
        h.start();
        h.tap(240, 370);
        Game game = (Game) h.screen();
        assertEquals(Game.Mode.daily, game.getMode());
        // Monday is day 0, shown as "Day 1"
        assertEquals(LocalDate.now().getDayOfWeek().getValue() - 1, game.getDay());
        assertTrue(h.texts().contains("Day " + (game.getDay() + 1)));
        // The deal is kept as text so it can be compared after leaving and reopening the tab.
        String puzzle = puzzle(game);

        // The loop runs over a copy, so changes to the live slot list during the drags cannot
        // break it.
        for (Effect slot : new ArrayList<Effect>(game.getPlayScreen().getChoices().getSlots())) {
            Choice c = slot.getRegion();
            float[] from = slot.localToStage(slot.getWidth() / 2, slot.getHeight() / 2);
            // Drops at the centre of the piece's own place on a board of 54-px cells whose left
            // edge is x 78 and whose row 0 top is y 677 (353 + 6 × 54). A 1 × 1 piece at row 0,
            // col 0 gives (105, 650).
            h.drag(from[0], from[1], 78 + c.col * 54 + c.width() * 27, 353 + (6 - c.row) * 54 - c.height() * 27);
        }
        h.frames(2);
        assertFalse(h.texts().contains("Daily puzzle solved!"));
        // Two seconds of frames alone bring no result text; it appears only after this tap.
        h.tap(240, 600);
        assertTrue(h.texts().contains("Daily puzzle solved!"));
        assertEquals(1, Gdx.app.getPreferences("settings").getLong("coins", 0));

        // back leaves the result for the menu; the same day deals the same puzzle again
        h.back();
        assertEquals(MenuScreen.class, h.screen().getClass());
        h.tap(240, 370);
        assertEquals(puzzle, puzzle((Game) h.screen()));
    }

    private static String puzzle(Game game) {
        StringBuilder s = new StringBuilder();
        // Writes the colour, row, column and every cell offset of each piece, with ';' between
        // pieces, so equal strings mean the same pieces in the same order.
        for (Choice c : game.getPlayScreen().getChoices().getOptions()) {
            s.append(c.color).append(c.row).append(c.col);
            for (int[] cell : c.cells) s.append(cell[0]).append(cell[1]);
            s.append(';');
        }
        return s.toString();
    }
}
