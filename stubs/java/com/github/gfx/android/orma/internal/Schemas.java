/* Stand-in for the Orma runtime, which no registry serves here: registers each generated schema. */
package com.github.gfx.android.orma.internal;

import com.github.gfx.android.orma.Schema;

public class Schemas {

    public static <S extends Schema<?>> S register(S schema) {
        return schema;
    }
}
