/*
 * Label service slot "styleSet" of ServiceRegistry, keyed by this interface.
 */
package app.editor;

interface jE {
}
