/*
 * SVG picture held by an SVG node or icon. It is loaded at once from a URL or from SVG text and
 * built into a Batik graphics tree; a load that fails leaves it unloaded. Text content is kept as
 * its UTF-8 bytes, one char per byte, and written back as text; URL content is only referred to.
 * The bounds policy chooses the size: 0 the document size, any other value the drawn extent.
 * paint draws the bounds scaled into the given box.
 */
package app.svg.model;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.bridge.BridgeContext;
import org.apache.batik.bridge.BridgeException;
import org.apache.batik.bridge.DocumentLoader;
import org.apache.batik.bridge.GVTBuilder;
import org.apache.batik.gvt.GraphicsNode;
import org.w3c.dom.svg.SVGDocument;

public class SvgContent implements Cloneable {
    private URL url;
    /** The SVG text as UTF-8 bytes, one char per byte; null for URL or empty content. */
    private String data;
    private int boundsPolicy;
    private GraphicsNode graphics;
    private Dimension2D documentSize;

    public SvgContent() {
    }

    public SvgContent(URL url) {
        setUrl(url);
    }

    /**
     * Reads the whole text; a read or parse failure leaves the content unloaded.
     */
    public SvgContent(Reader reader) {
        try {
            StringOutputStream bytes = new StringOutputStream();
            Writer out = new OutputStreamWriter(bytes, StandardCharsets.UTF_8);
            char[] buf = new char[4096];
            for (int n; (n = reader.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            out.flush();
            data = bytes.toString();
            load();
        } catch (IOException e) {
            data = null;
        }
    }

    public boolean isLoaded() {
        return graphics != null;
    }

    public URL getUrl() {
        return url;
    }

    /**
     * Replaces the content by the picture at url.
     */
    public void setUrl(URL url) {
        this.url = url;
        this.data = null;
        load();
    }

    /**
     * Parses the text, or else the URL, and builds the graphics tree.
     */
    private void load() {
        graphics = null;
        documentSize = null;
        if (data == null && url == null) {
            return;
        }
        SvgUserAgent agent = new SvgUserAgent();
        try {
            SAXSVGDocumentFactory factory = new SAXSVGDocumentFactory(agent.getXMLParserClassName());
            String uri = url == null ? null : url.toString();
            SVGDocument document = data != null
                    ? factory.createSVGDocument(uri, new CharArrayInputStream(data))
                    : factory.createSVGDocument(uri);
            BridgeContext context = new BridgeContext(agent, new DocumentLoader(agent));
            try {
                graphics = new GVTBuilder().build(context, document);
                documentSize = context.getDocumentSize();
            } finally {
                context.dispose();
            }
        } catch (IOException | BridgeException e) {
            graphics = null;
        }
    }

    /**
     * The document size (policy 0) or the drawn extent; an empty rectangle while unloaded.
     */
    public Rectangle2D getBounds() {
        if (!isLoaded()) {
            return new Rectangle2D.Double();
        }
        if (boundsPolicy == 0) {
            return new Rectangle2D.Double(0, 0, documentSize.getWidth(), documentSize.getHeight());
        }
        Rectangle2D drawn = graphics.getPrimitiveBounds();
        return drawn == null ? new Rectangle2D.Double() : drawn;
    }

    /**
     * Draws the part of the picture inside getBounds() scaled into the box (x, y, w, h).
     */
    public void paint(Graphics2D g, double x, double y, double w, double h) {
        Rectangle2D b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        AffineTransform old = g.getTransform();
        try {
            g.translate(x, y);
            g.scale(w / b.getWidth(), h / b.getHeight());
            g.translate(-b.getX(), -b.getY());
            graphics.paint(g);
        } finally {
            g.setTransform(old);
        }
    }

    public int getBoundsPolicy() {
        return boundsPolicy;
    }

    public void setBoundsPolicy(int policy) {
        this.boundsPolicy = policy;
    }

    /**
     * Writes the SVG text; content that was not loaded from text has nothing to write.
     */
    public void write(Writer out) throws IOException {
        if (data == null || !isLoaded()) {
            throw new IOException("No SVG text to write");
        }
        out.write(new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
    }

    public void writeTo(ObjectOutputStream out) throws IOException {
        out.writeInt(boundsPolicy);
        out.writeObject(url);
        out.writeObject(data);
    }

    public void readFrom(ObjectInputStream in) throws IOException, ClassNotFoundException {
        boundsPolicy = in.readInt();
        url = (URL) in.readObject();
        data = (String) in.readObject();
        load();
    }

    /**
     * A copy with its own fields; the graphics tree is shared, as nothing changes it.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
