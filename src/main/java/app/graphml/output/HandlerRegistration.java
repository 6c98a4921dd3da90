/*
 * Handed to registration listeners while a writer is set up: gives the writer's context for
 * lookups and takes output handlers for a scope.
 */
package app.graphml.output;

import graphml.io.ElementScope;

public interface HandlerRegistration {
    WriteContext getLookup();

    void addHandler(OutputHandler handler, ElementScope scope);
}
