/*
 * Extends GraphNode with an SvgContent that is painted, sized and serialized along with the inherited
 * state. Constructors either start from fresh defaults or copy another GraphNode. Stream output begins
 * with a format byte, which the reader uses to choose how to rebuild the content.
 */
package app.svg.model;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;

import app.editor.GraphNode;
import app.editor.Label;

public class j extends GraphNode {
    SvgContent content;


    public j() {
        initDefaults();
    }


    public j(SvgContent content) {
        this();
        this.content = content;
        updateBounds();
    }


    public j(URL url) {
        this();
        setUrl(url);
        updateBounds();
    }


    /**
     * A j source has its content cloned, so the two nodes never share one SvgContent. Any other GraphNode
     * source gets fresh defaults instead.
     */
    public j(GraphNode source) {
        super(source);
        if (source instanceof j) {
            this.content = (SvgContent) ((j) source).content.clone();
        } else {
            initDefaults();
        }
    }



    private void initDefaults() {
        content = new SvgContent();
        getLabel().setModelType(Label.MODEL_8_POS);
        getLabel().setPosition(Label.POS_SOUTH);
    }



    public GraphNode createCopy(GraphNode source) {
        return new j(source);
    }


    @Override
    public boolean hitTest(double x, double y, double ux, double uy, Point2D oldLoc) {
        // Returns false when the two points are equal, or unless containsPoint holds for (x, y) but not for
        // (ux, uy). Only in the remaining case does it delegate to super.hitTest and return true.
        if (x == ux && y == uy) {
            return false;
        } else if (!containsPoint(x, y) || containsPoint(ux, uy)) {
            return false;
        } else {
            super.hitTest(x, y, ux, uy, oldLoc);
            return true;
        }
    }



    public URL getUrl() {
        return content.getUrl();
    }



    public void setUrl(URL url) {
        content.setUrl(url);
    }


    public SvgContent getContent() {
        return content;
    }


    public void setContent(SvgContent content) {
        this.content = content;
    }


    public void updateBounds() {
        // Nothing changes while the content is unloaded or reports no bounds. Otherwise the
        // bounds' width and height go to setSize.
        if (content.isLoaded()) {
            Rectangle2D rect = content.getBounds();
            if (rect != null) {
                setSize(rect.getWidth(), rect.getHeight());
            }
        }
    }


    @Override
    public void paintNode(Graphics2D target) {
        if (content.isLoaded()) {
            content.paint(target, getX(), getY(), getWidth(), getHeight());
        }

        // Content is drawn first, then paintSelection(target) when isSelected holds, and paintText(target) runs last in every
        // case.
        if (isSelected()) {
            paintSelection(target);
        }


        paintText(target);
    }


    public void write(ObjectOutputStream out) throws IOException {
        // Tag 0x01 tells the reader that serialized content, not only a URL, follows the inherited
        // state.
        out.writeByte(0x01);
        super.write(out);
        getContent().writeTo(out);
    }


    public void read(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Tag 0x00 expects a URL object after the inherited state. Tag 0x01 expects the content
        // written by the method above. Any other tag throws UnsupportedVersionException.
        switch (in.readByte()) {
            case 0x00:
                super.read(in);
                setUrl((URL) in.readObject());
                break;

            case 0x01:
                super.read(in);
                getContent().readFrom(in);
                break;

            default:
                throw new app.io.UnsupportedVersionException();
        }
    }
}
