/*
 * Read-write data store keyed by graph item (node, edge or graph). Unset keys read as
 * null, false or 0.
 */
package graphlib.base;

public interface NodeMap {
	Object get(Object key);

	void set(Object key, Object value);

	int getInt(Object key);

	void setInt(Object key, int value);

	boolean getBool(Object key);

	void setBool(Object key, boolean value);

	void setFloat(Object key, float value);
}
