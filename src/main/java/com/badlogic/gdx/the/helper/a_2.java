package com.badlogic.gdx.the.helper;

import java.util.Locale;

/**
 * The device language, as the game tells texts and art apart.
 */
public class a_2 {
    public enum b_2 {
        chinese, english
    }

    public static b_2 a() {
        return "zh".equals(Locale.getDefault().getLanguage()) ? b_2.chinese : b_2.english;
    }
}
