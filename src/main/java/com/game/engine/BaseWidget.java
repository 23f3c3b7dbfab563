/*
 * A Group with an on/off switch that is separate from the visible flag. While active is false,
 * draw does nothing, a(delta) is not passed on to Group, and a(x, y, touchable) returns null
 * instead of Group's result.
 */
package com.game.engine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group that can be switched off: an inactive widget is neither acted, drawn nor hit.
 */
public class BaseWidget extends Group {
    /**
     * Starts true, so a new widget behaves as a plain Group until setActive(false).
     */
    private boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void a(float delta) {
        if (active) {
            super.a(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (active) {
            super.draw(batch, parentAlpha);
        }
    }

    @Override
    public Actor a(float x, float y, boolean touchable) {
        return active ? super.a(x, y, touchable) : null;
    }
}
