/*
 * Read-only iterator over an ArrayList: hasNext and next pass through to the list's iterator,
 * while remove always throws UnsupportedOperationException.
 */
package app.editor;

import java.util.ArrayList;
import java.util.Iterator;

final class ArrayListIterator implements Iterator
{
    private final Iterator delegate;

    ArrayListIterator(ArrayList<?> nSource)
    {
        this.delegate = nSource.iterator();
    }

    public boolean hasNext()
    {
        return this.delegate.hasNext();
    }

    public Object next()
    {
        return this.delegate.next();
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }

}
