/*
 * Empty class with no fields, methods or declared constructors.
 */
package app.ui.editor;

class EmptyPlaceholder {
}
