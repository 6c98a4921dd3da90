/*
 * Single RenderingHints key whose accepted values are LabelHint instances or null; create builds
 * such a value from a NodeAccessor and a GraphPainter.
 */
package app.editor;

import java.awt.RenderingHints;

/**
 * Rendering hint key whose values are LabelHint objects.
 */
final class LabelHintKey
extends RenderingHints.Key {
	/**
	 * The key singleton.
	 */
	public static final RenderingHints.Key INSTANCE = new LabelHintKey();


	protected LabelHintKey() {
		super(1764);
	}

	/**
	 * Returns <code>true</code> if <code>o</code> is a LabelHint or <code>null</code>.
	 */
	public boolean isCompatibleValue(Object o) {
		return (o instanceof LabelHint) || (o == null);
	}

	/**
	 * Creates a hint value for the given graph and painter.
	 */
	public static Object create(NodeAccessor graph, GraphPainter painter) {
		// A new LabelHint is built on each call; the key itself holds no state.
		return new LabelHint(graph, painter);
	}
}
