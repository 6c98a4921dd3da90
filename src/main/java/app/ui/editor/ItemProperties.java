/*
 * Names of the item properties that choice editors follow: the choice array and the list renderer.
 */
package app.ui.editor;

public final class ItemProperties {

    public static final String CHOICES = "ItemProperties.choices";
    public static final String RENDERER = "ItemProperties.renderer";
}
