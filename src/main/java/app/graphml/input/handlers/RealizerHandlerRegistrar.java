/*
 * Listens for handler registration and adds a NodeRealizerHandler at GRAPHML scope when the
 * registration's lookup can supply an sR; otherwise it registers nothing.
 */
package app.graphml.input.handlers;

import graphml.io.ElementScope;
import app.graphml.output.HandlerRegistration;
import app.graphml.output.RegistrationListener;

class RealizerHandlerRegistrar implements RegistrationListener
  {
    private final GraphMLSerializerRegistry registry;
    
    RealizerHandlerRegistrar(final GraphMLSerializerRegistry registry) {
      this.registry = registry;
    }
    
    @Override
    public void registerIfPresent(final HandlerRegistration registrar) {
      // Only the presence of the looked-up object matters; the object itself is never used.
      final Object capabilities = registrar.getLookup().lookup(sR.class);
      if (capabilities != null) {
        registrar.addHandler(new NodeRealizerHandler(), ElementScope.GRAPHML);
      }
    }
  }
