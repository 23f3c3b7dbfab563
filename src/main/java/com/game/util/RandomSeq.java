/*
 * Builds the list 0..n-1 and shuffles it with one shared Random, so each call gives a fresh
 * permutation. shuffledIndices returns the same as indices. n = 0 gives an empty list; a negative
 * n fails in the ArrayList constructor.
 */
package com.game.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** Random orders of 0..n-1. */
public class RandomSeq {

    private static final Random RANDOM = new Random();

    /** A new list holding 0..n-1 in random order. */
    public static List<Integer> indices(int n) {
        List<Integer> list = new ArrayList<>(n);
        for (int i = 0; i < n; i++) list.add(i);
        Collections.shuffle(list, RANDOM);
        return list;
    }

    public static List<Integer> shuffledIndices(int n) {
        return indices(n);
    }
}
