/*
 * Keeps a text label attached to a GraphNode and places it through a LabelModel chosen by a byte
 * model type. The fields model, modelType, value and position are kept in step: setModelType and
 * assignModel derive the model and its id from each other, and setValueField recomputes position
 * from value. Most setters end with refresh, which tells the host for label kinds 1 to 3 before
 * the superclass refresh. refreshModel asks the model for graph-space bounds and stores them
 * relative to the host, and getBounds translates them back. One registry and one service map are
 * built statically and shared by all labels, and serialization writes a version byte before the
 * parent data and zoom.
 */
package app.editor;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import app.geom.OrientedRect;
import app.geom.Rect;
import app.geom.Size;
import graphlib.base.Graph;
import graphlib.base.Node2;
import app.io.UnsupportedVersionException;
import app.labelmodel.DiscreteLabelModel;
import app.labelmodel.EdgeOppositeLabelModel;
import app.labelmodel.FreeLabelModel;
import app.labelmodel.FreeLabelOffset;
import app.labelmodel.LabelModel;
import app.labelmodel.PlaceableLabel;

/**
 * A label that belongs to a GraphNode and is placed by a label model.
 */
public class Label extends AbstractLabel implements PlaceableLabel {
  
  // //
  // Fields
  // //

  // Label positions
  
  public static final byte POS_CENTER = 100;
  /**
   * Position ids are not contiguous; setPosition and modelToPosition translate between these ids
   * and the Integer values of a discrete model, and positionNames gives each id a display name.
   */
  public static final byte POS_BOTTOM = 101;
  public static final byte POS_TOP = 102;
  public static final byte POS_TOP_LEFT = 117;
  public static final byte POS_TOP_RIGHT = 118;
  public static final byte POS_BOTTOM_LEFT = 119;
  public static final byte POS_BOTTOM_RIGHT = 120;
  public static final byte POS_LEFT = 115;
  public static final byte POS_RIGHT = 116;
  public static final byte POS_CENTER_X = 103;
  public static final byte POS_NORTH_WEST = 104;
  public static final byte POS_NORTH_EAST = 105;
  public static final byte POS_SOUTH_EAST = 106;
  public static final byte POS_SOUTH_WEST = 107;
  public static final byte POS_NORTH = 108;
  public static final byte POS_SOUTH = 109;
  public static final byte POS_EAST = 110;
  public static final byte POS_WEST = 111;
  public static final byte POS_DYNAMIC = 112;
  public static final byte POS_ANYWHERE = 114;
  public static final byte POS_UNDEFINED = 113;

  // Label models
  
  public static final byte MODEL_CORNERS = 0;
  public static final byte MODEL_INTERNAL = 1;
  public static final byte MODEL_SANDWICH = 2;
  public static final byte MODEL_SIDES = 3;
  public static final byte MODEL_FREE = 4;
  public static final byte MODEL_8_POS = 5;
  public static final byte MODEL_EDGE_OPPOSITE = 6;
  /**
   * MODEL_NONE lies outside 0..LAST_MODEL, so setModelType takes it only through its special case,
   * which clears the model; it has no row in POSITION_GROUPS and no entry in modelNames.
   */
  public static final byte MODEL_NONE = 127;
  
  public static final byte OPTION_1 = 1;
  public static final byte OPTION_2 = 2;
  public static final byte OPTION_3 = 3;


  /**
   * Upper bound of the ids setModelType accepts; ids 0 through this value are also the row indexes
   * of POSITION_GROUPS, so a new model id must extend both.
   */
  private static final byte LAST_MODEL = MODEL_EDGE_OPPOSITE;
  
  // Introduce groups of position for each model.
  // Each group of positions contain a list of positions that make
  // sense for the associated label model.
  private static final byte[][] POSITION_GROUPS = {
    // MODEL_CORNERS
    {
      POS_NORTH_WEST,
      POS_NORTH_EAST,
      POS_SOUTH_EAST,
      POS_SOUTH_WEST
    },
    // MODEL_INTERNAL
    {
      POS_CENTER,
      POS_TOP,
      POS_BOTTOM,
      POS_LEFT,
      POS_RIGHT,
      POS_TOP_LEFT,
      POS_TOP_RIGHT,
      POS_BOTTOM_LEFT,
      POS_BOTTOM_RIGHT
    },
    // MODEL_SANDWICH
    {
      POS_NORTH,
      POS_SOUTH
    },
    // MODEL_SIDES
    {
      POS_NORTH,
      POS_SOUTH,
      POS_WEST,
      POS_EAST
    },
    // MODEL_FREE
    {
      POS_ANYWHERE
    },
    // MODEL_8_POS
    {
      POS_NORTH,
      POS_SOUTH,
      POS_EAST,
      POS_WEST,
      POS_NORTH_WEST,
      POS_NORTH_EAST,
      POS_SOUTH_WEST,
      POS_SOUTH_EAST,
    },
    // MODEL_EDGE_OPPOSITE
    {
      POS_DYNAMIC
    }
  };

  
  /**
   * The GraphNode this Label belongs to.
   */
  GraphNode host;

  /**
   * The label model.
   */
  private LabelModel model;
  /**
   * Model-specific parameter: an Integer under a discrete model, which modelToPosition unboxes,
   * and a FreeLabelOffset under the free model, as setLocation and setOffset treat it. The
   * constructor replaces this initial value with the model's default parameter.
   */
  private Object value = new Integer(1);

  /**
   * Zoom level for this Label.
   */
  private double zoom = 4.0;
  
  //
  // Setter methods
  //

  public void setAnchor(byte anchor) {
    super.setAnchor(anchor);
  }
  
  /**
   * Sets the stylename for this Label.
   */
  public void setStyle(String name) {
    // Looks the style name up in the shared static registry; the static initializer registers
    // "CroppingLabel" there.
    registry().applyStyle(this, name);
  }

  /**
   * Returns the registry that holds the label styles.
   */
  public static ModelRegistry registry() {
    return registry;
  }

  
  /**
   * Built once in the static initializer and returned by services() for every label.
   */
  private static final ServiceRegistry services;

  private static final ModelRegistry registry;

  static {
    // One map of default services is passed as both of the first two ServiceRegistry arguments and
    // as the base map of the ModelRegistry.
    Map labelServices = new HashMap();
    labelServices.put(LabelPainter.class, LabelServices.DEFAULT);
    labelServices.put(GraphElement.class, LabelServices.DEFAULT);
    labelServices.put(LineDescriptor.class, new SimpleLineDescriptor());
    labelServices.put(BoundsProvider.class, new DefaultBoundsProvider((byte) 0));
    services = new ServiceRegistry(labelServices, labelServices, null);
    
    registry = new ModelRegistry(labelServices);
    // The "CroppingLabel" style supplies only its own line descriptor and painter.
    Map croppingLabelServices = new HashMap();
    croppingLabelServices.put(LineDescriptor.class, new CroppingLineDescriptor());
    croppingLabelServices.put(LabelPainter.class, new CroppingLabelPainter());
    registry.register("CroppingLabel", croppingLabelServices);
  }

  /**
   * Constructor.
   */
  public Label(String text, byte modelType) {
    // A model and value are in place before setModelType runs, because it compares against the old
    // model; when the new model is also discrete and accepts this default value, that value is
    // kept.
    model = new DiscreteLabelModel(130816, zoom);
    value = model.createDefaultParameter();
    setModelType(modelType);
    // The text is set last; at construction there is no host, so setLabelText fires no property
    // event.
    setLabelText(text);
  }
  
  /**
   * Constructor that defaults to MODEL_INTERNAL model.
   */
  public Label(String text) {
    this(text, MODEL_INTERNAL);
  }

  /**
   * Forwards this label to the graph only when the host's node belongs to a NodeAccessor graph;
   * with no host, no node or another kind of graph it does nothing.
   */
  void notifyNodeChanged() {

    if (host != null
        && host.getNode() != null) {
      Graph g = host.getNode().getGraph();

      if (g instanceof NodeAccessor) {
        ((NodeAccessor) g).updateLabel(this);
      }
    }
  }

  /**
   * Constructor that defaults to MODEL_INTERNAL model without any text
   * content.
   */
  public Label() {
    this("");
  }

  /**
   * Returns a copy of this Label.
   *
   * @return a copy of this Label.
   */
  public Object clone() {
    // The copy starts as a fresh internal-model label and then takes state through copyFrom. When
    // the copy already has a model and a type other than MODEL_NONE, only the value comes from the
    // source; otherwise the source's model object itself is shared.
    Label copy = new Label();
    copy.copyFrom(this);
    return copy;
  }

  public void copyFrom(AbstractLabel source) {
    super.copyFrom(source);

    if (source instanceof Label) {
      Label l = (Label) source;
      // Zoom is taken first, so a discrete model on the copy already has the source zoom when the
      // value is set.
      setZoom(l.getZoom());

      if ((this.getModelType() == MODEL_NONE)
          || (this.getModel() == null)) {
        // The source's model object and value are assigned as they are, so both labels then refer
        // to the same model and value objects.
        setModelAndValue(l.getModel(), l.getValue());
        return;
      }
      // The copy keeps its own model; the source value object is stored and the position derived
      // from it under that model.
      setValue(l.getValue());
    }
  }


  /**
   * Under the free model the location also becomes the model value, as a new FreeLabelOffset
   * holding the given coordinates; other models keep their value.
   */
  public void setLocation(double xPos, double yPos) {
    super.setLocation(xPos, yPos);

    if (this.model instanceof FreeLabelModel) {
      this.value = new FreeLabelOffset(xPos, yPos);
    }
  }

  /**
   * Recompute model bounds.
   */
  public void refresh() {
    // Label kinds 1, 2 and 3 tell the host before the superclass recompute; other kinds go
    // straight to super.refresh().
    if ((labelKind == 2) ||
        (labelKind == 1) ||
        (labelKind == 3)) {

      notifyHost();

    }

    super.refresh();
  }

  public void notifyHost() {
    super.notifyHost();
    // The host, when set, hears of the change after the superclass notification.
    if (host != null) host.labelChanged(this);
  }

  ServiceRegistry services() {
    return services;
  }

  /**
   * text must not be null, because equals is called on it; equal text returns early, so nothing is
   * set and no event fires.
   */
  public void setLabelText(String text) {
    String oldText = getLabelText();
    if (text.equals(oldText))
      return;
    super.setLabelText(text);
    NodeAccessor na = getGraph();
    if (na != null) {
      // The event goes through the graph of the host's node, so a label without a host, or whose
      // node has no graph, fires nothing.
      na.firePropertyChange(this, "text", oldText, getLabelText());
    }
  }

  /**
   * Sets the zoom level for this Label.
   */
  public void setZoom(double zoom) {
    // Save zoom level
    this.zoom = zoom;

    // Set it on our model
    if (this.model instanceof DiscreteLabelModel) {
      ((DiscreteLabelModel) this.model).setZoom(zoom);
    }

    // Recompute bounds
    this.refresh();
  }

  /**
   * Returns the zoom level associated with this Label.
   */
  public double getZoom() {
    return zoom;
  }

  /**
   * Returns the model associated with this Label.
   */
  public LabelModel getModel() {
    return model;
  }

  /**
   * Sets the model associated with this Label.
   */
  public void setModel(LabelModel model) {
    // assignModel infers modelType from the model, but value and position are left as they were;
    // setModelAndValue changes all three together.
    this.assignModel(model);

    this.refresh();
  }

  /**
   * Sets the model and value associated with this Label.
   */
  public void setModelAndValue(LabelModel model, Object value) {
    this.assignModel(model);

    // The value is set after the model, so modelToPosition derives the position under the new
    // model.
    this.setValueField(value);

    this.refresh();
  }

  /**
   * Maps a model object back to a model id by exact class only: a subclass of DiscreteLabelModel,
   * FreeLabelModel or EdgeOppositeLabelModel becomes MODEL_NONE, and so does a discrete mask that
   * setModelType never creates.
   */
  private void assignModel(LabelModel model) {
    this.model = model;
    if (model == null) {
      modelType = MODEL_NONE;
      return;
    }
    if (model.getClass() == DiscreteLabelModel.class) {

      // These masks must match the ones setModelType passes to DiscreteLabelModel, or a round trip
      // through assignModel yields MODEL_NONE.
      switch (((DiscreteLabelModel) model).getPositionMask()) {
        case 130816:
          modelType = MODEL_INTERNAL;
          return;

        case 198:
          modelType = MODEL_CORNERS;
          return;

        case 33:
          modelType = MODEL_SANDWICH;
          return;

        case 57:
          modelType = MODEL_SIDES;
          return;

        case 255:
          modelType = MODEL_8_POS;
          return;

        default:
          modelType = MODEL_NONE;
          return;
      }
    }

    if (model.getClass() == FreeLabelModel.class) {
      modelType = MODEL_FREE;
      return;
    }

    if (model.getClass() == EdgeOppositeLabelModel.class) {
      modelType = MODEL_EDGE_OPPOSITE;
      return;
    }

    modelType = MODEL_NONE;
  }

  /**
   * Returns the value associated with this Label.
   */
  public Object getValue() {
    return value;
  }


  /**
   * Assigns a value to this label based on the current label model.
   */
  public void setValue(Object newValue) {
    // Unlike setValueField this also refreshes; setModelAndValue calls setValueField instead so
    // that it refreshes only once.
    this.setValueField(newValue);
    refresh();
  }

  private void setValueField(Object newValue) {
    this.value = newValue;
    // Under a discrete model the value must be a non-null Integer, since modelToPosition unboxes
    // it in a switch.
    position = this.modelToPosition();
  }

  /**
   * Computes the value of this label for the given bounds based on the current model.
   */
  public Object computeValue(OrientedRect bounds) {
    // Returns null when there is no model or no host; otherwise the model turns the given bounds
    // into its own parameter type, which is returned without being stored.
    if (this.model != null) {
      GraphNode gn = this.getHost();
      if (gn != null) {
        return this.model.createParameter(bounds, gn);
      }
    }
    return null;
  }

  /**
   * Assigns the label model of the given type to this Label.
   */
  public void setModelType(byte modelType) {
    // Ids outside 0..LAST_MODEL are ignored, except MODEL_NONE, which clears the model; value and
    // position stay untouched in that case.
    if (modelType <0 || modelType> LAST_MODEL) {
      if (MODEL_NONE == modelType) {
        this.modelType = MODEL_NONE;
        this.model = null;
      }
      return;
    }

    // Local copy of the host, used by the free-model branch below.
    GraphNode host = this.host;

    // Set model
    this.modelType = modelType;
    // The old model decides below whether the current value can be kept.
    LabelModel oldModel = this.model;

    // Each discrete mask here must equal the one assignModel maps back to the same id.
    switch (this.modelType) {
      case MODEL_CORNERS:
        this.model = new DiscreteLabelModel(198, this.zoom);
        break;

      case MODEL_INTERNAL:
        this.model = new DiscreteLabelModel(130816, this.zoom);
        break;

      case MODEL_SANDWICH:
        this.model = new DiscreteLabelModel(33, this.zoom);
        break;

      case MODEL_SIDES:
        this.model = new DiscreteLabelModel(57, this.zoom);
        break;

      case MODEL_8_POS:
        this.model = new DiscreteLabelModel(255, this.zoom);
        break;

      case MODEL_FREE:
        this.model = new FreeLabelModel();
        break;

      case MODEL_EDGE_OPPOSITE:
        // Built from the current graph and node view, both of which are null while the label has
        // no host.
        this.model = new EdgeOppositeLabelModel(this.getGraph(), this.getNode());
    }

    // Set position
    if (oldModel instanceof DiscreteLabelModel
        && this.model instanceof DiscreteLabelModel
        && ((DiscreteLabelModel) this.model).isValidParameter(this.value)) {
      // Discrete to discrete with a value the new model accepts keeps value and position, and
      // bounds are recomputed only if the old model's zoom differs. E.g. MODEL_SIDES to
      // MODEL_8_POS with value 1 (POS_NORTH) and equal zooms keeps 1 and skips the refresh,
      // provided isValidParameter accepts 1.
      if (this.zoom != ((DiscreteLabelModel) oldModel).getZoom())
        this.refresh();
      return;
    } else {
      // Copy value
      this.value = this.model.createDefaultParameter();

      // If free model
      if (this.model instanceof FreeLabelModel && host != null) {
        // Get previous bounds

        double boxHeight = box.getHeight();
        // The free offset is derived from the current oriented box: step one box height along the
        // up vector from the anchor, step back by the label height and add the host position, so
        // the free value starts from the label's last placement rather than the default parameter.
        double upX = box.getUpX();
        double upY = box.getUpY();
        double xx = box.getAnchorX() + boxHeight * upX;
        double yy = box.getAnchorY() + boxHeight * upY;

        double r = height;
        // E.g. anchor (5, 10), up (0, -1), box height and height both 12, host at (100, 200): yy
        // is 10 - 12 = -2, so the rectangle starts at (5 + 100, -2 + 12 + 200) = (105, 210), the
        // old anchor in graph coordinates.
        OrientedRect bounds = new OrientedRect(xx - r * upX + this.host.getX(), yy - r * upY + this.host.getY(), width, r, upX, upY);

        // Set value to new model using old bounds
        this.value = this.model.createParameter(bounds, host);
      }

      // Recompute bounds
      this.position = this.modelToPosition();
      // refresh runs only after value and position both belong to the new model.
      this.refresh();

    }
  }

  /**
   * Convenience method to query for the free model.
   * @return <code>true</code> if this model type is free.
   */
  public boolean isFreeModel() {
    return this.modelType == MODEL_FREE;
  }

  /**
   * Sets the position of this label within a discrete label model.
   */
  public void setPosition(byte pos) {
    // Only discrete models take a symbolic position; under the free or edge-opposite model, or
    // with no model, the call does nothing.
    if (!(this.model instanceof DiscreteLabelModel))
      return;

    DiscreteLabelModel m = (DiscreteLabelModel) this.model;
    // Ids with no case below, such as POS_CENTER_X or POS_ANYWHERE, leave 0, which is offered to
    // isValidParameter like any other value.
    int modelValue = 0;

    // Each id maps to a distinct power of two, the inverse of modelToPosition; e.g. POS_SOUTH
    // becomes 32, and modelToPosition maps 32 back to POS_SOUTH.
    switch (pos) {
      case POS_TOP:
        modelValue = 1024;
        break;

      case POS_BOTTOM:
        modelValue = 512;
        break;

      case POS_CENTER:
        modelValue = 256;
        break;

      case POS_TOP_LEFT:
        modelValue = 8192;
        break;

      case POS_TOP_RIGHT:
        modelValue = 16384;
        break;

      case POS_BOTTOM_LEFT:
        modelValue = 32768;
        break;

      case POS_BOTTOM_RIGHT:
        modelValue = 65536;
        break;

      case POS_LEFT:
        modelValue = 2048;
        break;

      case POS_RIGHT:
        modelValue = 4096;
        break;

      case POS_NORTH:
        modelValue = 1;
        break;

      case POS_SOUTH:
        modelValue = 32;
        break;

      case POS_WEST:
        modelValue = 16;
        break;

      case POS_EAST:
        modelValue = 8;
        break;

      case POS_SOUTH_EAST:
        modelValue = 128;
        break;

      case POS_NORTH_EAST:
        modelValue = 4;
        break;

      case POS_SOUTH_WEST:
        modelValue = 64;
        break;

      case POS_NORTH_WEST:
        modelValue = 2;
        break;
    }

    Integer newValue = new Integer(modelValue);

    // An invalid value only prints a message; value and bounds stay as they were.
    if (m.isValidParameter(newValue)) {
      this.setValueField(newValue);

      // Recompute bounds
      this.refresh();
    } else {
      System.err.println("NLabel::setPos: ERROR: pos " + pos +
                         " not valid for model " + modelType);
    }
  }

  /**
   * Reverse of setPosition for discrete models. A discrete value with no case, or no model at all,
   * ends as POS_UNDEFINED; the free model always gives POS_ANYWHERE and the edge-opposite model
   * POS_DYNAMIC, whatever their value.
   */
  public byte modelToPosition() {
    if (this.model instanceof DiscreteLabelModel) {
      switch ((Integer) this.value) {
        case 1:
          // NORTH
          return POS_NORTH;

        case 2:
          // NORTH WEST
          return POS_NORTH_WEST;

        case 4:
          // NORTH EAST
          return POS_NORTH_EAST;

        case 32:
          // SOUTH
          return POS_SOUTH;

        case 64:
          // SOUTH WEST
          return POS_SOUTH_WEST;

        case 128:
          // SOUTH EAST
          return POS_SOUTH_EAST;

        case 16:
          // WEST
          return POS_WEST;

        case 8:
          // EAST
          return POS_EAST;

        case 256:

          // CENTER
          return POS_CENTER;

        case 512:
          // BOTTOM
          return POS_BOTTOM;

        case 1024:
          // TOP
          return POS_TOP;

        case 2048:
          // LEFT
          return POS_LEFT;

        case 4096:
          // RIGHT
          return POS_RIGHT;

        case 8192:
          // TOP LEFT
          return POS_TOP_LEFT;

        case 16384:
          // TOP RIGHT
          return POS_TOP_RIGHT;

        case 32768:
          // BOTTOM LEFT
          return POS_BOTTOM_LEFT;

        case 65536:
          // BOTTOM RIGHT
          return POS_BOTTOM_RIGHT;
        default:
          break;

      }
    }

    if (this.model instanceof FreeLabelModel) {
      return POS_ANYWHERE;
    }

    if (this.model instanceof EdgeOppositeLabelModel) {
      return POS_DYNAMIC;
    }

    return POS_UNDEFINED;
  }

  /**
   * Set the offset of a free label
   */
  public void setOffset(double xOffset, double yOffset) {
    // Only the free model takes an offset; other models print a warning and keep their value. The
    // FreeLabelOffset is changed in place, so another label holding the same value object through
    // copyFrom sees the new offset as well.
    if (this.modelType != MODEL_FREE) {
      System.err.println("WARNING: cannot set label offset directly. " +
                         "Label is not freely positionable.");
    } else {
      ((FreeLabelOffset) this.value).setOffset(xOffset, yOffset);
      this.refresh();
    }
  }


  /**
   * Returns a Map of label models. One may use the labelModel byte ids to
   * retrieve the name of the model through this map.
   */
  public static Map modelNames() {
    // A new map per call, in the insertion order below; keys are Byte, so a lookup with an int
    // boxed to Integer finds nothing.
    Map result = new LinkedHashMap(11);
    result.put(new Byte(MODEL_INTERNAL), "Internal");
    result.put(new Byte(MODEL_CORNERS), "Corners");
    result.put(new Byte(MODEL_SANDWICH), "Sandwich");
    result.put(new Byte(MODEL_SIDES), "Sides");
    result.put(new Byte(MODEL_FREE), "Free");
    result.put(new Byte(MODEL_8_POS), "8-Pos");
    result.put(new Byte(MODEL_EDGE_OPPOSITE), "Edge Opposite");
    return result;
  }


  /**
   * Returns a Map of symbolic label positions. One may use the labelPos byte ids to
   * retrieve the name of the position through this map.
   */
  public static Map positionNames() {
    // Keyed by Byte in a fixed insertion order, with an entry for every position id, including
    // POS_CENTER_X, POS_UNDEFINED and POS_DYNAMIC.
    Map result = new LinkedHashMap(21);
    result.put(new Byte(POS_CENTER), "Center");
    result.put(new Byte(POS_BOTTOM), "Bottom");
    result.put(new Byte(POS_TOP), "Top");
    result.put(new Byte(POS_TOP_LEFT), "Topleft");
    result.put(new Byte(POS_TOP_RIGHT), "Topright");
    result.put(new Byte(POS_BOTTOM_LEFT), "Bottomleft");
    result.put(new Byte(POS_BOTTOM_RIGHT), "Bottomright");
    result.put(new Byte(POS_LEFT), "Left");
    result.put(new Byte(POS_RIGHT), "Right");
    result.put(new Byte(POS_CENTER_X), "Center X");
    result.put(new Byte(POS_NORTH_WEST), "NorthWest");
    result.put(new Byte(POS_NORTH_EAST), "NorthEast");
    result.put(new Byte(POS_SOUTH_EAST), "SouthEast");
    result.put(new Byte(POS_SOUTH_WEST), "SouthWest");
    result.put(new Byte(POS_NORTH), "North");
    result.put(new Byte(POS_SOUTH), "South");
    result.put(new Byte(POS_EAST), "East");
    result.put(new Byte(POS_WEST), "West");
    result.put(new Byte(POS_UNDEFINED), "Undefined");
    result.put(new Byte(POS_DYNAMIC), "Dynamic");
    result.put(new Byte(POS_ANYWHERE), "Anywhere");
    return result;
  }

  /**
   * Gets the group of positions for the given label model.
   */
  public static byte[] positionGroup(byte labelModel) {

    // The model id is the row index, so only ids 0 through LAST_MODEL are valid; the returned
    // array is the table's own row, not a copy.
    return POSITION_GROUPS[labelModel];
  }

  /**
   * A null model id yields only POS_UNDEFINED; otherwise each byte of the model's group is boxed
   * into a Byte, e.g. MODEL_SANDWICH gives POS_NORTH then POS_SOUTH.
   */
  public static Vector positionsFor(Byte labelModel) {
    Vector result = new Vector(10);

    if (labelModel == null) {
      result.add(new Byte(POS_UNDEFINED));
      return result;
    } else {
      byte[] available = positionGroup(labelModel.byteValue());

      for (int i = 0; i < available.length; ++i) {
        result.add(new Byte(available[i]));
      }
      return result;
    }
  }

  /**
   * Returns <code>true</code> if the bounds of this label have to be recomputed from its model.
   */
  public boolean isModelDirty() {

    // The edge-opposite model always counts as dirty, so intersects and includeBounds recompute
    // its bounds on every call.
    if (modelType == MODEL_EDGE_OPPOSITE) return true;

    return super.isModelDirty();
  }

  /**
   * Recomputes the bounds of this label from its model.
   */
  public void refreshModel() {
    // A host is required. The model computes bounds in graph coordinates from the current size,
    // host and value; translating by the negated host position stores them relative to the host,
    // and getBounds undoes this. E.g. model bounds at (110, 220) for a host at (100, 200) are
    // stored at (10, 20).
    GraphNode gn = this.host;
    OrientedRect newBounds = getModel().getBounds(new Size(this.getWidth(), getHeight()), gn, this.getValue());

    newBounds.translate(-gn.getX(), -gn.getY());

    super.setBounds(newBounds);
  }

  /**
   * Returns the graph node of the host GraphNode.
   */
  public Node2 getNode() {
    if (host != null) {
      return host.getNode();
    }
    return null;
  }

  /**
   * Returns the GraphNode this Label is attached to.
   *
   * @return the GraphNode this Label is attached to.
   */
  public GraphNode getHost() {
    return host;
  }

  /**
   * Returns the graph of the host's node or <code>null</code>.
   *
   * @return the graph of the host's node or <code>null</code>.
   */
  public NodeAccessor getGraph() {
    // The graph of the host's node is cast to NodeAccessor, so that node must belong to one; a
    // node with a null graph yields null.
    Node2 node = getNode();
    if (node != null)
      return (NodeAccessor)node.getGraph();
    return null;
  }

  /**
   * Set the Host for this label and inform it to the label.
   */
  public void setHost(GraphNode gn) {
    // Nothing is registered on gn here; refresh then runs against the new host.
    this.host = gn;
    this.refresh();
  }

  public OrientedRect getBounds() {
    // Turns the host-relative box back into graph coordinates; a host is required.
    return this.getOrientedBox().createTranslated(host.getX(), host.getY());
  }

  /**
   * Copies this label's axis-aligned bounding rectangle into the host's layout frame; without a
   * host or a layout it does nothing.
   */
  public void pushLocation() {
    if ((host != null)
        && (host.getLayout() != null)) {
      Rect r = this.getBoundingRect();
      host.getLayout().setFrame(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }
  }

  public boolean intersects(double x, double y, double w, double h) {
    // Size is settled before the model runs, because refreshModel passes the current width and
    // height to the model.
    if (this.isSizeDirty()) {
      this.calculateSize();
    }
    if (this.isModelDirty()) {
      this.refreshModel();
    }
    // Tests the oriented bounds in graph coordinates against the query rectangle with zero
    // tolerance.
    return OrientedRect.intersects(this.getBounds(), new Rect(x, y, w, h), 0.0);
  }

  /**
   * Grows area so it also covers this label's bounding rectangle, after bringing size and model
   * bounds up to date. E.g. area (0, 0, 10, 10) and a label rectangle (8, 5, 4, 2) give (0, 0, 12,
   * 10).
   */
  public void includeBounds(Rectangle2D area) {
    if (this.isSizeDirty()) {
      this.calculateSize();
    }
    if (this.isModelDirty()) {
      this.refreshModel();
    }
    // A negative width marks area as empty, so it is replaced by the label rectangle instead of
    // merged.
    if (area.getWidth() < 0.0) {
      Rect r = this.getBoundingRect();
      area.setFrame(r.x, r.y, r.width, r.height);
      return;
    }
    Rect r = this.getBoundingRect();
    area.setFrameFromDiagonal(
                              Math.min(r.x, area.getX()),
                              Math.min(r.y, area.getY()),
                              Math.max(r.x + r.width, area.getX() + area.getWidth()),
                              Math.max(r.y + r.height, area.getY() + area.getHeight()));
  }

  // //
  // Serialization
  // //

  //
  // Versions:
  // 0: parent data only
  // 1: parent data, zoom, anchor
  // 2: parent data, zoom

  public void writeObject(ObjectOutputStream os) throws IOException {
    // Always writes version 2: the version byte, then the parent data, then the zoom, the layout
    // that case 2 of readObject reads.
    os.writeByte(2);
    super.writeObject(os);
    os.writeDouble(getZoom());
  }

  public void readObject(ObjectInputStream is) throws IOException,
      ClassNotFoundException {
    // The leading version byte selects the layout. Version 1 also carries an anchor byte after the
    // zoom; version 0 has only parent data, so the zoom keeps its current value. Unknown versions
    // throw UnsupportedVersionException.
    switch (is.readByte()) {
      case 0:
        // Read parent class.
        super.readObject(is);

        break;

      case 1:
        // Read parent class.
        super.readObject(is);
        // setZoom also pushes the zoom into a discrete model and refreshes, so it runs only after
        // the parent data is read.
        setZoom(is.readDouble());
        setAnchor(is.readByte());

        break;

      case 2:
        // Read parent class.
        super.readObject(is);
        setZoom(is.readDouble());

        break;

      default:
        throw new UnsupportedVersionException();
    }
  }
}
