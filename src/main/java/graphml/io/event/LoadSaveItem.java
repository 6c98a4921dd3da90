/*
 * An item that may take part in loading or saving.
 */
package graphml.io.event;

public interface LoadSaveItem {
}
