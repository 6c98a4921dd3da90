/*
 * Type-safe enumeration of where a key may apply, each constant pairing a name with a bit mask.
 * Every constructor call registers the constant in BY_NAME, which backs both the fromName lookup
 * and values(). compareTo orders constants by mask alone. ALL has mask 31, which is 1|2|4|8|16,
 * the union of the other five.
 */
package graphml.io;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import graphml.util.Comparators;

/** Enumeration of defined scopes for elements. */
public final class ElementScope implements Comparable {

	/**
	 * This must be declared before the constants: static fields initialize in source order, and
	 * each constructor puts into this map, which would otherwise still be null.
	 */
	private static final Map BY_NAME = new HashMap();

	/** Any scope */
	public static final ElementScope ALL = new ElementScope("ALL", 31);

	/** element instance is for nodes only */
	public static final ElementScope NODE = new ElementScope("NODE", 2);

	/** element instance is for edges only */
	public static final ElementScope EDGE = new ElementScope("EDGE", 4);

	/** element instance is for graphs only */
	public static final ElementScope GRAPH = new ElementScope("GRAPH", 8);

	/** element instance is for ports only */
	public static final ElementScope PORT = new ElementScope("PORT", 16);

	/** element instance is for graphml only */
	public static final ElementScope GRAPHML = new ElementScope("GRAPHML", 1);

	private final String name;
	private final int mask;

	private ElementScope(final String name, final int mask) {
		this.mask = mask;
		this.name = name;
		BY_NAME.put(name, this);
	}

	public String toString() {
		return name;
	}

	/**
	 * Returns the map's values view, in no defined order.
	 */
	public static Collection values() {
		return BY_NAME.values();
	}

	/**
	 * Returns the "name" of this type safe enum.
	 */
	public String getName() {
		return name;
	}

	public int compareTo(Object other) {
		return Comparators.compare(this.mask, ((ElementScope) other).mask);
	}

	/**
	 * Returns the <code>ElementScope</code> for the given
	 * <code>name</code> value.
	 * 
	 * @throws IllegalArgumentException
	 *             if <code>name</code> denotes an unknown constant.
	 * @throws NullPointerException
	 *             if <code>name</code> is <code>null</code>.
	 */
	public static ElementScope fromName(String name) {
		if (name == null)
			throw new NullPointerException("String value must not be null");
		// Lookup is exact and case-sensitive: "NODE" returns NODE, while "node" throws
		// IllegalArgumentException.
		if (BY_NAME.containsKey(name)) {
			return (ElementScope) BY_NAME.get(name);
		}
		throw new IllegalArgumentException("Unknown String value " + name
				+ " for enumeration");
	}
}
