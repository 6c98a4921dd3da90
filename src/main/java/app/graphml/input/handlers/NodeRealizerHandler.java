/*
 * GraphML-scope output handler (key type resources) that writes the resources handed out by
 * the writer's OutputIdProvider: a Resources element with one Resource element per reference,
 * whose content the reference's serializer writes.
 */
package app.graphml.input.handlers;

import java.util.Collection;
import java.util.Iterator;

import app.graphml.output.OutputHandler;
import app.graphml.output.SerializationEvent;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.WriteMode;
import app.graphml.output.XmlAttribute;
import app.graphml.output.XmlWriter;
import graphml.io.ElementScope;

public class NodeRealizerHandler extends OutputHandler {

	public NodeRealizerHandler() {
		// GraphML scope: the resources are written once for the whole document rather than per
		// node or edge.
		setScope(ElementScope.GRAPHML);
	}

	public Collection getAttributes() {
		Collection attributes = super.getAttributes();
		attributes.add(new XmlAttribute("yfiles.type", null, "resources"));
		return attributes;
	}

	public WriteMode getMode() {
		return WriteMode.CUSTOM;
	}

	/**
	 * The value is cast to a Collection of OutputIdProvider references, as readValue gives them,
	 * in hand-out order. Each reference becomes a Resource element carrying its id, with its
	 * content written by the reference's own serializer. All of them go inside one Resources
	 * element.
	 */
	protected void writeValue(WriteContext context, Object value) throws WriteException {
		XmlWriter writer = context.getWriter();
		writer.writeStartElement("Resources", "http://www.yworks.com/xml/graphml");
		for (Iterator it = ((Collection) value).iterator(); it.hasNext();) {
			OutputIdProvider.Reference reference = (OutputIdProvider.Reference) it.next();
			// The id attribute has to go out before the serializer writes any content, while the
			// Resource start tag is still open.
			writer.writeStartElement("Resource", "http://www.yworks.com/xml/graphml").writeAttribute("id", reference.id);
			SerializationEvent event = new SerializationEvent(reference.value, writer, context);
			reference.serializer.handleSerialization(event);
			// A serializer that leaves the event unhandled would leave an empty Resource element,
			// so the write is aborted instead.
			if (!event.isHandled()) {
				throw new WriteException("Resource " + reference.id + " was not written");
			}
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	protected Object readValue(WriteContext context, Object item) throws WriteException {
		// The id provider is looked up under the sR key that OutputIdProvider implements. A
		// missing provider, or one of another type, gives null.
		Object ids = context.lookup(sR.class);
		return ids instanceof OutputIdProvider ? ((OutputIdProvider) ids).getReferences() : null;
	}
}
