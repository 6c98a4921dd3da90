/*
 * Named label styles. Each style is a map of services keyed by service interface; applying a
 * style gives the label the default services with the style's own services laid over them, and
 * measures the label again with them. Names are kept in one map, so registering a name again
 * replaces its services.
 */
package app.editor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of label styles layered over one default service map.
 */
public class ModelRegistry {

  private final Map defaultServices;

  private final Map configurations = new HashMap();

  public ModelRegistry(Map defaultServices) {
    this.defaultServices = defaultServices;
  }

  public void register(String name, Map services) {
    configurations.put(name, services);
  }

  /**
   * Gives the label the named style; an unknown name is an IllegalArgumentException.
   */
  public void applyStyle(Label label, String name) {
    Map services = (Map) configurations.get(name);
    if (services == null) {
      throw new IllegalArgumentException("Unknown label style: " + name);
    }
    Map layered = new HashMap(defaultServices);
    layered.putAll(services);
    label.styleServices = layered;
    label.calculateSize();
  }

  /**
   * The names of the registered styles.
   */
  public Set getAvailableConfigurations() {
    return configurations.keySet();
  }

  public Map getDefaultConfiguration() {
    return defaultServices;
  }

  /**
   * Registers a service set under a name, as register does.
   */
  public void addConfiguration(String name, Map services) {
    register(name, services);
  }
}
