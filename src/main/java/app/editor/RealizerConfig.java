/*
 * One named generic node realizer configuration: its name and the seventeen aspect slots
 * RealizerConfigs fills.
 */
package app.editor;

import z.z.z.L;

class RealizerConfig {
    final String name;
    zu shape;
    zw color;
    pH fill;
    Ol line;
    M6 text;
    wA border;
    OC frame;
    F3 labelStyle;
    CA tooltip;
    w decoration;
    sz icon;
    L labelModel;
    wr setting;
    CX listener;
    sT group;
    OJ extra;
    Fd extraPart;

    RealizerConfig(String name) {
        this.name = name;
    }
}
