/*
 * BoundedRange over a Swing BoundedRangeModel; bounds are rounded to the model's ints.
 */
package app.editor;

import javax.swing.BoundedRangeModel;
import z.util.BoundedRange;

public class RangeAdapter implements BoundedRange {
    private final BoundedRangeModel model;

    public RangeAdapter(BoundedRangeModel model) {
        this.model = model;
    }

    public void setMin(double value) {
        model.setMinimum((int) Math.round(value));
    }

    public void setMax(double value) {
        model.setMaximum((int) Math.round(value));
    }
}
