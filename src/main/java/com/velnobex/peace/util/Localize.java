package com.velnobex.peace.util;

import java.util.Locale;

/**
 * The device language.
 */
public class Localize {

    /**
     * The language code of the current locale, such as "ja" or "en".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
