/*
 * Immutable wrapper whose toString returns the text given at construction.
 */
package app.editor;

final class NamedLabel
{
    private final String text;

    NamedLabel(String nColumn)
    {
        this.text = nColumn;
    }

    public String toString()
    {
        return this.text;
    }

}
