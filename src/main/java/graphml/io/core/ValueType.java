/*
 * Reads the data elements of one key and stores each value for its item: parse runs parseValue
 * on the data element, then setValue, which by default stores the value through the data
 * acceptor.
 */
package graphml.io.core;

import org.w3c.dom.Node;

import graphlib.base.NodeMap;

public abstract class ValueType {
    private NodeMap dataAcceptor;

    public ValueType() {
    }

    protected abstract Object parseValue(ParseContext context, Node node) throws GraphMLException;

    protected void setValue(ParseContext context, Object item, Object value) {
        dataAcceptor.set(item, value);
    }

    protected NodeMap getDataAcceptor() {
        return dataAcceptor;
    }

    public void setDataAcceptor(NodeMap acceptor) {
        this.dataAcceptor = acceptor;
    }

    public void parse(ParseContext context, Node data, Object item) throws GraphMLException {
        setValue(context, item, parseValue(context, data));
    }
}
