/*
 * Resolves localized text for a resource key. An answer equal to the key, or null, means that
 * there is no translation.
 */
package app.ui.editor;

public interface ActionProvider {

    String resolve(String key);
}
