/*
 * Range that forwards min and max changes to a RangeAdapter over the control's rangeModel.
 * After each change it refreshes the control's display, if one is set, so the change shows at once.
 */
package app.editor;

import z.util.BoundedRange;

class RepaintingProxy implements BoundedRange
{
    private final BoundedRange delegate;
    private final RangeControl control;

    RepaintingProxy(RangeControl control)
    {
        this.control = control;

        delegate = new RangeAdapter(this.control.rangeModel);
    }

    public void setMin(double value)
    {
        delegate.setMin(value);

        if (this.control.display != null) this.control.display.refresh();
    }

    public void setMax(double value)
    {
        delegate.setMax(value);

        if (this.control.display != null) this.control.display.refresh();
    }

}
