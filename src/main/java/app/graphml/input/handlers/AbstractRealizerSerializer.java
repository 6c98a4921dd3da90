/*
 * Base of the edge-realizer serializers. The data every edge realizer has, the text of its labels
 * and its bends, is written as EdgeLabel elements and a Path element (through the writer's
 * serializers) and read back. A realizer is created from getRealizerClass(); without a class a
 * plain EdgeView is made. Unknown realizers are not ignored by default.
 */
package app.graphml.input.handlers;

import java.lang.reflect.Constructor;
import java.util.List;

import org.w3c.dom.Node;

import app.editor.EdgeView;
import app.editor.Label;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import graphml.io.core.GraphMLException;
import graphml.io.core.GraphMLParser;
import graphml.io.core.ParseContext;

public abstract class AbstractRealizerSerializer implements EdgeGraphmlSerializer {

	public abstract String getElementName();

	public abstract String getNamespace();

	public abstract Class getRealizerClass();

	public void readRealizerAttributes(EdgeView realizer, Node node, ParseContext context) throws GraphMLException {
		int label = 0;
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && "EdgeLabel".equals(child.getLocalName())) {
				if (label < realizer.labelCount()) {
					realizer.getLabel(label).setLabelText(child.getTextContent());
				} else {
					realizer.addLabel(new Label(child.getTextContent()));
				}
				label++;
			} else if (child.getNodeType() == Node.ELEMENT_NODE && "Path".equals(child.getLocalName())) {
				realizer.getBends().addAll((List) GraphMLParser.deserialize(child));
			}
		}
	}

	public void writeRealizerAttributes(EdgeView realizer, XmlWriter writer, WriteContext context) throws WriteException {
		for (int i = 0; i < realizer.labelCount(); i++) {
			writer.writeStartElement("EdgeLabel", getNamespace()).writeText(realizer.getLabel(i).getLabelText()).writeEndElement();
		}
		if (!realizer.getBends().isEmpty()) {
			context.serialize(realizer.getBends());
		}
	}

	public boolean shouldIgnoreUnknown(EdgeView realizer, WriteContext context) {
		return false;
	}

	public EdgeView createRealizer(Node node, ParseContext context) throws GraphMLException {
		if (getRealizerClass() == null) {
			return new EdgeView();
		}
		try {
			Constructor c = getRealizerClass().getDeclaredConstructor();
			c.setAccessible(true);
			return (EdgeView) c.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new GraphMLException("Cannot create a realizer for " + getElementName(), e);
		}
	}
}
