/*
 * Builds a small zip in the cache folder and checks ZipUtil. extract unpacks every entry into the
 * files folder without its folder path and returns the paths. getImgPathLists and deleteDLImages
 * act only on the PNGs, and an unreadable zip gives null.
 */
package com.velnobex.peace.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The plain Application keeps the manifest's Application class from being created for these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZipUtilTest {

    /** The contents download unpacks the shop zip flat into the files folder, then lists and deletes its PNGs. */
    @Test
    public void extractsFlatThenListsAndDeletesPngs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File zip = new File(context.getCacheDir(), "img1.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : Arrays.asList("img/header_back.png", "background.png", "readme.txt")) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes("UTF-8"));
                out.closeEntry();
            }
        }

        // Three paths for three entries show the text file is unpacked too, and
        // "img/header_back.png" lands as header_back.png directly in the files folder.
        List<String> paths = ZipUtil.extract(context, zip.getPath());

        assertEquals(3, paths.size());
        assertTrue(new File(context.getFilesDir(), "header_back.png").isFile());
        // The listing order is not fixed, so the result is sorted before it is compared.
        assertEquals(Arrays.asList("background.png", "header_back.png"),
                sorted(ZipUtil.getImgPathLists(context)));
        // true reports that images were deleted; the text file stays, and a second call with no
        // PNGs left returns false.
        assertTrue(ZipUtil.deleteDLImages(context));
        assertTrue(ZipUtil.getImgPathLists(context).isEmpty());
        assertTrue(new File(context.getFilesDir(), "readme.txt").isFile());
        assertFalse(ZipUtil.deleteDLImages(context));
    }

    /** A zip that can't be read gives null rather than a partial list. */
    @Test
    public void missingZipGivesNull() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(null, ZipUtil.extract(context, new File(context.getCacheDir(), "none.zip").getPath()));
    }

    /**
     * Sorts the given list in place and returns that same list.
     */
    private static List<String> sorted(List<String> list) {
        java.util.Collections.sort(list);
        return list;
    }
}
