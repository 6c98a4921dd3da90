/*
 * Read-only NodeMap adapter: subclasses answer get(Object); getInt and getBool are read from
 * it, and every setter is refused.
 */
package graphlib.util;

import graphlib.base.NodeMap;

public class ForwardingMap implements NodeMap {
	public ForwardingMap() {
	}

	/**
	 * Nothing is stored here, so every key reads as null.
	 */
	public Object get(Object key) {
		return null;
	}

	public void set(Object key, Object value) {
		throw new UnsupportedOperationException("read-only data");
	}

	public int getInt(Object key) {
		Object v = get(key);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public void setInt(Object key, int value) {
		throw new UnsupportedOperationException("read-only data");
	}

	public boolean getBool(Object key) {
		return Boolean.TRUE.equals(get(key));
	}

	public void setBool(Object key, boolean value) {
		throw new UnsupportedOperationException("read-only data");
	}

	public void setFloat(Object key, float value) {
		throw new UnsupportedOperationException("read-only data");
	}
}
