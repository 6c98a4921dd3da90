/*
 * Immutable wrapper whose toString returns the text given at construction.
 */
package app.editor;

final class NamedLabel
{
    private final String text;

    NamedLabel(String nText)
    {
        this.text = nText;
    }

    public String toString()
    {
        return this.text;
    }

}
