/*
 * One named edge realizer configuration: its name and the sixteen aspect slots
 * ConfigurationRegistry fills.
 */
package app.editor;

public class ConfigurationSet {
    final String name;
    p9 nodeSizer;
    zC labelLayout;
    zH viewportHandler;
    jD itemFactory;
    CQ pathPainter;
    zA pathCalculator;
    O selector;
    Mz layoutStrategy;
    w2 renderer;
    wy hinter;
    F9 bendHandler;
    OY edgeFilter;
    ju arrowHandler;
    Fx listener;
    Fz painter;
    jO calculator;

    ConfigurationSet(String name) {
        this.name = name;
    }
}
