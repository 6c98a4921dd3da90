/*
 * Groups an image with a text, an index and a count in final fields. The constructor sets them
 * once, and they never change after that.
 */
package app.svg.model;

import java.awt.Image;

class PendingImage {
    final Image image;
    final String text;
    final int index;
    final int count;

    public PendingImage(final Image image, final String text, final int index, final int count) {
        this.image = image;
        this.text = text;
        this.index = index;
        this.count = count;
    }
}
