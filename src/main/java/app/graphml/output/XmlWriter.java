/*
 * Streaming XML writer used by GraphML serializers; every method returns the writer so calls can
 * be chained, and none declares a checked exception.
 */
package app.graphml.output;

public interface XmlWriter {
    XmlWriter writeStartElement(String localName, String namespace);

    XmlWriter writeStartElement(String prefix, String localName, String namespace);

    XmlWriter writeAttribute(String name, String value);

    XmlWriter writeAttribute(String name, double value);

    XmlWriter writeAttribute(String name, int value);

    XmlWriter writeAttribute(String name, boolean value);

    XmlWriter writeText(String text);

    XmlWriter writeComment(String comment);

    XmlWriter writeEndElement();
}
