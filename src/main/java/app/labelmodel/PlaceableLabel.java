/*
 * A label placed by a LabelModel with a model parameter.
 */
package app.labelmodel;

public interface PlaceableLabel {

  LabelModel getModel();

  Object getValue();
}
