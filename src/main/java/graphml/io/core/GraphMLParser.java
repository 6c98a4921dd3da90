/*
 * Configured GraphML parser. parse reads a document (JDK DOM, namespace aware) into a graph: it
 * reads the key elements (each offered to the KeyHandler lookup, which may give it a value type,
 * and bound to every input handler that accepts it), then the graphml-level data wherever it
 * stands in the document, then the graph element: graph data, nodes (nodes of graphs nested in
 * nodes go into the same graph), then edges, which may name nodes declared after them. Nodes and
 * edges are created through the InputGraphFactory lookup, or by the graph without one. For each
 * item and each key of its kind, a data element is handed to the key's input handlers and value
 * type; without one, the handlers apply their default and the value type reads the key's default
 * element. A ParseListener lookup hears the start and end of each element, of desc elements and
 * of the ports of nodes (after the node's data). deserialize turns a node into an object through
 * the parse-event listeners, the Deserializer lookup and the codecs of the parse running on this
 * thread.
 */
package graphml.io.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import app.graphml.input.ParseEventListener;
import graphlib.base.Edge;
import graphlib.base.Graph;
import graphlib.base.Node2;
import z.util.ObjectCodec;

public class GraphMLParser {
    static final String GRAPHML_NS = "http://graphml.graphdrawing.org/xmlns";
    static final String Y_NS = "http://www.yworks.com/xml/graphml";
    private static final ThreadLocal RUNNING = new ThreadLocal();

    private final List inputHandlers = new ArrayList();
    private final List codecs = new ArrayList();
    private final Map lookups = new HashMap();
    private final List parseListeners = new ArrayList();
    private final Map properties = new HashMap();

    public GraphMLParser() {
    }

    public void addInputHandler(InputHandler handler) {
        inputHandlers.add(handler);
    }

    public void registerCodec(ObjectCodec codec) {
        codecs.add(codec);
    }

    public void addLookup(Class key, Object value) {
        lookups.put(key, value);
    }

    public ParseEvents getParseEvents() {
        return parseListeners::add;
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public void parse(InputStream in, Graph graph, GraphMLFeatures features) throws GraphMLException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // report failures as exceptions only, without printing them
            builder.setErrorHandler(new DefaultHandler());
            root = builder.parse(in).getDocumentElement();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new GraphMLException("Cannot read GraphML: " + e.getMessage(), e);
        }
        if (!"graphml".equals(root.getLocalName())) {
            throw new GraphMLException("Not a GraphML document: " + root.getNodeName());
        }
        ParseContext context = new ParseContext();
        context.graph = graph;
        context.parser = this;
        context.lookups.putAll(lookups);
        context.properties.putAll(properties);
        Object outer = RUNNING.get();
        RUNNING.set(context);
        try {
            fire(context, root, true);
            for (Iterator it = children(root, "key").iterator(); it.hasNext(); ) {
                readKey(context, (Element) it.next());
            }
            // graphml data (such as shared resources) may come last but is read before the graphs
            readData(context, root, graph, "graphml");
            for (Iterator it = children(root, "graph").iterator(); it.hasNext(); ) {
                readGraph(context, (Element) it.next(), graph);
            }
            fire(context, root, false);
        } finally {
            RUNNING.set(outer);
        }
    }

    private void readKey(ParseContext context, Element element) throws GraphMLException {
        fire(context, element, true);
        Key key = new Key(element, context);
        KeyHandler keyHandler = (KeyHandler) context.lookup(KeyHandler.class);
        if (keyHandler != null) {
            keyHandler.handle(key);
        }
        for (Iterator it = inputHandlers.iterator(); it.hasNext(); ) {
            InputHandler handler = (InputHandler) it.next();
            if (handler.accepts(element)) {
                key.handlers.add(handler);
            }
        }
        context.keys.add(key);
        fire(context, element, false);
    }

    void readGraph(ParseContext context, Element graphElement, Graph graph) throws GraphMLException {
        Graph outerGraph = context.graph;
        Object outerItem = context.item;
        context.graph = graph;
        try {
            fire(context, graphElement, true);
            readData(context, graphElement, graph, "graph");
            Map ids = new HashMap();
            List edges = new ArrayList();
            readNodes(context, graphElement, ids, edges);
            InputGraphFactory factory = (InputGraphFactory) context.lookup(InputGraphFactory.class);
            for (Iterator it = edges.iterator(); it.hasNext(); ) {
                Element element = (Element) it.next();
                Node2 source = (Node2) ids.get(element.getAttribute("source"));
                Node2 target = (Node2) ids.get(element.getAttribute("target"));
                if (source == null || target == null) {
                    throw new GraphMLException("Edge " + element.getAttribute("id") + " refers to an unknown node");
                }
                fire(context, element, true);
                Edge edge = factory == null ? graph.createEdge(source, target) : factory.createEdge(graph, source, target);
                readData(context, element, edge, "edge");
                fire(context, element, false);
            }
            fire(context, graphElement, false);
        } finally {
            context.graph = outerGraph;
            context.item = outerItem;
        }
    }

    private void readNodes(ParseContext context, Element graphElement, Map ids, List edges) throws GraphMLException {
        InputGraphFactory factory = (InputGraphFactory) context.lookup(InputGraphFactory.class);
        for (Iterator it = children(graphElement, null).iterator(); it.hasNext(); ) {
            Element element = (Element) it.next();
            if ("edge".equals(element.getLocalName())) {
                edges.add(element);
            } else if ("node".equals(element.getLocalName())) {
                fire(context, element, true);
                Node2 node = factory == null ? context.graph.createNode() : factory.createNode(context.graph);
                ids.put(element.getAttribute("id"), node);
                readData(context, element, node, "node");
                firePorts(context, element);
                for (Iterator nested = children(element, "graph").iterator(); nested.hasNext(); ) {
                    Element nestedGraph = (Element) nested.next();
                    fire(context, nestedGraph, true);
                    readNodes(context, nestedGraph, ids, edges);
                    fire(context, nestedGraph, false);
                }
                fire(context, element, false);
            }
        }
    }

    private void readData(ParseContext context, Element element, Object item, String kind) throws GraphMLException {
        context.item = item;
        List data = children(element, "data");
        for (Iterator it = context.keys.iterator(); it.hasNext(); ) {
            Key key = (Key) it.next();
            if (!key.scope.equals(kind) && !key.scope.equals("all")) {
                continue;
            }
            Element value = null;
            for (Iterator d = data.iterator(); d.hasNext() && value == null; ) {
                Element candidate = (Element) d.next();
                value = key.id.equals(candidate.getAttribute("key")) ? candidate : null;
            }
            if (value != null) {
                fire(context, value, true);
                for (Iterator h = key.handlers.iterator(); h.hasNext(); ) {
                    ((InputHandler) h.next()).parseData(context, value);
                }
                if (key.valueType != null) {
                    key.valueType.parse(context, value, item);
                }
                fire(context, value, false);
            } else {
                for (Iterator h = key.handlers.iterator(); h.hasNext(); ) {
                    ((InputHandler) h.next()).applyDefault(context);
                }
                Element defaultValue = child(key.element, "default");
                if (key.valueType != null && defaultValue != null) {
                    key.valueType.parse(context, defaultValue, item);
                }
            }
        }
    }

    /** Fires the start and end of each port of the element, with the ports nested in it. */
    private static void firePorts(ParseContext context, Element element) throws GraphMLException {
        for (Iterator it = children(element, "port").iterator(); it.hasNext(); ) {
            Element port = (Element) it.next();
            fire(context, port, true);
            firePorts(context, port);
            fire(context, port, false);
        }
    }

    /**
     * Fires the start or end of the element; the start of any but a data element is followed by
     * the start and end of its desc.
     */
    private static void fire(ParseContext context, Element element, boolean start) throws GraphMLException {
        ParseListener listener = (ParseListener) context.lookup(ParseListener.class);
        if (listener == null) {
            return;
        }
        ParseEvent e = new ParseEvent(element);
        switch (element.getLocalName()) {
            case "graphml":
                if (start) listener.onGraphMLStart(e); else listener.onGraphMLEnd(e);
                break;
            case "graph":
                if (start) listener.onGraphStart(e); else listener.onGraphEnd(e);
                break;
            case "node":
                if (start) listener.onNodeStart(e); else listener.onNodeEnd(e);
                break;
            case "edge":
                if (start) listener.onEdgeStart(e); else listener.onEdgeEnd(e);
                break;
            case "key":
                if (start) listener.onKeyStart(e); else listener.onKeyEnd(e);
                break;
            case "port":
                if (start) listener.onPortStart(e); else listener.onPortEnd(e);
                break;
            case "desc":
                if (start) listener.onDescStart(e); else listener.onDescEnd(e);
                break;
            default:
                if (start) listener.onDataStart(e); else listener.onDataEnd(e);
        }
        Element desc = start && !"data".equals(element.getLocalName()) ? child(element, "desc") : null;
        if (desc != null) {
            fire(context, desc, true);
            fire(context, desc, false);
        }
    }

    /** The element children of node with the given local name (all of them for null). */
    static List children(Node node, String localName) {
        List result = new ArrayList();
        NodeList nodes = node.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node child = nodes.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && (localName == null || localName.equals(child.getLocalName()))) {
                result.add(child);
            }
        }
        return result;
    }

    static Element child(Node node, String localName) {
        List result = children(node, localName);
        return result.isEmpty() ? null : (Element) result.get(0);
    }

    public static Object deserialize(Node node) throws GraphMLException {
        ParseContext context = (ParseContext) RUNNING.get();
        return deserialize(context == null ? new ParseContext() : context, node);
    }

    private static Object deserialize(ParseContext context, Node node) throws GraphMLException {
        if (node instanceof Element && context.parser != null) {
            app.graphml.input.ParseEvent event = new app.graphml.input.ParseEvent((Element) node);
            for (Iterator it = new ArrayList(context.parser.parseListeners).iterator(); it.hasNext(); ) {
                ((ParseEventListener) it.next()).handle(event);
            }
            if (event.isHandled()) {
                return event.getResult();
            }
        }
        Deserializer deserializer = (Deserializer) context.lookup(Deserializer.class);
        if (deserializer != null) {
            DeserializationEvent event = new DeserializationEvent(node, context);
            deserializer.readElement(event);
            if (event.getResult() != null) {
                return event.getResult();
            }
        }
        String namespace = node.getNamespaceURI();
        if (Y_NS.equals(namespace) && "Value".equals(node.getLocalName()) && context.parser != null) {
            String codecName = ((Element) node).getAttribute("codec");
            for (Iterator it = context.parser.codecs.iterator(); it.hasNext(); ) {
                ObjectCodec codec = (ObjectCodec) it.next();
                if (codec.getClass().getName().equals(codecName)) {
                    return codec.decode(node.getTextContent());
                }
            }
        }
        if (namespace == null || GRAPHML_NS.equals(namespace)) {
            // a data or default element: its value is its first element child, else its text
            Element child = child(node, null);
            return child != null ? deserialize(context, child) : node.getTextContent();
        }
        return null;
    }

    /** One key element read from the document. */
    static final class Key implements KeyDefinition {
        final Element element;
        final ParseContext context;
        final String id;
        final String scope;
        final List handlers = new ArrayList();
        ValueType valueType;

        Key(Element element, ParseContext context) {
            this.element = element;
            this.context = context;
            this.id = element.getAttribute("id");
            this.scope = element.hasAttribute("for") ? element.getAttribute("for") : "all";
        }

        public NamedNodeMap getAttributes() {
            return element.getAttributes();
        }

        public ParseContext getContext() {
            return context;
        }

        public void setValueType(ValueType type) {
            this.valueType = type;
        }
    }
}
