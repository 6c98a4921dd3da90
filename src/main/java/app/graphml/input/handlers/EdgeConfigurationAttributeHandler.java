/*
 * Handles a realizer whose configuration name is not registered, and is installed on the parser by
 * GraphMLSerializerRegistry.addReaderSerializers. It registers the default configuration under the
 * unknown name, logs a warning, and assigns that name to the realizer.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import z.util.Log;
import graphml.io.core.ParseContext;
import app.editor.ConfigurableHost;
import app.editor.ConfigurationRegistry;

class EdgeConfigurationAttributeHandler implements EdgeConfigurationFallback {
   private final GraphMLSerializerRegistry registry;

   EdgeConfigurationAttributeHandler(GraphMLSerializerRegistry registry) {
      this.registry = registry;
   }

   public void applyConfigurationFallback(ConfigurableHost realizer, Node node, ParseContext context) {
      // Only element nodes carry the configuration attribute, and the cast to Element relies on
      // this check.
      if (node.getNodeType() == Node.ELEMENT_NODE) {
         String configuration = ((Element)node).getAttribute("configuration");
         // DOM getAttribute returns an empty string for a missing attribute, so this test also
         // skips elements that have no configuration.
         if (configuration.length() > 0) {
            ConfigurationRegistry configurations = ConfigurableHost.getConfigurationRegistry();
            if (!configurations.getConfigurationNames().contains(configuration)) {
               Log.warn("Configuration " + configuration + " not found, substituting default configuration");
               // After this registration the name is known, so later nodes using it skip this
               // branch, and the warning is logged once per unknown name.
               configurations.addConfiguration(configuration, configurations.getDefaultConfiguration());
               realizer.setConfiguration(configuration);
            }
         }

      }
   }
}
