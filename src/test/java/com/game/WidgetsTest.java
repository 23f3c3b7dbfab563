/*
 * Checks widget animations and counters on their own. Each test starts a harness so Assets is
 * loaded, builds the widget itself and steps it with act(), which ticks 0.05 s at a time.
 * Positions, alpha, visibility and label text of the widget's children are then compared with the
 * expected timings and orders.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.assets.Assets;
import com.game.ui.ActorRow;
import com.game.ui.FlyInRow;
import com.game.ui.QuadAnimation;
import com.game.ui.TokenIndicator;
import com.game.ui.TurnCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /** ActorRow's staggered fall, FlyInRow's interleaved icons, QuadAnimation's four moves back to the start. */
    @Test
    public void animationsRunAsTheirCommentsSay() {
        new GameHarness().start();
        ActorRow row = new ActorRow(Assets.backgroundImage, Assets.floorBackground);
        row.reveal(true);
        // cells fall from 800 one by one, 2 s apart, in the order 2, 0, 1, 4, 3, and again every 10 s
        int[] order = {2, 0, 1, 4, 3};
        for (int k = 0; k < 5; k++) {
            // The first step is 1 s and later ones 2 s, so each check lands inside one cell's
            // fall. That cell is between 800 and below zero, the next still waits at 800, and the
            // previous has landed at minus its height.
            act(row, k == 0 ? 1 : 2);
            float y = cell(row, order[k]).getY();
            assertTrue(y < 800 && y > -cell(row, order[k]).getHeight());
            if (k < 4) assertEquals(800, cell(row, order[k + 1]).getY(), 0);
            if (k > 0) assertEquals(-cell(row, order[k - 1]).getHeight(), cell(row, order[k - 1]).getY(), 0);
        }
        // At 11 s the cycle has restarted at 10 s, so cell 2 is falling again.
        act(row, 2);
        assertTrue(cell(row, 2).getY() > -cell(row, 2).getHeight() && cell(row, 2).getY() < 800);

        // FlyInRow: icons 0, 2, 4 take slots 0..2, icons 1, 3, 5, 6 slots 3..6; one starts each 0.2 s
        FlyInRow fly = new FlyInRow(Assets.tutorialIcon, Assets.starIcon);
        float head = fly.getChildren().get(0).getHeight(), icon = fly.getChildren().get(1).getHeight();
        List<Integer> first = new ArrayList<Integer>(), second = new ArrayList<Integer>();
        for (int m = 0; m < 7; m++) {
            // Turns an icon's y into one of seven slots of the head's height. Even icons below 6
            // (0, 2, 4) go to the first list, the rest to the second.
            int slot = Math.round((fly.getChildren().get(m + 1).getY() + head / 2 + icon / 2) * 7 / head);
            (m % 2 == 0 && m < 6 ? first : second).add(slot);
        }
        assertTrue(first.containsAll(Arrays.asList(0, 1, 2)) && second.containsAll(Arrays.asList(3, 4, 5, 6)));
        for (int m = 0; m < 7; m++) {
            // Icons start at 0.1 s and then every 0.2 s, so after 0.1 + 0.2m seconds exactly m + 1
            // of them have a visible alpha.
            act(fly, m == 0 ? 0.1f : 0.2f);
            int started = 0;
            // Children 1 to 7 are the icons; child 0 is the head measured above.
            for (Actor a : fly.getChildren().subList(1, 8)) started += a.getColor().a > 0 ? 1 : 0;
            assertEquals(m + 1, started);
        }

        // QuadAnimation: four moves of its 2 x 2 cells, the last back to the start
        QuadAnimation quad = new QuadAnimation(Assets.starIcon);
        // Each row holds x, y for the four cells. The first is the state at 0.45 s, each next is
        // 0.5 s later, and the last repeats the first.
        float[][] moves = {{-40, 40, -40, 0, -40, 80, 0, 0}, {20, 0, -20, 40, -60, 0, -20, 0},
                {-60, 0, 20, 40, -20, 0, -20, 40}, {-40, 0, 0, 0, -40, 40, 0, 40}, {-40, 40, -40, 0, -40, 80, 0, 0}};
        act(quad, 0.45f);
        for (float[] move : moves) {
            for (int c = 0; c < 4; c++) {
                assertEquals(move[2 * c], quad.getChildren().get(c).getX(), 0.01f);
                assertEquals(move[2 * c + 1], quad.getChildren().get(c).getY(), 0.01f);
            }
            act(quad, 0.5f);
        }
    }

    /** The ring's stages run 5, 4, 3, 2, 2 segments, each full ring a round; tokens go left to right, then clamp. */
    @Test
    public void ringStagesAndTokenSpending() {
        new GameHarness().start();
        TurnCounter turns = new TurnCounter();
        turns.reset();
        Group ring = (Group) turns.getChildren().get(0);
        Label count = (Label) ((Group) turns.getChildren().get(1)).getChildren().get(0);
        // Ring child indices expected lit after each stage; child 0 is skipped, and the fifth
        // stage reuses 13 and 14.
        String[] shown = {"[1, 2, 3, 4, 5]", "[6, 7, 8, 9]", "[10, 11, 12]", "[13, 14]", "[13, 14]"};
        for (int r = 0; r < 5; r++) {
            assertTrue(turns.isFinished());
            // Splitting on commas gives the stage's segment count: "[6, 7, 8, 9]" has 4 parts, so
            // 4 updates.
            for (int s = shown[r].split(",").length; s > 0; s--) turns.update();
            assertEquals(shown[r], visible(ring).toString());
            act(turns, 0.6f);
            assertEquals("" + (r + 1), count.getText().toString());
        }
        assertEquals(5, turns.getRounds());

        // each token spent ticks at once and runs finish after its animation, the last one miss; then nothing
        TokenIndicator tokens = new TokenIndicator();
        // The counters live in an array because lambdas can only capture effectively final
        // variables; the slots are ticks, finishes and misses.
        final int[] calls = new int[3];
        tokens.setOnTick(() -> calls[0]++);
        tokens.setOnFinish(() -> calls[1]++);
        tokens.setOnMiss(() -> calls[2]++);
        // Each entry reads ticks, lit bulbs, finishes, misses. "3  2 1" has no bulbs left, and the
        // fourth advance changes nothing.
        String[] after = {"1 12 1 0", "2 2 2 0", "3  2 1", "3  2 1"};
        for (String expected : after) {
            tokens.advance();
            act(tokens, 2);
            assertEquals(expected, calls[0] + " " + bulbs(tokens) + " " + calls[1] + " " + calls[2]);
        }
        tokens.reset();
        assertEquals("012", bulbs(tokens));
    }

    private static String bulbs(TokenIndicator tokens) {
        String out = "";
        // Bulbs are children 1, 4 and 7; the other children of each group of three are not
        // counted.
        for (int i = 0; i < 3; i++) if (tokens.getChildren().get(3 * i + 1).isVisible()) out += i;
        return out;
    }

    private static List<Integer> visible(Group group) {
        List<Integer> out = new ArrayList<Integer>();
        for (int i = 1; i < group.getChildren().size(); i++) if (group.getChildren().get(i).isVisible()) out.add(i);
        return out;
    }

    private static Actor cell(ActorRow row, int i) {
        return row.getChildren().get(i + 1);
    }

    private static void act(Actor actor, float seconds) {
        // Rounds the time to 0.05 s steps: 2 s gives 40 calls, 0.45 s gives 9.
        for (int i = Math.round(seconds * 20); i > 0; i--) actor.act(0.05f);
    }
}
