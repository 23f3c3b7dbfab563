/*
 * Picks the game's language from the device's default locale, so texts can switch between two
 * sets.
 */
package com.badlogic.gdx.the.helper;

import java.util.Locale;

/**
 * The device language, as the game tells texts and art apart.
 */
public class LanguageHelper {
    public enum Language {
        chinese, english
    }

    public static Language getLanguage() {
        // Only the code "zh" gives chinese; any other language, for example "ja" or "fr", falls
        // back to english.
        return "zh".equals(Locale.getDefault().getLanguage()) ? Language.chinese : Language.english;
    }
}
