/*
 * Label service slot "toolbox" of ServiceRegistry, keyed by this interface.
 */
package app.editor;

interface zU {
}
