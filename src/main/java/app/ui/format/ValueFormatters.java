/*
 * Shared formatters. The default one shows a value's toString (null as empty text) and parses
 * text into a Boolean, Integer or Double when asked for that class, into the text itself otherwise.
 */
package app.ui.format;

public final class ValueFormatters {

    private static final ValueFormatter DEFAULT = new ValueFormatter() {

        public String formatValue(Object value, Class valueType) {
            return value == null ? "" : value.toString();
        }

        public Object parseValue(String text, Class valueType) {
            if (valueType == Boolean.class) {
                return Boolean.valueOf(text.trim());
            }
            if (valueType == Integer.class) {
                return Integer.valueOf(text.trim());
            }
            if (valueType == Double.class) {
                return Double.valueOf(text.trim());
            }
            return text;
        }
    };

    public static ValueFormatter getDefault() {
        return DEFAULT;
    }
}
