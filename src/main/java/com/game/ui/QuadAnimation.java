/*
 * Lays out four images that share one region and, in the constructor, queues one action on the
 * widget. That action runs four Runnables in order, each followed by Actions.b(0.5f). Each
 * runnable hands every cell a new Actions.b call with its own pair, 0.4f and Interpolation.D, so
 * all four cells receive their actions at the same moment. The fourth runnable passes each cell
 * the same pair the constructor gave it through b().
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.engine.BaseWidget;

public class QuadAnimation extends BaseWidget {

    /**
     * All four use the same cellRegion, so only the pairs below tell them apart.
     */
    private Image cellA, cellB, cellC, cellD;

    public QuadAnimation(TextureRegion cellRegion) {

        this.cellA = new Image(cellRegion);
        this.b(this.cellA);

        this.cellB = new Image(cellRegion);
        this.b(this.cellB);

        this.cellC = new Image(cellRegion);
        this.b(this.cellC);

        this.cellD = new Image(cellRegion);
        this.b(this.cellD);

        // The four pairs take each combination of -40 or 0 with 0 or 40, one per cell.
        this.cellA.b(-40, 0);
        this.cellB.b(0, 0);
        this.cellC.b(-40, 40);
        this.cellD.b(0, 40);

        // Each runnable starts four cell actions together instead of waiting for earlier ones;
        // only the Actions.b(0.5f) steps between runnables space the sets apart.
        a(Actions.a(Actions.a(Actions.run(new Runnable() {

            @Override
            public void run() {

                QuadAnimation.this.cellA.a(Actions.b(-40, 40, 0.4f, Interpolation.D));
                QuadAnimation.this.cellB.a(Actions.b(-40, 0, 0.4f, Interpolation.D));
                QuadAnimation.this.cellC.a(Actions.b(-40, 80, 0.4f, Interpolation.D));
                QuadAnimation.this.cellD.a(Actions.b(0, 0, 0.4f, Interpolation.D));

            }

        }), Actions.b(0.5f), Actions.run(new Runnable() {

            @Override
            public void run() {

                // Second set: every pair differs from both the first set and the starting pairs.
                QuadAnimation.this.cellA.a(Actions.b(20, 0, 0.4f, Interpolation.D));
                QuadAnimation.this.cellB.a(Actions.b(-20, 40, 0.4f, Interpolation.D));
                QuadAnimation.this.cellC.a(Actions.b(-60, 0, 0.4f, Interpolation.D));
                QuadAnimation.this.cellD.a(Actions.b(-20, 0, 0.4f, Interpolation.D));

            }

        }), Actions.b(0.5f), Actions.run(new Runnable() {

            @Override
            public void run() {

                QuadAnimation.this.cellA.a(Actions.b(-60, 0, 0.4f, Interpolation.D));
                QuadAnimation.this.cellB.a(Actions.b(20, 40, 0.4f, Interpolation.D));
                QuadAnimation.this.cellC.a(Actions.b(-20, 0, 0.4f, Interpolation.D));
                QuadAnimation.this.cellD.a(Actions.b(-20, 40, 0.4f, Interpolation.D));

            }

        }), Actions.b(0.5f), Actions.run(new Runnable() {

            @Override
            public void run() {

                // Cell for cell, these are the pairs the constructor passed to b().
                QuadAnimation.this.cellA.a(Actions.b(-40, 0, 0.4f, Interpolation.D));
                QuadAnimation.this.cellB.a(Actions.b(0, 0, 0.4f, Interpolation.D));
                QuadAnimation.this.cellC.a(Actions.b(-40, 40, 0.4f, Interpolation.D));
                QuadAnimation.this.cellD.a(Actions.b(0, 40, 0.4f, Interpolation.D));

            }

        }), Actions.b(0.5f))));

    }

}
