/*
 * Order among input handlers that accept the same key.
 */
package graphml.io.core;

public final class Precedence {
    public static final Precedence DEFAULT = new Precedence();
}
