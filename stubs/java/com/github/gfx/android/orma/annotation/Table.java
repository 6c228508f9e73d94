/* Stand-in for the Orma runtime, which no registry serves here: marks an Orma table class. */
package com.github.gfx.android.orma.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Table {
}
