/*
 * Parser lookup: the fallback for a generic node configuration name that the realizer rejected.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import app.editor.NodeRealizer;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

public interface NodeConfigurationFallback {
	void handle(Node node, NodeRealizer realizer, ParseContext context) throws GraphMLException;
}
