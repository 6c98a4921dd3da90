/*
 * Target of RoutingKeys.storeTo: puts each option's key and value text into a Properties table.
 * As the editors' resolver it answers a resource key with the table's text for it (null if none).
 */
package app.ui.editor;

import java.util.Properties;

public class PropertiesSink implements ActionProvider {

    private final Properties properties;

    public PropertiesSink(Properties properties) {
        this.properties = properties;
    }

    public void put(String key, String value) {
        properties.setProperty(key, value);
    }

    public String resolve(String key) {
        return properties.getProperty(key);
    }
}
