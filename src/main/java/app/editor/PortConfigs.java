/*
 * Holds named port configurations, each a PortConfig with seven slots filled from a Class-keyed
 * map. Callers fill a map from createMap and register it with putConfig, attach it to a
 * Port by name through applyConfig, and read single slots back with getConfigValue. The
 * Class keys are loaded lazily via Port.loadClass and cached in static fields of
 * Port, which putConfig and getConfigValue share.
 */
package app.editor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PortConfigs {
    /**
     * Maps a name to its PortConfig; putting an existing name replaces its entry.
     */
    final Map configMap;
    /**
     * Read-only live view of configMap's keys, built in the constructor after the map exists.
     */
    final Set configNames;
    final PortConfig defaultConfig;

    public Map createMap() {
        return new HashMap();
    }

    /**
     * Unknown keys in values are ignored and absent keys leave null slots. A value of the wrong
     * type throws ClassCastException before anything is stored, so a failed call leaves configMap
     * unchanged.
     */
    public void putConfig(String configurationName, Map values) {
        PortConfig portConfig = new PortConfig(configurationName);
        // each value is stored under the class object of its type
        portConfig.shape = (J)values.get((Port.portShapeClass == null ? (Port.portShapeClass = Port.loadClass("app.editor.J")) : Port.portShapeClass));
        portConfig.color = (Og)values.get((Port.portColorClass == null ? (Port.portColorClass = Port.loadClass("app.editor.Og")) : Port.portColorClass));
        portConfig.fill = (sY)values.get((Port.portFillClass == null ? (Port.portFillClass = Port.loadClass("app.editor.sY")) : Port.portFillClass));
        portConfig.line = (MV)values.get((Port.portLineClass == null ? (Port.portLineClass = Port.loadClass("app.editor.MV")) : Port.portLineClass));
        portConfig.text = (Zl)values.get((Port.portTextClass == null ? (Port.portTextClass = Port.loadClass("app.editor.Zl")) : Port.portTextClass));
        portConfig.border = (FK)values.get((Port.portBorderClass == null ? (Port.portBorderClass = Port.loadClass("app.editor.FK")) : Port.portBorderClass));
        portConfig.extra = (FC)values.get((Port.portExtraClass == null ? (Port.portExtraClass = Port.loadClass("app.editor.FC")) : Port.portExtraClass));
        configMap.put(configurationName, portConfig);
    }

    public void removeConfig(String configName) {
        configMap.remove(configName);
    }

    public Set getConfigNames() {
        return configNames;
    }

    /**
     * Throws for an unknown name. Otherwise it only swaps the port's config reference, with no
     * listener call or refresh as RealizerConfigs.setConfig makes.
     */
    public void applyConfig(Port nodePort, String configurationName) {
        PortConfig portConfig = (PortConfig)configMap.get(configurationName);
        if (portConfig == null) {
            throw new IllegalArgumentException(new StringBuffer().append("NodePort configuration does not exist: \"").append(configurationName).append("\"").toString());
        }
        if (nodePort.portConfig != portConfig) {
            nodePort.portConfig = portConfig;
        }
    }

    /**
     * Uses the same identity checks as the node version, over seven keys; null means an unknown
     * name, an unknown key or an unset slot.
     */
    public Object getConfigValue(String configurationName, Class key) {
        PortConfig portConfig = (PortConfig)configMap.get(configurationName);
        if (portConfig == null) {
            return null;
        }
        // the key classes are resolved lazily and cached on Port
        if ((Port.portShapeClass == null ? (Port.portShapeClass = Port.loadClass("app.editor.J")) == key : Port.portShapeClass == key)) {
            return portConfig.shape;
        }
        if ((Port.portColorClass == null ? (Port.portColorClass = Port.loadClass("app.editor.Og")) == key : Port.portColorClass == key)) {
            return portConfig.color;
        }
        if ((Port.portFillClass == null ? (Port.portFillClass = Port.loadClass("app.editor.sY")) == key : Port.portFillClass == key)) {
            return portConfig.fill;
        }
        if ((Port.portLineClass == null ? (Port.portLineClass = Port.loadClass("app.editor.MV")) == key : Port.portLineClass == key)) {
            return portConfig.line;
        }
        if ((Port.portTextClass == null ? (Port.portTextClass = Port.loadClass("app.editor.Zl")) == key : Port.portTextClass == key)) {
            return portConfig.text;
        }
        if ((Port.portBorderClass == null ? (Port.portBorderClass = Port.loadClass("app.editor.FK")) == key : Port.portBorderClass == key)) {
            return portConfig.border;
        }
        if ((Port.portExtraClass == null ? (Port.portExtraClass = Port.loadClass("app.editor.FC")) == key : Port.portExtraClass == key)) {
            return portConfig.extra;
        }
        return null;
    }

    PortConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * configMap is assigned first because the names view wraps its key set; the DEFAULT config is
     * kept outside configMap.
     */
    private PortConfigs() {
        configMap = new HashMap();
        configNames = Collections.unmodifiableSet(configMap.keySet());
        defaultConfig = new PortConfig("DEFAULT");
    }

    /**
     * The tag argument is unused; it only opens the private constructor to the package.
     */
    PortConfigs(RegistryAccess dummy) {
        this();
    }
}
