/*
 * State of one GraphML write: the graph being written, the XML writer, the writer's lookups,
 * properties, codecs and serialization handlers, and the stack of GraphML elements open at the
 * moment (graphml, graph, node/edge). serialize(item) asks the serialization handlers in turn
 * until one marks the event handled; an item none of them writes goes to the first codec that
 * encodes it (written as a y:Value element naming the codec), else to the fallback handler
 * looked up under z.w.s.p.OutputFallbackLookup when that is a serialization handler, else it fails.
 */
package app.graphml.output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import graphlib.base.Graph;
import z.util.ObjectCodec;

public class WriteContext {
    static final String Y_NS = "http://www.yworks.com/xml/graphml";

    Graph graph;
    XmlWriter writer;
    Map lookups = new HashMap();
    Map properties = new HashMap();
    List elementStack = new ArrayList();
    List handlers = new ArrayList();
    List codecs = new ArrayList();

    public WriteContext() {
    }

    public Graph getGraph() {
        return graph;
    }

    public XmlWriter getWriter() {
        return writer;
    }

    public Object lookup(Class key) {
        return lookups.get(key);
    }

    public List getElementStack() {
        return elementStack;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public void serialize(Object item) throws WriteException {
        SerializationEvent event = new SerializationEvent(item, getWriter(), this);
        for (Iterator it = handlers.iterator(); it.hasNext() && !event.isHandled(); ) {
            ((SerializationHandler) it.next()).handleSerialization(event);
        }
        for (Iterator it = codecs.iterator(); it.hasNext() && !event.isHandled(); ) {
            ObjectCodec codec = (ObjectCodec) it.next();
            String text = codec.encode(item);
            if (text != null) {
                getWriter().writeStartElement("y", "Value", Y_NS).writeAttribute("codec", codec.getClass().getName())
                        .writeText(text).writeEndElement();
                event.setHandled(true);
            }
        }
        Object fallback = lookup(z.w.s.p.OutputFallbackLookup.class);
        if (!event.isHandled() && fallback instanceof SerializationHandler) {
            ((SerializationHandler) fallback).handleSerialization(event);
        }
        if (!event.isHandled()) {
            throw new WriteException("No serializer for " + (item == null ? "null" : item.getClass().getName()));
        }
    }
}
