/*
 * Value model behind a TextEditor. getValue is the value last handed to the editor from outside,
 * getEditedValue the text in the field read back as a value. commit(v, 1) takes user input (Enter,
 * focus loss), commit(v, 0) takes the model value after a ChangeEvent.
 */
package app.ui.editor;

public interface TextModel extends ValueSource {

    void commit(Object value, byte mode);

    Object getEditedValue();
}
