/*
 * A boolean property of graph items, read with getBool and written with setState.
 */
package z.util;

public abstract class BooleanAccessor {
    public abstract void setState(Object target, boolean state);

    public abstract boolean getBool(Object target);
}
