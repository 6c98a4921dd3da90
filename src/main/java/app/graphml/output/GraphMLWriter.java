/*
 * Configured GraphML writer. write(graph, out) writes one graphml document: a key element for
 * every active output handler, then the graph with its graph data, its nodes and its edges, each
 * with the data of the handlers of its scope, then the graphml-scope data. Node ids are n<index>,
 * edge ids e<index>, key ids d<number>. Lookups that are registration listeners may add output
 * handlers first; items are serialized through the serialization handlers added to
 * getWriteEvents() and the registered codecs. A LoadSaveListener lookup hears the start and end
 * of the graph, each node and each edge (a veto stops the write), and a LoadSaveFilter lookup
 * decides which nodes and edges are written. I/O failures become WriteExceptions.
 */
package app.graphml.output;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import graphlib.base.ChildIterator;
import graphlib.base.Edge;
import graphlib.base.EdgeCursor;
import graphlib.base.Graph;
import graphlib.base.Node2;
import graphml.io.ElementScope;
import graphml.io.LoadSaveFilter;
import graphml.io.event.LoadSaveEvent;
import graphml.io.event.LoadSaveListener;
import graphml.io.event.LoadSaveVetoException;
import z.util.ObjectCodec;

/**
 * Streams a graph as a GraphML document through StAX. Each call to write builds a fresh
 * WriteContext from this writer's lookups, properties, serializers and codecs. It then lets
 * lookups that are registration listeners add output handlers, prepares every handler to learn
 * which are active, and numbers the active ones as key ids. After that it writes the keys, the
 * graph with its nodes and edges, and the graphml-scope data, keeping the context's element stack
 * in step with every open element. The nested StreamWriter adapts the StAX writer to XmlWriter and
 * turns StAX failures into WriteExceptions.
 */
public class GraphMLWriter {
    /**
     * The structural elements are written in this namespace, which write binds as the default
     * namespace.
     */
    static final String GRAPHML_NS = "http://graphml.graphdrawing.org/xmlns";

    /**
     * Keyed by class. Each write copies these entries into its context, where the LoadSaveListener
     * and LoadSaveFilter lookups are asked for.
     */
    private final Map lookups = new HashMap();
    /**
     * Handlers given before writing. Each write works on its own copy of this list, so handlers
     * added by registration listeners belong only to that write.
     */
    private final List outputHandlers = new ArrayList();
    private final List codecs = new ArrayList();
    private final List serializers = new ArrayList();
    private final Map properties = new HashMap();

    public void addLookup(Class key, Object value) {
        lookups.put(key, value);
    }

    public void addOutputHandler(OutputHandler handler) {
        outputHandlers.add(handler);
    }

    public void registerCodec(ObjectCodec codec) {
        codecs.add(codec);
    }

    public WriteEvents getWriteEvents() {
        // Each serialization handler passed to the returned WriteEvents is appended to
        // serializers. A write copies that list when it starts, so later additions only reach
        // later writes.
        return serializers::add;
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public void write(Graph graph, OutputStream out) throws WriteException {
        final WriteContext context = new WriteContext();
        XMLStreamWriter xml;
        try {
            XMLOutputFactory factory = XMLOutputFactory.newInstance();
            // Repairing mode lets the StAX writer declare namespaces itself. This is what allows
            // elements to be started with only a namespace URI and no prefix.
            factory.setProperty(XMLOutputFactory.IS_REPAIRING_NAMESPACES, Boolean.TRUE);
            xml = factory.createXMLStreamWriter(out, "UTF-8");
        } catch (XMLStreamException e) {
            throw StreamWriter.fail(e);
        }
        context.graph = graph;
        context.writer = new StreamWriter(xml);
        context.lookups.putAll(lookups);
        context.properties.putAll(properties);
        context.handlers.addAll(serializers);
        context.codecs.addAll(codecs);
        final List handlers = new ArrayList(outputHandlers);
        HandlerRegistration registration = new HandlerRegistration() {
            public WriteContext getLookup() {
                return context;
            }

            public void addHandler(OutputHandler handler, ElementScope scope) {
                handler.setScope(scope);
                handlers.add(handler);
            }
        };
        // Iterates over a snapshot of the lookup values, so a listener that adds a lookup to this
        // writer does not disturb the loop.
        for (Iterator it = new ArrayList(lookups.values()).iterator(); it.hasNext(); ) {
            Object value = it.next();
            if (value instanceof RegistrationListener) {
                ((RegistrationListener) value).registerIfPresent(registration);
            }
        }
        // Active handlers get consecutive ids in list order, because each id is taken from the map
        // size before the put. For example, with A inactive and B and C active, B is d0 and C is
        // d1.
        Map keyIds = new HashMap();
        // Every handler, including those added by listeners, is prepared before any XML is
        // written, since the key elements at the top depend on which handlers are active.
        for (Iterator it = handlers.iterator(); it.hasNext(); ) {
            OutputHandler handler = (OutputHandler) it.next();
            handler.prepare(context);
            if (handler.active) {
                keyIds.put(handler, "d" + keyIds.size());
            }
        }
        try {
            xml.writeStartDocument("UTF-8", "1.0");
            // Binds the GraphML namespace as the default and y to the yFiles namespace, so that
            // repaired output uses these prefixes.
            xml.setDefaultNamespace(GRAPHML_NS);
            xml.setPrefix("y", WriteContext.Y_NS);
            open(context, "graphml");
            for (Iterator it = handlers.iterator(); it.hasNext(); ) {
                OutputHandler handler = (OutputHandler) it.next();
                if (keyIds.containsKey(handler)) {
                    writeKey(context, handler, (String) keyIds.get(handler));
                }
            }
            // The graph start event fires before the graph element opens, after the keys are
            // written; a veto here ends the write before any node.
            fire(context, graph, true);
            open(context, "graph").writeAttribute("id", "G").writeAttribute("edgedefault", "directed");
            writeData(context, handlers, keyIds, ElementScope.GRAPH, graph);
            LoadSaveFilter filter = (LoadSaveFilter) context.lookup(LoadSaveFilter.class);
            // Holds the nodes actually written. An edge is written only when both of its ends are
            // in this set and the filter accepts it, so no edge points to a node id absent from
            // the file.
            Set written = new HashSet();
            for (ChildIterator it = graph.nodes(); it.ok(); it.next()) {
                Node2 node = it.node();
                if (filter == null || filter.accept(new LoadSaveEvent(node))) {
                    written.add(node);
                    fire(context, node, true);
                    // Ids come from node.index(), for example n3; edges reuse the same form for
                    // their source and target.
                    open(context, "node").writeAttribute("id", "n" + node.index());
                    writeData(context, handlers, keyIds, ElementScope.NODE, node);
                    close(context);
                    fire(context, node, false);
                }
            }
            for (EdgeCursor it = graph.edges(); it.ok(); it.next()) {
                Edge edge = it.edge();
                if (written.contains(edge.source()) && written.contains(edge.target())
                        && (filter == null || filter.accept(new LoadSaveEvent(edge)))) {
                    fire(context, edge, true);
                    open(context, "edge").writeAttribute("id", "e" + edge.index())
                            .writeAttribute("source", "n" + edge.source().index())
                            .writeAttribute("target", "n" + edge.target().index());
                    writeData(context, handlers, keyIds, ElementScope.EDGE, edge);
                    close(context);
                    fire(context, edge, false);
                }
            }
            // Closes the graph element. The graph end event follows, and graphml-scope data is
            // then written as the last children of graphml.
            close(context);
            fire(context, graph, false);
            writeData(context, handlers, keyIds, ElementScope.GRAPHML, graph);
            close(context);
            xml.writeEndDocument();
            xml.flush();
        } catch (XMLStreamException e) {
            throw StreamWriter.fail(e);
        }
    }

    /**
     * Each open pushes onto elementStack and each close pops from it, so the stack names the
     * elements that enclose the current write; calls to open and close must stay paired.
     */
    private static XmlWriter open(WriteContext context, String name) {
        context.elementStack.add(name);
        return context.writer.writeStartElement(name, GRAPHML_NS);
    }

    private static void close(WriteContext context) {
        context.elementStack.remove(context.elementStack.size() - 1);
        context.writer.writeEndElement();
    }

    /**
     * Dispatches by item type: Node2 and Edge get their own callbacks, and any other item, here
     * the graph, gets the graph callbacks. A veto becomes a WriteException and ends the write.
     */
    private static void fire(WriteContext context, Object item, boolean start) {
        LoadSaveListener listener = (LoadSaveListener) context.lookup(LoadSaveListener.class);
        if (listener == null) {
            return;
        }
        LoadSaveEvent event = new LoadSaveEvent(item);
        try {
            if (item instanceof Node2) {
                if (start) listener.onNodeStart(event); else listener.onNodeEnd(event);
            } else if (item instanceof Edge) {
                if (start) listener.onEdgeStart(event); else listener.onEdgeEnd(event);
            } else {
                if (start) listener.onGraphStart(event); else listener.onGraphEnd(event);
            }
        } catch (LoadSaveVetoException e) {
            throw new WriteException("Save vetoed: " + e.getMessage(), e);
        }
    }

    /**
     * The for attribute is the scope name in lower case; for example, NODE gives node.
     */
    private static void writeKey(WriteContext context, OutputHandler handler, String id) {
        XmlWriter writer = open(context, "key").writeAttribute("id", id)
                .writeAttribute("for", handler.getScope().getName().toLowerCase());
        for (Iterator it = handler.getAttributes().iterator(); it.hasNext(); ) {
            XmlAttribute attribute = (XmlAttribute) it.next();
            if (attribute.namespace == null) {
                writer.writeAttribute(attribute.name, attribute.value);
            } else {
                ((StreamWriter) writer).writeAttribute(attribute.namespace, attribute.name, attribute.value);
            }
        }
        // A default element is written only in DEFAULT mode with a non-null default, so CUSTOM
        // handlers never get one.
        if (handler.getMode() == WriteMode.DEFAULT && handler.getDefaultValue() != null) {
            open(context, "default");
            handler.writeValue(context, handler.getDefaultValue());
            close(context);
        }
        close(context);
    }

    private static void writeData(WriteContext context, List handlers, Map keyIds, ElementScope scope, Object item) {
        for (Iterator it = handlers.iterator(); it.hasNext(); ) {
            OutputHandler handler = (OutputHandler) it.next();
            ElementScope handlerScope = handler.getScope();
            // ALL-scope handlers write for graph, node and edge items but not at the graphml
            // level. Handlers without a key id were found inactive by prepare and are skipped.
            boolean inScope = handlerScope == scope || handlerScope == ElementScope.ALL && scope != ElementScope.GRAPHML;
            if (inScope && keyIds.containsKey(handler)) {
                Object value = handler.readValue(context, item);
                // When writeDefault is false, a value equal to the default is dropped, so no data
                // element is written for it.
                if (handler.shouldWrite(value)) {
                    open(context, "data").writeAttribute("key", (String) keyIds.get(handler));
                    handler.writeValue(context, value);
                    close(context);
                }
            }
        }
    }

    /** XmlWriter over a StAX writer that declares namespaces as they are needed. */
    static final class StreamWriter implements XmlWriter {
        private final XMLStreamWriter xml;

        StreamWriter(XMLStreamWriter xml) {
            this.xml = xml;
        }

        /**
         * Wraps a StAX failure together with its message; every method here throws the result in
         * place of the checked XMLStreamException.
         */
        private static WriteException fail(XMLStreamException e) {
            return new WriteException("Cannot write GraphML: " + e.getMessage(), e);
        }

        public XmlWriter writeStartElement(String localName, String namespace) {
            try {
                // A null namespace becomes the empty URI, which means no namespace.
                xml.writeStartElement(namespace == null ? "" : namespace, localName);
            } catch (XMLStreamException e) {
                throw fail(e);
            }
            return this;
        }

        public XmlWriter writeStartElement(String prefix, String localName, String namespace) {
            try {
                xml.writeStartElement(prefix, localName, namespace == null ? "" : namespace);
            } catch (XMLStreamException e) {
                throw fail(e);
            }
            return this;
        }

        XmlWriter writeAttribute(String namespace, String name, String value) {
            try {
                xml.writeAttribute(namespace, name, value);
            } catch (XMLStreamException e) {
                throw fail(e);
            }
            return this;
        }

        public XmlWriter writeAttribute(String name, String value) {
            try {
                xml.writeAttribute(name, value);
            } catch (XMLStreamException e) {
                throw fail(e);
            }
            return this;
        }

        /**
         * The typed overloads write the Java string form of the value; for example, 2.0 becomes
         * "2.0" and true becomes "true".
         */
        public XmlWriter writeAttribute(String name, double value) {
            return writeAttribute(name, Double.toString(value));
        }

        public XmlWriter writeAttribute(String name, int value) {
            return writeAttribute(name, Integer.toString(value));
        }

        public XmlWriter writeAttribute(String name, boolean value) {
            return writeAttribute(name, Boolean.toString(value));
        }

        public XmlWriter writeText(String text) {
            try {
                xml.writeCharacters(text);
            } catch (XMLStreamException e) {
                throw fail(e);
            }
            return this;
        }

        public XmlWriter writeComment(String comment) {
            try {
                xml.writeComment(comment);
            } catch (XMLStreamException e) {
                throw fail(e);
            }
            return this;
        }

        public XmlWriter writeEndElement() {
            try {
                xml.writeEndElement();
            } catch (XMLStreamException e) {
                throw fail(e);
            }
            return this;
        }
    }
}
