/*
 * One attribute written on a key element; the namespace may be null.
 */
package app.graphml.output;

public class XmlAttribute {
    final String name;
    final String namespace;
    final String value;

    public XmlAttribute(String name, String namespace, String value) {
        this.name = name;
        this.namespace = namespace;
        this.value = value;
    }
}
