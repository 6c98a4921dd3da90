/*
 * Writes GraphNode items by delegating to the serializer returned by
 * RealizerRegistry.getSerializer. When that serializer accepts the node, this handler wraps the
 * serializer's output in an element named by its prefix, name and qualified name, then marks the
 * event handled. Otherwise the event passes through untouched.
 */
package app.graphml.input.handlers;

import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import app.editor.GraphNode;

class LabelModelWriterHandler implements SerializationHandler
  {
    private final GraphMLSerializerRegistry registry;

    LabelModelWriterHandler(final GraphMLSerializerRegistry registry)
      throws WriteException
    {
      this.registry = registry;
    }

    public void handleSerialization(final SerializationEvent context)
      throws WriteException
    {
      final WriteContext writeContext = context.getContext();
      final Object model = context.getItem();

      if (model instanceof GraphNode) {
        final GraphNode aNode = (GraphNode) model;
        // The writer is taken from the write context, not from the event.
        final XmlWriter writer = writeContext.getWriter();

        try {
          final GraphmlSerializer handler = RealizerRegistry.getSerializer();
          if (handler.canWrite(aNode, writeContext)) {
            writer.writeStartElement(handler.getPrefix(), handler.getName(), handler.getQualifiedName());
            // Children are written before writeInto; both land inside the element opened just
            // above, which is closed before the event is flagged as handled.
            handler.writeChildren(aNode, writer, writeContext);
            handler.writeInto(aNode, writer, writeContext);
            writer.writeEndElement();
            context.setHandled(true);
          }
        } catch (final WriteException ioEx) {
          throw ioEx;
        }
      }
    }
  }
