/*
 * Writer fallback for items no handler wrote: an edge realizer without a serializer of its own is
 * written by FallbackEdgeRealizerSerializer, as long as the writer ignores unknown realizers.
 * Anything else is left unhandled, which fails the write.
 */
package app.graphml.input.handlers;

import app.editor.EdgeView;
import app.graphml.output.SerializationEvent;
import app.graphml.output.SerializationHandler;
import app.graphml.output.WriteException;

public class OutputFallbackHandler implements z.w.s.p.OutputFallbackLookup, SerializationHandler {

	public void handleSerialization(SerializationEvent event) throws WriteException {
		FallbackEdgeRealizerSerializer fallback = FallbackEdgeRealizerSerializer.getInstance();
		if (event.getItem() instanceof EdgeView && fallback.shouldIgnoreUnknown((EdgeView) event.getItem(), event.getContext())) {
			event.getWriter().writeStartElement("y", fallback.getElementName(), fallback.getNamespace());
			fallback.writeRealizerAttributes((EdgeView) event.getItem(), event.getWriter(), event.getContext());
			event.getWriter().writeEndElement();
			event.setHandled(true);
		}
	}
}
