/*
 * Strategy that measures the width a component needs.
 */
package app.ui.editor;

import java.awt.Component;

public interface WidthMeasure {

    int measureMinimumWidth(Component component);
}
