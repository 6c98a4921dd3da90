/*
 * Typed keys bound to storage, reading and writing streams, nested
 * graphs, listener broadcasting, the load/save filter, scopes, Base64 and the value holder.
 */
package graphml.io;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Test;

import app.graphml.output.WriteException;
import graphlib.base.Graph;
import graphlib.base.Node2;
import graphlib.base.NodeMap;
import graphlib.util.Toolkit;
import graphml.io.core.DeserializedGraph;
import graphml.io.core.GraphMLException;
import graphml.io.event.LoadSaveEvent;
import graphml.io.event.LoadSaveListener;
import graphml.io.event.LoadSaveVetoException;

/**
 * Tests that drive GraphMLIOHandler over in-memory streams and check the graph it builds, the
 * values stored through bound acceptors, nested graphs, the order of load/save and parse listener
 * calls, and a write read back. ElementScope, the Base64 of MemoryPreferences and Holder are
 * checked alongside. read wraps each body in a namespaced graphml root, and key produces key
 * declarations. recorder makes proxy listeners that log to a list and add each event to the events
 * field. JUnit creates a new instance per test, so events starts empty in each test.
 */
public class GraphMLIOTest {
    private static final String NS = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns'>";

    /**
     * Each call reads into a fresh Graph; the body sits between NS and the closing tag, encoded as
     * UTF-8.
     */
    private static Graph read(GraphMLIOHandler handler, String body) throws GraphMLException {
        Graph graph = new Graph();
        handler.read(graph, new ByteArrayInputStream((NS + body + "</graphml>").getBytes(StandardCharsets.UTF_8)));
        return graph;
    }

    /**
     * A null type leaves out attr.type, as the graph-valued and all-scope keys below do.
     */
    private static String key(String id, String scope, String name, String type) {
        return "<key id='" + id + "' for='" + scope + "' attr.name='" + name + "'" + (type == null ? "" : " attr.type='" + type + "'") + "/>";
    }

    /**
     * Every recorder of a test appends here, so indexes follow call order across all of that
     * test's listeners.
     */
    private final List<Object> events = new ArrayList<>();

    /** A listener that logs "name:method", keeps the events and throws from the method named veto. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type, List<String> log, String name, String veto) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
            // equals, hashCode and toString are answered by identity and name without logging, so
            // the proxy compares by identity and prints as its name.
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return name;
                default:
                    log.add(name + ":" + method.getName());
                    // The first argument is the event the listener method receives; the load/save
                    // tests cast it to LoadSaveEvent.
                    events.add(args[0]);
                    // The throw comes after logging and recording, so the vetoing call still shows
                    // in the log.
                    if (method.getName().equals(veto)) {
                        throw new LoadSaveVetoException("veto by " + name);
                    }
                    return null;
            }
        });
    }

    // A stream with two nodes and an edge (declared before its nodes) becomes a graph; bad input fails
    @Test
    public void readsStreamIntoGraph() throws Exception {
        Graph graph = read(new GraphMLIOHandler(), "<graph edgedefault='directed'><edge source='b' target='a'/>"
                + "<node id='a'/><node id='b'/></graph>");
        assertEquals(2, graph.nodeCount());
        assertEquals(1, graph.edgeCount());
        // Node order follows the document, a then b, so index 1 is b: the declared source, even
        // though the edge came first.
        assertSame(graph.getNodeArray()[1], graph.firstEdge().source());
        // One body leaves node a unclosed; the other names target x, which is never declared.
        String[] bad = {"<graph><node id='a'>", "<graph><edge source='a' target='x'/><node id='a'/></graph>"};
        for (String body : bad) {
            try {
                read(new GraphMLIOHandler(), body);
                fail(body);
            } catch (GraphMLException expected) {
            }
        }
        // A root other than graphml fails with its element name in the message.
        try {
            new GraphMLIOHandler().read(new Graph(), new ByteArrayInputStream("<nographml/>".getBytes()));
            fail();
        } catch (GraphMLException e) {
            assertTrue(e.getMessage().contains("nographml"));
        }
    }

    // Typed keys bound by name, name/type/scope and graph data provider; defaults apply
    @Test
    public void typedDataIsStoredThroughBoundAcceptors() throws Exception {
        GraphMLIOHandler handler = new GraphMLIOHandler();
        NodeMap byName = Toolkit.createNodeMap();
        NodeMap byFilter = Toolkit.createNodeMap();
        // This three-argument form binds by name alone; the four-argument forms also require the
        // scope.
        handler.addInputDataAcceptor("weight", byName, KeyType.INT);
        handler.addInputDataAcceptor("ok", byFilter, ElementScope.NODE, KeyType.BOOLEAN);
        handler.addInputDataAcceptor("len", byFilter, ElementScope.EDGE, KeyType.FLOAT);
        handler.addInputDataAcceptor("ok", byName, ElementScope.EDGE, KeyType.BOOLEAN);
        handler.addInputDataAcceptor("len", byName, ElementScope.EDGE, KeyType.INT);
        handler.addInputDataProvider("text", ElementScope.ALL, KeyType.COMPLEX);
        // d3 has no bound name and is skipped; d4 declares no type and reaches the COMPLEX
        // provider registered as text.
        Graph graph = read(handler, "<key id='d0' for='node' attr.name='weight' attr.type='int'><default>7</default></key>"
                + key("d1", "node", "ok", "boolean") + key("d2", "edge", "len", "float") + key("d3", "node", "color", "int")
                + key("d4", "all", "text", null)
                + "<graph><node id='a'><data key='d0'>42</data><data key='d1'>TRUE</data><data key='d3'>9</data>"
                + "<data key='d4'>hello</data></node><node id='b'><data key='d1'>1</data></node>"
                + "<edge source='a' target='b'><data key='d2'> 1.5 </data></edge></graph>");
        Node2 a = graph.getNodeArray()[0];
        Node2 b = graph.getNodeArray()[1];
        assertEquals(42, byName.getInt(a));
        // b carries no d0 data, so it gets the key's default of 7.
        assertEquals(7, byName.getInt(b));
        assertTrue(byFilter.getBool(a));
        // The text TRUE reads as true, while b's 1 reads as false.
        assertFalse(byFilter.getBool(b));
        // The float value is read despite the spaces around it.
        assertEquals(1.5f, byFilter.get(graph.firstEdge()));
        // byName's edge bindings want a boolean ok or an int len on edges, and the only edge key
        // is a float len, so the edge gets nothing.
        assertNull("scope and type must both match", byName.get(graph.firstEdge()));
        assertEquals("hello", graph.getDataProvider("text").get(a));
    }

    @Test
    public void graphProviderKeysAreReadOnlyWhenTheGraphHasTheProvider() throws Exception {
        GraphMLIOHandler handler = new GraphMLIOHandler();
        // The first argument names a data provider of the graph being read rather than a map;
        // values go into whatever that graph holds under dp.
        handler.addInputDataAcceptor("dp", "weight", ElementScope.NODE, KeyType.INT);
        String body = key("d0", "node", "weight", "int") + "<graph><node id='a'><data key='d0'>3</data></node></graph>";
        NodeMap store = Toolkit.createNodeMap();
        Graph graph = new Graph();
        graph.putData("dp", store);
        handler.read(graph, new ByteArrayInputStream((NS + body + "</graphml>").getBytes(StandardCharsets.UTF_8)));
        assertEquals(3, store.getInt(graph.firstNode()));
        // Reading into a fresh graph without dp still succeeds and yields the node.
        assertEquals(1, read(handler, body).nodeCount());
    }

    @Test
    public void badValuesFailTheRead() throws Exception {
        GraphMLIOHandler handler = new GraphMLIOHandler();
        handler.addInputDataAcceptor("weight", Toolkit.createNodeMap(), KeyType.INT);
        String key = key("d0", "node", "weight", "int");
        // Empty data for an int key fails with a GraphMLException naming the type.
        try {
            read(handler, key + "<graph><node id='a'><data key='d0'/></node></graph>");
            fail();
        } catch (GraphMLException e) {
            assertEquals("Invalid child content for value type int", e.getMessage());
        }
        // A leading space in an int value surfaces as an unwrapped NumberFormatException, unlike
        // the float read above.
        try {
            read(handler, key + "<graph><node id='a'><data key='d0'> 42</data></node></graph>");
            fail();
        } catch (NumberFormatException expected) {
        }
        // The same name declared as string does not match the INT binding, and the read is
        // refused.
        try {
            read(handler, key("d0", "node", "weight", "string") + "<graph/>");
            fail("a key of another declared type is refused");
        } catch (GraphMLException expected) {
        }
    }

    // Each nested graph is stored and handed to the load/save listeners; a veto fails the read
    @Test
    public void nestedGraphsReachTheHandler() throws Exception {
        // Keys d0 and d1 share the name sub and feed one graph acceptor, so both data values are
        // parsed as graphs into the same node's entry.
        List<String> log = new ArrayList<>();
        NodeMap graphs = Toolkit.createNodeMap();
        GraphMLIOHandler handler = new GraphMLIOHandler();
        handler.addInputGraphAcceptor("sub", graphs, ElementScope.NODE);
        handler.getLoadSaveListeners().addListener(recorder(LoadSaveListener.class, log, "L", null));
        String body = key("d0", "node", "sub", null) + key("d1", "node", "sub", null) + "<graph><node id='a'><data key='d0'>"
                + "<graph><node id='x'/><node id='y'/><edge source='x' target='y'/></graph></data>"
                + "<data key='d1'><graph><node id='z'/></graph></data></node></graph>";
        Graph graph = read(handler, body);
        // Only the two nested graphs are announced; the outer graph adds no entries to this log.
        assertEquals(Arrays.asList("L:onGraphStart", "L:onGraphEnd", "L:onGraphStart", "L:onGraphEnd"), log);
        // events 0 and 2 are the start events of the first and second nested graph. The outer
        // graph keeps one node, because the nested nodes stay in their own graphs.
        Graph first = (Graph) ((LoadSaveEvent) events.get(0)).getItem();
        assertEquals(2, first.nodeCount());
        assertEquals(1, first.edgeCount());
        assertEquals(1, graph.nodeCount());
        // The node's entry ends up holding the graph from d1, the later of the two.
        assertSame(((LoadSaveEvent) events.get(2)).getItem(), ((DeserializedGraph) graphs.get(graph.firstNode())).getGraph());

        // V vetoes the first onGraphStart it hears, and the read wraps the veto as the cause of a
        // GraphMLException. L stays registered, so the log keeps growing.
        handler.getLoadSaveListeners().addListener(recorder(LoadSaveListener.class, log, "V", "onGraphStart"));
        try {
            read(handler, body);
            fail();
        } catch (GraphMLException e) {
            assertTrue(e.getCause() instanceof LoadSaveVetoException);
        }
    }

    // Every item passes the default filter, so what is written reads back whole
    @Test
    public void writtenGraphReadsBack() throws Exception {
        Graph graph = new Graph();
        Node2 a = graph.createNode();
        Node2 b = graph.createNode();
        graph.createEdge(a, b);
        graph.createEdge(b, b);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new GraphMLIOHandler().write(graph, out);
        Graph copy = new Graph();
        new GraphMLIOHandler().read(copy, new ByteArrayInputStream(out.toByteArray()));
        assertEquals(2, copy.nodeCount());
        assertEquals(2, copy.edgeCount());
        assertSame(copy.getNodeArray()[1], copy.firstEdge().target());
    }

    // One broadcaster stands for many listeners, in order, with vetoes and changes during delivery
    @Test
    public void loadSaveListenersHearTheWriteInOrder() {
        List<String> log = new ArrayList<>();
        GraphMLIOHandler handler = new GraphMLIOHandler();
        LoadSaveListener a = recorder(LoadSaveListener.class, log, "A", null);
        LoadSaveListener c = recorder(LoadSaveListener.class, log, "C", null);
        LoadSaveListener b = recorder(LoadSaveListener.class, log, "B", null);
        handler.getLoadSaveListeners().addListener(a);
        handler.getLoadSaveListeners().addListener(b);
        // a is added twice and hears each broadcast twice, in registration order A, B, A.
        handler.getLoadSaveListeners().addListener(a);
        Graph graph = new Graph();
        graph.createNode();
        handler.write(graph, new ByteArrayOutputStream());
        assertEquals(Arrays.asList("A:onGraphStart", "B:onGraphStart", "A:onGraphStart"), log.subList(0, 3));
        // Writing the one-node graph gives 12 entries across the three registrations.
        assertEquals(12, log.size());

        log.clear();
        // removeListener drops one registration of a; the log below shows B then A, so the first
        // one went.
        handler.getLoadSaveListeners().removeListener(a);
        handler.getLoadSaveListeners().addListener(recorder(LoadSaveListener.class, log, "V", "onNodeStart"));
        handler.getLoadSaveListeners().addListener(c);
        try {
            handler.write(graph, new ByteArrayOutputStream());
            fail();
        } catch (WriteException e) {
            assertTrue(e.getCause() instanceof LoadSaveVetoException);
        }
        // V's veto at onNodeStart stops delivery there. C heard onGraphStart but never
        // onNodeStart, and the write fails with a WriteException caused by the veto.
        assertEquals(Arrays.asList("B:onGraphStart", "A:onGraphStart", "V:onGraphStart", "C:onGraphStart",
                "B:onNodeStart", "A:onNodeStart", "V:onNodeStart"), log);
    }

    @Test
    public void parseListenersHearEveryElement() throws Exception {
        List<String> log = new ArrayList<>();
        GraphMLIOHandler handler = new GraphMLIOHandler();
        handler.getParseListeners().addListener(recorder(graphml.io.core.ParseListener.class, log, "P", null));
        read(handler, key("d0", "node", "w", "int") + "<graph><desc>g</desc><node id='a'><desc>n</desc><data key='d0'>1</data>"
                + "<port name='p0'><desc>p</desc><port name='p1'/></port></node></graph>");
        // Every element is announced as a start and end pair in document order: the key before the
        // graph, desc inside graph, node and port, and the inner port closing before its parent.
        assertEquals(Arrays.asList("P:onGraphMLStart", "P:onKeyStart", "P:onKeyEnd", "P:onGraphStart", "P:onDescStart",
                "P:onDescEnd", "P:onNodeStart", "P:onDescStart", "P:onDescEnd", "P:onDataStart", "P:onDataEnd", "P:onPortStart",
                "P:onDescStart", "P:onDescEnd", "P:onPortStart", "P:onPortEnd", "P:onPortEnd", "P:onNodeEnd", "P:onGraphEnd",
                "P:onGraphMLEnd"), log);
    }

    @Test
    public void elementScopesByNameAndMask() {
        // fromName matches the upper-case names exactly; lower case throws
        // IllegalArgumentException and null throws NullPointerException.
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

    @Test
    public void base64EncodesInLinesAndDecodes() {
        byte[] data = new byte[150];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        MemoryPreferences prefs = new MemoryPreferences();
        String text = prefs.encode(data);
        String[] lines = text.split("\r\n");
        // 150 bytes encode to 200 characters (150 / 3 * 4), broken with CRLF into lines of 76, 76
        // and 48.
        assertEquals(Arrays.asList(76, 76, 48), Arrays.asList(lines[0].length(), lines[1].length(), lines[2].length()));
        assertEquals(Base64.getEncoder().encodeToString(data), text.replace("\r\n", ""));
        assertArrayEquals(data, prefs.decode(text));
        // Bad input and null input differ: the first decodes to null, the second to an empty
        // array.
        assertNull(prefs.decode("@@@"));
        assertEquals(0, prefs.decode(null).length);
        assertEquals("", prefs.encode(new byte[0]));
    }

    @Test
    public void holderTellsStoredNullFromNeverStored() {
        // The constructor's value is returned by get but does not count as set; only set, even
        // with null, makes isSet true.
        Holder holder = new Holder("x");
        assertEquals("x", holder.get());
        assertFalse(holder.isSet());
        holder.set(null);
        assertNull(holder.get());
        assertTrue(holder.isSet());
    }
}
