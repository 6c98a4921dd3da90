/*
 * Default path calculator of an edge realizer configuration: ConfigurationRegistry puts one into its
 * DEFAULT set and into every default class map. It gives the straight path from the source port
 * through the bends to the target.
 */
package app.editor;

import java.awt.geom.GeneralPath;

public class DefaultPathCalculator implements zA {
    public GeneralPath calculatePath(EdgeView edge) {
        return edge.straightPath();
    }
}
