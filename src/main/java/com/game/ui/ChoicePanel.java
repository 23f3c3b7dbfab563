/*
 * Holds the pieces still to be placed as Effect slots under the board, and turns a touch, drag and
 * release on one slot into a Board.place call. Only one drag runs at a time, tracked by dragged
 * and dragPointer. touchDown climbs from the touched actor to the panel's direct child, sets it to
 * scale 1 and centres it on the finger. On release, the drop point is the centre of the piece's
 * top-left cell. The slot is always re-homed first and is hidden only when the board accepts it.
 * Drawing is split into drawBack and drawFront so the resting slots and the dragged piece can be
 * layered separately.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.game.assets.SoundAssets;
import com.game.assets.model.Choice;
import com.game.engine.BaseWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel under the board (y 110..320) holding one slot per piece, scaled to fit. A slot is
 * dragged at full scale under the finger; on release it snaps to the board or goes back.
 * The panel stays at (0, 0), so its coordinates are its parent's, as the board's are.
 */
public class ChoicePanel extends BaseWidget {

    /**
     * Panel area in parent coordinates: y from 110 to 320 (210 high) and 480 wide; GAP is the
     * margin kept inside each slot's share.
     */
    private static final float BOTTOM = 110, TOP = 320, WIDTH = 480, GAP = 12;

    private final PlayScreen play;
    private final List<Choice> choices = new ArrayList<>();
    private final List<Effect> slots = new ArrayList<>();
    /**
     * Non-null only during a drag; while it is set, touchDown refuses any other pointer.
     */
    private Effect dragged;
    private int dragPointer;

    public ChoicePanel(PlayScreen play) {
        this.play = play;
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (dragged != null) return false;
                Actor actor = event.getTarget();
                while (actor != null && actor.getParent() != ChoicePanel.this) actor = actor.getParent();
                if (!(actor instanceof Effect)) return false;
                dragged = (Effect) actor;
                dragPointer = pointer;
                // Scale 1 makes the dragged piece match the board's cell size; home brings back
                // the smaller scale.
                dragged.setScale(1);
                // toFront reorders only the group's children; the slots list, whose order home
                // uses for positions, stays as it was.
                dragged.toFront();
                moveDragged(x, y);
                // Returning true makes the stage send this pointer's later drag and up events to
                // this listener.
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (dragged != null && pointer == dragPointer) moveDragged(x, y);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (dragged == null || pointer != dragPointer) return;
                moveDragged(x, y);
                drop();
            }
        });
    }

    public void setChoices(List<Choice> list) {
        // Any drag is dropped first, since its Effect is about to be removed.
        dragged = null;
        choices.clear();
        choices.addAll(list);
        slots.clear();
        clearChildren();
        for (Choice choice : choices) {
            Effect slot = Effect.create();
            slot.setRegion(choice);
            slot.setVisible(true);
            slots.add(slot);
            addActor(slot);
        }
        // Homed only after all slots are added, because home needs the final count to choose rows
        // and columns.
        for (int i = 0; i < slots.size(); i++) home(i);
    }

    /** Cancels a drag in progress: the piece goes back to its slot. */
    public void clearChoices() {
        if (dragged == null) return;
        // The index is read while dragged still refers to the slot.
        int i = slots.indexOf(dragged);
        dragged = null;
        home(i);
    }

    /** Shows every slot again in the panel. */
    public void resetChoices() {
        clearChoices();
        for (int i = 0; i < slots.size(); i++) {
            home(i);
            slots.get(i).setVisible(true);
        }
    }

    public List<Choice> getOptions() {
        return choices;
    }

    public List<Effect> getSlots() {
        return slots;
    }

    /** Colour of the choice whose own place covers the cell, else -1. */
    public int tokenAt(int row, int col) {
        // The first choice in list order whose own place covers the cell wins; covers is given the
        // offset from that choice's top-left place.
        for (Choice choice : choices) {
            if (choice.covers(row - choice.row, col - choice.col)) return choice.color;
        }
        return -1;
    }

    /** Draws the piece being dragged (BoardPanel draws this last, above the board). */
    public void drawFront(Batch batch, float parentAlpha) {
        if (dragged != null && dragged.isVisible()) dragged.draw(batch, parentAlpha);
    }

    /** Draws the slots resting in the panel. */
    public void drawBack(Batch batch, float parentAlpha) {
        for (Effect slot : slots) {
            if (slot != dragged && slot.isVisible()) slot.draw(batch, parentAlpha);
        }
    }

    private void moveDragged(float x, float y) {
        // Centres the piece's full-scale bounding box on the touch point.
        dragged.setPosition(x - dragged.getWidth() / 2, y - dragged.getHeight() / 2);
    }

    /** Snaps the dragged piece to the board cell under its top-left cell, or sends it back. */
    private void drop() {
        Effect slot = dragged;
        dragged = null;
        // Drop point is the centre of the top-left cell at scale 1, read before home moves the
        // slot. Example: a slot at (100, 200) that is 108 high gives (127, 281).
        float x = slot.getX() + Effect.CELL / 2f;
        float y = slot.getY() + slot.getHeight() - Effect.CELL / 2f;
        // Homed before place, so a rejected piece is already back; an accepted one is hidden just
        // after.
        home(slots.indexOf(slot));
        if (play.getBoard().place(slot.getRegion(), x, y)) {
            slot.setVisible(false);
            SoundAssets.playSound(SoundAssets.placeSound);
        }
    }

    /**
     * Puts slot i at its place in the panel: up to 4 slots in one row, more in two rows; each
     * centred in its share of the panel at scale 0.5, or less when it would not fit.
     */
    private void home(int i) {
        int n = slots.size();
        int rows = n <= 4 ? 1 : 2;
        // cols rounds up: 5 slots give 2 rows of 3 columns, so cellW = 160 and cellH = 105.
        int cols = (n + rows - 1) / rows;
        float cellW = WIDTH / cols, cellH = (TOP - BOTTOM) / rows;
        Effect slot = slots.get(i);
        // The scale never exceeds 0.5. A 324 x 54 piece in a 160 x 105 share gets min(0.5, 148 /
        // 324, 93 / 54) = 0.457.
        float scale = Math.min(0.5f, Math.min((cellW - GAP) / slot.getWidth(), (cellH - GAP) / slot.getHeight()));
        // Slots fill each row left to right from the top. Slot 4 of 5 sits in column 1 of row 1,
        // so cx = 160 * 1.5 = 240 and cy = 320 - 105 * 1.5 = 162.5.
        float cx = cellW * (i % cols + 0.5f), cy = TOP - cellH * (i / cols + 0.5f);
        // Origin at the corner, so scaling keeps the lower-left corner fixed, which the centring
        // below relies on.
        slot.setOrigin(0, 0);
        slot.setScale(scale);
        slot.setPosition(cx - slot.getWidth() * scale / 2, cy - slot.getHeight() * scale / 2);
    }
}
