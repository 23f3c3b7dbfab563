/*
 * Plays quick runs end to end through a GameHarness. start() taps from the menu to the play screen
 * and deals the first round, and it sets the panel field that solve() and place() read, so every
 * test calls it first. The tests then step frames, tap, drag and press back while checking token
 * bulbs, the timer label, panel touchability, saved preferences and stage texts.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.assets.Game;
import com.game.assets.MenuScreen;
import com.game.assets.Tutorial;
import com.game.assets.data.SoundSettings;
import com.game.assets.model.Choice;
import com.game.ui.ChoicePanel;
import com.game.ui.Effect;
import com.game.ui.TimerBar;
import com.game.ui.TokenIndicator;
import com.game.ui.TurnCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class QuickPlayTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own harness and
     * panel.
     */
    private final GameHarness h = new GameHarness();
    private ChoicePanel panel;

    /** Start button deals the first round; each time up spends a token and plays on; the third ends the run. */
    @Test
    public void quickRunSpendsItsTokensToTheEnd() {
        start();
        TokenIndicator tokens = find(h.stage().getRoot(), TokenIndicator.class);
        Label seconds = (Label) find(h.stage().getRoot(), TimerBar.class).getChildren().get(1);
        int n = panel.getSlots().size();
        // Expected time limit in seconds from the number of pieces dealt: 2 pieces give 10, 4 give
        // 20, 6 give 50, 7 or more give 90.
        int limit = n < 3 ? 10 : n < 5 ? 20 : n < 7 ? 50 : 90;
        h.frames(0.4f);
        for (int spent = 0; spent < 3; spent++) {
            // Within each pass the bulb count holds at 3 - spent until the limit's last second
            // runs out, then drops by one; on the first pass 3 becomes 2.
            h.frames(limit - 1);
            assertEquals(3 - spent, bulbs(tokens));
            h.frames(1);
            assertEquals(2 - spent, bulbs(tokens));
            assertEquals(Touchable.disabled, panel.getTouchable());
            // The restart check is skipped on the third pass, because the last token ends the run
            // instead of playing on.
            h.frames(1.5f);
            if (spent < 2) {
                // played on: the timer restarted at the full limit, the panel takes touches again
                assertEquals("" + limit, seconds.getText().toString());
                assertEquals(Touchable.enabled, panel.getTouchable());
            }
        }
        assertTrue(h.texts().contains("Time's up!"));
        assertTrue(h.texts().contains("Rounds played: 0"));
        // the ended run's board takes no piece, even from below the result panel
        Effect slot = panel.getSlots().get(panel.getSlots().size() - 1);
        place(slot);
        assertTrue(slot.isVisible());
        h.back();
        assertEquals(MenuScreen.class, h.screen().getClass());
    }

    /** Best round saved only when beaten; a full ring grants 1 life below 5 rounds, else 2; tutorial once on back. */
    @Test
    public void clearedRoundsRingLivesAndTutorial() {
        start();
        // Reads here go straight to the "settings" SharedPreferences, where another Preferences
        // object's puts only appear after its flush, so these checks see only saved values.
        Preferences prefs = Gdx.app.getPreferences("settings");
        solve();
        assertEquals(1, prefs.getLong("bestRound", 0));
        // a best of 5 is not beaten by rounds 2 to 4
        SoundSettings.bestRound = 5;
        for (int i = 0; i < 4; i++) solve();
        assertEquals(1, prefs.getLong("bestRound", 0));
        // the fifth clear fills the outer ring: round 1, one life
        assertTrue(h.texts().contains("+1"));
        assertEquals(4, prefs.getLong("lives", 0));
        // rings of 4, 3 and 2 segments, then one of the next 2: the clear after them ends round 5
        TurnCounter turns = find(h.stage().getRoot(), TurnCounter.class);
        // Each update lights one segment, with 0.6 s of frames after it; round 1 is already
        // counted, and the rings of 4, 3 and 2 bring the count to 4.
        for (int i = 0; i < 10; i++) {
            turns.update();
            h.frames(0.6f);
        }
        assertEquals(4, turns.getRounds());
        h.back();
        assertFalse(h.texts().contains("+1"));
        solve();
        assertEquals(5, turns.getRounds());
        assertTrue(h.texts().contains("+2"));
        assertEquals(6, prefs.getLong("lives", 0));

        h.back();
        Tutorial tutorial = find(h.stage().getRoot(), Tutorial.class);
        assertFalse(tutorial.isActive());
        h.back();
        assertTrue(tutorial.isActive());
        h.back();
        assertEquals(MenuScreen.class, h.screen().getClass());
    }

    private void start() {
        h.start();
        // The first tap must leave the board empty: pieces are only dealt by the tap at (240,
        // 400).
        h.tap(90, 370);
        // Game is com.game.assets.Game here, not libGDX's; the cast fails the test if another
        // screen is showing.
        panel = ((Game) h.screen()).getPlayScreen().getChoices();
        assertTrue(panel.getSlots().isEmpty());
        h.tap(240, 400);
        assertFalse(panel.getSlots().isEmpty());
    }

    /** Drags every piece to its own place, waits for the pass animation and taps on. */
    private void solve() {
        // Walks a copy, since placing pieces may change the panel's slot list and iterating the
        // live list while it changes could fail.
        for (Effect slot : new ArrayList<Effect>(panel.getSlots())) place(slot);
        h.frames(2);
        h.tap(240, 600);
    }

    /** Drags the piece from its slot to its own place on the board. */
    private void place(Effect slot) {
        Choice c = slot.getRegion();
        float[] from = slot.localToStage(slot.getWidth() / 2, slot.getHeight() / 2);
        // Aims at the centre of the piece's place in the same stage coordinates as from. Cells are
        // 54 px and column 0 starts at x 78. Rows count down from the top, so row 6 sits lowest: a
        // 1 x 1 piece at column 0, row 6 aims at (105, 326).
        h.drag(from[0], from[1], 78 + c.col * 54 + c.width() * 27, 353 + (6 - c.row) * 54 - c.height() * 27);
    }

    private static int bulbs(TokenIndicator tokens) {
        int n = 0;
        for (int i = 1; i < 9; i += 3) n += tokens.getChildren().get(i).isVisible() ? 1 : 0;
        return n;
    }

    /**
     * Depth-first search that returns the first actor of the type, the root included. It returns
     * null when none matches, which makes the caller's next use throw.
     */
    private static <T> T find(Actor actor, Class<T> type) {
        if (type.isInstance(actor)) return type.cast(actor);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                T found = find(child, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
