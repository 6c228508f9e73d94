/*
 * Stand-in for the Orma runtime, which no registry serves here: the INSERT conflict algorithms,
 * with the values of SQLiteDatabase.CONFLICT_* that the generated schemas switch on.
 */
package com.github.gfx.android.orma.annotation;

public @interface OnConflict {
    int NONE = 0;
    int ROLLBACK = 1;
    int ABORT = 2;
    int FAIL = 3;
    int IGNORE = 4;
    int REPLACE = 5;
}
