/*
 * Base of node and edge labels: text, visibility, a flag, an anchor byte, a lazily measured size
 * and the label's oriented box, which subclasses keep relative to their host. The services of the
 * label's style break the text into lines, measure it and paint it; ModelRegistry.applyStyle swaps
 * them. setLabelText marks the size dirty and refresh marks the placement dirty; calculateSize and
 * refreshModel bring them up to date, and paint does both before drawing. The parent data is
 * written to and read from object streams in one fixed order.
 */
package app.editor;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import app.geom.OrientedRect;
import app.geom.Rect;
import app.geom.Size;

/**
 * Text label with a size, a box and style services.
 */
public abstract class AbstractLabel {

  /**
   * Font every label is measured and drawn with.
   */
  static final Font FONT = new Font("Dialog", Font.PLAIN, 12);

  private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

  protected byte modelType;

  /**
   * Starts as Label.POS_CENTER, the position of the internal model's default value, because the
   * Label constructor keeps that value without deriving the position.
   */
  protected byte position = Label.POS_CENTER;

  /**
   * Kinds 1 to 3 are bound to a node and tell their host of every refresh.
   */
  protected int labelKind;

  /**
   * The label's box; an empty box at the origin until the label is first placed.
   */
  protected OrientedRect box = new OrientedRect(0, 0, 0, 0, 0, -1);

  protected double width;

  protected double height;

  /**
   * Services of the label's style, keyed by service interface.
   */
  Map styleServices = Label.registry().getDefaultConfiguration();

  /**
   * The text lines calculateSize measured; the painters draw them.
   */
  String[] lines = new String[0];

  private String text = "";

  private boolean visible = true;

  private boolean flag;

  private byte anchor;

  private boolean sizeDirty = true;

  private boolean modelDirty = true;

  public byte getModelType() {
    return modelType;
  }

  /**
   * Records the model id and marks the placement for recomputation; Label overrides this to build
   * the matching model.
   */
  public void setModelType(byte modelType) {
    this.modelType = modelType;
    refresh();
  }

  public String getLabelText() {
    return text;
  }

  public void setLabelText(String text) {
    this.text = text;
    sizeDirty = true;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setFlag(boolean flag) {
    this.flag = flag;
  }

  public void setAnchor(byte anchor) {
    this.anchor = anchor;
  }

  /**
   * Moves the box so that its upper left corner lies at (x, y) and its up vector points up.
   */
  public void setLocation(double x, double y) {
    setBounds(new OrientedRect(x, y + height, width, height, 0, -1));
  }

  /**
   * Takes text, flags, anchor, kind, size, box and style of the source, then its model type
   * through the overridable setModelType, so a Label copy switches to the source's model.
   */
  public void copyFrom(AbstractLabel source) {
    text = source.text;
    visible = source.visible;
    flag = source.flag;
    anchor = source.anchor;
    labelKind = source.labelKind;
    width = source.width;
    height = source.height;
    lines = source.lines;
    sizeDirty = source.sizeDirty;
    styleServices = source.styleServices;
    setBounds(source.box.createTranslated(0, 0));
    setModelType(source.getModelType());
  }

  /**
   * Marks the placement for recomputation.
   */
  public void refresh() {
    modelDirty = true;
  }

  /**
   * The base knows no host; a change the host must hear of makes the placement stale, so it is
   * recomputed on the next use. Label also tells its host.
   */
  public void notifyHost() {
    modelDirty = true;
  }

  public boolean isModelDirty() {
    return modelDirty;
  }

  public boolean isSizeDirty() {
    return sizeDirty;
  }

  /**
   * Breaks the text into lines with the style's LineDescriptor and measures them with its
   * BoundsProvider. The new size makes the placement stale.
   */
  public void calculateSize() {
    lines = ((LineDescriptor) styleServices.get(LineDescriptor.class)).getLines(this, FONT, FRC);
    Size size = ((BoundsProvider) styleServices.get(BoundsProvider.class)).getSize(lines, FONT, FRC);
    width = size.getWidth();
    height = size.getHeight();
    sizeDirty = false;
    modelDirty = true;
  }

  /**
   * Recomputes the box: the base keeps anchor and up vector and takes the current size; Label asks
   * its model instead.
   */
  public void refreshModel() {
    setBounds(new OrientedRect(box.getAnchorX(), box.getAnchorY(), width, height, box.getUpX(), box.getUpY()));
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  /**
   * Stores the box; the placement is then up to date.
   */
  public void setBounds(OrientedRect box) {
    this.box = box;
    modelDirty = false;
  }

  public OrientedRect getOrientedBox() {
    return box;
  }

  /**
   * The box in graph coordinates; the base has no host, so this is the box itself.
   */
  public OrientedRect getBounds() {
    return box;
  }

  /**
   * The axis-parallel rectangle around getBounds(): the anchor plus any combination of the width
   * along the right vector (-upY, upX) and the height along the up vector.
   */
  public Rect getBoundingRect() {
    OrientedRect b = getBounds();
    double rx = -b.getUpY() * b.getWidth();
    double ry = b.getUpX() * b.getWidth();
    double ux = b.getUpX() * b.getHeight();
    double uy = b.getUpY() * b.getHeight();
    double minX = b.getAnchorX() + Math.min(0, rx) + Math.min(0, ux);
    double minY = b.getAnchorY() + Math.min(0, ry) + Math.min(0, uy);
    double maxX = b.getAnchorX() + Math.max(0, rx) + Math.max(0, ux);
    double maxY = b.getAnchorY() + Math.max(0, ry) + Math.max(0, uy);
    return new Rect(minX, minY, maxX - minX, maxY - minY);
  }

  /**
   * Brings size and placement up to date and paints through the style's LabelPainter; a label
   * that is not visible draws nothing.
   */
  public void paint(Graphics2D g) {
    if (!visible) {
      return;
    }
    if (isSizeDirty()) {
      calculateSize();
    }
    if (isModelDirty()) {
      refreshModel();
    }
    ((LabelPainter) styleServices.get(LabelPainter.class)).paint(this, g);
  }

  /**
   * Writes text, visibility, flag, anchor, size and box.
   */
  public void writeObject(ObjectOutputStream out) throws IOException {
    out.writeUTF(text);
    out.writeBoolean(visible);
    out.writeBoolean(flag);
    out.writeByte(anchor);
    out.writeDouble(width);
    out.writeDouble(height);
    out.writeDouble(box.getAnchorX());
    out.writeDouble(box.getAnchorY());
    out.writeDouble(box.getWidth());
    out.writeDouble(box.getHeight());
    out.writeDouble(box.getUpX());
    out.writeDouble(box.getUpY());
  }

  /**
   * Reads what writeObject wrote, in the same order. The text is measured again on next use.
   */
  public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    text = in.readUTF();
    visible = in.readBoolean();
    flag = in.readBoolean();
    anchor = in.readByte();
    width = in.readDouble();
    height = in.readDouble();
    setBounds(new OrientedRect(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(),
                               in.readDouble(), in.readDouble()));
    sizeDirty = true;
  }

  /**
   * The service bundle of this label's style.
   */
  ServiceRegistry services() {
    return new ServiceRegistry(styleServices, styleServices, null);
  }
}
