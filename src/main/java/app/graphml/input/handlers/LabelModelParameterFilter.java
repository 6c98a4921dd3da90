/*
 * Traverses a ModelParameter element and records the first element inside it (the parameter) as
 * name and node 1 of its visitor; it does not descend below that element.
 */
package app.graphml.input.handlers;

public class LabelModelParameterFilter extends LabelModelHandler {

	public LabelModelParameterFilter(LabelModelVisitor visitor) {
		super(visitor, "ModelParameter", 1);
	}
}
