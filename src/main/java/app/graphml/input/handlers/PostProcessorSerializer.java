/*
 * Writes the graph's list of layout post-processors. readValue takes the value stored under
 * PROCESSORS_KEY in the graph's data providers and turns it into a list. writeValue then emits a
 * Postprocessors element holding one Processor per AbstractAlgorithmOptions. Each Processor carries the
 * module's class name, remapped when the context supplies a q mapper, and one Option element per
 * stored option.
 */
package app.graphml.input.handlers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import graphlib.base.NodeMap;
import graphlib.base.Graph;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.WriteMode;
import app.graphml.output.XmlAttribute;
import app.graphml.output.XmlWriter;
import app.layout.options.AbstractAlgorithmOptions;
import app.ui.editor.RoutingKeys;
import app.ui.editor.PropertiesSink;
import graphml.io.ElementScope;
import graphml.io.q;

public class PostProcessorSerializer extends OutputHandler {
    /**
     * Class used as the lookup key for the name mapper; it is loaded on first use and reused
     * afterwards.
     */
    static Class cachedQueryClass;
    public static final Object PROCESSORS_KEY;

    static {
        PROCESSORS_KEY = "yext.graphml.processor.PostProcessorOutputHandler#PROCESSORS_DPKEY";
    }

    public PostProcessorSerializer() {
        super.setDefaultValue(null);
        super.setWriteDefault(false);
        // Graph scope is why readValue reads the value from the graph itself.
        setScope(ElementScope.GRAPH);
    }

    public WriteMode getMode() {
        return WriteMode.CUSTOM;
    }

    public Collection getAttributes() {
        Collection collection = super.getAttributes();
        collection.add(new XmlAttribute("yfiles.type", null, "postprocessors"));
        return collection;
    }

    public void prepare(WriteContext context) {
    }

    /**
     * The value must be a Collection, as readValue returns. Entries that are not AbstractAlgorithmOptions are
     * skipped, so the Postprocessors element may be empty.
     */
    protected void writeValue(WriteContext context, Object value) {
        int flag = LoopFlags.flag;
        XmlWriter xmlWriter = context.getWriter();
        Collection processors = (Collection) value;
        xmlWriter.writeStartElement("Postprocessors", "http://www.yworks.com/xml/graphml");
        Iterator i = processors.iterator();
        while (i.hasNext()) {
            Object o = i.next();
            if (flag != 0) {
                return;
            }
            if (o instanceof AbstractAlgorithmOptions) {
                AbstractAlgorithmOptions module = (AbstractAlgorithmOptions) o;
                xmlWriter.writeStartElement("Processor", "http://www.yworks.com/xml/graphml");
                xmlWriter.writeAttribute("class", getProcessorClassName(module, context));
                RoutingKeys options = module.getOptions();
                if (options != null) {
                    // The options are copied into a Properties table so they can be enumerated as
                    // string key/value pairs. Properties iteration order is unspecified, so the
                    // order of the Option elements may vary.
                    Properties props = new Properties();
                    options.storeTo(new PropertiesSink(props));
                    for (Iterator propIt = props.keySet().iterator(); propIt.hasNext(); ) {
                        String key = (String) propIt.next();
                        String name = props.getProperty(key);
                        // Each key must begin with the handler's prefix plus one separator
                        // character, which are stripped. With prefix "ortho" and key
                        // "ortho.spacing" the length is 5 and substring(6) gives "spacing". A
                        // shorter key throws StringIndexOutOfBoundsException.
                        int defaultPrefixLength = options.getPrefix().length();
                        String option = key.substring(defaultPrefixLength + 1);
                        // The local variable name holds the property's value, which is written as
                        // the value attribute.
                        xmlWriter.writeStartElement("Option", "http://www.yworks.com/xml/graphml").writeAttribute("name", option).writeAttribute("value", name).writeEndElement();
                        if (flag != 0) break;
                    }
                }
                xmlWriter.writeEndElement();
                if (flag != 0) break;
            }
        }
        xmlWriter.writeEndElement();
    }

    /**
     * Returns the module's runtime class name unless the context provides a q mapper, in which
     * case it returns the mapper's result for that name.
     */
    protected String getProcessorClassName(AbstractAlgorithmOptions module, WriteContext context) {
        String className = module.getClass().getName();
        Class queryClass = cachedQueryClass;
        if (queryClass == null) {
            queryClass = cachedQueryClass = loadClass("graphml.io.q");
        }
        q mapper = (q) context.lookup(queryClass);
        return mapper == null ? className : mapper.map(className, context);
    }

    /**
     * Returns a List or null. A single AbstractAlgorithmOptions is wrapped in a one-element ArrayList and a
     * List is returned as is. A missing map or a null value gives null, and any other type raises
     * WriteException.
     */
    protected Object readValue(WriteContext context, Object value) throws WriteException {
        try {
            // Nothing is read when more than two elements are open.
            if (context.getElementStack().size() > 2) {
                return null;
            }
            Graph graph = context.getGraph();
            NodeMap dp = graph.getDataProvider(PROCESSORS_KEY);
            if (dp != null) {
                Object processors = dp.get(graph);
                if (processors instanceof AbstractAlgorithmOptions) {
                    List list = new ArrayList();
                    list.add(processors);
                    return list;
                }
                if (processors instanceof List) return processors;
                if (processors == null) return null;
                throw new WriteException("Value of PROCESSORS_DPKEY must be of type y.module.YModule or java.util.List");
            }
        } catch (WriteException e) {
            throw e;
        }
        return null;
    }

    /**
     * Resolves a class by name and turns a missing class into NoClassDefFoundError, so callers
     * have no checked exception to handle.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
