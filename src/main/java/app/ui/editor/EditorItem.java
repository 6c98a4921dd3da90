/*
 * Contract an editor implements for its option item: value access, modified and editing state,
 * enabled and read-only flags, plus attribute keys that configure editor behavior.
 */
package app.ui.editor;

/**
 * Adapter between an editor component and the option item it edits.
 */
public interface EditorItem extends ComponentOwner {

    String AUTO_COMMIT = "ItemEditor.autoCommit";
    String AUTO_ADOPT = "ItemEditor.autoAdopt";
    /**
     * ColorCellEditor selects the whole text of its field at the start of an edit when this
     * attribute is Boolean.TRUE.
     */
    String SELECT_TEXT_ON_FOCUS = "ItemEditor.selectTextOnFocusGained";
    String FONT_NAME = "ItemEditor.fontName";

    public OptionItem getItemModel();

    boolean isModified();

    void setAutoAdopt(boolean autoAdopt);

    boolean isEditing();

    void setEditing(boolean editing);

    public Object getValue();

    public void setValue(Object value);

    public boolean isEnabled();

    public void setEnabled(boolean enabled);

    public boolean isReadOnly();

    public void setReadOnly(boolean readonly);
}
