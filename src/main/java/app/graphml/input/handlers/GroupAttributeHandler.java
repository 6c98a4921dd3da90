/*
 * Fallback for a generic node whose configuration name NodeRealizer.setConfiguration rejected:
 * the default configuration is registered under that name in the generic node registry, a
 * warning names it, and the realizer takes it.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.editor.NodeRealizer;
import app.editor.RealizerConfigs;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;
import z.util.Log;

public class GroupAttributeHandler implements NodeConfigurationFallback {

	public GroupAttributeHandler(GraphMLSerializerRegistry registry) {
	}

	public void handle(Node node, NodeRealizer realizer, ParseContext context) throws GraphMLException {
		String configuration = ((Element) node).getAttribute("configuration");
		RealizerConfigs configurations = NodeRealizer.getConfigurationRegistry();
		Log.warn("Configuration " + configuration + " not found, substituting default configuration");
		// The default configuration has none of its slots set, so an empty map copies its values.
		configurations.putConfig(configuration, configurations.createMap());
		realizer.setConfiguration(configuration);
	}
}
