/*
 * Output handler for port data: its key is tagged with key type getKey(), the value of a port
 * is the port itself, and writeValue hands the port to write together with the context's writer.
 */
package app.graphml.input.handlers;

import java.util.Collection;

import app.editor.Port;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlAttribute;
import app.graphml.output.XmlWriter;
import graphml.io.ElementScope;

public abstract class KeyedSerializer extends OutputHandler {

	public KeyedSerializer() {
		setScope(ElementScope.PORT);
	}

	public Collection getAttributes() {
		Collection attributes = super.getAttributes();
		attributes.add(new XmlAttribute("yfiles.type", null, getKey()));
		return attributes;
	}

	protected abstract String getKey();

	protected abstract void write(Port port, XmlWriter writer, WriteContext context) throws WriteException;

	protected void writeValue(WriteContext context, Object value) throws WriteException {
		if (value instanceof Port) {
			write((Port) value, context.getWriter(), context);
		}
	}

	protected Object readValue(WriteContext context, Object item) throws WriteException {
		return item instanceof Port ? item : null;
	}
}
