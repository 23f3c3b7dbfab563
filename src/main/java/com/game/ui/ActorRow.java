/*
 * Builds a widget with one head image and five cell images, and sends the cells through reveal().
 * Passing false runs the same two calls on every cell. Passing true calls a(true) on each cell and
 * gives it an action, in a fixed order with a start that grows by list position. The constructor
 * ends with reveal(false), so a new row starts in whatever state that branch sets up.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.engine.BaseWidget;

import java.util.ArrayList;

public class ActorRow extends BaseWidget {

    /**
     * Five cells: the loop, the 2.5 offset and both reveal branches rely on this length, and the
     * order list in reveal names indices 0 to 4 directly.
     */
    private Image[] cells = new Image[5];

    public ActorRow(TextureRegion headRegion, TextureRegion cellRegion) {

        // Head.
        this.b(new Image(headRegion));

        for (int i = 0; i < this.cells.length; i++) {

            this.cells[i] = new Image(cellRegion);

            this.cells[i].a(false);

            // i - 2.5 gives -2.5, -1.5, -0.5, 0.5 and 1.5 for i from 0 to 4, scaled by the cell's
            // own p() result and added to 240.
            this.cells[i].i(240 + this.cells[i].p() * (i - 2.5f));
            this.cells[i].j(800);

            this.b(this.cells[i]);

        }

        this.reveal(false);

    }

    public void reveal(boolean show) {

        if (!show) {

            for (int i = 0; i < this.cells.length; i++) {

                this.cells[i].a(false);
                this.cells[i].b();

            }

        } else {

            // Order in which the cells are shown.
            ArrayList<Integer> order = new ArrayList<Integer>();
            // The position in this list, not the cell index, sets each cell's stagger: cell 2
            // first, then 0, 1, 4 and 3 last.
            order.add(2);
            order.add(0);
            order.add(1);
            order.add(4);
            order.add(3);

            for (int i = 0; i < order.size(); i++) {

                this.cells[order.get(i)].a(true);
                // Actions.b(2 * i) takes the list position, so the five cells get 0, 2, 4, 6 and
                // 8; cell 3, last in the list, gets 8.
                this.cells[order.get(i)].a(Actions.b(Actions.b(2 * i), Actions.a(Actions.b(Actions.c(this.cells[order.get(i)].q(), 800),
                        Actions.b(this.cells[order.get(i)].q(), -this.cells[order.get(i)].g(), 2.5f, Interpolation.D), Actions.b(7.5f)))));

            }

        }

    }

}
