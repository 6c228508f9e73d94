package com.velnobex.peace.util;

import com.velnobex.peace.consts.HttpConsts;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decodes a percent-encoded URL.
 */
public class UrlDecoder {

    /**
     * Null gives null; text that can't be decoded comes back unchanged.
     */
    public static String getDecodedUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            return URLDecoder.decode(url, HttpConsts.FOMAT_UTF8);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
}
