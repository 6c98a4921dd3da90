/*
 * Writes smart node label models and their parameters as graphml elements during serialization.
 * handleSerialization checks the type of the event's item and writes the matching element through
 * the event's writer. It then marks the event handled. Items of any other type stay unhandled, so
 * other handlers can take them. Each element is opened and closed within one call.
 */
package app.graphml.input.handlers;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import app.editor.SmartNodeLabelModel;
import app.editor.SmartNodeLabelModelParameter;

public class SmartNodeLabelModelSerializer implements SerializationHandler {
  public void handleSerialization(final SerializationEvent context) throws WriteException   {

    Object model = context.getItem();

    if (model instanceof SmartNodeLabelModel) {
      writeLabelModel((SmartNodeLabelModel) model, context.getWriter(), context.getContext());
      // Returning here keeps the parameter check from running on an item that is already written.
      context.setHandled(true);
      return;
    }

    if (model instanceof SmartNodeLabelModelParameter) {
      writeLabelModelParameter((SmartNodeLabelModelParameter) model, context.getWriter(), context.getContext());
      context.setHandled(true);
    }
  }

  protected void writeLabelModelParameter(final SmartNodeLabelModelParameter aParam, final XmlWriter writer, final WriteContext context) {
    writer.writeStartElement("SmartNodeLabelModelParameter",
        "http://www.yworks.com/xml/graphml");
    // Eight attributes follow in a fixed order: node ratios, label ratios, offsets and the up
    // vector, each split into X and Y.
    writer.writeAttribute("nodeRatioX", aParam.getNodeRatioX());
    writer.writeAttribute("nodeRatioY", aParam.getNodeRatioY());
    writer.writeAttribute("labelRatioX", aParam.getLabelRatioX());
    writer.writeAttribute("labelRatioY", aParam.getLabelRatioY());
    writer.writeAttribute("offsetX", aParam.getOffsetX());
    writer.writeAttribute("offsetY", aParam.getOffsetY());
    writer.writeAttribute("upX", aParam.getUpX());
    writer.writeAttribute("upY", aParam.getUpY());
    writer.writeEndElement();
  }

  protected void writeLabelModel(final SmartNodeLabelModel model, final XmlWriter writer, final WriteContext context) {
    writer.writeStartElement("SmartNodeLabelModel",
        "http://www.yworks.com/xml/graphml");
    // The model writes a single distance attribute and no child elements.
    writer.writeAttribute("distance", model.getDistance());
    writer.writeEndElement();
  }
}
