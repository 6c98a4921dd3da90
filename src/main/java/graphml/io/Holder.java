/*
 * Mutable box for one reference plus a flag recording whether set was ever called, which tells a
 * deliberately stored null apart from nothing stored.
 */
package graphml.io;

/** An object reference holder with a special flag to indicate whether the
 * value has been set.
 */
public class Holder {

	// the reference to the held object
	private Object value;

	// special flag to indicate if the value has been set
	private boolean valueSet;

	/** Create a new holder with the null-value and no object-reference held */
	public Holder() {
	}

	/** Create a new holder with the specified object-reference held */
	public Holder(Object value) {
		this.value = value;
	}

	private void setValue(Object value) {
		this.value = value;
	}

	/**
	 * Return the current reference to the held object.
	 */
	public Object get() {
		return value;
	}

	/** Return true if a value has been set yet */
	public boolean isSet() {
		return valueSet;
	}

	/**
	 * Store the specified object-reference in the holder and set the
	 * corresponding flag.
	 */
	public void set(Object value) {
		setValue(value);
		// Once the flag is true it stays true; later set calls only replace the value.
		if (!(valueSet))
			valueSet = true;
	}
}
