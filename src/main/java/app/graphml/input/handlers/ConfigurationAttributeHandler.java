/*
 * Reads a label's configuration attribute. When the shared ModelRegistry does not know that
 * name, it registers the name with the default configuration and assigns it to the label.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import z.util.Log;
import graphml.io.core.ParseContext;
import app.editor.ModelRegistry;
import app.editor.Label;

class ConfigurationAttributeHandler implements LabelConfigurationFallback
  {
    private final GraphMLSerializerRegistry registry;

    ConfigurationAttributeHandler(final GraphMLSerializerRegistry registry)
    {
      this.registry = registry;
    }
    
    public void applyConfiguration(final Label realizer, final Node dataElement, final ParseContext context)
    {
      // Nodes that are not elements carry no attributes here and are skipped.
      if (dataElement.getNodeType() == Node.ELEMENT_NODE) {
        final String configurationName = ((Element) dataElement).getAttribute("configuration");
        // DOM getAttribute gives an empty string when the attribute is absent, so a length of zero
        // means no configuration was named.
        if (configurationName.length() > 0) {
          final ModelRegistry manager = Label.registry();
          if(!manager.getAvailableConfigurations().contains(configurationName)){
              Log.warn("Configuration " +configurationName +" not found, substituting default configuration");
            
              // The name is registered before the label is set to it; names that are already
              // available skip both steps.
              manager.addConfiguration(configurationName, manager.getDefaultConfiguration());
              realizer.setStyle(configurationName);
          }
        }
      }
    }
  }
