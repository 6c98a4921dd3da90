/*
 * Range whose lower and upper bounds can be set.
 */
package z.util;

public interface BoundedRange {
    void setMin(double value);

    void setMax(double value);
}
