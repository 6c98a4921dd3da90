/*
 * An SVG node that takes its size and look from its content, is streamed and
 * copied with it, the SVG icon, and the content's bounds policy.
 */
package app.svg.model;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import app.io.UnsupportedVersionException;

/**
 * Checks a j built from SVG text or from a URL: its size, painting and hit testing, its own binary
 * stream format and copy constructor, SvgIcon, and SvgContent's unloaded and bounds-policy cases.
 * The helpers write RED to temporary files, render SvgContent back to a string, and prepare a
 * white 60 by 40 image that red() checks pixel by pixel. They also wrap j.write and j.read around
 * object streams. Round trips compare the whole RED string, so any change to the SVG text during
 * write or read fails them.
 */
public class SvgNodeTest {
    static final String RED = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"40\" height=\"20\">"
        + "<rect width=\"40\" height=\"20\" fill=\"#ff0000\"/><!-- \u00e4\u20ac --></svg>";

    private static URL file(String text) throws IOException {
        File f = File.createTempFile("svgnode", ".svg");
        f.deleteOnExit();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f.toURI().toURL();
    }

    private static String text(SvgContent content) throws IOException {
        StringWriter w = new StringWriter();
        content.write(w);
        return w.toString();
    }

    private static BufferedImage image() {
        BufferedImage img = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 60, 40);
        return img;
    }

    private static boolean red(BufferedImage img, int x, int y) {
        // Masks off the alpha byte so that only the RGB value is compared with pure red.
        return (img.getRGB(x, y) & 0xffffff) == 0xff0000;
    }

    private static byte[] stream(j node) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        node.write(out);
        out.close();
        return bytes.toByteArray();
    }

    private static ObjectInputStream in(byte[] bytes) throws IOException {
        return new ObjectInputStream(new ByteArrayInputStream(bytes));
    }

    @Test
    public void svgNodeTakesItsSizeAndLookFromTheContent() throws Exception {
        j node = new j(file(RED));
        assertTrue(node.getContent().isLoaded());
        assertEquals(40, node.getWidth(), 1e-9);
        assertEquals(20, node.getHeight(), 1e-9);
        BufferedImage img = image();
        // The content is 40 by 20, so (20,10) falls inside the painted rectangle and (50,30) falls
        // outside it on the white image.
        node.paintNode(img.createGraphics());
        assertTrue(red(img, 20, 10));
        assertFalse(red(img, 50, 30));
        // from the inside point out, the border point is found; from outside in, nothing
        Point2D border = new Point2D.Double();
        assertTrue(node.hitTest(20, 10, 100, 10, border));
        // The segment from (20,10) toward (100,10) leaves the 40-wide node at x = 40 on the same
        // y.
        assertEquals(new Point2D.Double(40, 10), border);
        assertFalse(node.hitTest(100, 10, 20, 10, border));
    }

    @Test
    public void svgNodeStreamsAndCopiesItsContent() throws Exception {
        j node = new j(new SvgContent(new StringReader(RED)));
        node.getContent().setBoundsPolicy(1);
        j back = new j();
        back.read(in(stream(node)));
        assertEquals(RED, text(back.getContent()));
        assertEquals(1, back.getContent().getBoundsPolicy());

        // The copy must hold its own SvgContent instance but the same text.
        j copy = new j(node);
        assertNotSame(node.getContent(), copy.getContent());
        assertEquals(RED, text(copy.getContent()));

        // tag 0x00: the node's frame, selection and label count, then only the URL
        URL url = file(RED);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Builds the stream by hand in the order that read expects: tag, four doubles, the
        // selection flag, a label count of zero, then the URL object. Reading it loads the 40-wide
        // content from the URL.
        out.writeByte(0);
        for (int i = 0; i < 4; i++)
            out.writeDouble(10);
        out.writeBoolean(false);
        out.writeInt(0);
        out.writeObject(url);
        out.close();
        j byUrl = new j();
        byUrl.read(in(bytes.toByteArray()));
        assertEquals(url, byUrl.getUrl());
        assertEquals(40, byUrl.getContent().getBounds().getWidth(), 1e-9);
        assertEquals(0, byUrl.labelCount());

        byte[] bad = stream(node);
        // Index 6 skips the four-byte serialization header and the two-byte block-data marker and
        // length, so it overwrites the first byte that node.write wrote. read rejects the value 2
        // with UnsupportedVersionException.
        bad[6] = 2;
        try {
            new j().read(in(bad));
            fail();
        } catch (UnsupportedVersionException expected) {
        }
    }

    @Test
    public void svgIconPaintsTheContentAtItsPosition() throws Exception {
        SvgIcon icon = new SvgIcon(file(RED));
        assertEquals(40, icon.getIconWidth());
        assertEquals(20, icon.getIconHeight());
        BufferedImage img = image();
        // Painting at (5,5) places the 40 by 20 picture over x 5 to 45 and y 5 to 25, so (10,10)
        // is red and (2,2) stays white.
        icon.paintIcon(null, img.createGraphics(), 5, 5);
        assertTrue(red(img, 10, 10));
        assertFalse(red(img, 2, 2));
    }

    @Test
    public void contentWithoutTextOrPictureHasNothingToWriteOrPaint() throws Exception {
        // Unterminated markup leaves the content unloaded with empty bounds. Painting then draws
        // nothing, and write throws IOException.
        SvgContent broken = new SvgContent(new StringReader("<svg"));
        assertFalse(broken.isLoaded());
        assertTrue(broken.getBounds().isEmpty());
        BufferedImage img = image();
        broken.paint(img.createGraphics(), 0, 0, 40, 20);
        assertFalse(red(img, 20, 10));
        try {
            text(broken);
            fail();
        } catch (IOException expected) {
        }
        try {
            // Content read from a URL also throws on write, even though it loads.
            text(new SvgContent(file(RED)));
            fail();
        } catch (IOException expected) {
        }
        // A missing file leaves the content unloaded; the constructor does not throw.
        assertFalse(new SvgContent(new URL("file:/no/such/picture.svg")).isLoaded());
    }

    @Test
    public void boundsPolicyChoosesDocumentSizeOrDrawnExtent() {
        SvgContent content = new SvgContent(new StringReader("<svg xmlns=\"http://www.w3.org/2000/svg\""
            + " width=\"100\" height=\"100\"><rect x=\"10\" y=\"20\" width=\"30\" height=\"40\" fill=\"red\"/></svg>"));
        // The default policy uses the document's 100 by 100 size. Policy 1 uses the drawn
        // rectangle's extent, with x 10 and height 40.
        assertEquals(100, content.getBounds().getWidth(), 1e-9);
        content.setBoundsPolicy(1);
        assertEquals(10, content.getBounds().getX(), 1e-9);
        assertEquals(40, content.getBounds().getHeight(), 1e-9);
        BufferedImage img = image();
        // Under policy 1 the rectangle's 30 by 40 extent fills the 60 by 40 area, so the corners
        // (1,1) and (58,38) are both red.
        content.paint(img.createGraphics(), 0, 0, 60, 40);
        assertTrue(red(img, 1, 1));
        assertTrue(red(img, 58, 38));
    }
}
