/*
 * Contract for a serializer that reads and writes one kind of GraphNode realizer as a named,
 * prefixed XML element. canRead and canWrite let callers choose a serializer before calling read
 * or readInto on input, and writeInto and writeChildren on output.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import app.editor.GraphNode;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;

public interface GraphmlSerializer {
    String getName();

    String getQualifiedName();

    String getPrefix();

    Class getRealizerClass();

    void readInto(GraphNode realizer, Node node, ParseContext context) throws GraphMLException;

    void writeInto(GraphNode realizer, XmlWriter writer, WriteContext context) throws WriteException;

    void writeChildren(GraphNode realizer, XmlWriter writer, WriteContext context);

    boolean canWrite(GraphNode realizer, WriteContext context);

    boolean canRead(Node node, ParseContext context);

    GraphNode read(Node node, ParseContext context) throws GraphMLException, GraphMLException;
}
