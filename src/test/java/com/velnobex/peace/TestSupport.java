package com.velnobex.peace;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velnobex.peace.util.OrmaSingleton;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Test helpers shared by the Robolectric tests. */
public class TestSupport {

    /** Each Robolectric test has its own files folder, so the shared database handle is dropped between tests. */
    public static void resetSingleton() throws Exception {
        Field field = OrmaSingleton.class.getDeclaredField("sOrmaDB");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, as answers from io threads arrive; fails after ten seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }
}
