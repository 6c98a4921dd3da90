/*
 * Converts a value of a given class to display text and back.
 */
package app.ui.format;

public interface ValueFormatter {

    String formatValue(Object value, Class valueType);

    Object parseValue(String text, Class valueType);
}
