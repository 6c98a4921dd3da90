/*
 * Label service slot "viewport" of ServiceRegistry, keyed by this interface.
 */
package app.editor;

interface j5 {
}
