/*
 * Adds output handlers to a writer that is being set up.
 */
package app.graphml.output;

public interface RegistrationListener {
    void registerIfPresent(HandlerRegistration registration);
}
