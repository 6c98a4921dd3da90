/*
 * Configures GraphML reading and writing for graphs, with extra handling when the graph is a
 * NodeAccessor. The constructor fills two local lists, nodeSerializers and edgeSerializers. It
 * also registers serializer and deserializer objects with the base handler. The protected hooks
 * are called with a GraphMLWriter or a GraphMLParser and install codecs, lookups, input and output
 * handlers, event listeners and properties on it: the hooks with "Reader" in the name configure
 * the GraphMLParser, and those with "Writer" the GraphMLWriter.
 */
package app.graphml.input.handlers;

import app.svg.graphml.SvgNodeSerializer;

import java.util.LinkedList;
import java.util.List;

import graphlib.base.Graph;
import graphml.io.GraphMLIOHandler;
import graphml.io.q;
import graphml.io.core.GraphMLParser;
import graphml.io.core.InputGraphFactory;
import graphml.io.core.InputHandler;
import app.graphml.output.GraphMLWriter;
import app.graphml.output.OutputHandler;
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
	 * Holds GraphmlSerializer instances for nodes, most recently added first, because
	 * addNodeSerializer inserts at index 0; package helpers reach it through getNodeSerializers.
	 */
	private List nodeSerializers = new LinkedList();

	/**
	 * Holds EdgeGraphmlSerializer instances, ordered like nodeSerializers, because
	 * addEdgeSerializer also inserts at index 0.
	 */
	private List edgeSerializers = new LinkedList();

	public GraphMLSerializerRegistry() {
		// Runs from the constructor, so an overriding subclass method executes before that
		// subclass's own field initializers have run.
		registerDefaultSerializers();
		registerSerializers();
		registerDeserializers();
	}

	protected void addWriterDescriptors(Graph graph, GraphMLWriter writer) {
		super.addWriterDescriptors(graph, writer);
		// This is null unless the graph is a NodeAccessor for which GroupHierarchy.forGraph returns a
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
		// The instanceof test comes first, so GroupHierarchy.forGraph is only consulted for NodeAccessor
		// instances.
		GroupHierarchy nodeList = graph instanceof NodeAccessor ? GroupHierarchy.forGraph(graph) : null;
		if (nodeList != null) {
			return new ModelReader(nodeList, graph);
		}
		return null;
	}

	protected void addReaderProperties(Graph graph, GraphMLParser parser) {
		super.addReaderProperties(graph, parser);
		if (graph instanceof NodeAccessor) {
			// The style, graph, node and user-data input handlers are added only for a NodeAccessor,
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

	protected void addWriterProperties(Graph graph, GraphMLWriter writer) {
		super.addWriterProperties(graph, writer);
		if (graph instanceof NodeAccessor) {
			// The node, edge, graph and style output handlers are added only for a NodeAccessor; the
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

	protected void addWriterDefaults(Graph graph, GraphMLWriter writer) {
		super.addWriterDefaults(graph, writer);
		// The same eleven codecs are registered on the parser in addReaderDefaults, so every value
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

	protected void addReaderDefaults(Graph graph, GraphMLParser parser) {
		super.addReaderDefaults(graph, parser);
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

	private void registerDeserializers() {
		super.addDeserializer(new ViewDataCodec());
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
		super.addDeserializer(new BendListCodec());
		super.addDeserializer(new PortListCodec());
		super.addDeserializer(new NodeScaledPortLocationModelSerializer());
		super.addDeserializer(new NodeRealizerDeserializer(this));
		super.addDeserializer(new EdgeRealizerDeserializer(this));
		super.addDeserializer(new NodeStyleDeserializer(this));
		super.addDeserializer(new EdgeStyleDeserializer(this));
	}

	private void registerSerializers() {
		super.addSerializer(new ViewDataCodec());
		super.addSerializer(new NodeLabelModelSerializer());
		super.addSerializer(new EdgeLabelModelSerializer());
		super.addSerializer(new SmartEdgeLabelModelSerializer());
		super.addSerializer(new DiscreteLabelModelSerializer());
		super.addSerializer(new SliderLabelModelSerializer());
		super.addSerializer(new FreeLabelModelSerializer());
		super.addSerializer(new ArrowSerializer());
		super.addSerializer(new ExtensionSerializer());
		super.addSerializer(new BendListCodec());
		super.addSerializer(new PortListCodec());
		super.addSerializer(new NodeScaledPortLocationModelSerializer());
		super.addSerializer(new NodeRealizerSerializer(this));
		super.addSerializer(new EdgeRealizerSerializer(this));
		super.addSerializer(new NodeStyleSerializer(this));
		super.addSerializer(new EdgeStyleSerializer(this));
	}

	protected void addReaderSerializers(Graph graph, GraphMLParser parser) {
		super.addReaderSerializers(graph, parser);
		// The q key gets a DefaultTypeResolver on both the parser here and the writer in
		// addWriterDescriptors; most handlers receive this registry.
		parser.addLookup(sj.class, new DefaultRealizerLookup(null));
		parser.addLookup(LabelConfigurationFallback.class, new ConfigurationAttributeHandler(this));
		parser.addLookup(ModelAttributeLookup.class, new ModelAttributeHandler(this));
		parser.addLookup(StyleAttributeLookup.class, new StyleAttributeHandler(this));
		parser.addLookup(EdgeConfigurationFallback.class, new EdgeConfigurationAttributeHandler(this));
		parser.addLookup(NodeConfigurationFallback.class, new GroupAttributeHandler(this));
		parser.addLookup(q.class, new DefaultTypeResolver(null));
	}

	protected void registerDefaultSerializers() {
		// Each add inserts at the front, so the lists end up reversed: nodeSerializers starts with
		// UmlNodeSerializer and ends with ShapeNodeSerializer, and edgeSerializers starts with
		// GenericEdgeSerializer.
		this.addNodeSerializer(new ShapeNodeSerializer());
		this.addNodeSerializer(new ImageNodeSerializer());
		this.addNodeSerializer(new SvgNodeSerializer());
		this.addNodeSerializer(new GenericNodeRealizerSerializer());
		this.addNodeSerializer(new GroupNodeSerializer());
		this.addNodeSerializer(new TableNodeSerializer());
		this.addNodeSerializer(new ProxyNodeSerializer());
		this.addNodeSerializer(new UmlNodeSerializer());
		this.addEdgeSerializer(new PolyLineEdgeSerializer());
		this.addEdgeSerializer(new QuadCurveEdgeSerializer());
		this.addEdgeSerializer(new SplineEdgeSerializer());
		this.addEdgeSerializer(new BezierEdgeSerializer());
		this.addEdgeSerializer(new ArcEdgeSerializer());
		this.addEdgeSerializer(new GenericEdgeSerializer());
	}

	protected void addWriterSerializers(Graph graph, GraphMLWriter writer) {
		super.addWriterSerializers(graph, writer);
		// The listener is created with this registry, so it can reach the node and edge serializer
		// lists through the package-level accessors.
		writer.getWriteEvents().addListener(new LabelModelWriterHandler(this));
		writer.addLookup(z.w.s.p.OutputFallbackLookup.class, new OutputFallbackHandler());
	}

	protected void addReaderDescriptors(Graph graph, GraphMLParser parser) {
		super.addReaderDescriptors(graph, parser);
		parser.getParseEvents().addListener(new LayoutElementHandler(this));
	}

	protected InputGraphFactory createInputGraphFactory(GraphMLParser parser, Graph graph) {
		// For a NodeAccessor, a non-null GroupHierarchy gives a NestedGraphFactory and a null one gives a
		// FlatGraphFactory; any other graph uses the base handler's context.
		return graph instanceof NodeAccessor ? ((GroupHierarchy.forGraph(graph) != null) ? new NestedGraphFactory() : new FlatGraphFactory()) : super.createInputGraphFactory(parser, graph);
	}

	protected void addSerializationProperties(Graph graph, GraphMLWriter writer) {
		super.addSerializationProperties(graph, writer);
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

	public void addNodeSerializer(GraphmlSerializer serializer) {
		if (serializer == null) {
			throw new IllegalArgumentException("serializer may not be null");
		}
		// No duplicate check is made, so adding the same serializer twice stores it twice.
		this.nodeSerializers.add(0, serializer);
	}

	public void addEdgeSerializer(EdgeGraphmlSerializer serializer) {
		if (serializer == null) {
			throw new IllegalArgumentException("serializer may not be null");
		}
		this.edgeSerializers.add(0, serializer);
	}

	public void removeNodeSerializer(GraphmlSerializer serializer) {
		// List.remove drops only the first equal entry and does nothing if the serializer is
		// absent; removeEdgeSerializer behaves the same way.
		this.nodeSerializers.remove(serializer);
	}

	public void removeEdgeSerializer(EdgeGraphmlSerializer serializer) {
		this.edgeSerializers.remove(serializer);
	}

	// Give the helper classes of this package access to the registered serializer lists.
	static List getNodeSerializers(GraphMLSerializerRegistry registry) {
		// Returns the live field, so a caller's changes to the list change the registry's list
		// too.
		return registry.nodeSerializers;
	}

	static List getEdgeSerializers(GraphMLSerializerRegistry registry) {
		return registry.edgeSerializers;
	}

}
