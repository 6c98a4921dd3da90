/*
 * Factory of map-backed NodeMaps: a fresh hash map, or a given backing map (a WeakHashMap in
 * the weak data providers).
 */
package graphlib.util;

import java.util.HashMap;
import java.util.Map;

import graphlib.base.NodeMap;

public final class Toolkit {
	public static NodeMap createNodeMap() {
		return new DataMap(new HashMap());
	}

	public static NodeMap createDataMap(Map backing) {
		return new DataMap(backing);
	}

	/**
	 * NodeMap that stores its values in a Map; numbers and flags are kept boxed.
	 */
	public static final class DataMap implements NodeMap {
		public final Map backing;

		DataMap(Map backing) {
			this.backing = backing;
		}

		public Object get(Object key) {
			return backing.get(key);
		}

		public void set(Object key, Object value) {
			backing.put(key, value);
		}

		public int getInt(Object key) {
			Object v = backing.get(key);
			return v instanceof Number ? ((Number) v).intValue() : 0;
		}

		public void setInt(Object key, int value) {
			backing.put(key, Integer.valueOf(value));
		}

		public boolean getBool(Object key) {
			return Boolean.TRUE.equals(backing.get(key));
		}

		public void setBool(Object key, boolean value) {
			backing.put(key, Boolean.valueOf(value));
		}

		public void setFloat(Object key, float value) {
			backing.put(key, Float.valueOf(value));
		}
	}
}
