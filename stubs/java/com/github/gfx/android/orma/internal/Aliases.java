/* Stand-in for the Orma runtime, which no registry serves here: the table alias of a join path. */
package com.github.gfx.android.orma.internal;

public class Aliases {

    public interface ColumnPath {
        String getAlias();
    }
}
