/*
 * Request to turn one XML node into an object; the deserializer that recognises the node sets the
 * result, and the parser reads it back.
 */
package graphml.io.core;

import org.w3c.dom.Node;

public class DeserializationEvent {
    private final Node xmlNode;
    private final ParseContext context;
    private Object result;

    public DeserializationEvent(Node xmlNode, ParseContext context) {
        this.xmlNode = xmlNode;
        this.context = context;
    }

    public Node getXmlNode() {
        return xmlNode;
    }

    public ParseContext getContext() {
        return context;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
