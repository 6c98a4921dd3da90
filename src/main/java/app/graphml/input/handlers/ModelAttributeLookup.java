/*
 * Parser lookup key under which the model attribute handler is registered.
 */
package app.graphml.input.handlers;

public interface ModelAttributeLookup {
}
