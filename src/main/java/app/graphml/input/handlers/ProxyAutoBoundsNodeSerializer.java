/*
 * Specializes the proxy node serializer for the ProxyAutoBoundsNode element name. It resolves its
 * node class by name on the first request and caches it in a static field.
 */
package app.graphml.input.handlers;

public class ProxyAutoBoundsNodeSerializer extends ProxyNodeSerializer {
    static Class cachedNodeClass;

    public String getNodeName() {
        return "ProxyAutoBoundsNode";
    }

    public Class getNodeClass() {
        Class result = cachedNodeClass;
        return result == null ? (cachedNodeClass = loadClass("z.z.z.e")) : result;
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
