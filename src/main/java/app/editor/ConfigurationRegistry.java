/*
 * Stores named sets of aspect implementations and applies one of them to a ConfigurableHost.
 * registerConfiguration reads one implementation per aspect class out of a caller's map into a
 * ConfigurationSet, and getConfigurationValue and applyConfiguration read those sets back by name.
 * Each aspect class is resolved by name on first use through ConfigurableHost.loadClass and kept
 * in a static field of ConfigurableHost, so later lookups reuse the same Class object. A separate
 * DEFAULT set, holding only a bend handler and a path calculator, is built in the constructor and
 * reached only through getDefaultConfiguration.
 */
package app.editor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The registry of all currently registered configurations identified by
 * their names.
 */
public final class ConfigurationRegistry {
    private final ConfigurationSet defaultConfiguration;
    Map configurations;
    Set configurationNames;

    /**
     * Create and initialize a new instance of this class.
     */
    private ConfigurationRegistry() {
        // The default set is kept outside the configurations map, so it is not listed in
        // getConfigurationNames, and applyConfiguration cannot find it by the name DEFAULT unless
        // a configuration of that name is registered.
        defaultConfiguration = new ConfigurationSet("DEFAULT");
        defaultConfiguration.bendHandler = new DefaultEdgeCreator();
        defaultConfiguration.pathCalculator = new DefaultPathCalculator();
        configurations = new HashMap();
        // The name set is an unmodifiable view of the map's key set. It follows later
        // registrations and removals, while callers cannot change it.
        configurationNames = Collections.unmodifiableSet(configurations.keySet());
    }

    /**Return a default mapping for a proxy.
     * @return Map
     * @see #registerConfiguration(String, Map)
     * @see #applyConfiguration(ConfigurableHost, String)
     */
    public Map createDefaultClassMap() {
        // Each call builds new implementation instances, so two returned maps never share them.
        Map result = new HashMap();

        // Only the two aspects that registerConfiguration requires are filled, so passing this map
        // unchanged registers a valid configuration with every other aspect null.
        result.put(ConfigurableHost.bendHandlerClass != null ? ConfigurableHost.bendHandlerClass : (ConfigurableHost.bendHandlerClass = ConfigurableHost.loadClass("app.editor.F9")), new DefaultEdgeCreator());
        result.put(ConfigurableHost.pathCalculatorClass != null ? ConfigurableHost.pathCalculatorClass : (ConfigurableHost.pathCalculatorClass = ConfigurableHost.loadClass("app.editor.zA")), new DefaultPathCalculator());

        return result;
    }

    /**Register a new configuration with the given name and mapping.
     *
     * @param name the configuration name for identification
     * @param classMap a map from aspect classes to their implementations:
     *        <pre>
     *        Map classMap = new HashMap();
     *        classMap.put(p9.class, nodeSizer);
     *        classMap.put(zC.class, labelLayout);
     *        classMap.put(zH.class, viewportHandler);
     *        classMap.put(jD.class, itemFactory);
     *        classMap.put(CQ.class, pathPainter);
     *        classMap.put(zA.class, pathCalculator);
     *        classMap.put(O.class, selector);
     *        classMap.put(Mz.class, layoutStrategy);
     *        classMap.put(w2.class, renderer);
     *        classMap.put(wy.class, hinter);
     *        classMap.put(F9.class, bendHandler);
     *        classMap.put(OY.class, edgeFilter);
     *        classMap.put(ju.class, arrowHandler);
     *        classMap.put(Fx.class, listener);
     *        classMap.put(Fz.class, painter);
     *        classMap.put(jO.class, calculator);
     *        </pre>
     * @throws IllegalArgumentException if no zA or no F9 instance is given
     */
    public void registerConfiguration(String name, Map classMap) {
        ConfigurationSet configuration = new ConfigurationSet(name);

        // Each lookup resolves the aspect's Class once and caches it in ConfigurableHost. An
        // aspect missing from the map is stored as null, and a value of the wrong type fails the
        // cast with ClassCastException before anything is registered.
        configuration.nodeSizer = (p9) classMap.get(ConfigurableHost.nodeSizerClass != null ? ConfigurableHost.nodeSizerClass : (ConfigurableHost.nodeSizerClass = ConfigurableHost.loadClass("app.editor.p9")));
        configuration.labelLayout = (zC) classMap.get(ConfigurableHost.labelLayoutClass != null ? ConfigurableHost.labelLayoutClass : (ConfigurableHost.labelLayoutClass = ConfigurableHost.loadClass("app.editor.zC")));
        configuration.viewportHandler = (zH) classMap.get(ConfigurableHost.viewportHandlerClass != null ? ConfigurableHost.viewportHandlerClass : (ConfigurableHost.viewportHandlerClass = ConfigurableHost.loadClass("app.editor.zH")));
        configuration.itemFactory = (jD) classMap.get(ConfigurableHost.itemFactoryClass != null ? ConfigurableHost.itemFactoryClass : (ConfigurableHost.itemFactoryClass = ConfigurableHost.loadClass("app.editor.jD")));
        configuration.pathPainter = (CQ) classMap.get(ConfigurableHost.pathPainterClass != null ? ConfigurableHost.pathPainterClass : (ConfigurableHost.pathPainterClass = ConfigurableHost.loadClass("app.editor.CQ")));
        configuration.pathCalculator = (zA) classMap.get(ConfigurableHost.pathCalculatorClass != null ? ConfigurableHost.pathCalculatorClass : (ConfigurableHost.pathCalculatorClass = ConfigurableHost.loadClass("app.editor.zA")));
        configuration.selector = (O) classMap.get(ConfigurableHost.selectorClass != null ? ConfigurableHost.selectorClass : (ConfigurableHost.selectorClass = ConfigurableHost.loadClass("app.editor.O")));
        configuration.layoutStrategy = (Mz) classMap.get(ConfigurableHost.layoutStrategyClass != null ? ConfigurableHost.layoutStrategyClass : (ConfigurableHost.layoutStrategyClass = ConfigurableHost.loadClass("app.editor.Mz")));
        configuration.renderer = (w2) classMap.get(ConfigurableHost.rendererClass != null ? ConfigurableHost.rendererClass : (ConfigurableHost.rendererClass = ConfigurableHost.loadClass("app.editor.w2")));
        configuration.hinter = (wy) classMap.get(ConfigurableHost.hinterClass != null ? ConfigurableHost.hinterClass : (ConfigurableHost.hinterClass = ConfigurableHost.loadClass("app.editor.wy")));
        configuration.bendHandler = (F9) classMap.get(ConfigurableHost.bendHandlerClass != null ? ConfigurableHost.bendHandlerClass : (ConfigurableHost.bendHandlerClass = ConfigurableHost.loadClass("app.editor.F9")));
        configuration.edgeFilter = (OY) classMap.get(ConfigurableHost.edgeFilterClass != null ? ConfigurableHost.edgeFilterClass : (ConfigurableHost.edgeFilterClass = ConfigurableHost.loadClass("app.editor.OY")));
        configuration.arrowHandler = (ju) classMap.get(ConfigurableHost.arrowHandlerClass != null ? ConfigurableHost.arrowHandlerClass : (ConfigurableHost.arrowHandlerClass = ConfigurableHost.loadClass("app.editor.ju")));
        configuration.listener = (Fx) classMap.get(ConfigurableHost.listenerClass != null ? ConfigurableHost.listenerClass : (ConfigurableHost.listenerClass = ConfigurableHost.loadClass("app.editor.Fx")));
        configuration.painter = (Fz) classMap.get(ConfigurableHost.painterClass != null ? ConfigurableHost.painterClass : (ConfigurableHost.painterClass = ConfigurableHost.loadClass("app.editor.Fz")));
        configuration.calculator = (jO) classMap.get(ConfigurableHost.calculatorClass != null ? ConfigurableHost.calculatorClass : (ConfigurableHost.calculatorClass = ConfigurableHost.loadClass("app.editor.jO")));

        // Both checks run after all lookups but before the put, so a rejected map leaves any
        // earlier configuration of that name in place.
        if (configuration.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }

        if (configuration.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }

        // HashMap.put replaces any earlier configuration with the same name by this new set.
        configurations.put(name, configuration);
    }

    /**
     * Return a property of a specific configuration.
     *
     * @param name the name of the configuration as given in
     *        {@link #registerConfiguration(String, Map)}.
     * @param aspect the class of the aspect as defined in
     *        {@link #registerConfiguration(String, Map)}.
     * @return the registered instance, or null if the name or the class is unknown
     */
    public Object getConfigurationValue(String name, Class aspect) {
        // An unknown name returns null before the aspect is examined.
        ConfigurationSet configuration = (ConfigurationSet) configurations.get(name);

        if (configuration == null) {
            return null;
        }

        // Aspects are compared by identity with the cached Class objects, so a subclass of an
        // aspect class matches nothing and yields null.
        if (aspect == (ConfigurableHost.nodeSizerClass != null ? ConfigurableHost.nodeSizerClass : (ConfigurableHost.nodeSizerClass = ConfigurableHost.loadClass("app.editor.p9")))) {
            return configuration.nodeSizer;
        }

        if (aspect == (ConfigurableHost.labelLayoutClass != null ? ConfigurableHost.labelLayoutClass : (ConfigurableHost.labelLayoutClass = ConfigurableHost.loadClass("app.editor.zC")))) {
            return configuration.labelLayout;
        }

        if (aspect == (ConfigurableHost.viewportHandlerClass != null ? ConfigurableHost.viewportHandlerClass : (ConfigurableHost.viewportHandlerClass = ConfigurableHost.loadClass("app.editor.zH")))) {
            return configuration.viewportHandler;
        }

        if (aspect == (ConfigurableHost.itemFactoryClass != null ? ConfigurableHost.itemFactoryClass : (ConfigurableHost.itemFactoryClass = ConfigurableHost.loadClass("app.editor.jD")))) {
            return configuration.itemFactory;
        }

        if (aspect == (ConfigurableHost.pathPainterClass != null ? ConfigurableHost.pathPainterClass : (ConfigurableHost.pathPainterClass = ConfigurableHost.loadClass("app.editor.CQ")))) {
            return configuration.pathPainter;
        }

        if (aspect == (ConfigurableHost.pathCalculatorClass != null ? ConfigurableHost.pathCalculatorClass : (ConfigurableHost.pathCalculatorClass = ConfigurableHost.loadClass("app.editor.zA")))) {
            return configuration.pathCalculator;
        }

        if (aspect == (ConfigurableHost.selectorClass != null ? ConfigurableHost.selectorClass : (ConfigurableHost.selectorClass = ConfigurableHost.loadClass("app.editor.O")))) {
            return configuration.selector;
        }

        if (aspect == (ConfigurableHost.layoutStrategyClass != null ? ConfigurableHost.layoutStrategyClass : (ConfigurableHost.layoutStrategyClass = ConfigurableHost.loadClass("app.editor.Mz")))) {
            return configuration.layoutStrategy;
        }

        if (aspect == (ConfigurableHost.rendererClass != null ? ConfigurableHost.rendererClass : (ConfigurableHost.rendererClass = ConfigurableHost.loadClass("app.editor.w2")))) {
            return configuration.renderer;
        }

        if (aspect == (ConfigurableHost.hinterClass != null ? ConfigurableHost.hinterClass : (ConfigurableHost.hinterClass = ConfigurableHost.loadClass("app.editor.wy")))) {
            return configuration.hinter;
        }

        if (aspect == (ConfigurableHost.bendHandlerClass != null ? ConfigurableHost.bendHandlerClass : (ConfigurableHost.bendHandlerClass = ConfigurableHost.loadClass("app.editor.F9")))) {
            return configuration.bendHandler;
        }

        if (aspect == (ConfigurableHost.edgeFilterClass != null ? ConfigurableHost.edgeFilterClass : (ConfigurableHost.edgeFilterClass = ConfigurableHost.loadClass("app.editor.OY")))) {
            return configuration.edgeFilter;
        }

        if (aspect == (ConfigurableHost.arrowHandlerClass != null ? ConfigurableHost.arrowHandlerClass : (ConfigurableHost.arrowHandlerClass = ConfigurableHost.loadClass("app.editor.ju")))) {
            return configuration.arrowHandler;
        }

        if (aspect == (ConfigurableHost.listenerClass != null ? ConfigurableHost.listenerClass : (ConfigurableHost.listenerClass = ConfigurableHost.loadClass("app.editor.Fx")))) {
            return configuration.listener;
        }

        if (aspect == (ConfigurableHost.painterClass != null ? ConfigurableHost.painterClass : (ConfigurableHost.painterClass = ConfigurableHost.loadClass("app.editor.Fz")))) {
            return configuration.painter;
        }

        // This is the last aspect test. An unmatched class returns null, the same result as an
        // aspect with no registered value.
        return (aspect != (ConfigurableHost.calculatorClass != null ? ConfigurableHost.calculatorClass : (ConfigurableHost.calculatorClass = ConfigurableHost.loadClass("app.editor.jO")))) ? null : configuration.calculator;
    }

    /**
     * Returns the same instance on every call; it is built once in the constructor.
     */
    public ConfigurationSet getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * Apply the known configuration to the given proxy instance
     * @param host the proxy instance
     * @param name the name of the configuration
     * @exception IllegalArgumentException if no configuration with the given
     *            name is registered
     */
    public void applyConfiguration(ConfigurableHost host, String name) {
        ConfigurationSet configuration = (ConfigurationSet) configurations.get(name);

        if (configuration == null) {
            throw new IllegalArgumentException();
        }

        // Identity check: applying the set the host already has does nothing, and neither the
        // listener nor refresh is called. After a name is registered again, the new set is a
        // different object and is applied.
        if (ConfigurableHost.getConfiguration(host) == configuration) {
            return;
        }

        // The new set's listener configures the host before refresh runs.
        ConfigurableHost.setConfiguration(host, configuration);
        if (ConfigurableHost.getConfiguration(host).listener != null) {
            ConfigurableHost.getConfiguration(host).listener.configure(host);
        }
        host.refresh();
    }

    public void addConfiguration(String name, ConfigurationSet set) {
        configurations.put(name, set);
    }

    /**
     * Return an unmodifiable set containing the names of the registered configurations
     * @return the set
     */
    public Set getConfigurationNames() {
        return configurationNames;
    }

    /**
     * Unregister the given configuration
     * @param name the configuration name
     */
    public void removeConfiguration(String name) {
        // Only the map entry is dropped; this method does not touch hosts the set was already
        // applied to.
        configurations.remove(name);
    }

    ConfigurationRegistry(RegistryAccess access) {
        // Delegates to the private constructor, so every instance starts with the same DEFAULT set
        // and an empty map.
        this();
    }
}
