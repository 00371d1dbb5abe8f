// Stands in for io.c0nnector.github.least.util.UtilList of the Least adapter library (not served).
package io.c0nnector.github.least.util;

public final class UtilList {

    /** A view type id that stays the same for a class. */
    public static int getClassId(Class<?> clazz) {
        return clazz.getName().hashCode();
    }
}
