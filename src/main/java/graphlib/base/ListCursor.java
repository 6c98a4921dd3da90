/*
 * Cursor over a NodeList2: ok() tells whether it stands on an element.
 */
package graphlib.base;

public interface ListCursor {
	boolean ok();

	void next();

	Object current();
}
