/*
 * Writer-side output handler (key type labelstyle) for the placement style of a node's labels:
 * one LabelStyle element per label with its model type and position.
 */
package app.graphml.input.handlers;

import java.util.Collection;

import app.editor.GraphNode;
import app.editor.NodeAccessor;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.WriteMode;
import app.graphml.output.XmlAttribute;
import graphlib.base.Node2;

/**
 * For each node whose view has labels, writes one LabelStyle element per label, in label order,
 * inside a CUSTOM-mode data element. The matching input handler pairs these elements with labels
 * by that same order.
 */
public class StyleReader extends OutputHandler {

	public StyleReader(GraphMLSerializerRegistry registry) {
		// The default value stays null and writeDefault is off. So a node for which readValue
		// gives null gets no data element, and prepare drops the whole key when no node has
		// labels.
		setWriteDefault(false);
	}

	public Collection getAttributes() {
		Collection attributes = super.getAttributes();
		// A null namespace makes the writer put yfiles.type on the key element as a plain
		// attribute.
		attributes.add(new XmlAttribute("yfiles.type", null, "labelstyle"));
		return attributes;
	}

	public WriteMode getMode() {
		return WriteMode.CUSTOM;
	}

	protected void writeValue(WriteContext context, Object value) throws WriteException {
		GraphNode view = (GraphNode) value;
		for (int i = 0; i < view.labelCount(); i++) {
			context.getWriter().writeStartElement("LabelStyle", "http://www.yworks.com/xml/graphml")
					.writeAttribute("modelType", view.getLabel(i).getModelType())
					.writeAttribute("position", view.getLabel(i).modelToPosition())
					.writeEndElement();
		}
	}

	protected Object readValue(WriteContext context, Object item) throws WriteException {
		GraphNode view = ((NodeAccessor) context.getGraph()).getNodeView((Node2) item);
		// Returning null for a node without labels is what lets the default-value check suppress
		// its data element.
		return view.labelCount() == 0 ? null : view;
	}
}
