/*
 * Label service slot "layoutEngine" of ServiceRegistry, keyed by this interface.
 */
package app.editor;

interface x {
}
