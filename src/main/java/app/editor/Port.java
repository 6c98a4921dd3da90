/*
 * Node port: its geometry, a port location parameter (the node centre until set otherwise), and
 * the PortConfig that PortConfigs attaches. It also keeps the one port configuration registry and
 * that registry's cached aspect Class keys, which are loaded by name.
 */
package app.editor;

public class Port {
    public static Class portShapeClass;
    public static Class portColorClass;
    public static Class portFillClass;
    public static Class portLineClass;
    public static Class portTextClass;
    public static Class portBorderClass;
    public static Class portExtraClass;

    private static final PortConfigs configurations = new PortConfigs(null);

    PortConfig portConfig;

    PortLocationParameter geometry = new NodeScaledPortLocation(new PortLocationModel(), 0, 0);

    /**
     * Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
     */
    public static Class loadClass(String name) {
        return CanvasModel.classForName(name);
    }

    /**
     * The registry of named port configurations, where configurations are registered by name.
     */
    public static PortConfigs getConfigurationRegistry() {
        return configurations;
    }

    public PortLocationParameter getGeometry() {
        return geometry;
    }
}
