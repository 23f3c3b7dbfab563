/*
 * Shows the how-to-play overlay on top of a PlayScreen. Activating it reads where the first piece
 * slot currently sits on the play screen, converts that through stage coordinates into its own,
 * and loops a hand image from there to the board's centre. The panel picture is placed once in the
 * constructor; the hand animation is rebuilt on every activation, so it follows the slot if the
 * layout moved. Any tap on the overlay deactivates it.
 */
package com.game.assets;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.engine.BaseWidget;
import com.game.ui.Effect;
import com.game.ui.PlayScreen;

import java.util.List;

/**
 * How to play: the tutorial picture and a hand that drags from the first piece of the panel to the board,
 * over and over. It covers the screen while active; a tap hides it.
 */
public class Tutorial extends BaseWidget {
    private final PlayScreen play;
    private final Image hand;

    public Tutorial(PlayScreen play) {
        this.play = play;
        // 480 x 800 matches the stage, so the overlay catches taps anywhere while active.
        setSize(480, 800);
        Image panel = new Image(Assets.tutorialIcon);
        // Centred horizontally: x is 240 minus half the picture's width.
        panel.setPosition(240 - panel.getWidth() / 2, 580);
        addActor(panel);
        hand = new Image(Assets.hand1Icon);
        addActor(hand);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setActive(false);
            }
        });
    }

    /** Activating starts the hand from where the first piece lies now. */
    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        if (active) {
            moveHand();
        }
    }

    private void moveHand() {
        // From the first slot's centre, or the panel's middle before any round is dealt, to the board's centre.
        float[] from = {240, 215};
        // Slots come from the play screen's choices widget; the list is empty until a round has
        // been dealt.
        List<Effect> slots = play.getChoices().getSlots();
        if (!slots.isEmpty()) {
            Effect slot = slots.get(0);
            // The slot centre goes to stage coordinates, then into this widget's, so the hand
            // lines up even if the slot's parent is offset.
            from = stageToLocal(slot.localToStage(slot.getWidth() / 2, slot.getHeight() / 2));
        }
        // Stage point (240, 515) is the board's centre, converted into local coordinates.
        float[] to = stageToLocal(240, 515);
        // Clearing first keeps repeated activations from stacking several forever loops on the
        // hand.
        hand.clearActions();
        hand.setPosition(from[0], from[1]);
        // One cycle: jump to the start, show, glide for 1.2 s, hold 0.4 s, stay hidden 0.4 s, so 2
        // s per loop.
        hand.addAction(Actions.forever(Actions.sequence(
                Actions.moveTo(from[0], from[1], 0),
                Actions.visible(true),
                Actions.moveTo(to[0], to[1], 1.2f, Interpolation.e),
                Actions.delay(0.4f),
                Actions.visible(false),
                Actions.delay(0.4f))));
    }

    private float[] stageToLocal(float[] xy) {
        return stageToLocal(xy[0], xy[1]);
    }
}
