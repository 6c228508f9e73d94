/* Stand-in for the Orma runtime, which no registry serves here: main-thread access policy (not enforced). */
package com.github.gfx.android.orma;

public enum AccessThreadConstraint {
    NONE
}
