/*
 * How an output handler's value is written: DEFAULT wraps it as text in the data element, CUSTOM
 * lets the handler write its own XML there.
 */
package app.graphml.output;

public final class WriteMode {
    public static final WriteMode CUSTOM = new WriteMode();
    public static final WriteMode DEFAULT = new WriteMode();
}
