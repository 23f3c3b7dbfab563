/*
 * Returns one of two actions by a boolean. The caller builds both beforehand, and the unchosen one
 * is just not returned.
 */
package com.game.engine.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Conditions {
    /**
     * The first action when the condition holds, else the second.
     */
    public static Action choose(boolean condition, Action ifTrue, Action ifFalse) {
        return condition ? ifTrue : ifFalse;
    }
}
