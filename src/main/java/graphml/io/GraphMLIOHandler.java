/*
 * Base GraphML IO handler. read and write create a GraphMLParser or GraphMLWriter, let the
 * protected hooks configure it in a fixed order (the hooks with "Reader" in their name configure
 * the writer, those with "Writer" the parser) and run it. The base hooks install what this
 * handler holds: the serializers and deserializers added by subclasses, the key bindings added
 * through the addInput* methods, the load/save and parse listener broadcasters and the load/save
 * filter (all items by default). The static matches*, createValueType and configureValueType
 * helpers serve the key filters of this package.
 */
package graphml.io;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import app.graphml.output.GraphMLWriter;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;
import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;
import graphlib.base.NodeMap;
import graphml.io.core.Deserializer;
import graphml.io.core.DeserializedGraph;
import graphml.io.core.GraphMLException;
import graphml.io.core.GraphMLFeatures;
import graphml.io.core.GraphMLParser;
import graphml.io.core.InputGraphFactory;
import graphml.io.core.KeyDefinition;
import graphml.io.core.KeyHandler;
import graphml.io.core.ParseListener;
import graphml.io.core.ParseListenerManager;
import graphml.io.core.ValueType;
import graphml.io.event.LoadSaveEvent;
import graphml.io.event.LoadSaveListener;
import graphml.io.event.LoadSaveListenerManager;
import graphml.io.event.LoadSaveVetoException;

public class GraphMLIOHandler {
    private final List serializers = new ArrayList();
    private final List deserializers = new ArrayList();
    private final List keyHandlers = new ArrayList();
    private final ListenerBroadcaster loadSaveListeners = new ListenerBroadcaster();
    private final ParseListenerBroadcaster parseListeners = new ParseListenerBroadcaster();
    private final LoadSaveFilter filter = new TrueFilter(this);

    public GraphMLIOHandler() {
    }

    public void read(Graph graph, InputStream in) throws GraphMLException {
        GraphReadTask task = new StreamReader(this, in);
        GraphMLParser parser = new GraphMLParser();
        addReaderProperties(graph, parser);
        addReaderDefaults(graph, parser);
        addReaderSerializers(graph, parser);
        addReaderDescriptors(graph, parser);
        addDeserializationProperties(graph, parser);
        parser.addLookup(InputGraphFactory.class, createInputGraphFactory(parser, graph));
        task.read(graph, parser, new GraphMLFeatures());
    }

    public void write(Graph graph, OutputStream out) throws WriteException {
        GraphMLWriter writer = new GraphMLWriter();
        addWriterDescriptors(graph, writer);
        addWriterProperties(graph, writer);
        addWriterDefaults(graph, writer);
        addWriterSerializers(graph, writer);
        addSerializationProperties(graph, writer);
        writer.write(graph, out);
    }

    /** Listeners told of each graph, node and edge written, and of each graph read from a data value. */
    public LoadSaveListenerManager getLoadSaveListeners() {
        return loadSaveListeners;
    }

    /** Listeners told of the start and end of each element read. */
    public ParseListenerManager getParseListeners() {
        return parseListeners;
    }

    /** Stores the int, boolean, float or object values of keys named name (any scope) into acceptor. */
    public void addInputDataAcceptor(String name, NodeMap acceptor, KeyType type) throws GraphMLException {
        keyHandlers.add(new NamedDataAcceptorCallback(this, name, type, acceptor));
    }

    /** Stores the values of keys with this name, scope and type into acceptor. */
    public void addInputDataAcceptor(String name, NodeMap acceptor, ElementScope scope, KeyType type) {
        bind(new NameTypeScopeFilter(this, name, type, scope), new FixedDataProvider(this, acceptor), type, null);
    }

    /**
     * Stores the values of keys with this name, scope and type into the graph's own data provider
     * under dpKey; keys are read this way only while the graph has such a provider.
     */
    public void addInputDataAcceptor(final Object dpKey, String name, ElementScope scope, KeyType type) {
        bind(new DataKeyFilter(this, dpKey, name, type, scope),
                key -> key.getContext().getGraph().getDataProvider(dpKey), type, null);
    }

    /**
     * Stores the values of keys with this name, scope and type into a new weak map for each key,
     * which the graph being read keeps as data provider under the name.
     */
    public void addInputDataProvider(final String name, ElementScope scope, KeyType type) {
        final AcceptorProvider maps = new WeakMapDataProvider(this);
        bind(new ScopeTypeFilter(this, name, scope, type), key -> {
            NodeMap map = maps.getAcceptor(key);
            key.getContext().getGraph().putData(name, map);
            return map;
        }, type, null);
    }

    /**
     * Reads the data of keys with this name and scope as nested graphs, each handed to
     * handleDeserialized and stored into acceptor.
     */
    public void addInputGraphAcceptor(String name, NodeMap acceptor, ElementScope scope) throws GraphMLException {
        bind(new NameScopeFilter(this, name, scope), new FixedDataProvider2(this, acceptor), KeyType.COMPLEX,
                new CallbackFactory(this, new DeserializationCallbackAdapter(this)));
    }

    private void bind(final ElementFilter filter, final AcceptorProvider provider, final KeyType type,
            final ValueTypeFactory factory) {
        keyHandlers.add((KeyHandler) key -> {
            if (filter.accept(key)) {
                ValueType valueType = factory == null ? createValueType(type) : factory.createValueType(key);
                valueType.setDataAcceptor(provider.getAcceptor(key));
                configureValueType(key, valueType, true);
                key.setValueType(valueType);
            }
        });
    }

    protected void addSerializer(SerializationHandler serializer) {
        serializers.add(serializer);
    }

    protected void addDeserializer(Deserializer deserializer) {
        deserializers.add(deserializer);
    }

    protected void addWriterDescriptors(Graph graph, GraphMLWriter writer) {
        writer.addLookup(LoadSaveListener.class, loadSaveListeners);
    }

    protected void addWriterProperties(Graph graph, GraphMLWriter writer) {
        writer.addLookup(LoadSaveFilter.class, filter);
    }

    protected void addWriterDefaults(Graph graph, GraphMLWriter writer) {
        // hook for subclasses: the base handler registers no codecs
    }

    protected void addWriterSerializers(Graph graph, GraphMLWriter writer) {
        for (Iterator it = serializers.iterator(); it.hasNext(); ) {
            writer.getWriteEvents().addListener((SerializationHandler) it.next());
        }
    }

    protected void addSerializationProperties(Graph graph, GraphMLWriter writer) {
        // hook for subclasses: the base handler sets no writer properties
    }

    protected void addReaderProperties(Graph graph, GraphMLParser parser) {
        parser.addLookup(KeyHandler.class, (KeyHandler) key -> {
            for (Iterator it = keyHandlers.iterator(); it.hasNext(); ) {
                ((KeyHandler) it.next()).handle(key);
            }
        });
    }

    protected void addReaderDefaults(Graph graph, GraphMLParser parser) {
        // hook for subclasses: the base handler registers no codecs
    }

    protected void addReaderSerializers(Graph graph, GraphMLParser parser) {
        // the deserializers are asked in the order they were added, until one gives a result
        parser.addLookup(Deserializer.class, (Deserializer) event -> {
            for (Iterator it = deserializers.iterator(); it.hasNext() && event.getResult() == null; ) {
                ((Deserializer) it.next()).readElement(event);
            }
        });
    }

    protected void addReaderDescriptors(Graph graph, GraphMLParser parser) {
        parser.addLookup(ParseListener.class, parseListeners);
    }

    protected void addDeserializationProperties(Graph graph, GraphMLParser parser) {
        // hook for subclasses: the base handler sets no parser properties
    }

    /** The factory that creates the nodes and edges read: the graph's own. */
    protected InputGraphFactory createInputGraphFactory(GraphMLParser parser, Graph graph) {
        return new InputGraphFactory() {
            public Node2 createNode(Graph g) {
                return g.createNode();
            }

            public Edge createEdge(Graph g, Node2 source, Node2 target) {
                return g.createEdge(source, target);
            }
        };
    }

    /** Tells the load/save listeners that a graph was loaded from a data value; a veto fails the read. */
    void handleDeserialized(DeserializedGraph graph) throws GraphMLException {
        LoadSaveEvent event = new LoadSaveEvent(graph.getGraph());
        try {
            loadSaveListeners.onGraphStart(event);
            loadSaveListeners.onGraphEnd(event);
        } catch (LoadSaveVetoException e) {
            throw new GraphMLException("Load vetoed: " + e.getMessage(), e);
        }
    }

    static boolean matchesName(NamedNodeMap attributes, String name) {
        Node attribute = attributes.getNamedItem(GraphMLTokens.ATTR_NAME);
        return attribute != null && attribute.getNodeValue().equals(name);
    }

    /** A key without attr.type matches COMPLEX only. */
    static boolean matchesType(NamedNodeMap attributes, KeyType type) {
        Node attribute = attributes.getNamedItem(GraphMLTokens.ATTR_TYPE);
        return attribute == null ? type == KeyType.COMPLEX : attribute.getNodeValue().equals(type.name);
    }

    /** ALL, a key without "for" and a key for "all" match every scope. */
    static boolean matchesScope(NamedNodeMap attributes, ElementScope scope) {
        Node attribute = attributes.getNamedItem(GraphMLTokens.FOR);
        return scope == ElementScope.ALL || attribute == null || attribute.getNodeValue().equals("all")
                || attribute.getNodeValue().equalsIgnoreCase(scope.getName());
    }

    static ValueType createValueType(KeyType type) {
        if (type == KeyType.BOOLEAN) {
            return new BooleanValueType();
        }
        if (type == KeyType.INT) {
            return new IntValueType();
        }
        return type == KeyType.FLOAT ? new FloatValueType() : new ObjectValueType();
    }

    /**
     * Checks, when strict, that a key declaring attr.type declares the type the value type reads;
     * the value type then reads the key's data and, for items without data, its default element.
     */
    static void configureValueType(KeyDefinition key, ValueType type, boolean strict) throws GraphMLException {
        Node declared = key.getAttributes().getNamedItem(GraphMLTokens.ATTR_TYPE);
        String expected = type instanceof IntValueType ? "int" : type instanceof BooleanValueType ? "boolean"
                : type instanceof FloatValueType ? "float" : null;
        if (strict && declared != null && expected != null && !expected.equals(declared.getNodeValue())) {
            throw new GraphMLException("Key " + key.getAttributes().getNamedItem(GraphMLTokens.ID).getNodeValue()
                    + " of type " + declared.getNodeValue() + " cannot be read as " + expected);
        }
    }
}
