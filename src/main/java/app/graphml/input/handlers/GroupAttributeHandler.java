/*
 * Fallback for a generic node whose configuration name is not registered: the registry of node
 * configurations is not reachable from here, so the realizer keeps the configuration it has and
 * a warning names the missing one.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.editor.NodeRealizer;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;
import z.util.Log;

public class GroupAttributeHandler implements I {

	private final GraphMLSerializerRegistry registry;

	public GroupAttributeHandler(GraphMLSerializerRegistry registry) {
		this.registry = registry;
	}

	public void handle(Node node, NodeRealizer realizer, ParseContext context) throws GraphMLException {
		Log.warn("Configuration " + ((Element) node).getAttribute("configuration") + " not found, keeping configuration " + realizer.getConfiguration());
	}
}
