/*
 * Holds nothing; the private constructor stops other classes from creating instances.
 */
package app.ui.editor;

final class ConstantHolder {

    private ConstantHolder() {
    }
}
