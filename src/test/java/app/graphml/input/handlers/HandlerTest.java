/*
 * Proxy auto-bounds nodes, label-model elements, the graphics and post-processor
 * output handlers, configuration fallbacks, shared resources, realizer writing through
 * serialization events, label-model scanning and layout configuration elements.
 */
package app.graphml.input.handlers;

import static org.junit.Assert.*;
import static app.graphml.input.handlers.GraphMLRoundTripTest.*;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.editor.ConfigurableHost;
import app.editor.Label;
import app.editor.NodeAccessor;
import app.editor.NodeRealizer;
import app.editor.SmartEdgeLabelModelParameter;
import app.editor.SmartLabelModel;
import app.editor.SmartNodeLabelModel;
import app.editor.SmartNodeLabelModelParameter;
import app.graphml.input.ParseEvent;
import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import app.layout.options.ForceLayoutOptions;
import app.svg.model.SvgContent;
import app.svg.model.j;
import graphlib.base.NodeMap;
import graphlib.util.Toolkit;
import graphml.io.KeyType;
import graphml.io.core.GraphMLException;
import z.labels.RotatedDiscreteEdgeLabelModel;
import z.labels.RotatedDiscreteEdgeLabelModelParameter;

public class HandlerTest {

	final GraphMLSerializerRegistry registry = new GraphMLSerializerRegistry();

	@Test
	public void proxyAutoBoundsNodeIsWrittenAndReadAsItsElement() throws Exception {
		// The proxy serializer is registered on this test's registry before anything is written.
		registry.addNodeSerializer(new ProxyAutoBoundsNodeSerializer());
		NodeAccessor graph = new NodeAccessor();
		z.z.z.e proxy = new z.z.z.e();
		proxy.getLayout().setFrame(4, 6, 20, 20);
		graph.createNode(proxy);
		graph.createNode(new NodeRealizer());
		String xml = write(registry, graph);
		assertTrue(xml, xml.contains("<y:ProxyAutoBoundsNode>"));
		NodeAccessor copy = read(registry, xml);
		assertTrue(copy.getNodeView(copy.firstNode()) instanceof z.z.z.e);
		assertEquals(4.0, copy.getNodeView(copy.firstNode()).getX(), 0);
	}

	/**
	 * The data elements read as values of a node key through the registry's deserializers, one
	 * node each.
	 */
	Object[] readData(String... data) throws Exception {
		// Wraps each data string in its own node, with ids n0, n1 and so on, each carrying a data
		// element for key m.
		StringBuilder nodes = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			nodes.append("<node id='n" + i + "'><data key='m'>" + data[i] + "</data></node>");
		}
		NodeMap values = Toolkit.createNodeMap();
		// The map is registered as the input acceptor for key 'm', with the complex key type,
		// before the read so that the parsed values land in it.
		registry.addInputDataAcceptor("m", values, KeyType.COMPLEX);
		NodeAccessor graph = read(registry, graphml("<key id='m' for='node' attr.name='m'/>", nodes.toString()));
		Object[] result = new Object[data.length];
		for (int i = 0; i < data.length; i++) {
			// Value i belongs to node i; this relies on the read keeping nodes in document order.
			result[i] = values.get(graph.getNodeArray()[i]);
		}
		return result;
	}

	/**
	 * What handler writes for item, as y: elements; no writer reaches label models in a graph, so
	 * the writer is a recorder.
	 */
	static String written(SerializationHandler handler, Object item) {
		StringBuilder xml = new StringBuilder();
		// The proxy records each call: writeEndElement appends "/>", writeStartElement appends
		// "<y:" plus its second-to-last argument, and any other call appends " a0='a1'" from its
		// first two arguments. A start, one attribute and an end therefore give "<y:Name
		// attr='v'/>". Every call returns the proxy so that chained calls continue.
		XmlWriter writer = (XmlWriter) Proxy.newProxyInstance(XmlWriter.class.getClassLoader(), new Class[] { XmlWriter.class },
				(proxy, m, a) -> {
					xml.append(m.getName().equals("writeEndElement") ? "/>"
							: m.getName().equals("writeStartElement") ? "<y:" + a[a.length - 2] : " " + a[0] + "='" + a[1] + "'");
					return proxy;
				});
		SerializationEvent event = new SerializationEvent(item, writer, new WriteContext());
		handler.handleSerialization(event);
		// The event must be marked handled exactly when something was written, so an empty result
		// means the handler declined the item.
		assertEquals(xml.length() > 0, event.isHandled());
		return xml.toString();
	}

	@Test
	public void smartLabelModelsAndParametersComeBackWithTheirValues() throws Exception {
		SerializationHandler edge = new SmartEdgeLabelModelSerializer();
		SerializationHandler node = new NodeLabelModelSerializer();
		// Handlers and items pair up by index: the three edge items go to the edge serializer and
		// the two node items to the node serializer.
		SerializationHandler[] handlers = { edge, edge, edge, node, node };
		Object[] items = { new SmartLabelModel(30, 4, true, false), new SmartEdgeLabelModelParameter(2, 0.25, 6, true, (byte) 5, 45),
				new SmartEdgeLabelModelParameter(1, 1, 0, false, (byte) 2, 0), new SmartNodeLabelModel(7),
				new SmartNodeLabelModelParameter(-0.5, 0.5, 0.5, -0.5, 1, 2, 0.6, -0.8) };
		String[] xml = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			xml[i] = written(handlers[i], items[i]);
		}
		assertFalse(xml[0], xml[0].contains("autoFlippingEnabled"));
		// One parameter writes its position as a number and the other as a name.
		assertTrue(xml[1], xml[1].contains("position='5'") && xml[2].contains("position='left'"));
		// All five written strings are read back as node data; writing each value again must
		// reproduce the same text, so every attribute survives the round trip.
		Object[] back = readData(xml);
		for (int i = 0; i < items.length; i++) {
			assertEquals(xml[i], written(handlers[i], back[i]));
		}
		// A String is no label model, so nothing is written and the event stays unhandled.
		assertEquals("", written(edge, "text"));
		try {
			// A non-numeric distance makes the read fail.
			readData("<y:SmartNodeLabelModel distance='far'/>");
			fail();
		} catch (GraphMLException expected) {
		}
	}

	@Test
	public void rotatedDiscreteModelAndParameterRoundTrip() throws Exception {
		String p = "<y:RotatedDiscreteEdgeLabelModelParameter position=";
		// The inputs are a model with an unreadable candidateMask and unset distance, parameters
		// whose positions are given as a name, a number and another name, and an element in a
		// foreign namespace.
		Object[] back = readData("<y:RotatedDiscreteEdgeLabelModel candidateMask='x' angle='1.5' autoRotationEnabled='TRUE'/>",
				p + "'THead'/>", p + "'12'/>", p + "'left'/>", "<RotatedDiscreteEdgeLabelModel xmlns='urn:other'/>");
		RotatedDiscreteEdgeLabelModel model = (RotatedDiscreteEdgeLabelModel) back[0];
		assertEquals(63, model.getCandidateMask());
		assertTrue(model.isAutoRotationEnabled());
		assertFalse(model.isAutoFlippingEnabled());
		assertEquals(1.5, model.getAngle(), 0);
		assertEquals(2.0, model.getDistance(), 0);
		assertFalse(model.isPositionRelativeToSegment());
		assertEquals(4, ((RotatedDiscreteEdgeLabelModelParameter) back[1]).getPosition());
		assertEquals(12, ((RotatedDiscreteEdgeLabelModelParameter) back[2]).getPosition());
		assertEquals(128, ((RotatedDiscreteEdgeLabelModelParameter) back[3]).getPosition());
		// No deserializer claims the element in the foreign namespace, so its node gets null.
		assertNull(back[4]);
		// With both flags switched on, the model and a parameter go through the slider serializer,
		// are read back, and are written again; the text must not change.
		model.setAutoFlippingEnabled(true);
		model.setPositionRelativeToSegment(true);
		SerializationHandler slider = new SliderLabelModelSerializer();
		String xml = written(slider, model) + written(slider, back[2]);
		Object[] again = readData(written(slider, model), written(slider, back[2]));
		assertEquals(xml, written(slider, again[0]) + written(slider, again[1]));
	}

	@Test
	public void postProcessorsAreWrittenWithTheirOptionsAndOtherValuesFail() {
		NodeAccessor graph = new NodeAccessor();
		NodeMap processors = graph.createNodeMap();
		// The processor is stored in the node map under the graph object itself.
		processors.set(graph, new ForceLayoutOptions());
		graph.putData(PostProcessorSerializer.PROCESSORS_KEY, processors);
		String xml = write(registry, graph);
		assertTrue(xml, xml.contains("<y:Postprocessors><y:Processor class=\"app.layout.options.ForceLayoutOptions\"><y:Option name="));
		// A value that is not a layout option module makes the write fail with a WriteException.
		processors.set(graph, "not a module");
		try {
			write(registry, graph);
			fail();
		} catch (WriteException expected) {
		}
	}

	@Test
	public void unknownLabelAndEdgeConfigurationsAreRegisteredWithTheDefault() throws Exception {
		// Neither "FooStyle" nor "FooEdge" is registered beforehand; after the read both exist in
		// their registries, and the label keeps its text.
		NodeAccessor graph = read(registry, graphml("<key id='k' for='node' yfiles.type='nodegraphics'/><key id='e' for='edge' yfiles.type='edgegraphics'/>",
				"<node id='a'><data key='k'><y:GenericNode><y:Geometry x='0' y='0' width='1' height='1'/>"
						+ "<y:NodeLabel configuration='FooStyle'>x</y:NodeLabel></y:GenericNode></data></node>"
						+ "<edge source='a' target='a'><data key='e'><y:GenericEdge configuration='FooEdge'/></data></edge>"));
		assertTrue(Label.registry().getAvailableConfigurations().contains("FooStyle"));
		assertEquals("x", graph.getNodeView(graph.firstNode()).getLabel(0).getLabelText());
		assertTrue(ConfigurableHost.getConfigurationRegistry().getConfigurationNames().contains("FooEdge"));
		assertEquals("FooEdge", ((ConfigurableHost) graph.getEdgeView(graph.firstEdge())).getConfiguration());
	}

	@Test
	public void sharedSvgResourceIsWrittenOnceAndResolvedOnReading() throws Exception {
		String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='8' height='8'><rect width='4' height='4'/></svg>";
		NodeAccessor graph = new NodeAccessor();
		// Each node gets its own SvgContent parsed from identical SVG text.
		graph.createNode(new j(new SvgContent(new StringReader(svg))));
		graph.createNode(new j(new SvgContent(new StringReader(svg))));
		String xml = write(registry, graph);
		// The first and last positions of a Resource element coincide, so the identical content is
		// written only once, with id "1".
		assertEquals(xml.indexOf("<y:Resource id=\"1\">"), xml.lastIndexOf("<y:Resource "));
		NodeAccessor copy = read(registry, xml);
		// The second node's content is resolved from the shared resource during the read.
		assertNotNull(((j) copy.getNodeView(copy.getNodeArray()[1])).getContent());
	}

	@Test
	public void realizerIsWrittenThroughSerializationEvents() {
		// With the generic node serializer taken off the registry's list, no node serializer
		// claims the realizer and the registry's write-event listener writes it.
		for (Object s : new ArrayList(GraphMLSerializerRegistry.getNodeSerializers(registry))) {
			if (s instanceof GenericNodeRealizerSerializer) {
				registry.removeNodeSerializer((GraphmlSerializer) s);
			}
		}
		NodeAccessor graph = new NodeAccessor();
		graph.createNode(new NodeRealizer());
		String xml = write(registry, graph);
		assertTrue(xml, xml.contains("<y:GenericNode><y:Geometry"));
	}

	@Test
	public void labelModelScanningFindsModelParameterAndTableLabels() throws Exception {
		Element label = element("<y:NodeLabel " + Y + "><y:LabelModel><y:SmartNodeLabelModel/></y:LabelModel>"
				+ "<y:ModelParameter><y:SmartNodeLabelModelParameter/></y:ModelParameter></y:NodeLabel>");
		String[] names = new String[2];
		Node[] nodes = new Node[2];
		// The parser fills both arrays: index 0 gets the label model and index 1 the model
		// parameter.
		new LabelModelParser().parse(label, names, nodes);
		assertArrayEquals(new String[] { "SmartNodeLabelModel", "SmartNodeLabelModelParameter" }, names);
		boolean[] found = new boolean[1];
		// The finder sets found[0] only for row or column label models; the smart node model
		// leaves it false.
		NodeTraversal.traverse(label, new ColumnRowLabelFinder(found));
		assertFalse(found[0]);
		// The traversal reaches a RowNodeLabelModel nested two levels deep, which sets the flag.
		NodeTraversal.traverse(element("<a><b><y:RowNodeLabelModel " + Y + "/></b></a>"), new ColumnRowLabelFinder(found));
		assertTrue(found[0]);
	}

	@Test
	public void layoutConfigElementBecomesConfigUnlessHandled() throws Exception {
		// Read through the registry, a LayoutConfig element becomes a Config.
		assertTrue(readData("<y:LayoutConfig spacing='3'/>")[0] instanceof Config);
		LayoutElementHandler handler = new LayoutElementHandler(registry);
		ParseEvent event = new ParseEvent(element("<y:LayoutConfig " + Y + " spacing='3'/>"));
		// A result already on the event is left untouched by the handler.
		event.setResult("earlier");
		handler.handle(event);
		assertEquals("earlier", event.getResult());
		ParseEvent other = new ParseEvent(element("<y:Other " + Y + "/>"));
		// An element other than LayoutConfig leaves the event unhandled.
		handler.handle(other);
		assertFalse(other.isHandled());
	}
}
