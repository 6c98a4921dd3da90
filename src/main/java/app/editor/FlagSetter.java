/*
 * Reversible step that clears a label's flag on apply and on revert restores the value given at
 * construction, without reading it from the label.
 */
package app.editor;

/**
 * Clears the flag of a label and restores its original value afterwards.
 */
final class FlagSetter
	implements Reversible {

	private final AbstractLabel target;
	private final boolean flag;


	FlagSetter(AbstractLabel target, boolean originalValue) {
		this.target = target;
		this.flag = originalValue;
	}


	public void apply() {
		target.setFlag(false);
	}


	public void revert() {
		target.setFlag(flag);
	}
}
