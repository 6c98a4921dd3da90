/*
 * Range that forwards min and max changes to a RangeAdapter over the outer control's rangeModel.
 * After each change it refreshes the outer display, if one is set, so the change shows at once.
 */
package app.editor;

import z.util.BoundedRange;

class RepaintingProxy implements BoundedRange
{
    private final BoundedRange delegate;
    private final RangeControl outer;

    RepaintingProxy(RangeControl outer)
    {
        this.outer = outer;

        delegate = new RangeAdapter(this.outer.rangeModel);
    }

    public void setMin(double nVal)
    {
        delegate.setMin(nVal);

        if (this.outer.display != null) this.outer.display.refresh();
    }

    public void setMax(double nVal)
    {
        delegate.setMax(nVal);

        if (this.outer.display != null) this.outer.display.refresh();
    }

}
