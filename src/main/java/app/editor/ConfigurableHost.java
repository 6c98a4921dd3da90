/*
 * Configurable edge realizer: its aspects come from a named ConfigurationSet of the one
 * ConfigurationRegistry, which this class creates on first use. It also keeps the registry's
 * cached aspect Class keys, which are loaded by name.
 */
package app.editor;

import java.awt.geom.GeneralPath;

public class ConfigurableHost extends EdgeView {
    static Class nodeSizerClass;
    static Class labelLayoutClass;
    static Class viewportHandlerClass;
    static Class itemFactoryClass;
    static Class pathPainterClass;
    static Class pathCalculatorClass;
    static Class selectorClass;
    static Class layoutStrategyClass;
    static Class rendererClass;
    static Class hinterClass;
    static Class bendHandlerClass;
    static Class edgeFilterClass;
    static Class arrowHandlerClass;
    static Class listenerClass;
    static Class painterClass;
    static Class calculatorClass;

    private static ConfigurationRegistry registry;

    private ConfigurationSet configuration;

    /** The name under which the applied configuration was looked up. */
    private String configurationName;

    public ConfigurableHost() {
    }

    private ConfigurableHost(ConfigurableHost source) {
        super(source);
        configuration = source.configuration;
        configurationName = source.configurationName;
    }

    public EdgeView createCopy() {
        return new ConfigurableHost(this);
    }

    /**
     * Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
     */
    static Class loadClass(String name) {
        return CanvasModel.classForName(name);
    }

    static ConfigurationSet getConfiguration(ConfigurableHost host) {
        return host.configuration;
    }

    static void setConfiguration(ConfigurableHost host, ConfigurationSet set) {
        host.configuration = set;
    }

    public static ConfigurationRegistry getConfigurationRegistry() {
        if (registry == null) {
            registry = new ConfigurationRegistry(null);
        }
        return registry;
    }

    /** The name of the applied configuration, null while none is applied. */
    public String getConfiguration() {
        return configurationName;
    }

    /**
     * Applies the registered configuration of this name; an unknown name throws
     * IllegalArgumentException.
     */
    public void setConfiguration(String name) {
        getConfigurationRegistry().applyConfiguration(this, name);
        configurationName = name;
    }

    /** The path of the applied configuration's path calculator, the straight path while none is applied. */
    protected GeneralPath getPath() {
        return configuration == null ? super.getPath() : configuration.pathCalculator.calculatePath(this);
    }

    /**
     * Repaints the views of the edge's editor graph.
     */
    public void refresh() {
        if (edge != null && edge.getGraph() instanceof NodeAccessor) {
            ((NodeAccessor) edge.getGraph()).updateViews();
        }
    }
}
