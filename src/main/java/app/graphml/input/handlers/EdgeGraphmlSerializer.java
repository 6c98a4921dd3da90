/*
 * Contract of an edge-realizer serializer: the element it reads and writes, the realizer class it
 * covers, creating a realizer for an element, and reading and writing the realizer's data.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import app.editor.EdgeView;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

public interface EdgeGraphmlSerializer {
	String getElementName();

	String getNamespace();

	Class getRealizerClass();

	EdgeView createRealizer(Node node, ParseContext context) throws GraphMLException;

	void readRealizerAttributes(EdgeView realizer, Node node, ParseContext context) throws GraphMLException;

	void writeRealizerAttributes(EdgeView realizer, XmlWriter writer, WriteContext context) throws WriteException;

	boolean shouldIgnoreUnknown(EdgeView realizer, WriteContext context);
}
