package graphml.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

import app.graphml.output.GraphMLWriter;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlAttribute;
import graphlib.base.Graph;
import graphlib.base.Node2;
import graphlib.base.NodeMap;
import graphlib.util.Toolkit;
import graphml.io.core.DeserializedGraph;
import graphml.io.core.GraphMLException;
import graphml.io.event.LoadSaveListener;
import graphml.io.event.LoadSaveVetoException;

public class GraphMLIOTest {
    private static final String NS = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns'>";

    private static Graph read(GraphMLIOHandler handler, String body) throws GraphMLException {
        Graph graph = new Graph();
        handler.read(graph, new ByteArrayInputStream((NS + body + "</graphml>").getBytes(StandardCharsets.UTF_8)));
        return graph;
    }

    private static String key(String id, String scope, String name, String type) {
        return "<key id='" + id + "' for='" + scope + "' attr.name='" + name + "'" + (type == null ? "" : " attr.type='" + type + "'") + "/>";
    }

    /** A listener of the given interface that logs "name:method" and throws from the method named veto. */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<String> log, String name, String veto) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return name;
                default:
                    log.add(name + ":" + method.getName());
                    if (method.getName().equals(veto)) {
                        throw new LoadSaveVetoException("veto by " + name);
                    }
                    return null;
            }
        });
    }

    // G5: a stream with two nodes and an edge (declared before its nodes) becomes a graph
    @Test
    public void readsStreamIntoGraph() throws Exception {
        Graph graph = read(new GraphMLIOHandler(), "<graph edgedefault='directed'><edge source='b' target='a'/>"
                + "<node id='a'/><node id='b'/></graph>");
        assertEquals(2, graph.nodeCount());
        assertEquals(1, graph.edgeCount());
        assertSame(graph.getNodeArray()[1], graph.firstEdge().source());
    }

    @Test
    public void readFailuresAreGraphMLExceptions() {
        String[] bad = {"<graph><node id='a'>", "<graph><edge source='a' target='x'/><node id='a'/></graph>"};
        for (String body : bad) {
            try {
                read(new GraphMLIOHandler(), body);
                fail(body);
            } catch (GraphMLException expected) {
            }
        }
        try {
            new GraphMLIOHandler().read(new Graph(), new ByteArrayInputStream("<nographml/>".getBytes()));
            fail();
        } catch (GraphMLException e) {
            assertTrue(e.getMessage().contains("nographml"));
        }
    }

    // G1 + G2: typed keys bound by name, name/type/scope and graph data provider; defaults apply
    @Test
    public void typedDataIsStoredThroughBoundAcceptors() throws Exception {
        GraphMLIOHandler handler = new GraphMLIOHandler();
        NodeMap byName = Toolkit.createNodeMap();
        NodeMap byFilter = Toolkit.createNodeMap();
        handler.addInputDataAcceptor("weight", byName, KeyType.INT);
        handler.addInputDataAcceptor("ok", byFilter, ElementScope.NODE, KeyType.BOOLEAN);
        handler.addInputDataAcceptor("len", byFilter, ElementScope.EDGE, KeyType.FLOAT);
        handler.addInputDataAcceptor("ok", byName, ElementScope.EDGE, KeyType.BOOLEAN);
        handler.addInputDataAcceptor("len", byName, ElementScope.EDGE, KeyType.INT);
        handler.addInputDataProvider("text", ElementScope.ALL, KeyType.COMPLEX);
        Graph graph = read(handler, "<key id='d0' for='node' attr.name='weight' attr.type='int'><default>7</default></key>"
                + key("d1", "node", "ok", "boolean") + key("d2", "edge", "len", "float") + key("d3", "node", "color", "int")
                + key("d4", "all", "text", null)
                + "<graph><node id='a'><data key='d0'>42</data><data key='d1'>TRUE</data><data key='d3'>9</data>"
                + "<data key='d4'>hello</data></node><node id='b'><data key='d1'>1</data></node>"
                + "<edge source='a' target='b'><data key='d2'> 1.5 </data></edge></graph>");
        Node2 a = graph.getNodeArray()[0];
        Node2 b = graph.getNodeArray()[1];
        assertEquals(42, byName.getInt(a));
        assertEquals(7, byName.getInt(b));
        assertTrue(byFilter.getBool(a));
        assertFalse(byFilter.getBool(b));
        assertEquals(1.5f, byFilter.get(graph.firstEdge()));
        assertNull("scope and type must both match", byName.get(graph.firstEdge()));
        assertEquals("hello", graph.getDataProvider("text").get(a));
    }

    @Test
    public void graphProviderKeysAreReadOnlyWhenTheGraphHasTheProvider() throws Exception {
        GraphMLIOHandler handler = new GraphMLIOHandler();
        handler.addInputDataAcceptor("dp", "weight", ElementScope.NODE, KeyType.INT);
        String body = key("d0", "node", "weight", "int") + "<graph><node id='a'><data key='d0'>3</data></node></graph>";
        NodeMap store = Toolkit.createNodeMap();
        Graph graph = new Graph();
        graph.putData("dp", store);
        handler.read(graph, new ByteArrayInputStream((NS + body + "</graphml>").getBytes(StandardCharsets.UTF_8)));
        assertEquals(3, store.getInt(graph.firstNode()));
        assertEquals(1, read(handler, body).nodeCount());
    }

    @Test
    public void badValuesFailTheRead() throws Exception {
        GraphMLIOHandler handler = new GraphMLIOHandler();
        handler.addInputDataAcceptor("weight", Toolkit.createNodeMap(), KeyType.INT);
        String key = key("d0", "node", "weight", "int");
        try {
            read(handler, key + "<graph><node id='a'><data key='d0'/></node></graph>");
            fail();
        } catch (GraphMLException e) {
            assertEquals("Invalid child content for value type int", e.getMessage());
        }
        try {
            read(handler, key + "<graph><node id='a'><data key='d0'> 42</data></node></graph>");
            fail();
        } catch (NumberFormatException expected) {
        }
        try {
            read(handler, key("d0", "node", "weight", "string") + "<graph/>");
            fail("a key of another declared type is refused");
        } catch (GraphMLException expected) {
        }
    }

    // G1 (object) + G6: nested graphs and deserializers reached through the handler's joins
    @Test
    public void nestedGraphsAndObjectsReachTheHandler() throws Exception {
        List<DeserializedGraph> handed = new ArrayList<>();
        NodeMap graphs = Toolkit.createNodeMap();
        NodeMap objects = Toolkit.createNodeMap();
        GraphMLIOHandler handler = new GraphMLIOHandler() {
            {
                addDeserializer(event -> {
                    if ("point".equals(event.getXmlNode().getLocalName())) {
                        event.setResult(Arrays.asList(((org.w3c.dom.Element) event.getXmlNode()).getAttribute("x")));
                    }
                });
            }

            void handleDeserialized(DeserializedGraph graph) throws GraphMLException {
                handed.add(graph);
                super.handleDeserialized(graph);
            }
        };
        handler.addInputGraphAcceptor("sub", graphs, ElementScope.NODE);
        handler.addInputDataAcceptor("obj", objects, KeyType.COMPLEX);
        String nested = "<graph><node id='x'/><node id='y'/><edge source='x' target='y'/></graph>";
        Graph graph = read(handler, key("d0", "node", "sub", null) + key("d1", "node", "sub", null) + key("d2", "node", "obj", null)
                + "<graph><node id='a'><data key='d0'>" + nested + "</data><data key='d1'><graph><node id='z'/></graph></data>"
                + "<data key='d2'><y:point xmlns:y='urn:y' x='4'/></data></node></graph>");
        assertEquals(2, handed.size());
        assertEquals(2, handed.get(0).getGraph().nodeCount());
        assertEquals(1, handed.get(0).getGraph().edgeCount());
        assertEquals(1, graph.nodeCount());
        assertSame(handed.get(1), graphs.get(graph.firstNode()));
        assertEquals(Arrays.asList("4"), objects.get(graph.firstNode()));
    }

    /** Writes the int values of a map for nodes, skipping the default 0. */
    private static OutputHandler weights(NodeMap values) {
        OutputHandler handler = new OutputHandler() {
            protected void writeValue(WriteContext context, Object value) {
                context.getWriter().writeText(String.valueOf(value));
            }

            protected Object readValue(WriteContext context, Object item) {
                return values.getInt(item);
            }

            public Collection getAttributes() {
                Collection attributes = super.getAttributes();
                attributes.add(new XmlAttribute("attr.name", null, "weight"));
                attributes.add(new XmlAttribute("attr.type", null, "int"));
                return attributes;
            }
        };
        handler.setDefaultValue(0);
        handler.setScope(ElementScope.NODE);
        handler.setWriteDefault(false);
        return handler;
    }

    // GraphMLWriter through the handler's hooks; written output reads back (G4 tokens, G8 all items)
    @Test
    public void writtenGraphReadsBack() throws Exception {
        Graph graph = new Graph();
        Node2 a = graph.createNode();
        Node2 b = graph.createNode();
        graph.createEdge(a, b);
        graph.createEdge(b, b);
        NodeMap values = Toolkit.createNodeMap();
        values.setInt(a, 12);
        GraphMLIOHandler handler = new GraphMLIOHandler() {
            protected void addReaderProperties(Graph g, GraphMLWriter writer) {
                super.addReaderProperties(g, writer);
                writer.addOutputHandler(weights(values));
                writer.addOutputHandler(weights(Toolkit.createNodeMap()));
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        handler.write(graph, out);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, doc.getElementsByTagName(GraphMLTokens.NODE).getLength());
        assertEquals(2, doc.getElementsByTagName(GraphMLTokens.EDGE).getLength());
        assertEquals("a key nobody writes data for is left out", 1, doc.getElementsByTagName(GraphMLTokens.KEY).getLength());
        assertEquals("default values are not written", 1, doc.getElementsByTagName(GraphMLTokens.DATA).getLength());

        NodeMap back = Toolkit.createNodeMap();
        GraphMLIOHandler reader = new GraphMLIOHandler();
        reader.addInputDataAcceptor("weight", back, ElementScope.NODE, KeyType.INT);
        Graph copy = new Graph();
        reader.read(copy, new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, copy.nodeCount());
        assertEquals(2, copy.edgeCount());
        assertEquals(12, back.getInt(copy.getNodeArray()[0]));
        assertEquals("the key's default element", 0, back.get(copy.getNodeArray()[1]));
        assertSame(copy.getNodeArray()[1], copy.firstEdge().target());
    }

    @Test
    public void unserializableValuesFailTheWrite() {
        Graph graph = new Graph();
        graph.createNode();
        GraphMLWriter writer = new GraphMLWriter();
        writer.addOutputHandler(new OutputHandler() {
            protected void writeValue(WriteContext context, Object value) {
                context.serialize(value);
            }

            protected Object readValue(WriteContext context, Object item) {
                return new Object();
            }
        });
        try {
            writer.write(graph, new ByteArrayOutputStream());
            fail();
        } catch (WriteException e) {
            assertTrue(e.getMessage().startsWith("No serializer for java.lang.Object"));
        }
    }

    // G7: one broadcaster stands for many listeners, in order, with vetoes and changes during delivery
    @Test
    public void loadSaveListenersHearTheWriteInOrder() {
        List<String> log = new ArrayList<>();
        GraphMLIOHandler handler = new GraphMLIOHandler();
        LoadSaveListener a = recorder(LoadSaveListener.class, log, "A", null);
        LoadSaveListener c = recorder(LoadSaveListener.class, log, "C", null);
        LoadSaveListener b = recorder(LoadSaveListener.class, log, "B", null);
        handler.getLoadSaveListeners().addListener(a);
        handler.getLoadSaveListeners().addListener(b);
        handler.getLoadSaveListeners().addListener(a);
        Graph graph = new Graph();
        graph.createNode();
        handler.write(graph, new ByteArrayOutputStream());
        assertEquals(Arrays.asList("A:onGraphStart", "B:onGraphStart", "A:onGraphStart"), log.subList(0, 3));
        assertEquals(12, log.size());

        log.clear();
        handler.getLoadSaveListeners().removeListener(a);
        handler.getLoadSaveListeners().addListener(recorder(LoadSaveListener.class, log, "V", "onNodeStart"));
        handler.getLoadSaveListeners().addListener(c);
        try {
            handler.write(graph, new ByteArrayOutputStream());
            fail();
        } catch (WriteException e) {
            assertTrue(e.getCause() instanceof LoadSaveVetoException);
        }
        assertEquals(Arrays.asList("B:onGraphStart", "A:onGraphStart", "V:onGraphStart", "C:onGraphStart",
                "B:onNodeStart", "A:onNodeStart", "V:onNodeStart"), log);
    }

    @Test
    public void parseListenersHearEveryElement() throws Exception {
        List<String> log = new ArrayList<>();
        GraphMLIOHandler handler = new GraphMLIOHandler();
        handler.getParseListeners().addListener(recorder(graphml.io.core.ParseListener.class, log, "P", null));
        read(handler, key("d0", "node", "w", "int") + "<graph><node id='a'><data key='d0'>1</data></node></graph>");
        assertEquals(Arrays.asList("P:onGraphMLStart", "P:onKeyStart", "P:onKeyEnd", "P:onGraphStart", "P:onNodeStart",
                "P:onDataStart", "P:onDataEnd", "P:onNodeEnd", "P:onGraphEnd", "P:onGraphMLEnd"), log);
    }

    // G3
    @Test
    public void elementScopesByNameAndMask() {
        assertSame(ElementScope.NODE, ElementScope.fromName("NODE"));
        assertEquals(6, ElementScope.values().size());
        assertTrue(ElementScope.ALL.compareTo(ElementScope.NODE) > 0);
        assertTrue(ElementScope.GRAPHML.compareTo(ElementScope.NODE) < 0);
        assertTrue(ElementScope.GRAPH.compareTo(ElementScope.PORT) < 0);
        try {
            ElementScope.fromName("node");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unknown String value node for enumeration", e.getMessage());
        }
        try {
            ElementScope.fromName(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    // G9
    @Test
    public void base64EncodesInLinesAndDecodes() {
        byte[] data = new byte[150];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        MemoryPreferences prefs = new MemoryPreferences();
        String text = prefs.encode(data);
        String[] lines = text.split("\r\n");
        assertEquals(Arrays.asList(76, 76, 48), Arrays.asList(lines[0].length(), lines[1].length(), lines[2].length()));
        assertEquals(Base64.getEncoder().encodeToString(data), text.replace("\r\n", ""));
        assertArrayEquals(data, prefs.decode(text));
        assertNull(prefs.decode("@@@"));
        assertEquals(0, prefs.decode(null).length);
        assertEquals("", prefs.encode(new byte[0]));
    }

    // G10
    @Test
    public void holderTellsStoredNullFromNeverStored() {
        Holder holder = new Holder("x");
        assertEquals("x", holder.get());
        assertFalse(holder.isSet());
        holder.set(null);
        assertNull(holder.get());
        assertTrue(holder.isSet());
    }
}
