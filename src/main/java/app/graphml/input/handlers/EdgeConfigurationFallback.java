/*
 * Parser lookup: the fallback for a configurable edge realizer's configuration name that the
 * configuration registry does not know.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import app.editor.ConfigurableHost;
import graphml.io.core.ParseContext;

public interface EdgeConfigurationFallback {
	void applyConfigurationFallback(ConfigurableHost realizer, Node node, ParseContext context);
}
