/*
 * Node labels placed through their label models on real node realizers and
 * editor graphs, text events, the model catalogue, label styles, copies and object streams, label
 * nodes, the label rendering hint, and NamedLabel.
 */
package app.editor;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.graphml.input.handlers.GraphMLSerializerRegistry;
import app.io.UnsupportedVersionException;
import app.labelmodel.DiscreteLabelModel;
import graphlib.base.Node2;

public class LabelTest {

  /**
   * Every test host is 30 by 30 with its top-left corner at (x, y). For node(100, 200), the center
   * is (115, 215) and the bottom edge is at 230.
   */
  private static SelectableNode node(double x, double y) {
    SelectableNode n = new SelectableNode();
    n.getLayout().setFrame(x, y, 30, 30);
    return n;
  }

  /** The label's axis-parallel bounds in graph coordinates, brought up to date. */
  private static Rectangle2D placed(Label l) {
    // Starts from an empty rectangle (negative size), so the result is the label's own bounds
    // rather than a union with the origin. The tests rely on this because the label's x is far
    // from 0.
    Rectangle2D area = new Rectangle2D.Double(0, 0, -1, -1);
    l.includeBounds(area);
    return area;
  }

  @Test
  public void discreteModelsPlaceTheLabelAroundItsHost() {
    Label l = new Label("A");
    // A new label uses the internal model with the position mask shown.
    assertEquals(Label.MODEL_INTERNAL, l.getModelType());
    assertEquals(130816, ((DiscreteLabelModel) l.getModel()).getPositionMask());
    SelectableNode host = node(100, 200);
    host.addLabel(l);
    // The default internal value is CENTER.
    Rectangle2D r = placed(l);
    // The center of host (100, 200, 30, 30) is (115, 215), so the label's top-left is that center
    // minus half its size.
    assertEquals(115 - l.getWidth() / 2, r.getX(), 1e-9);
    assertEquals(215 - l.getHeight() / 2, r.getY(), 1e-9);

    l.setModelType(Label.MODEL_SIDES);
    assertEquals(57, ((DiscreteLabelModel) l.getModel()).getPositionMask());
    // In the sides model, POS_SOUTH is stored as the value 32.
    l.setPosition(Label.POS_SOUTH);
    assertEquals(Integer.valueOf(32), l.getValue());
    assertEquals(Label.POS_SOUTH, l.modelToPosition());
    // POS_CENTER is not a position of the sides model, so the request is ignored and the value
    // stays 32.
    l.setPosition(Label.POS_CENTER);
    assertEquals(Integer.valueOf(32), l.getValue());

    // South of the node with the zoom (4) as gap; the box is kept relative to the host.
    r = placed(l);
    // The bottom of the node is 200 + 30 = 230; adding the gap of 4 puts the label's top at 234.
    assertEquals(234, r.getY(), 1e-9);
    assertEquals(115 - l.getWidth() / 2, r.getX(), 1e-9);
    // The oriented box is kept relative to the host's top (200), so its anchor is at 234 − 200 =
    // 34 plus the label height. The absolute bounds put the same anchor at 234 plus the height.
    assertEquals(34 + l.getHeight(), l.getOrientedBox().getAnchorY(), 1e-9);
    assertEquals(234 + l.getHeight(), l.getBounds().getAnchorY(), 1e-9);
    // A point just below the node lies in the label, while the node's center (115, 215) does not.
    assertTrue(l.intersects(115, 235, 1, 1));
    assertFalse(l.intersects(115, 215, 1, 1));
    // includeBounds grows a non-empty rectangle instead of replacing it. (0, 0, 10, 10) becomes
    // (0, 0, maxX, maxY) of the label.
    Rectangle2D area = new Rectangle2D.Double(0, 0, 10, 10);
    l.includeBounds(area);
    assertEquals(new Rectangle2D.Double(0, 0, r.getMaxX(), r.getMaxY()), area);

    // Setting a discrete model with this mask and distance is recognized as the corners model.
    l.setModel(new DiscreteLabelModel(198, 4.0));
    assertEquals(Label.MODEL_CORNERS, l.getModelType());
    l.setValue(Integer.valueOf(4));
    assertEquals(Label.POS_NORTH_EAST, l.modelToPosition());
    r = placed(l);
    // North-east of the host: x is 100 + 30 + 4 = 134, and the bottom sits 4 above the top at 196,
    // so y is 196 minus the height.
    assertEquals(134, r.getX(), 1e-9);
    assertEquals(196 - l.getHeight(), r.getY(), 1e-9);

    // A discrete model takes no offset.
    Object value = l.getValue();
    l.setOffset(1, 2);
    assertSame(value, l.getValue());

    // The nearest position of the model for given bounds.
    assertEquals(Integer.valueOf(64), l.getModel().createParameter(
        new app.geom.OrientedRect(60, 250, 10, 10, 0, -1), host));
  }

  @Test
  public void freeModelStartsWhereTheLabelWasAndTakesOffsets() {
    SelectableNode host = node(100, 200);
    Label l = new Label("free");
    host.addLabel(l);
    // The label is first placed west of the host by the sides model, so that the switch to the
    // free model below has a known starting position.
    l.setModelType(Label.MODEL_SIDES);
    l.setPosition(Label.POS_WEST);
    Rectangle2D before = placed(l);
    l.setModelType(Label.MODEL_FREE);
    assertTrue(l.isFreeModel());
    assertEquals(Label.POS_ANYWHERE, l.modelToPosition());
    Rectangle2D after = placed(l);
    // Switching to the free model keeps the label exactly where the sides model had put it.
    assertEquals(before.getX(), after.getX(), 1e-9);
    assertEquals(before.getY(), after.getY(), 1e-9);
    l.setOffset(1, 2);
    // Free offsets count from the host's top-left (100, 200), so offset (1, 2) gives (101, 202).
    assertEquals(101, placed(l).getX(), 1e-9);
    assertEquals(202, placed(l).getY(), 1e-9);
    l.setLocation(5, 6);
    // setLocation also counts from the host's top-left: (5, 6) places the label at (105, 206).
    assertEquals(105, placed(l).getX(), 1e-9);
    assertEquals(206, placed(l).getY(), 1e-9);
  }

  @Test
  public void edgeOppositeModelKeepsTheLabelAwayFromTheEdges() {
    NodeAccessor g = new NodeAccessor();
    SelectableNode a = node(0, 0);
    Node2 na = g.createNode(a);
    Node2 nb = g.createNode(node(100, 0));
    Label l = new Label("A");
    a.addLabel(l);
    l.setModelType(Label.MODEL_EDGE_OPPOSITE);
    assertEquals(Label.POS_DYNAMIC, l.modelToPosition());
    // Changing the model leaves it dirty until the next placement. With no edges yet, the label
    // sits directly below the 30-high node at y 30, with no gap.
    assertTrue(l.isModelDirty());
    // No edge yet: below the node.
    assertEquals(30, placed(l).getY(), 1e-9);
    g.createEdge(na, nb);
    // The edge leaves to the east, so the label sits west of the node, touching it.
    Rectangle2D r = placed(l);
    // The only edge leaves toward nb at x 100, so the label goes to the west side. Its right edge
    // touches the node at x 0, and it is centered on the node's middle, y 15.
    assertEquals(0, r.getMaxX(), 1e-9);
    assertEquals(15, r.getCenterY(), 1e-9);
  }

  @Test
  public void paintDrawsInsideTheLabelOnlyWhileVisible() {
    SelectableNode host = node(20, 20);
    Label l = new Label("WW");
    host.addLabel(l);
    BufferedImage img = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = img.createGraphics();
    l.setVisible(false);
    l.paint(g);
    // The ARGB image starts fully transparent, so an invisible label must leave no pixel with
    // alpha.
    assertEquals(0, countInked(img, new Rectangle2D.Double(0, 0, 80, 80)));
    l.setVisible(true);
    l.paint(g);
    g.dispose();
    Rectangle2D r = placed(l);
    // The label bounds are widened by one pixel on each side to allow for antialiasing. All inked
    // pixels must fall inside, because this count has to equal the count over the whole image.
    int inside = countInked(img, new Rectangle2D.Double(r.getX() - 1, r.getY() - 1, r.getWidth() + 2, r.getHeight() + 2));
    assertTrue(inside > 0);
    assertEquals(inside, countInked(img, new Rectangle2D.Double(0, 0, 80, 80)));
  }

  private static int countInked(BufferedImage img, Rectangle2D within) {
    int n = 0;
    for (int y = 0; y < img.getHeight(); y++) {
      for (int x = 0; x < img.getWidth(); x++) {
        // The alpha channel is the top byte of getRGB. A pixel counts only if its center (x + 0.5,
        // y + 0.5) is inside the region.
        if ((img.getRGB(x, y) >>> 24) != 0 && within.contains(x + 0.5, y + 0.5)) {
          n++;
        }
      }
    }
    return n;
  }

  @Test
  public void textChangesFireOneEventThroughTheHostsGraph() {
    NodeAccessor g = new NodeAccessor();
    SelectableNode host = node(0, 0);
    g.createNode(host);
    Label l = new Label("old");
    host.addLabel(l);
    final List events = new ArrayList();
    // The listener is registered on the graph, not the label. Text events must travel through the
    // host's graph to reach it.
    g.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        events.add(e);
      }
    });
    l.setLabelText("new");
    // Setting the same text again fires nothing, so exactly one event is recorded.
    l.setLabelText("new");
    assertEquals(1, events.size());
    PropertyChangeEvent e = (PropertyChangeEvent) events.get(0);
    assertSame(l, e.getSource());
    assertEquals("text", e.getPropertyName());
    assertEquals("old", e.getOldValue());
    assertEquals("new", e.getNewValue());
    assertEquals("new", host.labelText());
    // No host: nothing to tell.
    new Label("a").setLabelText("b");
  }

  @Test
  public void catalogueOfModelsAndPositions() {
    // The map's value order is checked, so the catalogue must keep the models in insertion order.
    Map names = Label.modelNames();
    assertEquals(Arrays.asList("Internal", "Corners", "Sandwich", "Sides", "Free", "8-Pos", "Edge Opposite"),
                 new ArrayList(names.values()));
    assertEquals("8-Pos", names.get(Byte.valueOf((byte) 5)));
    assertEquals(21, Label.positionNames().size());
    assertEquals(Arrays.asList(Byte.valueOf((byte) 108), Byte.valueOf((byte) 109)),
                 Label.positionsFor(Byte.valueOf(Label.MODEL_SANDWICH)));
    // A null model yields a single position.
    assertEquals(Arrays.asList(Byte.valueOf((byte) 113)), Label.positionsFor(null));
    assertArrayEquals(new byte[] {104, 105, 106, 107}, Label.positionGroup(Label.MODEL_CORNERS));
  }

  @Test
  public void stylesChangeHowTheLabelIsMeasured() throws Exception {
    SelectableNode host = node(0, 0);
    Label l = new Label("A rather long label text");
    host.addLabel(l);
    // Measured as plain text, the long string is wider than the 30-wide host.
    l.calculateSize();
    double full = l.getWidth();
    assertTrue(full > 30);

    // CroppingLabel cuts the text to the host's width.
    l.setStyle("CroppingLabel");
    // The cropping style cuts the width to the host's 30 and installs a cropping painter.
    assertTrue(l.getWidth() <= 30);
    assertTrue(l.styleServices.get(LabelPainter.class) instanceof CroppingLabelPainter);

    // A registered style lays its services over the defaults.
    Map x = new HashMap();
    x.put(LineDescriptor.class, new SimpleLineDescriptor());
    Label.registry().register("X", x);
    // Style X supplies only a line descriptor. The painter falls back to the default, and the
    // width is the uncropped one again.
    l.setStyle("X");
    assertEquals(full, l.getWidth(), 1e-9);
    assertSame(LabelServices.DEFAULT, l.styleServices.get(LabelPainter.class));

    try {
      // Selecting a style that was never registered throws IllegalArgumentException.
      l.setStyle("NoSuchStyle");
      fail();
    } catch (IllegalArgumentException expected) {
    }

    // GraphML input: an unknown configuration name is registered with the default services and
    // the label read takes it; a known one is applied as it is.
    assertFalse(Label.registry().getAvailableConfigurations().contains("Unknown"));
    // The GraphML text carries two labels on one 30-wide node. The first names an unregistered
    // style, which the read registers with default services, so it keeps the full width. The
    // second uses the cropping style and is cut to at most 30.
    NodeAccessor g = new NodeAccessor();
    new GraphMLSerializerRegistry().read(g, new ByteArrayInputStream(("<graphml xmlns='http://graphml.graphdrawing.org/xmlns'"
        + " xmlns:y='http://www.yworks.com/xml/graphml'><key id='k' for='node' yfiles.type='nodegraphics'/><graph>"
        + "<node id='a'><data key='k'><y:GenericNode><y:Geometry x='0' y='0' width='30' height='30'/>"
        + "<y:NodeLabel configuration='Unknown'>" + l.getLabelText() + "</y:NodeLabel>"
        + "<y:NodeLabel configuration='CroppingLabel'>" + l.getLabelText() + "</y:NodeLabel>"
        + "</y:GenericNode></data></node></graph></graphml>").getBytes("UTF-8")));
    GraphNode read = g.getNodeView(g.firstNode());
    assertTrue(Label.registry().getAvailableConfigurations().contains("Unknown"));
    assertEquals(full, read.getLabel(0).getWidth(), 1e-9);
    assertTrue(read.getLabel(1).getWidth() <= 30);
  }

  @Test
  public void copiesTakeModelAndValue() {
    Label sides = new Label("s");
    sides.setModelType(Label.MODEL_SIDES);
    sides.setPosition(Label.POS_WEST);
    // A clone keeps the sides model, the west value 16 and the text.
    Label copy = (Label) sides.clone();
    assertEquals(Label.MODEL_SIDES, copy.getModelType());
    assertEquals(Integer.valueOf(16), copy.getValue());
    assertEquals("s", copy.getLabelText());

    Label free = new Label("f");
    free.setModelType(Label.MODEL_FREE);
    Label freeCopy = (Label) free.clone();
    assertTrue(freeCopy.isFreeModel());
    // A copy of a free label refers to the very same value object as the original.
    assertSame(free.getValue(), freeCopy.getValue());
  }

  @Test
  public void objectStreamsByVersion() throws Exception {
    Label l = new Label("text");
    l.setZoom(2.5);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    // Round trip in the current format: text and zoom survive.
    l.writeObject(out);
    out.close();
    Label read = new Label();
    read.readObject(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    assertEquals("text", read.getLabelText());
    assertEquals(2.5, read.getZoom(), 0);

    // Version 1: parent data, zoom, anchor.
    bytes = new ByteArrayOutputStream();
    // A hand-built version 1 stream is read into the same Label object, whose text and zoom are
    // overwritten with "v1" and 2.0.
    out = new ObjectOutputStream(bytes);
    out.writeByte(1);
    out.writeUTF("v1");
    out.writeBoolean(true);
    out.writeBoolean(false);
    out.writeByte(0);
    for (int i = 0; i < 8; i++) {
      out.writeDouble(i == 6 ? 0 : i == 7 ? -1 : 1);
    }
    out.writeDouble(2.0);
    out.writeByte(3);
    out.close();
    read.readObject(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    assertEquals("v1", read.getLabelText());
    assertEquals(2.0, read.getZoom(), 0);

    bytes = new ByteArrayOutputStream();
    out = new ObjectOutputStream(bytes);
    // Version byte 9 is not supported, so readObject throws UnsupportedVersionException.
    out.writeByte(9);
    out.close();
    try {
      read.readObject(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
      fail();
    } catch (UnsupportedVersionException expected) {
    }
  }

  @Test
  public void labelNodeBindsItsRealizer() {
    NodeAccessor g = new NodeAccessor();
    SelectableNode view = node(0, 0);
    // Creating the node binds the view to it. The node is a LabelNode that knows its editor graph,
    // and its toString is the label text.
    Node2 n = g.createNode(view);
    assertSame(n, view.getNode());
    assertSame(g, ((LabelNode) n).getEditorGraph());
    view.getLabel().setLabelText("Foo");
    assertEquals("Foo", n.toString());

    NodeAccessor other = new NodeAccessor();
    // Copying into another editor graph creates a new view there, bound to the copy and carrying
    // the same text.
    Node2 copy = n.createCopy(other);
    assertSame(other, copy.getGraph());
    GraphNode copyView = other.getNodeView(copy);
    assertNotSame(view, copyView);
    assertSame(copy, copyView.getNode());
    assertEquals("Foo", copyView.labelText());
    // Into a graph without views: a bare node.
    assertFalse(n.createCopy(new graphlib.base.Graph()) instanceof LabelNode);
  }

  @Test
  public void labelHintTravelsThroughGraphics() {
    Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    RenderingHints.Key key = LabelHintKey.INSTANCE;
    // The hint key takes LabelHint values. It also accepts null, while Graphics2D rejects an
    // incompatible value such as a string with IllegalArgumentException.
    g.setRenderingHint(key, LabelHintKey.create(new NodeAccessor(), new GraphPainter()));
    assertTrue(g.getRenderingHint(key) instanceof LabelHint);
    assertTrue(key.isCompatibleValue(null));
    try {
      g.setRenderingHint(key, "x");
      fail();
    } catch (IllegalArgumentException expected) {
    }
    g.dispose();
  }

  @Test
  public void namedLabelShowsItsText() {
    // toString returns the text given to the constructor.
    assertEquals("x", new NamedLabel("x").toString());
  }
}
