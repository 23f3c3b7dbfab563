/*
 * Builds a head image and seven cell images whose vertical slots come from two index lists
 * interleaved into one order. Each cell is placed from its slot and then given its own action,
 * wrapped in Actions.delay of 0.2 times its creation index. That gives 0, 0.2 and so on up to 1.2
 * for the seventh cell. The flipped flag picks the sign of the head's first value and of every
 * cell's horizontal offsets.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.engine.BaseWidget;
import com.game.util.RandomSeq;

import java.util.ArrayList;
import java.util.List;

public class FlyInRow extends BaseWidget {

    public FlyInRow(TextureRegion headRegion, TextureRegion cellRegion) {

        // Defaults flipped to true.
        this(headRegion, cellRegion, true);

    }

    public FlyInRow(TextureRegion headRegion, TextureRegion cellRegion, boolean flipped) {

        Image head = new Image(headRegion);

        this.b(head);

        // flipped chooses 1 or -1 here, and negative or positive offsets for the head and each
        // cell below.
        head.f(flipped ? 1 : -1);
        head.i(flipped ? -head.p() : head.p());
        head.j(-head.g() / 2);

        List<Integer> first = RandomSeq.indices(3);
        List<Integer> second = RandomSeq.indices(4);

        // Interleaves both sequences; the second one covers the slots after the first three.
        ArrayList<Integer> order = new ArrayList<Integer>();

        // Each pass takes one entry from each list and adds 3 to the second list's entries, so
        // they follow the first list's three values. With three and four entries, first-list
        // values land at positions 0, 2 and 4, and second-list values at 1, 3, 5 and 6.
        while (!first.isEmpty() || !second.isEmpty()) {

            if (!first.isEmpty()) order.add(first.remove(0));
            if (!second.isEmpty()) order.add(second.remove(0) + 3);

        }

        // Seven cells, one per order entry; order.get(m) needs at least seven entries collected
        // above.
        for (int m = 0; m < 7; m++) {

            final Image icon = new Image(cellRegion);

            this.b(icon);

            icon.i(flipped ? -icon.p() : 0);
            // Slot s sits s/7 of head.g() up from minus half head.g(), less half the cell's g().
            // For example, with head.g() 140 and cell g() 20, slot 3 gives 60 - 70 - 10 = -20.
            icon.j(order.get(m) * head.g() / 7 - head.g() / 2 - icon
                    .g() / 2);

            icon.b(1, 1, 1, 0);

            // The first inner group repeats the placement values computed above alongside
            // Actions.a(1.0f) and Actions.d(0.6f, 0.6f). The second group passes ±200 chosen by
            // flipped and 1.4 to each of its three calls.
            icon.a(
                Actions.delay(
                    0.2f * m,
                    Actions.a(
                        Actions.b(
                            Actions.a(
                                    Actions.c(flipped ? -icon.p() : 0, order.get(m) * head.g()
                                            / 7 - head.g() / 2 - icon.g()
                                            / 2), Actions.a(1.0f),
                                    Actions.d(0.6f, 0.6f)),
                            Actions.a(
                                    Actions.a(flipped ? -200 : 200, 0, 1.4f),
                                    Actions.a(0f, 1.4f, Interpolation.e),
                                    Actions.c(1.5f, 1.5f, 1.4f)))))
            );

        }

    }

}
