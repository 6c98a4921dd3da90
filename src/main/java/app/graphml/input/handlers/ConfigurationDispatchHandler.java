/*
 * Passes a parsed element to the LabelConfigurationFallback found in the parse context, after casting the realizer to
 * Label.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import graphml.io.core.ParseContext;
import app.editor.Label;
import app.editor.NodeRealizer;

final class ConfigurationDispatchHandler implements ElementMatcher
  {
    public boolean dispatch(final Object possibleRealizer, final Node dataElement, final ParseContext context) {
      final Label realizer = (Label) possibleRealizer;
      final LabelConfigurationFallback handler = (LabelConfigurationFallback) context.lookup(LabelConfigurationFallback.class);
      // Returns true only when a LabelConfigurationFallback was found and applied; false tells the caller that nothing
      // handled the element.
      if (handler != null) {
        handler.applyConfiguration(realizer, dataElement, context);
        return true;
      } else {
        return false;
      }
    }
  }
