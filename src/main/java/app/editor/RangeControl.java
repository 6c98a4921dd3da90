/*
 * Range widget: a Swing range model and an optional display that is refreshed at once whenever
 * a bound is set through getRange().
 */
package app.editor;

import javax.swing.BoundedRangeModel;
import z.util.BoundedRange;

public class RangeControl {
    BoundedRangeModel rangeModel;
    ViewModel display;

    public RangeControl(BoundedRangeModel rangeModel, ViewModel display) {
        this.rangeModel = rangeModel;
        this.display = display;
    }

    /**
     * The range whose bound changes go to the model and show on the display right away.
     */
    public BoundedRange getRange() {
        return new RepaintingProxy(this);
    }
}
