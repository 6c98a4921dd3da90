/*
 * Generic node realizer: its look comes from a named RealizerConfig of the realizer registry this
 * class owns, and it carries user data and named style properties. It also keeps the registry's
 * cached aspect Class keys, which are loaded by name.
 */
package app.editor;

import graphlib.base.Graph;

import java.util.LinkedHashMap;
import java.util.Set;

public class NodeRealizer extends GraphNode {
    public static Class shapeClass;
    public static Class colorClass;
    public static Class fillClass;
    public static Class lineClass;
    public static Class textClass;
    public static Class borderClass;
    public static Class frameClass;
    public static Class labelStyleClass;
    public static Class tooltipClass;
    public static Class decorationClass;
    public static Class iconClass;
    public static Class labelModelClass;
    public static Class settingClass;
    public static Class listenerClass;
    public static Class groupClass;
    public static Class extraClass;
    public static Class extraPartClass;

    /** The registry whose configurations setConfiguration looks up. */
    static final RealizerConfigs configurations = new RealizerConfigs(null);

    RealizerConfig realizerConfig;

    private Object userData;

    private final LinkedHashMap styleProperties = new LinkedHashMap();

    public NodeRealizer() {
    }

    /**
     * Copies the GraphNode state and, from another NodeRealizer, its configuration, user data and
     * style properties.
     */
    public NodeRealizer(GraphNode source) {
        super(source);
        if (source instanceof NodeRealizer) {
            NodeRealizer r = (NodeRealizer) source;
            realizerConfig = r.realizerConfig;
            userData = r.userData;
            styleProperties.putAll(r.styleProperties);
        }
    }

    public GraphNode createCopy(GraphNode source) {
        return new NodeRealizer(source);
    }

    /**
     * The registry of generic node configurations, where configurations are registered by name.
     */
    public static RealizerConfigs getConfigurationRegistry() {
        return configurations;
    }

    /**
     * Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
     */
    public static Class loadClass(String name) {
        return CanvasModel.classForName(name);
    }

    /**
     * Lays the labels out again for the current configuration.
     */
    public void updateState() {
        for (int i = 0; i < labelCount(); i++) {
            getLabel(i).refresh();
        }
    }

    /**
     * Repaints the views of the node's editor graph.
     */
    public void refresh() {
        Graph g = getNode() == null ? null : getNode().getGraph();
        if (g instanceof NodeAccessor) {
            ((NodeAccessor) g).updateViews();
        }
    }

    /**
     * The name of the current configuration, null while there is none.
     */
    public String getConfiguration() {
        return realizerConfig == null ? null : realizerConfig.name;
    }

    /**
     * Attaches the registered configuration of this name; an unknown name throws
     * IllegalArgumentException.
     */
    public void setConfiguration(String name) {
        configurations.setConfig(this, name);
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object data) {
        userData = data;
    }

    /**
     * The live Map.Entry set of the style properties, in insertion order.
     */
    public Set getStyleProperties() {
        return styleProperties.entrySet();
    }

    public void setStyleProperty(String key, Object value) {
        styleProperties.put(key, value);
    }

    public void removeStyleProperty(String key) {
        styleProperties.remove(key);
    }
}
