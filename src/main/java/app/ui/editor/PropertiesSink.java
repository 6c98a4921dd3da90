/*
 * Target of RoutingKeys.storeTo: puts each option's key and value text into a Properties table.
 */
package app.ui.editor;

import java.util.Properties;

public class PropertiesSink {

    private final Properties properties;

    public PropertiesSink(Properties properties) {
        this.properties = properties;
    }

    public void put(String key, String value) {
        properties.setProperty(key, value);
    }
}
