/*
 * Writer-side output handler (key type selection) for the selection state of an editor graph:
 * a selected node gets the data value true; unselected nodes get no data.
 */
package app.graphml.input.handlers;

import java.util.Collection;

import app.editor.NodeAccessor;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlAttribute;
import graphlib.base.Node2;

public class GraphReader extends OutputHandler {

	public GraphReader(GraphMLSerializerRegistry registry) {
		setDefaultValue(Boolean.FALSE);
		setWriteDefault(false);
	}

	public Collection getAttributes() {
		Collection attributes = super.getAttributes();
		attributes.add(new XmlAttribute("yfiles.type", null, "selection"));
		return attributes;
	}

	protected void writeValue(WriteContext context, Object value) throws WriteException {
		context.getWriter().writeText(String.valueOf(value));
	}

	protected Object readValue(WriteContext context, Object item) throws WriteException {
		return Boolean.valueOf(((NodeAccessor) context.getGraph()).getNodeView((Node2) item).isSelected());
	}
}
