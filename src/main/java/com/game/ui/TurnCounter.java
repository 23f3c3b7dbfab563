/*
 * Counts turns and rounds, and shows the round count in a label under a segmented ring. The ring
 * has four stages, with 5, 4, 3 and 2 segments. Each update() calls a(true) on the first segment
 * of the current stage whose s() is false. Once that stage's last segment reports true, it
 * schedules a runnable behind Actions.delay(0.5f) that resets all segments, moves to the next
 * stage and writes one more round to the label. nextTurn() only increments turns, and reset()
 * zeroes both counts and sets the ring back to stage 5.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.assets.Assets;
import com.game.assets.data.Strings;
import com.game.engine.BaseWidget;

public class TurnCounter extends BaseWidget {

    /** Segmented ring widget. */
    SegmentRing ring = new SegmentRing();

    /** Panel holding the labels. */
    Group panel;

    /** Label displaying the round counter. */
    private Label counterLabel;

    /** Information of game turns and rounds. */
    private long rounds, turns;

    /**
     * Ring is added first and the label panel second, so the panel follows the ring in child
     * order.
     */
    public TurnCounter() {

        super();

        // Adds content.
        this.b(this.ring);

        this.panel = new Group();

        this.b(this.panel);

        this.counterLabel = new Label("0", new Label.LabelStyle(Assets.fontRegular, Color.WHITE));

        // Both labels get h(0) and a(1); they differ only in k (0.5 here, 0.45 below) and in the
        // pair passed to b(), with -20 here and -50 below.
        this.counterLabel.h(0);
        this.counterLabel.k(0.5f);
        this.counterLabel.a(1);
        this.counterLabel.b(0, -20);

        this.panel.b(this.counterLabel);

        Label label = new Label(Strings.turnsLabel, new Label.LabelStyle(Assets.fontRegular, Color.WHITE));

        label.h(0);
        label.k(0.45f);
        label.a(1);
        label.b(0, -50);

        this.panel.b(label);

    }

    /**
     * Rises when a filled stage's delayed runnable runs, not when update() first sees the fill.
     */
    public long getRounds() {

        return this.rounds;

    }

    /**
     * Changed only by nextTurn and reset; the ring never reads it.
     */
    public long getTurns() {

        return this.turns;

    }

    public void reset() {

        this.rounds = 0;
        this.turns = 0;

        // Text rewrite followed by x(), the same two calls the ring's runnables use after each
        // round.
        this.counterLabel.a("" + this.rounds);
        this.counterLabel.x();

        this.ring.resetAll();

    }

    /**
     * True only when every segment of the current stage reports false from s(), as right after
     * resetAll(); one segment reporting true gives false.
     */
    public boolean isFinished() {

        return this.ring.isComplete();

    }

    public void update() {

        this.ring.update();

    }

    /**
     * Independent of the ring; update() must be called separately to advance it.
     */
    public void nextTurn() {

        this.turns++;

    }

    /**
     * Inner class representing a segmented ring.
     *
     */
    class SegmentRing extends BaseWidget {

        /** Stage of the ring. */
        int stage;

        /** Segments. */
        Image[] outerSegments = new Image[5];
        /**
         * Sized in the constructor to 4, 3 and 2 entries, against 5 for outerSegments.
         */
        Image[] secondSegments;
        Image[] thirdSegments;
        Image[] innerSegments;

        public SegmentRing() {

            super();

            // Background segment.
            Image backgroundSegment = new Image(Assets.rank11Icon);

            // The negated halves of the background's p() and g() results; segment values below are
            // measured from those halves.
            backgroundSegment.b(-backgroundSegment.p() / 2, -backgroundSegment.g() / 2);

            this.b(backgroundSegment);

            // Outer ring.
            for (int i = 0; i < 5; i++) {

                this.outerSegments[i] = new Image(Assets.rank22Icon);
                // Every outer segment gets identical values taken from outerSegments[0], and the
                // pair passed to a() is the negation of the pair passed to b(); only the d() call
                // further down sets them apart.
                this.outerSegments[i].b(-2, backgroundSegment.g() / 2 - this.outerSegments[0].g());
                this.outerSegments[i].a(2, this.outerSegments[0].g() - backgroundSegment.g() / 2);

                this.b(this.outerSegments[i]);

            }

            // Second ring.
            this.secondSegments = new Image[4];

            // Second, third and inner segments follow one pattern: half the background's p() and
            // g() minus index 0's own, with a() getting the negated pair; index 0 supplies the
            // values for its siblings too.
            this.secondSegments[0] = new Image(Assets.rank33Icon);
            this.secondSegments[0].b(backgroundSegment.p() / 2 - this.secondSegments[0].p(),
                    backgroundSegment.g() / 2 - this.secondSegments[0].g());
            this.secondSegments[0].a(this.secondSegments[0].p() - backgroundSegment.p() / 2,
                    this.secondSegments[0].g() - backgroundSegment.g() / 2);

            this.b(this.secondSegments[0]);

            this.secondSegments[1] = new Image(Assets.rank33Icon);
            this.secondSegments[1].b(backgroundSegment.p() / 2 - this.secondSegments[0].p(),
                    backgroundSegment.g() / 2 - this.secondSegments[0].g());
            this.secondSegments[1].a(this.secondSegments[0].p() - backgroundSegment.p() / 2,
                    this.secondSegments[0].g() - backgroundSegment.g() / 2);

            this.b(this.secondSegments[1]);

            this.secondSegments[2] = new Image(Assets.rank33Icon);
            this.secondSegments[2].b(backgroundSegment.p() / 2 - this.secondSegments[0].p(),
                    backgroundSegment.g() / 2 - this.secondSegments[0].g());
            this.secondSegments[2].a(this.secondSegments[0].p() - backgroundSegment.p() / 2,
                    this.secondSegments[0].g() - backgroundSegment.g() / 2);

            this.b(this.secondSegments[2]);

            this.secondSegments[3] = new Image(Assets.rank33Icon);
            this.secondSegments[3].b(backgroundSegment.p() / 2 - this.secondSegments[0].p(),
                    backgroundSegment.g() / 2 - this.secondSegments[0].g());
            this.secondSegments[3].a(this.secondSegments[0].p() - backgroundSegment.p() / 2,
                    this.secondSegments[0].g() - backgroundSegment.g() / 2);

            this.b(this.secondSegments[3]);

            // Third ring.
            this.thirdSegments = new Image[3];

            this.thirdSegments[0] = new Image(Assets.rank44Icon);
            this.thirdSegments[0].b(backgroundSegment.p() / 2 - this.thirdSegments[0].p(),
                    backgroundSegment.g() / 2 - this.thirdSegments[0].g());
            this.thirdSegments[0].a(this.thirdSegments[0].p() - backgroundSegment.p() / 2,
                    this.thirdSegments[0].g() - backgroundSegment.g() / 2);

            this.b(this.thirdSegments[0]);

            this.thirdSegments[1] = new Image(Assets.rank44Icon);
            this.thirdSegments[1].b(backgroundSegment.p() / 2 - this.thirdSegments[0].p(),
                    backgroundSegment.g() / 2 - this.thirdSegments[0].g());
            this.thirdSegments[1].a(this.thirdSegments[0].p() - backgroundSegment.p() / 2,
                    this.thirdSegments[0].g() - backgroundSegment.g() / 2);

            this.b(this.thirdSegments[1]);

            this.thirdSegments[2] = new Image(Assets.rank44Icon);
            this.thirdSegments[2].b(backgroundSegment.p() / 2 - this.thirdSegments[0].p(),
                    backgroundSegment.g() / 2 - this.thirdSegments[0].g());
            this.thirdSegments[2].a(this.thirdSegments[0].p() - backgroundSegment.p() / 2,
                    this.thirdSegments[0].g() - backgroundSegment.g() / 2);

            this.b(this.thirdSegments[2]);

            // Inner ring.
            this.innerSegments = new Image[2];

            this.innerSegments[0] = new Image(Assets.rank55Icon);
            this.innerSegments[0].b(backgroundSegment.p() / 2 - this.innerSegments[0].p(),
                    backgroundSegment.g() / 2 - this.innerSegments[0].g());
            this.innerSegments[0].a(this.innerSegments[0].p() - backgroundSegment.p() / 2,
                    this.innerSegments[0].g() - backgroundSegment.g() / 2);

            this.b(this.innerSegments[0]);

            this.innerSegments[1] = new Image(Assets.rank55Icon);
            this.innerSegments[1].b(backgroundSegment.p() / 2 - this.innerSegments[0].p(),
                    backgroundSegment.g() / 2 - this.innerSegments[0].g());
            this.innerSegments[1].a(this.innerSegments[0].p() - backgroundSegment.p() / 2,
                    this.innerSegments[0].g() - backgroundSegment.g() / 2);

            this.b(this.innerSegments[1]);

            // The values passed to d() are multiples of -360 divided by the segment count: -72,
            // -90, -120 and -180.
            for (int i = 0; i < 5; i++) this.outerSegments[i].d(i * -72 + 0);
            for (int i = 0; i < 4; i++) this.secondSegments[i].d(i * -90 + 0);
            for (int i = 0; i < 3; i++) this.thirdSegments[i].d(i * -120 + 0);
            for (int i = 0; i < 2; i++) this.innerSegments[i].d(i * -180 + 0);

        }

        /**
         * Leaves rounds alone; stage 5 is the starting stage, and every segment of all four rings
         * gets a(false).
         */
        public void resetAll() {

            this.stage = 5;

            for (Image s : this.innerSegments) s.a(false);
            for (Image s : this.thirdSegments) s.a(false);
            for (Image s : this.secondSegments) s.a(false);
            for (Image s : this.outerSegments) s.a(false);

        }

        /**
         * The ifs run in order 5, 4, 3, 2, but stage only changes inside delayed runnables, so one
         * call works on one stage's segments.
         */
        public void update() {

            // Picks the first segment in array order whose s() is false; if all are true, this
            // block does nothing.
            if (this.stage == 5) {

                for (Image s : this.outerSegments) {

                    if (!s.s()) {

                        s.a(true);

                        break;

                    }

                }

            }

            if (this.stage == 4) {

                for (Image s : this.secondSegments) {

                    if (!s.s()) {

                        s.a(true);

                        break;

                    }

                }

            }

            if (this.stage == 3) {

                for (Image s : this.thirdSegments) {

                    if (!s.s()) {

                        s.a(true);

                        break;

                    }

                }

            }

            if (this.stage == 2) {

                for (Image s : this.innerSegments) {

                    if (!s.s()) {

                        s.a(true);

                        break;

                    }

                }

            }

            // True once outerSegments[4] reports true from s(); stage changes only when the
            // delayed runnable runs, so later calls before then still meet this condition.
            if (this.stage == 5 && this.outerSegments[4].s()) {

                a(Actions.delay(0.5f, Actions.run(new Runnable() {

                    @Override
                    public void run() {

                        // Resets before assigning stage, because resetAll() sets stage to 5 and
                        // would overwrite the new value.
                        SegmentRing.this.resetAll();

                        SegmentRing.this.stage = 4;

                        // For example, five update() calls fill the outer ring; 0.5 later rounds
                        // goes from 0 to 1 and stage becomes 4.
                        TurnCounter.this.rounds++;
                        TurnCounter.this.counterLabel.a("" + TurnCounter.this.rounds);
                        TurnCounter.this.counterLabel.x();

                    }

                })));

            }

            if (this.stage == 4 && this.secondSegments[3].s()) {

                a(Actions.delay(0.5f, Actions.run(new Runnable() {

                    @Override
                    public void run() {

                        SegmentRing.this.resetAll();

                        SegmentRing.this.stage = 3;

                        TurnCounter.this.rounds++;
                        TurnCounter.this.counterLabel.a("" + TurnCounter.this.rounds);
                        TurnCounter.this.counterLabel.x();

                    }

                })));

            }

            if (this.stage == 3 && this.thirdSegments[2].s()) {

                a(Actions.delay(0.5f, Actions.run(new Runnable() {

                    @Override
                    public void run() {

                        SegmentRing.this.resetAll();

                        SegmentRing.this.stage = 2;

                        TurnCounter.this.rounds++;
                        TurnCounter.this.counterLabel.a("" + TurnCounter.this.rounds);
                        TurnCounter.this.counterLabel.x();

                    }

                })));

            }

            if (this.stage == 2 && this.innerSegments[1].s()) {

                a(Actions.delay(0.5f, Actions.run(new Runnable() {

                    @Override
                    public void run() {

                        SegmentRing.this.resetAll();

                        // Stage 2 leads back to stage 2, so after the first three stages the
                        // two-segment ring repeats, adding a round each time it fills.
                        SegmentRing.this.stage = 2;

                        TurnCounter.this.rounds++;
                        TurnCounter.this.counterLabel.a("" + TurnCounter.this.rounds);
                        TurnCounter.this.counterLabel.x();

                    }

                })));

            }

        }

        /**
         * Every stage is checked the same way against its own array.
         */
        public boolean isComplete() {

            if (this.stage == 5) {

                for (Image s : this.outerSegments) {

                    if (s.s()) {

                        return false;

                    }

                }

                return true;

            } else if (this.stage == 4) {

                for (Image s : this.secondSegments) {

                    if (s.s()) {

                        return false;

                    }

                }

                return true;

            } else if (this.stage == 3) {

                for (Image s : this.thirdSegments) {

                    if (s.s()) {

                        return false;

                    }

                }

                return true;

            } else if (this.stage == 2) {

                for (Image s : this.innerSegments) {

                    if (s.s()) {

                        return false;

                    }

                }

                return true;

            } else {

                // Any stage value other than 2 to 5, which nothing here assigns, gives false.
                return false;

            }

        }

    }

}
