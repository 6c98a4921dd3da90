/*
 * Answers lookups from its own map first and otherwise from the parent layout's target port
 * constraints.
 */
package treelayout;

import java.util.HashMap;

class PortConstraintMap extends graphlib.util.ForwardingMap {
	private final HashMap anySideTargetPortConstraints;
	private final ParentLayout parentLayout;
	
	PortConstraintMap(ParentLayout parentLayout, HashMap anySideTargetPortConstraints) {
		this.parentLayout = parentLayout;
		this.anySideTargetPortConstraints = anySideTargetPortConstraints;
	}

	/**
	 * A key stored with a null value yields null, since containsKey rather than the value decides
	 * the fallback.
	 */
	public Object get(Object e) {
		// Fall back to the parent layout's constraints for keys without an own entry
		return anySideTargetPortConstraints.containsKey(e) ?
			anySideTargetPortConstraints.get(e) :
			ParentLayout.getTargetPortConstraints(parentLayout).get(e);
	}
}
