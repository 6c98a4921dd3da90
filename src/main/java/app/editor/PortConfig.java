/*
 * One named node port configuration: its name and the seven aspect slots PortConfigs fills.
 */
package app.editor;

class PortConfig {
    final String name;
    J shape;
    Og color;
    sY fill;
    MV line;
    Zl text;
    FK border;
    FC extra;

    PortConfig(String name) {
        this.name = name;
    }
}
