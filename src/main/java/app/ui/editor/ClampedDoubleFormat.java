/*
 * Converts doubles to and from text using a locale's decimal separator, clamping parsed numbers to
 * a fixed range. Formatting takes the value's toString and swaps '.' for the separator. Parsing
 * swaps it back, reads a BigDecimal and limits it to the bounds, and null or empty text gives
 * null.
 */
package app.ui.editor;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.ui.format.ValueFormatter;

final class ClampedDoubleFormat implements ValueFormatter {

    final static BigDecimal negativeMax = new BigDecimal(-Double.MAX_VALUE);
    final static BigDecimal positiveMax = new BigDecimal(Double.MAX_VALUE);
    private final BigDecimal minimum;
    private final BigDecimal maximum;
    private final char decimalSeparator;

    ClampedDoubleFormat(Locale locale, double lowerBound, double upperBound) {
        // new BigDecimal(double) keeps the exact binary value, so a bound such as 0.1 is stored as
        // its full binary expansion, not as the decimal 0.1.
        this(locale, new BigDecimal(lowerBound), new BigDecimal(upperBound));
    }

    ClampedDoubleFormat(Locale locale, BigDecimal lowerBound, BigDecimal upperBound) {
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        decimalSeparator = symbols.getDecimalSeparator();
        this.minimum = lowerBound;
        this.maximum = upperBound;
    }

    public String format(Double value) {
        return formatValue(value, Double.class);
    }

    public Double parseDouble(String value) {
        return (Double) parseValue(value, Double.class);
    }

    public String formatValue(Object value, Class valueType) {
        if (value != null) {
            return value.toString().replace('.', decimalSeparator);
        } else {
            return null;
        }
    }

    public Object parseValue(String text, Class valueType) {
        if (text == null || text.length() == 0) {
            return null;
        }
        // Text that is not a plain decimal number throws NumberFormatException. Example: with
        // separator ',' and bounds 0 to 10, "12,5" becomes 12.5, is clamped to 10 and returns
        // 10.0.
        BigDecimal parsed = new BigDecimal(text.replace(decimalSeparator, '.'));
        if (parsed.compareTo(maximum) > 0) {
            parsed = maximum;
        }
        if (parsed.compareTo(minimum) < 0) {
            parsed = minimum;
        }
        return new Double(parsed.doubleValue());
    }
}
