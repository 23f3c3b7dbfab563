/*
 * Pairs a target mask, indexed [row][col], with the pieces built to cover it exactly.
 */
package com.game.assets.model;

import java.util.List;

/** A 6 x 6 target (true = a cell to fill) and the pieces that exactly fill it. */
public class Puzzle {

    public final boolean[][] target;
    public final List<Choice> choices;

    public Puzzle(boolean[][] target, List<Choice> choices) {
        this.target = target;
        this.choices = choices;
    }
}
