/*
 * Declares the app's custom permission names as string constants, each prefixed by the package
 * name.
 */
package com.velnobex.peace;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.velnobex.peace.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.velnobex.peace.permission.MAPS_RECEIVE";
    }
}
