/*
 * Parser lookup key under which the style attribute handler is registered.
 */
package app.graphml.input.handlers;

public interface StyleAttributeLookup {
}
