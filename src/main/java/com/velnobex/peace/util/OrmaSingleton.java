package com.velnobex.peace.util;

import android.content.Context;

import com.github.gfx.android.orma.AccessThreadConstraint;
import com.velnobex.peace.model.OrmaDatabase;

/**
 * The one shared database handle. Writes are allowed on the main thread, since the template and
 * message callbacks store their results there.
 */
public class OrmaSingleton {

    private static OrmaDatabase sOrmaDB;

    synchronized public static OrmaDatabase getOrmaDB(Context context) {
        if (sOrmaDB == null) {
            sOrmaDB = OrmaDatabase.builder(context)
                    .writeOnMainThread(AccessThreadConstraint.NONE)
                    .build();
        }
        return sOrmaDB;
    }
}
