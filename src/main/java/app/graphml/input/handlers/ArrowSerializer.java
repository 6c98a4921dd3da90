/*
 * Serializer of arrow handlers, the arrowHandler aspect of edge configurations: an Arrow element
 * naming the handler's class, mapped through the writer's class-name mapper when there is one.
 */
package app.graphml.input.handlers;

import app.editor.ju;
import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import graphml.io.q;

public class ArrowSerializer implements SerializationHandler {

	public void handleSerialization(SerializationEvent event) throws WriteException {
		if (event.getItem() instanceof ju) {
			String name = event.getItem().getClass().getName();
			q mapper = (q) event.getContext().lookup(q.class);
			event.getWriter().writeStartElement("Arrow", "http://www.yworks.com/xml/graphml")
					.writeAttribute("class", mapper == null ? name : mapper.map(name, event.getContext()))
					.writeEndElement();
			event.setHandled(true);
		}
	}
}
