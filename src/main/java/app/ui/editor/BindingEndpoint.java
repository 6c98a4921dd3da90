/*
 * Fixed receiver of a value routed by a RoutingListener.
 */
package app.ui.editor;

public interface BindingEndpoint {

    void setBoundValue(Object value);
}
