/*
 * Reports a component's width requirement as the width of its minimum size.
 */
package app.ui.editor;

import java.awt.Component;

final class MinimumWidthMeasurer implements WidthMeasure {

    MinimumWidthMeasurer() {
    }

    public int measureMinimumWidth(Component component) {
        return component.getMinimumSize().width;
    }
}
