/*
 * Called once for each key definition the parser reads.
 */
package graphml.io.core;

public interface KeyHandler {
    void handle(KeyDefinition key) throws GraphMLException;
}
