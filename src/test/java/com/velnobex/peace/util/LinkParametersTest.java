package com.velnobex.peace.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The link forms that the web views route. */
public class LinkParametersTest {

    @Test
    public void shopChangeParametersAreRead() {
        String link = "app://root/shopChange?shop_id=1002&txt_version=3&img_version=4";
        assertEquals("1002", Parameter.getQuery(link, "shop_id"));
        assertEquals("3", Parameter.getQuery(link, "txt_version"));
        assertEquals("4", Parameter.getQuery(link, "img_version"));
        // The key must match a whole name: "shop" is only a prefix of shop_id and gives null.
        assertNull(Parameter.getQuery(link, "shop"));
        assertNull(Parameter.getQuery("app://root/ReturnToHome", "url"));
    }

    /** An encoded target comes back decoded, so it loads whether or not the caller decodes it again. */
    @Test
    public void encodedUrlParameterIsDecoded() {
        String target = "http://localhost/page?a=1&b=2";
        String link = "app://root/openLaunch?url=http%3A%2F%2Flocalhost%2Fpage%3Fa%3D1%26b%3D2";
        assertEquals(target, Parameter.getQuery(link, "url"));
        assertEquals(target, UrlDecoder.getDecodedUrl(Parameter.getQuery(link, "url")));
        assertEquals("good day", Parameter.getQuery("app://root/lineShare?post_contents=good%20day", "post_contents"));
        assertNull(UrlDecoder.getDecodedUrl(null));
        // A lone % that is no valid escape comes back unchanged instead of failing.
        assertEquals("100%", UrlDecoder.getDecodedUrl("100%"));
    }
}
