/*
 * The README's example: builds a small editor graph (a labelled generic node, an SVG node and a
 * poly-line edge between them), writes it to GraphML with GraphMLSerializerRegistry, prints the
 * GraphML, reads it back into a fresh graph and prints what came back. Then, doing the IDE host's
 * part and no more, it reads the plug-in's icon constants and prints each icon's size.
 */
package example;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import javax.swing.Icon;

import app.editor.EdgeView;
import app.editor.GraphNode;
import app.editor.NodeAccessor;
import app.editor.NodeRealizer;
import app.editor.PolyEdgeRealizer;
import app.graphml.input.handlers.GraphMLSerializerRegistry;
import app.svg.model.SvgContent;
import app.svg.model.j;
import graphlib.base.ChildIterator;
import graphlib.base.EdgeCursor;
import graphlib.base.Node2;
import icons.MicroservicesIcons;

public class GraphMLExample {
    public static void main(String[] args) throws Exception {
        NodeAccessor graph = new NodeAccessor();
        NodeRealizer box = new NodeRealizer();
        box.getLayout().setFrame(0, 0, 80, 40);
        box.getLabel().setLabelText("Generic node");
        Node2 source = graph.createNode(box);
        j picture = new j(new SvgContent(new StringReader(
            "<svg xmlns='http://www.w3.org/2000/svg' width='40' height='30'><rect width='40' height='30' fill='teal'/></svg>")));
        picture.getLayout().setFrame(150, 0, picture.getWidth(), picture.getHeight());
        Node2 target = graph.createNode(picture);
        graph.createEdge(source, target, new PolyEdgeRealizer());

        GraphMLSerializerRegistry registry = new GraphMLSerializerRegistry();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        registry.write(graph, out);
        System.out.println(out.toString(StandardCharsets.UTF_8));

        NodeAccessor copy = new NodeAccessor();
        registry.read(copy, new ByteArrayInputStream(out.toByteArray()));
        System.out.println("Read back " + copy.nodeCount() + " nodes and " + copy.edgeCount() + " edge:");
        for (ChildIterator nodes = copy.nodes(); nodes.ok(); nodes.next()) {
            GraphNode view = copy.getNodeView(nodes.node());
            System.out.println("  " + view.getClass().getSimpleName() + " at " + view.getLayout().getBounds2D()
                + " label \"" + view.labelText() + "\"");
        }
        for (EdgeCursor edges = copy.edges(); edges.ok(); edges.next()) {
            EdgeView view = copy.getEdgeView(edges.edge());
            System.out.println("  " + view.getClass().getSimpleName() + " from " + copy.getNodeView(edges.edge().source()).labelText());
        }

        Icon[] icons = {MicroservicesIcons.Gutter.MessageQueueReceiver, MicroservicesIcons.MQ.ActiveMQ,
            MicroservicesIcons.MQ.AmazonSQS, MicroservicesIcons.MQ.Kafka, MicroservicesIcons.MQ.RabbitMQ};
        for (Icon icon : icons) {
            System.out.println("Icon " + icon.getIconWidth() + "x" + icon.getIconHeight());
        }
    }
}
