package com.velnobex.peace;

import com.velnobex.peace.util.OrmaSingleton;

import java.lang.reflect.Field;

/** Test helper: each Robolectric test has its own files folder, so the shared handle is dropped between tests. */
public class TestDb {

    public static void resetSingleton() throws Exception {
        Field field = OrmaSingleton.class.getDeclaredField("sOrmaDB");
        field.setAccessible(true);
        field.set(null, null);
    }
}
