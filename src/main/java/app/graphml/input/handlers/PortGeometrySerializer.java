/*
 * Writes a port's geometry under the key "portgeometry".
 */
package app.graphml.input.handlers;

import app.editor.Port;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;

public class PortGeometrySerializer extends KeyedSerializer {

    protected String getKey() {
        return "portgeometry";
    }

    protected void write(Port port, XmlWriter xmlWriter, WriteContext context) throws WriteException {
        xmlWriter.writeStartElement("Geometry", "http://www.yworks.com/xml/graphml");
        // Whatever the context emits for the geometry must fall between the start and end calls so
        // it nests inside the Geometry element.
        context.serialize(port.getGeometry());
        xmlWriter.writeEndElement();
    }
}
