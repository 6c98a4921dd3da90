/*
 * Configures GraphML reading and writing for graphs, with extra handling when the graph is a
 * ViewGraph. The constructor fills two local lists: node serializers go into writers and edge
 * serializers into readers. It also registers serializer and deserializer objects with the base
 * handler. The protected hooks are called with a GraphMLWriter or a GraphMLParser and install
 * codecs, lookups, input and output handlers, event listeners and properties on it. Despite their
 * names, the hooks with "Reader" in the name configure the GraphMLWriter, and those with "Writer"
 * configure the GraphMLParser.
 */
package app.graphml.input.handlers;

import app.svg.graphml.SvgNodeSerializer;

import java.util.LinkedList;
import java.util.List;

import graphlib.base.Graph;
import graphml.io.GraphMLIOHandler;
import graphml.io.q;
import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLParser;
import graphml.io.core.InputGraphFactory;
import graphml.io.core.InputHandler;
import app.graphml.output.GraphMLWriter;
import app.graphml.output.OutputHandler;
import app.graphml.output.SerializationHandler;
import app.editor.BendListCodec;
import app.editor.PortListCodec;
import app.editor.ViewDataCodec;
import app.editor.NodeAccessor;
import app.editor.NodeScaledPortLocationModelSerializer;
import z.z.hierarchy.GroupHierarchy;
import z.z.support.ExtensionDeserializer;
import z.z.support.ExtensionSerializer;

public class GraphMLSerializerRegistry extends GraphMLIOHandler {

	/**
	 * Holds GraphmlSerializer instances for nodes, most recently added first, because addWriter
	 * inserts at index 0; package helpers reach it through getWriters.
	 */
	private List writers = new LinkedList();

	/**
	 * Holds EdgeGraphmlSerializer instances, ordered like writers, because addReader also inserts
	 * at index 0.
	 */
	private List readers = new LinkedList();

	public GraphMLSerializerRegistry() {
		// Runs from the constructor, so an overriding subclass method executes before that
		// subclass's own field initializers have run.
		registerDefaultSerializers();
		registerReaders();
		registerWriters();
	}

	protected void addReaderDescriptors(Graph graph, GraphMLWriter writer) {
		super.addReaderDescriptors(graph, writer);
		// This is null unless the graph is a ViewGraph for which NodeList2.forGraph returns a
		// list; in that case no lookup is registered.
		z.w.s.p.ModelReaderLookup modelReader = createModelReader(graph, writer);
		if (modelReader != null) {
			writer.addLookup(z.w.s.p.ModelReaderLookup.class, modelReader);
		}
		writer.addLookup(sR.class, new OutputIdProvider(null));
		writer.addLookup(RealizerHandlerRegistrar.class, new RealizerHandlerRegistrar(this));
		writer.addLookup(q.class, new DefaultTypeResolver(null));
	}

	protected z.w.s.p.ModelReaderLookup createModelReader(Graph graph, GraphMLWriter writer) {
		// The instanceof test comes first, so NodeList2.forGraph is only consulted for ViewGraph
		// instances.
		GroupHierarchy nodeList = graph instanceof NodeAccessor ? GroupHierarchy.forGraph(graph) : null;
		if (nodeList != null) {
			return new ModelReader(nodeList, graph);
		}
		return null;
	}

	protected void addWriterProperties(Graph graph, GraphMLParser parser) {
		super.addWriterProperties(graph, parser);
		if (graph instanceof NodeAccessor) {
			// The style, graph, node and user-data input handlers are added only for a ViewGraph,
			// in this order; the edge and resources handlers below are added for every graph.
			parser.addInputHandler(createStyleWriter());
			parser.addInputHandler(createGraphWriter());
			parser.addInputHandler(createNodeWriter());
			parser.addInputHandler(createUserDataWriter());
		}
		parser.addInputHandler(createEdgeWriter());
		parser.addInputHandler(new ResourcesElementHandler());
	}

	protected InputHandler createUserDataWriter() {
		return new UserDataStyleWriter(this);
	}

	protected InputHandler createStyleWriter() {
		return new StyleWriter(this);
	}

	protected InputHandler createGraphWriter() {
		return new GraphWriter(this);
	}

	protected InputHandler createNodeWriter() {
		return new NodeWriter(this);
	}

	protected InputHandler createEdgeWriter() {
		return new EdgeWriter(this);
	}

	protected void addReaderProperties(Graph graph, GraphMLWriter writer) {
		super.addReaderProperties(graph, writer);
		if (graph instanceof NodeAccessor) {
			// The node, edge, graph and style output handlers are added only for a ViewGraph; the
			// user-data and post-processor output handlers are added for every graph.
			writer.addOutputHandler(createNodeReader());
			writer.addOutputHandler(new EdgeGraphicsSerializer());
			writer.addOutputHandler(createGraphReader());
			writer.addOutputHandler(createStyleReader());
		}
		writer.addOutputHandler(createUserDataReader());
		writer.addOutputHandler(new PostProcessorSerializer());
	}

	protected OutputHandler createUserDataReader() {
		return new UserDataStyleReader(this);
	}

	protected OutputHandler createStyleReader() {
		return new StyleReader(this);
	}

	protected OutputHandler createGraphReader() {
		return new GraphReader(this);
	}

	protected OutputHandler createNodeReader() {
		return new NodeGraphicsSerializer();
	}

	protected void addReaderDefaults(Graph graph, GraphMLWriter writer) {
		super.addReaderDefaults(graph, writer);
		// The same eleven codecs are registered on the parser in addWriterDefaults, so every value
		// type written here has a matching codec when reading.
		writer.registerCodec(new ColorCodec());
		writer.registerCodec(new FontCodec());
		writer.registerCodec(new InsetsCodec());
		writer.registerCodec(new PointCodec());
		writer.registerCodec(new RectangleCodec());
		writer.registerCodec(new DimensionCodec());
		writer.registerCodec(new StrokeCodec());
		writer.registerCodec(new ImageCodec());
		writer.registerCodec(new IconCodec());
		writer.registerCodec(new PaintCodec());
		writer.registerCodec(new CursorCodec());
	}

	protected void addWriterDefaults(Graph graph, GraphMLParser parser) {
		super.addWriterDefaults(graph, parser);
		parser.registerCodec(new ColorCodec());
		parser.registerCodec(new FontCodec());
		parser.registerCodec(new InsetsCodec());
		parser.registerCodec(new PointCodec());
		parser.registerCodec(new RectangleCodec());
		parser.registerCodec(new DimensionCodec());
		parser.registerCodec(new StrokeCodec());
		parser.registerCodec(new ImageCodec());
		parser.registerCodec(new IconCodec());
		parser.registerCodec(new PaintCodec());
		parser.registerCodec(new CursorCodec());
	}

	private void registerWriters() {
		// ViewDataCodec, BendListCodec and PortListCodec are also passed to addSerializer in
		// registerReaders; the cast selects their Deserializer role here.
		super.addDeserializer((Deserializer) new ViewDataCodec());
		super.addDeserializer(new NodeLabelModelDeserializer());
		super.addDeserializer(new EdgeLabelModelDeserializer());
		super.addDeserializer(new SmartLabelModelDeserializer());
		// RotatedDiscreteEdgeLabelModelSerializer implements Deserializer, so it belongs in this
		// list despite its name.
		super.addDeserializer(new RotatedDiscreteEdgeLabelModelSerializer());
		super.addDeserializer(new SliderLabelModelDeserializer());
		super.addDeserializer(new FreeLabelModelDeserializer());
		super.addDeserializer(new ArrowDeserializer());
		super.addDeserializer(new ExtensionDeserializer());
		super.addDeserializer((Deserializer) new BendListCodec());
		super.addDeserializer((Deserializer) new PortListCodec());
		super.addDeserializer(new NodeScaledPortLocationModelSerializer());
		super.addDeserializer(new NodeRealizerDeserializer(this));
		super.addDeserializer(new EdgeRealizerDeserializer(this));
		super.addDeserializer(new NodeStyleDeserializer(this));
		super.addDeserializer(new EdgeStyleDeserializer(this));
	}

	private void registerReaders() {
		super.addSerializer((SerializationHandler) new ViewDataCodec());
		super.addSerializer(new NodeLabelModelSerializer());
		super.addSerializer(new EdgeLabelModelSerializer());
		super.addSerializer(new SmartEdgeLabelModelSerializer());
		super.addSerializer(new DiscreteLabelModelSerializer());
		super.addSerializer(new SliderLabelModelSerializer());
		super.addSerializer(new FreeLabelModelSerializer());
		super.addSerializer(new ArrowSerializer());
		super.addSerializer(new ExtensionSerializer());
		super.addSerializer((SerializationHandler) new BendListCodec());
		super.addSerializer((SerializationHandler) new PortListCodec());
		super.addSerializer(new NodeScaledPortLocationModelSerializer());
		super.addSerializer(new NodeRealizerSerializer(this));
		super.addSerializer(new EdgeRealizerSerializer(this));
		super.addSerializer(new NodeStyleSerializer(this));
		super.addSerializer(new EdgeStyleSerializer(this));
	}

	protected void addWriterSerializers(Graph graph, GraphMLParser parser) {
		super.addWriterSerializers(graph, parser);
		// The q key gets a DefaultTypeResolver on both the parser here and the writer in
		// addReaderDescriptors; most handlers receive this registry.
		parser.addLookup(sj.class, new DefaultRealizerLookup(null));
		parser.addLookup(LabelConfigurationFallback.class, new ConfigurationAttributeHandler(this));
		parser.addLookup(ModelAttributeLookup.class, new ModelAttributeHandler(this));
		parser.addLookup(StyleAttributeLookup.class, new StyleAttributeHandler(this));
		parser.addLookup(EdgeConfigurationFallback.class, new EdgeConfigurationAttributeHandler(this));
		parser.addLookup(NodeConfigurationFallback.class, new GroupAttributeHandler(this));
		parser.addLookup(q.class, new DefaultTypeResolver(null));
	}

	protected void registerDefaultSerializers() {
		// Each add inserts at the front, so the lists end up reversed: writers starts with
		// UmlNodeSerializer and ends with ShapeNodeSerializer, and readers starts with
		// GenericEdgeSerializer.
		this.addWriter(new ShapeNodeSerializer());
		this.addWriter(new ImageNodeSerializer());
		this.addWriter(new SvgNodeSerializer());
		this.addWriter(new GenericNodeRealizerSerializer());
		this.addWriter(new GroupNodeSerializer());
		this.addWriter(new TableNodeSerializer());
		this.addWriter(new ProxyNodeSerializer());
		this.addWriter(new UmlNodeSerializer());
		this.addReader(new PolyLineEdgeSerializer());
		this.addReader(new QuadCurveEdgeSerializer());
		this.addReader(new SplineEdgeSerializer());
		this.addReader(new BezierEdgeSerializer());
		this.addReader(new ArcEdgeSerializer());
		this.addReader(new GenericEdgeSerializer());
	}

	protected void addReaderSerializers(Graph graph, GraphMLWriter writer) {
		super.addReaderSerializers(graph, writer);
		// The listener is created with this registry, so it can reach the node and edge serializer
		// lists through the package-level accessors.
		writer.getWriteEvents().addListener(new LabelModelWriterHandler(this));
		writer.addLookup(z.w.s.p.OutputFallbackLookup.class, new OutputFallbackHandler());
	}

	protected void addWriterDescriptors(Graph graph, GraphMLParser parser) {
		super.addWriterDescriptors(graph, parser);
		parser.getParseEvents().addListener(new LayoutElementHandler(this));
	}

	protected InputGraphFactory createWriterContext(GraphMLParser parser, Graph graph) {
		// For a ViewGraph, a non-null NodeList2 gives a NestedGraphFactory and a null one gives a
		// FlatGraphFactory; any other graph uses the base handler's context.
		return graph instanceof NodeAccessor ? ((GroupHierarchy.forGraph(graph) != null) ? new NestedGraphFactory() : new FlatGraphFactory()) : super.createWriterContext(parser, graph);
	}

	protected void addConfigurationProperties(Graph graph, GraphMLWriter writer) {
		super.addConfigurationProperties(graph, writer);
		// Only this single flag is set on the writer; the parser gets three flags, including this
		// one's input counterpart, in addDeserializationProperties.
		writer.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
	}

	protected void addDeserializationProperties(Graph graph, GraphMLParser parser) {
		super.addDeserializationProperties(graph, parser);
		parser.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.TRUE);
		parser.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS", Boolean.TRUE);
		parser.setProperty("y.io.graphml.graph2d.PostprocessorInputHandler.IGNORE_POSTPROCESSOR_ERRORS", Boolean.TRUE);
	}

	public void addWriter(GraphmlSerializer serializer) {
		if (serializer == null) {
			throw new IllegalArgumentException("serializer may not be null");
		}
		// No duplicate check is made, so adding the same serializer twice stores it twice.
		this.writers.add(0, serializer);
	}

	public void addReader(EdgeGraphmlSerializer serializer) {
		if (serializer == null) {
			throw new IllegalArgumentException("serializer may not be null");
		}
		this.readers.add(0, serializer);
	}

	public void removeWriter(GraphmlSerializer serializer) {
		// List.remove drops only the first equal entry and does nothing if the serializer is
		// absent; removeReader behaves the same way.
		this.writers.remove(serializer);
	}

	public void removeReader(EdgeGraphmlSerializer serializer) {
		this.readers.remove(serializer);
	}

	// Give the helper classes of this package access to the registered serializer lists.
	static List getWriters(GraphMLSerializerRegistry registry) {
		// Returns the live field, so a caller's changes to the list change the registry's list
		// too.
		return registry.writers;
	}

	static List getReaders(GraphMLSerializerRegistry registry) {
		return registry.readers;
	}

}
