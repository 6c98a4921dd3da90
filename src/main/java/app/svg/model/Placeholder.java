/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.svg.model;

class Placeholder {
}
