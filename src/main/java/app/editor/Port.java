/*
 * Node port: its geometry, a port location parameter (the node centre until set otherwise), and
 * the PortConfig that PortConfigs attaches. It also keeps the port registry's cached aspect Class
 * keys, which are loaded by name.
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

    PortConfig portConfig;

    PortLocationParameter geometry = new NodeScaledPortLocation(new PortLocationModel(), 0, 0);

    /**
     * Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
     */
    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public PortLocationParameter getGeometry() {
        return geometry;
    }
}
