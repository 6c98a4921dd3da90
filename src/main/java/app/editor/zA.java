/*
 * Aspect of a ConfigurationSet (edge realizer configuration): the path calculator slot, keyed by this
 * type; every set needs one. A configurable edge realizer draws the path its configuration's
 * calculator gives.
 */
package app.editor;

import java.awt.geom.GeneralPath;

public interface zA {
    GeneralPath calculatePath(EdgeView edge);
}
