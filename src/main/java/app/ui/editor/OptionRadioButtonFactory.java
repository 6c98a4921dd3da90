/*
 * Creates radio buttons for option values. Each label is text resolved from a resource key built
 * from the option's prefix attribute and name, or the default formatter's text when there is no
 * resolver.
 */
package app.ui.editor;

import javax.swing.JRadioButton;

import app.ui.format.ValueFormatter;
import app.ui.format.ValueFormatters;

class OptionRadioButtonFactory implements SpanningTree {

    private ActionProvider resolver;
    private ValueFormatter formatter;
    private final String prefix;
    private final RadioOptionEditor owner;

    public OptionRadioButtonFactory(RadioOptionEditor owner, ActionProvider actionProvider) {
        this.owner = owner;
        this.resolver = actionProvider;
        this.formatter = ValueFormatters.getDefault();
        // Example: prefix attribute "P" and name "size" give "P.size.VALUE."; with no prefix
        // attribute the prefix is "size.VALUE.".
        Object value = owner.item.getAttribute(OptionItem.PREFIX_ATTRIBUTE);
        StringBuffer keyPrefix = new StringBuffer();
        if (value != null) {
            keyPrefix.append(value.toString());
            keyPrefix.append(".");
        }
        keyPrefix.append(owner.item.getName());
        keyPrefix.append(".VALUE.");
        prefix = keyPrefix.toString();
    }

    public JRadioButton createButton(Object value) {
        boolean flag = OptionItem.flowFlag;
        String text;
        resolved: {
            // NO_VALUE gets an empty label, and other non-null values use the resolver when one is
            // set. Null values, or any value without a resolver, are formatted with their own
            // class, or Object for null.
            if (value == OptionItem.NO_VALUE) {
                text = "";
                if (!flag) {
                    break resolved;
                }
            }
            if (value != null && resolver != null) {
                text = resolver.resolve(new StringBuffer().append(prefix).append(value.toString()).toString());
                if (!flag) {
                    break resolved;
                }
            }
            Class valueType = value != null ? value.getClass() : Object.class;
            text = formatter.formatValue(value, valueType);
        }
        return new JRadioButton(text);
    }
}
