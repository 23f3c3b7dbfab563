/*
 * A countdown drawn as a dial with a whole-second label, both centred on the widget's origin. Each
 * a(delta) call first passes delta to BaseWidget. Only when the widget is active, started and
 * running does it take delta off remaining, clamped at 0. The first time remaining reaches warnAt,
 * it turns the label red and plays the warning sound. At 0 it clears started and runs onZero.
 * setLimit and setWarnAt clear warned, so a new round warns again.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.assets.Assets;
import com.game.assets.SoundAssets;
import com.game.engine.BaseWidget;

/**
 * The quick round's countdown, centred on its position: a dial with the seconds left. Counts
 * down while started and running; at the warning time it plays a sound once and turns red;
 * at zero it stops and runs the runnable given to setOnTimeUp.
 */
public class TimerBar extends BaseWidget {

    private final Label seconds;
    private Runnable onZero;
    private float remaining;
    private int warnAt;
    private boolean started, running, warned;

    public TimerBar() {
        Image dial = new Image(Assets.circle1Icon);
        // Negative offsets put the dial's centre on (0, 0).
        dial.setPosition(-dial.getWidth() / 2, -dial.getHeight() / 2);
        addActor(dial);

        seconds = new Label("0", new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
        seconds.setFontScale(0.4f);
        seconds.setWidth(0);
        seconds.setHeight(0);
        seconds.setAlignment(1);
        addActor(seconds);
    }

    /** Runs when the time is up. */
    public void setOnTimeUp(Runnable onZero) {
        this.onZero = onZero;
    }

    public void setLimit(int limit) {
        // started is left as it is; setLimit only loads the time and resets the warning.
        remaining = limit;
        warned = false;
        seconds.setColor(Color.WHITE);
        showSeconds();
    }

    public void setWarnAt(int warnAt) {
        this.warnAt = warnAt;
        warned = false;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Shown and counting (quick mode) or hidden. */
    public void setRunning(boolean running) {
        this.running = running;
        setVisible(running);
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (!isActive() || !started || !running) return;
        // Clamped, so the label never shows a negative number and the zero test below is exact.
        remaining = Math.max(0, remaining - delta);
        // Example: with warnAt 5, remaining going from 5.02 to 4.99 triggers here; warned stops it
        // from triggering again on later frames.
        if (!warned && remaining <= warnAt) {
            warned = true;
            seconds.setColor(1, 0.3f, 0.3f, 1);
            SoundAssets.playSound(SoundAssets.time1Sound);
        }
        showSeconds();
        if (remaining == 0) {
            // Cleared before onZero, so later frames stop counting; onZero can restart the count
            // with start.
            started = false;
            onZero.run();
        }
    }

    private void showSeconds() {
        // Rounds up, so 4.2 s left shows 5 and the label reads 0 only at exactly 0.
        seconds.setText("" + (int) Math.ceil(remaining));
    }
}
