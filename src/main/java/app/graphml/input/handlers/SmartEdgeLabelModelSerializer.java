/*
 * Serialization handler for smart edge label models and their parameters. handleSerialization checks the event's
 * item: a SmartLabelModel becomes a SmartEdgeLabelModel element and a SmartEdgeLabelModelParameter becomes a
 * SmartEdgeLabelModelParameter element. In either case the event is marked handled. Items of any
 * other type leave the event unhandled and write nothing.
 */
package app.graphml.input.handlers;

import app.editor.SmartLabelModel;
import app.editor.SmartEdgeLabelModelParameter;
import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;

public class SmartEdgeLabelModelSerializer implements SerializationHandler {

    public void handleSerialization(SerializationEvent context) throws WriteException {
        Object value = context.getItem();
        try {
            if (value instanceof SmartLabelModel) {
                writeModel((SmartLabelModel) value, context.getWriter(), context.getContext());
                context.setHandled(true);
                if (LoopFlags.flag == 0) {
                    return;
                }
            }
            if (value instanceof SmartEdgeLabelModelParameter) {
                writeSegmentModel((SmartEdgeLabelModelParameter) value, context.getWriter(), context.getContext());
                context.setHandled(true);
            }
        } catch (WriteException f) {
            throw f;
        }
    }

    /**
     * All six attributes are always written. The position goes through positionName, so known
     * codes appear as words.
     */
    protected void writeSegmentModel(SmartEdgeLabelModelParameter param, XmlWriter handler, WriteContext ctx) {
        handler.writeStartElement("SmartEdgeLabelModelParameter", "http://www.yworks.com/xml/graphml");
        handler.writeAttribute("segment", param.getSegment());
        handler.writeAttribute("ratio", param.getRatio());
        handler.writeAttribute("distance", param.getDistance());
        handler.writeAttribute("distanceToCenter", param.getDistanceToCenter());
        handler.writeAttribute("position", positionName(param.getPosition()));
        handler.writeAttribute("angle", param.getAngle());
        handler.writeEndElement();
    }

    protected void writeModel(SmartLabelModel model, XmlWriter handler, WriteContext ctx) {
        handler.writeStartElement("SmartEdgeLabelModel", "http://www.yworks.com/xml/graphml");
        handler.writeAttribute("defaultAngle", model.getDefaultAngle());
        handler.writeAttribute("defaultDistance", model.getDefaultDistance());
        handler.writeAttribute("autoRotationEnabled", model.isAutoRotationEnabled());
        // autoFlippingEnabled is written only when true, while autoRotationEnabled is always
        // written with its value.
        if (model.isAutoFlippingEnabled()) {
            handler.writeAttribute("autoFlippingEnabled", true);
        }
        handler.writeEndElement();
    }

    /**
     * Maps the position byte to attribute text: 0 is center, 1 is right and 2 is left. Any other
     * value, for example 5, is written as its decimal string "5".
     */
    private static String positionName(byte pos) {
        switch (pos) {
            case 0:
                return "center";
            case 1:
                return "right";
            case 2:
                return "left";
            default:
                return Byte.toString(pos);
        }
    }
}
