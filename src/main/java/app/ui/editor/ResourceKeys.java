/*
 * Resource key of an option item: the prefix attribute and a dot, when there is a prefix, then
 * the item's name (the rule OptionRadioButtonFactory follows too).
 */
package app.ui.editor;

public final class ResourceKeys {

    public static String keyOf(OptionItem item) {
        Object prefix = item.getAttribute(OptionItem.PREFIX_ATTRIBUTE);
        return prefix != null ? prefix + "." + item.getName() : item.getName();
    }
}
