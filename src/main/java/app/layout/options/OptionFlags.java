/*
 * Opaque static switch: stays false, nothing sets it.
 */
package app.layout.options;

public final class OptionFlags {

    public static boolean active;
}
