/*
 * Edge-realizer serializer for the GenericEdge element, the configurable edge realizer. The
 * configuration attribute carries the realizer's configuration name. On reading, an unregistered
 * name goes first to the fallback looked up in the parse context, and fails the parse without one.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.editor.ConfigurableHost;
import app.editor.EdgeView;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

public class GenericEdgeSerializer extends AbstractRealizerSerializer {

	public String getElementName() {
		return "GenericEdge";
	}

	public String getNamespace() {
		return "http://www.yworks.com/xml/graphml";
	}

	public Class getRealizerClass() {
		return ConfigurableHost.class;
	}

	public void writeRealizerAttributes(EdgeView realizer, XmlWriter writer, WriteContext context) throws WriteException {
		String configuration = ((ConfigurableHost) realizer).getConfiguration();
		if (configuration != null) {
			writer.writeAttribute("configuration", configuration);
		}
		super.writeRealizerAttributes(realizer, writer, context);
	}

	public void readRealizerAttributes(EdgeView realizer, Node node, ParseContext context) throws GraphMLException {
		super.readRealizerAttributes(realizer, node, context);
		String configuration = ((Element) node).getAttribute("configuration");
		if (configuration.length() > 0) {
			EdgeConfigurationFallback fallback = (EdgeConfigurationFallback) context.lookup(EdgeConfigurationFallback.class);
			if (fallback != null) {
				fallback.applyConfigurationFallback((ConfigurableHost) realizer, node, context);
			}
			try {
				((ConfigurableHost) realizer).setConfiguration(configuration);
			} catch (IllegalArgumentException e) {
				throw new GraphMLException("Unknown configuration " + configuration, e);
			}
		}
	}
}
