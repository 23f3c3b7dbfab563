/*
 * Scripted runner rather than an assertion test. It boots the game with GameHarness, runs each
 * ';'-separated step of the play system property, and prints the screen and shown texts after
 * every step.
 */
package com.game;

import com.badlogic.gdx.scenes.scene2d.Actor;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the game in its Android host and plays the steps of -Dplay, e.g.
 * "tap 240 400; wait 2; back; drag 100 200 300 500; dump", printing the screen and its texts after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        GameHarness h = new GameHarness().start();
        h.frames(2);
        report(h, "start");
        // With no property there are no steps, only the start report.
        String steps = System.getProperty("play", "");
        for (String step : steps.split(";")) {
            String[] w = step.trim().split("\\s+");
            // Empty chunks, such as one after a trailing ';', are skipped. An unknown word still
            // gets the wait and report below, and a missing number throws and fails the run.
            if (w[0].isEmpty()) {
                continue;
            }
            if (w[0].equals("tap")) {
                h.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
            } else if (w[0].equals("drag")) {
                h.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
            } else if (w[0].equals("back")) {
                h.back();
            } else if (w[0].equals("wait")) {
                h.frames(Float.parseFloat(w[1]));
            } else if (w[0].equals("dump")) {
                // Lists every shown actor with its stage position and scaled size.
                for (Actor actor : h.shown()) {
                    float[] xy = actor.localToStage(0, 0);
                    System.out.printf("  %s at %.0f,%.0f size %.0fx%.0f%n", actor.getClass().getName(), xy[0], xy[1],
                            actor.getWidth() * actor.getScaleX(), actor.getHeight() * actor.getScaleY());
                }
            }
            // Half a second after every step gives the screen time to change before the report.
            h.frames(0.5f);
            report(h, step.trim());
        }
    }

    private static void report(GameHarness h, String step) {
        System.out.println("[" + step + "] screen: " + h.game().getScreen().getClass().getSimpleName() + ", texts: " + h.texts()
                + (h.controller.get().isFinishing() ? " (the app has exited)" : ""));
    }
}
