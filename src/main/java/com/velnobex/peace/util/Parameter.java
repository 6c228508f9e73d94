package com.velnobex.peace.util;

import com.velnobex.peace.consts.HttpConsts;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Reads query parameters from the links that the web pages send to the app.
 */
public class Parameter {

    /**
     * The decoded value of the first parameter with that name, or null when the link has none.
     */
    public static String getQuery(String url, String key) {
        int start = url.indexOf('?');
        if (start < 0) {
            return null;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    return URLDecoder.decode(value, HttpConsts.FOMAT_UTF8);
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    return value;
                }
            }
        }
        return null;
    }
}
