/*
 * Reads and writes a node realizer of type NodeRealizer as the "GenericNode" element. On write, it emits the
 * configuration attribute, then user data, then style properties. On read, it sets the
 * configuration first, clears the realizer's style properties unless a context flag forbids it,
 * then applies any userdata and StyleProperties child elements. An unknown configuration goes to a
 * handler looked up in the parse context, and the parse fails if none is registered.
 */
package app.graphml.input.handlers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import z.util.ObjectCodec;
import z.util.ObjectCodecs;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;
import app.graphml.output.WriteException;
import app.graphml.output.WriteContext;
import app.graphml.output.XmlWriter;
import app.editor.GraphNode;
import app.editor.NodeRealizer;

public class GenericNodeRealizerSerializer extends LoopFlags {

	/**
	 * When this flag is enabled in the parse context, style properties already on the realizer are
	 * kept instead of being cleared before the file's own properties are read.
	 */
	static final Object keepDefaultStyleKey = "y.io.graphml.graph2d.GenericNodeRealizerSerializer.KEEP_DEFAULT_STYLE_PROPERTIES";

	public String getElementName() {
		return "GenericNode";
	}

	public String getNamespaceUri() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return NodeRealizer.class;
	}

	public void writeAttributes(GraphNode graphNode, XmlWriter writer, WriteContext context) {
		// The base attributes are written before the configuration attribute.
		super.writeAttributes(graphNode, writer, context);
		NodeRealizer realizer = (NodeRealizer) graphNode;
		// configuration; a realizer that has none gets no attribute
		if (realizer.getConfiguration() != null) {
			writer.writeAttribute("configuration", realizer.getConfiguration());
		}
	}

	public void writeChildren(GraphNode graphNode, XmlWriter writer, WriteContext context) throws WriteException {
		super.writeChildren(graphNode, writer, context);
		NodeRealizer realizer = (NodeRealizer) graphNode;
		// The user data is written before the style properties.
		writeConfiguration(realizer, writer, context);
		writeStyleProperties(realizer, writer, context);
	}

	protected void writeConfiguration(NodeRealizer realizer, XmlWriter writer, WriteContext context) throws WriteException {
		UserDataCodec.write(realizer.getUserData(), context, writer, this.getStyleSerializer());
	}

	protected void writeStyleProperties(NodeRealizer realizer, XmlWriter writer, WriteContext context) throws WriteException {
		StylePropertiesCodec.write(realizer.getStyleProperties(), writer, context);
	}

	/**
	 * Overriding this changes the codec used both when writing and when reading user data.
	 */
	protected ObjectCodec getStyleSerializer() {
		return ObjectCodecs.getDefault();
	}

	public void readAttributes(GraphNode graphNode, Node node, ParseContext context) throws GraphMLException {
		super.readAttributes(graphNode, node, context);
		NodeRealizer realizer = (NodeRealizer) graphNode;
		Node configurationAttribute = node.getAttributes().getNamedItem("configuration");
		if (configurationAttribute != null) {
			String str = configurationAttribute.getNodeValue();
			try {
				// An unknown configuration name surfaces as IllegalArgumentException, which the
				// catch below turns into the fallback path.
				realizer.setConfiguration(str);
			} catch (IllegalArgumentException e) {
				// An unknown configuration is handed to a registered fallback handler, if any.
				NodeConfigurationFallback handler = (NodeConfigurationFallback) context.lookup(NodeConfigurationFallback.class);
				if (handler != null) {
					handler.handle(node, realizer, context);
				} else {
					// Without a registered handler, the whole parse fails, with the original
					// exception as the cause.
					throw new GraphMLException("Unknown configuration " + configurationAttribute.getNodeValue(), e);
				}
			}
		}
		// Runs after setConfiguration, so whatever style properties exist at that point are
		// removed, and only those in the StyleProperties child remain afterwards.
		if (!ContextFlags.isEnabled(context, keepDefaultStyleKey)) {
			removeDefaultStyleProperties(realizer);
		}
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); ++i) {
			Node child = children.item(i);
			// Type 1 is the DOM element type; text and comment children are skipped.
			if (child.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			String str = child.getLocalName();
			// The userdata name is matched ignoring case, while StyleProperties must match
			// exactly.
			if ("userdata".equals(str.toLowerCase())) {
				readUserData(realizer, child, context);
			}
			if ("StyleProperties".equals(str)) {
				readStyleProperties(realizer, child, context);
			}
		}
	}

	private void removeDefaultStyleProperties(NodeRealizer realizer) {
		Set s = realizer.getStyleProperties();
		if (!s.isEmpty()) {
			// The set is copied first so that removing properties does not change the collection
			// being iterated; each element is treated as a Map.Entry whose key is the property
			// name.
			List entries = new ArrayList(s);
			Iterator iterator = entries.iterator();
			for (int i = 0; i < entries.size(); ++i) {
				realizer.removeStyleProperty((String) ((Map.Entry) iterator.next()).getKey());
			}
		}
	}

	protected void readStyleProperties(NodeRealizer realizer, Node node, ParseContext context) throws GraphMLException {
		Map properties = StylePropertiesCodec.read(node, context);
		Iterator iterator = properties.entrySet().iterator();
		// The loop is bounded by properties.size(), and the iterator supplies the entries.
		for (int i = 0; i < properties.size(); ++i) {
			Map.Entry entry = (Map.Entry) iterator.next();
			realizer.setStyleProperty((String) entry.getKey(), entry.getValue());
		}
	}

	protected void readUserData(NodeRealizer realizer, Node node, ParseContext context) throws GraphMLException {
		Object userData = UserDataCodec.read(node, context, getStyleSerializer());
		// A null result leaves the realizer's existing user data in place.
		if (userData != null) {
			realizer.setUserData(userData);
		}
	}

}
