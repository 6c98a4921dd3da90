/*
 * Option keys read by the text-field colour editor.
 */
package app.ui.editor;

public final class ColorEditorKeys {

    public static final String PALETTE_MODEL = "JTextFieldColorEditor.paletteModel";
}
