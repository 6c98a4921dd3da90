/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the listener slot, keyed by this
 * type. It is told when its set is applied to a realizer, before the realizer refreshes.
 */
package app.editor;

public interface Fx {
    void configure(ConfigurableHost host);
}
