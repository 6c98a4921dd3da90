/*
 * Keeps a registry of named node-style configurations, each a RealizerConfig whose slots are
 * filled from a map keyed by Class objects. Callers get an empty map from createMap, fill it and
 * register it with putConfig. setConfig and applyConfig then attach a config to a NodeRealizer and
 * run applyRealizer, which notifies the config's listener and makes the realizer update and
 * refresh. getConfigValue reads a single slot back by the same Class key. The Class keys are
 * loaded lazily through NodeRealizer.loadClass and cached in static fields of NodeRealizer, which
 * every lookup here shares.
 */
package app.editor;

import z.z.z.L;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigs {
    /**
     * Maps a config name to its RealizerConfig; a later putConfig with the same name replaces the
     * earlier entry.
     */
    Map configMap;
    /**
     * Unmodifiable live view of configMap's keys, so it follows every putConfig and removeConfig
     * without being rebuilt.
     */
    Set configNames;
    /**
     * The constructor does not put this into configMap, so findConfig("DEFAULT") succeeds only if
     * putConfig registered a config under that name.
     */
    private final RealizerConfig defaultConfig;

    /**
     * Returns a new, empty map for the caller to fill with Class-keyed values before passing it to
     * putConfig.
     */
    public Map createMap() {
        return new HashMap();
    }

    /**
     * Builds the config through createConfig, so keys it does not know are ignored and missing
     * ones leave null slots. Realizers that already hold an older config of this name keep that
     * old object.
     */
    public void putConfig(String configurationName, Map values) {
        configMap.put(configurationName, createConfig(configurationName, values));
    }

    /**
     * Tests the key by identity against each cached Class in a fixed order and returns the
     * matching slot. Null comes back for an unknown name, an unknown key or a slot that was never
     * set, so the three cases look alike. Each test that runs may load its Class, so a lookup for
     * a late key such as the listener key loads every key checked before it.
     */
    public Object getConfigValue(String name, Class key) {
        RealizerConfig realizerConfig = (RealizerConfig)configMap.get(name);
        if (realizerConfig == null) {
            return null;
        }
        // the key classes are resolved lazily and cached on NodeRealizer
        if ((NodeRealizer.shapeClass == null ? (NodeRealizer.shapeClass = NodeRealizer.loadClass("app.editor.zu")) == key : NodeRealizer.shapeClass == key)) {
            return realizerConfig.shape;
        }
        if ((NodeRealizer.colorClass == null ? (NodeRealizer.colorClass = NodeRealizer.loadClass("app.editor.zw")) == key : NodeRealizer.colorClass == key)) {
            return realizerConfig.color;
        }
        if ((NodeRealizer.fillClass == null ? (NodeRealizer.fillClass = NodeRealizer.loadClass("app.editor.pH")) == key : NodeRealizer.fillClass == key)) {
            return realizerConfig.fill;
        }
        if ((NodeRealizer.lineClass == null ? (NodeRealizer.lineClass = NodeRealizer.loadClass("app.editor.Ol")) == key : NodeRealizer.lineClass == key)) {
            return realizerConfig.line;
        }
        if ((NodeRealizer.textClass == null ? (NodeRealizer.textClass = NodeRealizer.loadClass("app.editor.M6")) == key : NodeRealizer.textClass == key)) {
            return realizerConfig.text;
        }
        if ((NodeRealizer.borderClass == null ? (NodeRealizer.borderClass = NodeRealizer.loadClass("app.editor.wA")) == key : NodeRealizer.borderClass == key)) {
            return realizerConfig.border;
        }
        if ((NodeRealizer.frameClass == null ? (NodeRealizer.frameClass = NodeRealizer.loadClass("app.editor.OC")) == key : NodeRealizer.frameClass == key)) {
            return realizerConfig.frame;
        }
        if ((NodeRealizer.labelStyleClass == null ? (NodeRealizer.labelStyleClass = NodeRealizer.loadClass("app.editor.F3")) == key : NodeRealizer.labelStyleClass == key)) {
            return realizerConfig.labelStyle;
        }
        if ((NodeRealizer.tooltipClass == null ? (NodeRealizer.tooltipClass = NodeRealizer.loadClass("app.editor.CA")) == key : NodeRealizer.tooltipClass == key)) {
            return realizerConfig.tooltip;
        }
        if ((NodeRealizer.decorationClass == null ? (NodeRealizer.decorationClass = NodeRealizer.loadClass("app.editor.w")) == key : NodeRealizer.decorationClass == key)) {
            return realizerConfig.decoration;
        }
        if ((NodeRealizer.iconClass == null ? (NodeRealizer.iconClass = NodeRealizer.loadClass("app.editor.sz")) == key : NodeRealizer.iconClass == key)) {
            return realizerConfig.icon;
        }
        if ((NodeRealizer.labelModelClass == null ? (NodeRealizer.labelModelClass = NodeRealizer.loadClass("z.z.z.L")) == key : NodeRealizer.labelModelClass == key)) {
            return realizerConfig.labelModel;
        }
        if ((NodeRealizer.settingClass == null ? (NodeRealizer.settingClass = NodeRealizer.loadClass("app.editor.wr")) == key : NodeRealizer.settingClass == key)) {
            return realizerConfig.setting;
        }
        if ((NodeRealizer.listenerClass == null ? (NodeRealizer.listenerClass = NodeRealizer.loadClass("app.editor.CX")) == key : NodeRealizer.listenerClass == key)) {
            return realizerConfig.listener;
        }
        if ((NodeRealizer.groupClass == null ? (NodeRealizer.groupClass = NodeRealizer.loadClass("app.editor.sT")) == key : NodeRealizer.groupClass == key)) {
            return realizerConfig.group;
        }
        if ((NodeRealizer.extraClass == null ? (NodeRealizer.extraClass = NodeRealizer.loadClass("app.editor.OJ")) == key : NodeRealizer.extraClass == key)) {
            return realizerConfig.extra;
        }
        if ((NodeRealizer.extraPartClass == null ? (NodeRealizer.extraPartClass = NodeRealizer.loadClass("app.editor.Fd")) == key : NodeRealizer.extraPartClass == key)) {
            return realizerConfig.extraPart;
        }
        return null;
    }

    RealizerConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Strict lookup: unlike getConfigValue, a missing name throws, e.g. findConfig("x") fails with
     * a message ending in "x" in quotes.
     */
    RealizerConfig findConfig(String name) {
        RealizerConfig config = (RealizerConfig)configMap.get(name);
        if (config == null) {
            throw new IllegalArgumentException(new StringBuffer().append("Given configuration for GenericNodeRealizer does not exist: \"").append(name).append("\"").toString());
        }
        return config;
    }

    /**
     * An unknown name throws through findConfig. Assignment and the refresh in applyRealizer
     * happen only when the realizer holds a different config object, compared by identity, so
     * setting the same name twice refreshes only once.
     */
    public void setConfig(NodeRealizer realizer, String name) {
        RealizerConfig config = findConfig(name);
        if (realizer.realizerConfig != config) {
            realizer.realizerConfig = config;
            applyRealizer(realizer);
        }
    }

    /**
     * Iterating this while putConfig or removeConfig runs can fail, since it is a view over the
     * HashMap's keys.
     */
    public Set getConfigNames() {
        return configNames;
    }

    /**
     * Realizers already using the removed config keep it; only later lookups by this name fail or
     * return null.
     */
    public void removeConfig(String name) {
        configMap.remove(name);
    }

    /**
     * The listener, if set, is notified first, then the realizer updates its state and refreshes.
     * realizerConfig must be non-null, because its listener is read without a check.
     */
    static void applyRealizer(NodeRealizer nodeRealizer) {
        CX listener = nodeRealizer.realizerConfig.listener;
        if (listener != null) {
            listener.notifyChanged(nodeRealizer);
        }
        nodeRealizer.updateState();
        nodeRealizer.refresh();
    }

    /**
     * Gives the realizer a fresh config that is not registered in configMap, so lookups by name
     * cannot find it. Unlike setConfig, this always refreshes.
     */
    static void applyConfig(NodeRealizer nodeRealizer, String name, Map values) {
        nodeRealizer.realizerConfig = createConfig(name, values);
        applyRealizer(nodeRealizer);
    }

    /**
     * Reads each known Class key once. A value of the wrong type fails with ClassCastException.
     */
    private static RealizerConfig createConfig(String name, Map values) {
        RealizerConfig res = new RealizerConfig(name);
        // each value is stored under the class object of its type
        res.shape = (zu)values.get((NodeRealizer.shapeClass == null ? (NodeRealizer.shapeClass = NodeRealizer.loadClass("app.editor.zu")) : NodeRealizer.shapeClass));
        res.color = (zw)values.get((NodeRealizer.colorClass == null ? (NodeRealizer.colorClass = NodeRealizer.loadClass("app.editor.zw")) : NodeRealizer.colorClass));
        res.fill = (pH)values.get((NodeRealizer.fillClass == null ? (NodeRealizer.fillClass = NodeRealizer.loadClass("app.editor.pH")) : NodeRealizer.fillClass));
        res.line = (Ol)values.get((NodeRealizer.lineClass == null ? (NodeRealizer.lineClass = NodeRealizer.loadClass("app.editor.Ol")) : NodeRealizer.lineClass));
        res.text = (M6)values.get((NodeRealizer.textClass == null ? (NodeRealizer.textClass = NodeRealizer.loadClass("app.editor.M6")) : NodeRealizer.textClass));
        res.border = (wA)values.get((NodeRealizer.borderClass == null ? (NodeRealizer.borderClass = NodeRealizer.loadClass("app.editor.wA")) : NodeRealizer.borderClass));
        res.frame = (OC)values.get((NodeRealizer.frameClass == null ? (NodeRealizer.frameClass = NodeRealizer.loadClass("app.editor.OC")) : NodeRealizer.frameClass));
        res.labelStyle = (F3)values.get((NodeRealizer.labelStyleClass == null ? (NodeRealizer.labelStyleClass = NodeRealizer.loadClass("app.editor.F3")) : NodeRealizer.labelStyleClass));
        res.tooltip = (CA)values.get((NodeRealizer.tooltipClass == null ? (NodeRealizer.tooltipClass = NodeRealizer.loadClass("app.editor.CA")) : NodeRealizer.tooltipClass));
        res.decoration = (w)values.get((NodeRealizer.decorationClass == null ? (NodeRealizer.decorationClass = NodeRealizer.loadClass("app.editor.w")) : NodeRealizer.decorationClass));
        res.icon = (sz)values.get((NodeRealizer.iconClass == null ? (NodeRealizer.iconClass = NodeRealizer.loadClass("app.editor.sz")) : NodeRealizer.iconClass));
        res.labelModel = (L)values.get((NodeRealizer.labelModelClass == null ? (NodeRealizer.labelModelClass = NodeRealizer.loadClass("z.z.z.L")) : NodeRealizer.labelModelClass));
        res.setting = (wr)values.get((NodeRealizer.settingClass == null ? (NodeRealizer.settingClass = NodeRealizer.loadClass("app.editor.wr")) : NodeRealizer.settingClass));
        res.listener = (CX)values.get((NodeRealizer.listenerClass == null ? (NodeRealizer.listenerClass = NodeRealizer.loadClass("app.editor.CX")) : NodeRealizer.listenerClass));
        res.group = (sT)values.get((NodeRealizer.groupClass == null ? (NodeRealizer.groupClass = NodeRealizer.loadClass("app.editor.sT")) : NodeRealizer.groupClass));
        res.extra = (OJ)values.get((NodeRealizer.extraClass == null ? (NodeRealizer.extraClass = NodeRealizer.loadClass("app.editor.OJ")) : NodeRealizer.extraClass));
        res.extraPart = (Fd)values.get((NodeRealizer.extraPartClass == null ? (NodeRealizer.extraPartClass = NodeRealizer.loadClass("app.editor.Fd")) : NodeRealizer.extraPartClass));
        return res;
    }

    private RealizerConfigs() {
        defaultConfig = new RealizerConfig("DEFAULT");
        configMap = new HashMap();
        // Wraps the key set rather than copying it, so it must be built after configMap and
        // reflects the map from then on.
        configNames = Collections.unmodifiableSet(configMap.keySet());
    }

    /**
     * The tag argument is unused; it only gives the package an entry to the private constructor.
     */
    RealizerConfigs(RegistryAccess dummy) {
        this();
    }
}
