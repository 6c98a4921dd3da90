/*
 * Writer-side output handler (key type userdata) for the user data a graph keeps for its nodes
 * in its data provider "userdata": each value is written as the text of the default codec, or,
 * where that codec cannot encode it, through the registered serializers.
 */
package app.graphml.input.handlers;

import java.util.Collection;

import app.graphml.output.OutputHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlAttribute;
import graphlib.base.NodeMap;
import z.util.ObjectCodecs;

public class UserDataStyleReader extends OutputHandler {

	public UserDataStyleReader(GraphMLSerializerRegistry registry) {
		setWriteDefault(false);
	}

	public Collection getAttributes() {
		Collection attributes = super.getAttributes();
		attributes.add(new XmlAttribute("yfiles.type", null, "userdata"));
		return attributes;
	}

	protected void writeValue(WriteContext context, Object value) throws WriteException {
		String text;
		try {
			text = ObjectCodecs.getDefault().encode(value);
		} catch (IllegalArgumentException e) {
			text = null;
		}
		if (text == null) {
			// A value the text codec cannot cover, e.g. a list of ports, goes through the registered serializers.
			context.serialize(value);
		} else {
			context.getWriter().writeText(text);
		}
	}

	protected Object readValue(WriteContext context, Object item) throws WriteException {
		NodeMap userData = context.getGraph().getDataProvider("userdata");
		return userData == null ? null : userData.get(item);
	}
}
