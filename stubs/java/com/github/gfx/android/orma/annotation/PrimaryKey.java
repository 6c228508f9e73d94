/* Stand-in for the Orma runtime, which no registry serves here: marks the primary key field. */
package com.github.gfx.android.orma.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PrimaryKey {
    boolean auto() default true;

    boolean autoincrement() default false;
}
