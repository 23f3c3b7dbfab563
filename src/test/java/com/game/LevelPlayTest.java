/*
 * Robolectric tests of level play. They cover clearing level 1 by drags through to its result and
 * saved progress, a piece sent back from an occupied place, hints spending saved lives, and levels
 * dealing the same puzzle each time. Most tests call startLevel directly instead of tapping
 * through the menu, and drop() turns a piece and a board cell into a drag.
 */
package com.game;

import com.badlogic.gdx.scenes.scene2d.Actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.game.assets.Game;
import com.game.assets.model.Choice;
import com.game.assets.ui.dialog.DailyStore;
import com.game.ui.Board;
import com.game.ui.Effect;
import com.game.ui.PlayScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
    private final GameHarness h = new GameHarness();

    @Test
    public void levelOnePlayedByTouchToItsResult() {
        h.start();
        // (390, 370) opens the level select, and (90, 580) is its first tile, level 1.
        h.tap(390, 370);
        h.tap(90, 580);
        assertTrue(h.texts().contains("Level 1"));
        for (Effect slot : play().getChoices().getSlots()) {
            Choice c = slot.getRegion();
            drop(slot, c.row, c.col);
        }
        // After the last drop and 2 s of frames an Overlay shows; tapping (240, 700) then brings
        // up the DailyStore panel.
        h.frames(2);
        assertTrue(shownOf(com.game.ui.Overlay.class) != null);
        h.tap(240, 700);
        assertTrue(shownOf(DailyStore.class) != null);
        assertTrue(h.texts().contains("Cleared!"));
        assertEquals(2, prefs().getLong("unlockedLevel", 0));
        assertEquals(1, prefs().getLong("bestLevel", 0));
    }

    @Test
    public void aPieceStaysWhereItFitsAndGoesBackWhereItOverlapsUntilRefresh() {
        h.start();
        h.game().startLevel(1);
        h.frames(0.2f);
        Board board = play().getBoard();
        List<Effect> slots = play().getChoices().getSlots();
        Effect a = slots.get(0), b = slots.get(1);
        Choice ca = a.getRegion(), cb = b.getRegion();
        drop(a, ca.row, ca.col);
        // Cell offsets are relative to the piece's own place, so (r, k) is the board cell this
        // first cell covers.
        int[] cell = ca.cells.get(0);
        int r = ca.row + cell[0], k = ca.col + cell[1];
        assertFalse(a.isVisible());
        assertEquals(ca.color, board.tokenAt(r, k));
        // The slot's home position is kept to check that a refused drop returns it there.
        float x = b.getX(), y = b.getY();
        // b's first cell onto a's first cell
        drop(b, r - cb.cells.get(0)[0], k - cb.cells.get(0)[1]);
        assertTrue(b.isVisible());
        assertEquals(x, b.getX(), 0.01f);
        assertEquals(y, b.getY(), 0.01f);
        assertEquals(ca.color, board.tokenAt(r, k));
        // (115, 55) is the refresh that takes a back off the board, and tokenAt gives -1 for an
        // empty cell.
        h.tap(115, 55);
        assertTrue(a.isVisible());
        assertEquals(-1, board.tokenAt(r, k));
    }

    @Test
    public void hintSpendsASavedLifeAndShowsWhereAPieceGoesThenTellsNoneAreLeft() {
        h.start();
        h.game().startLevel(1);
        h.frames(0.2f);
        // (430, 50) is the hint button, and each use takes one of the saved lives, which default
        // to 3.
        h.tap(430, 50);
        assertEquals(2, prefs().getLong("lives", 3));
        Effect hint = null;
        // The hint is the Effect added straight to the play screen; if several show, the last one
        // is kept.
        for (Actor actor : h.shown()) {
            if (actor instanceof Effect && actor.getParent() == play()) hint = (Effect) actor;
        }
        Choice c = hint.getRegion();
        // The hint sits at the piece's own place, set by its bottom-left corner. A 2-row piece at
        // row 0, col 1 lands at (132, 569).
        assertEquals(78 + c.col * 54, hint.getX(), 0.01f);
        assertEquals(353 + (6 - c.row - c.height()) * 54, hint.getY(), 0.01f);
        // After these two taps the lives are at 0 but no message shows; it appears on the next
        // tap, made with no lives left.
        h.tap(430, 50);
        h.tap(430, 50);
        assertFalse(h.texts().contains("No hints left"));
        h.tap(430, 50);
        assertEquals(0, prefs().getLong("lives", 3));
        assertTrue(h.texts().contains("No hints left"));
        // Back closes the message and leaves the game screen open.
        h.back();
        assertFalse(h.texts().contains("No hints left"));
        assertTrue(h.screen() instanceof Game);
    }

    @Test
    public void aLevelAlwaysGivesTheSamePuzzleAndTheBestLevelOnlyRises() {
        h.start();
        h.game().startLevel(5);
        h.frames(0.2f);
        String five = PuzzleTest.text(play().getChoices().getOptions());
        h.game().startLevel(6);
        h.frames(0.2f);
        assertNotEquals(five, PuzzleTest.text(play().getChoices().getOptions()));
        h.game().startLevel(5);
        h.frames(0.2f);
        assertEquals(five, PuzzleTest.text(play().getChoices().getOptions()));
        // Starting level 2 after 5 and 6 leaves bestLevel at 6, the highest level started.
        h.game().startLevel(2);
        h.frames(0.2f);
        assertEquals(6, prefs().getLong("bestLevel", 0));
    }

    private PlayScreen play() {
        return ((Game) h.screen()).getPlayScreen();
    }

    /** Drags a slot by its first cell so the piece's top-left lands on board cell (row, col). */
    private void drop(Effect slot, int row, int col) {
        Choice c = slot.getRegion();
        int[] cell = c.cells.get(0);
        // The start point is the centre of the first cell inside the slot, with the row flipped
        // because slot y goes up. Cell (0, 0) of a 2-row piece is at (27, 81).
        float[] from = slot.localToStage(cell[1] * 54 + 27, (c.height() - 1 - cell[0]) * 54 + 27);
        h.drag(from[0], from[1], 78 + col * 54 + c.width() * 27, 353 + (6 - row) * 54 - c.height() * 27);
    }

    /**
     * First shown actor of the given type, or null.
     */
    private Actor shownOf(Class<?> type) {
        for (Actor actor : h.shown()) {
            if (type.isInstance(actor)) return actor;
        }
        return null;
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and this reads the saved file named settings.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }
}
