/*
 * Shows three token slots, each built from a line, a bulb and a glow image, and counts them down.
 * advance() spends one token, calls a(false) on that slot's bulb and a(true) on its glow, and runs
 * onTick. It then queues an action sequence on the glow that ends by running onMiss for the third
 * slot and onFinish for the others. reset() sets the count back to three and puts every bulb and
 * glow back through the same setter calls. The callbacks must be set before advance(), since
 * onTick is run directly and the other two are read when the sequence is built.
 */
package com.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.assets.Assets;
import com.game.engine.BaseWidget;
import com.game.engine.actions.Conditions;

public class TokenIndicator extends BaseWidget {

    /**
     * Entry i of bulbs and of glows belongs to the same slot; both arrays must stay length three
     * to match the literal 3 in advance and reset.
     */
    private Image[] bulbs = new Image[3];

    private Image[] glows = new Image[3];

    /**
     * Tokens left, from 3 down to 0; advance() never leaves it below 0.
     */
    private int remaining;

    private Runnable onTick, onFinish, onMiss;

    public TokenIndicator() {

        for (int i = 0; i < this.bulbs.length; i++) {

            this.bulbs[i] = new Image(Assets.staminaIcon);
            this.bulbs[i].a(this.bulbs[i].p() / 2, this.bulbs[i].g() / 2);

            this.glows[i] = new Image(Assets.stamina3Icon);
            this.glows[i].a(this.glows[i].p() / 2, this.glows[i].g() / 2);

            Image line = new Image(Assets.stamina2Icon);
            // Slots are 35 apart: lines get 0, 35 and 70.
            line.i(i * 35);

            this.b(line);

            // Bulb and glow are added after the line, so they follow it in child order.
            this.b(this.bulbs[i]);
            this.b(this.glows[i]);

        }

        this.reset();

    }

    public void setOnTick(Runnable runnable) {

        this.onTick = runnable;

    }

    public void setOnFinish(Runnable runnable) {

        this.onFinish = runnable;

    }

    public void advance() {

        this.remaining--;

        // A call with no tokens left only undoes the decrement and does nothing else.
        if (this.remaining < 0) {

            this.remaining = 0;

        } else {

            // Maps the count after the decrement to a slot: remaining 2 gives 0, 1 gives 1, 0
            // gives 2, so slots are spent in index order.
            final int i = 3 - this.remaining - 1;

            this.bulbs[i].a(false);
            this.glows[i].a(true);

            // Called without a null check, so setOnTick must come before the first advance.
            onTick.run();

            // this.onMiss and this.onFinish are read now, when the sequence is built, so replacing
            // them later does not affect sequences already queued; i == 2 picks onMiss.
            this.glows[i].a(Actions.a(Actions.c(2, 2, 0.3f, Interpolation.D), Actions.c(1.6f, 1.6f, 0.3f, Interpolation.D),
                    Actions.c(1.8f, 1.8f, 0.3f, Interpolation.D), Actions.a(Actions.b(-130, -40, 0.6f, Interpolation.D), Actions.c(0.5f, 0.5f, 0.6f, Interpolation.D),
                            Actions.a(0.1f, 0.6f, Interpolation.D)), Actions.visible(false), Conditions.choose(i == 2, Actions.run(this.onMiss),
                            Actions.run(this.onFinish))));

        }

    }

    /**
     * Sets the action run after the animation of the last token; the
     * animations of the other tokens run the one set by setOnFinish.
     *
     * @param runnable
     *            the action to run after the last token.
     */
    public void setOnMiss(Runnable runnable) {

        this.onMiss = runnable;

    }

    public void reset() {

        // Back to three tokens; every slot gets the same values whatever state it was in.
        this.remaining = 3;

        for (int i = 0; i < 3; i++) {

            this.bulbs[i].b();

            this.bulbs[i].i(i * 35);
            this.bulbs[i].j(0);

            this.bulbs[i].b(1, 1, 1, 1);

            this.bulbs[i].e(1);

            this.bulbs[i].a(true);

            this.glows[i].b();

            // Glow values are the bulb's i * 35 and 0, shifted by -5 and -4.
            this.glows[i].i(i * 35 - 5);
            this.glows[i].j(-4);

            this.glows[i].b(1, 1, 1, 1);

            this.glows[i].e(1);

            this.glows[i].a(false);

        }

    }

}
