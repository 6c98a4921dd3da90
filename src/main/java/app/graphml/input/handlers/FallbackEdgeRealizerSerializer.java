/*
 * Serializes edge realizers that no dedicated serializer covers, reusing the inherited reading and
 * writing of common realizer attributes and logging a warning each time it is used. On input it
 * takes the graph's default edge realizer, or leaves creation to the base class. On output it adds
 * an XML comment naming the realizer's runtime class. One shared instance is handed out through
 * getInstance.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import graphlib.base.Graph;
import z.util.Log;
import graphml.io.core.ParseContext;
import graphml.io.core.GraphMLException;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteException;
import app.graphml.output.XmlWriter;
import app.editor.EdgeView;
import app.editor.NodeAccessor;

/**
 * Serializer used for edge realizer elements and edge realizer classes
 * that have no dedicated serializer. Each use is logged.
 */
public final class FallbackEdgeRealizerSerializer extends AbstractRealizerSerializer {

  /**
   * The only instance; the private constructor keeps any others from being made.
   */
  private static final FallbackEdgeRealizerSerializer INSTANCE = new FallbackEdgeRealizerSerializer();

  /** Has private access. */
  private FallbackEdgeRealizerSerializer(){}

  public static FallbackEdgeRealizerSerializer getInstance(){
    return INSTANCE;
  }

  public String getElementName()
  {
    return "FallbackEdgeRealizer";
  }

  public String getNamespace()
  {
    return "http://www.yworks.com/xml/graphml";
  }

  

  public Class getRealizerClass()
  {
    // Returns null, so no realizer class is tied to this serializer by type.
    return null;
  }

  public void readRealizerAttributes(EdgeView realizer, Node dataElement,
      ParseContext context) throws GraphMLException {
    Log.warn("Using FallbackEdgeRealizerSerializer for unknown element " +dataElement.getNamespaceURI() +":"+dataElement.getLocalName());
    super.readRealizerAttributes(realizer, dataElement, context);
  }

  public void writeRealizerAttributes(EdgeView realizer, XmlWriter w,
      WriteContext context) throws WriteException {
    super.writeRealizerAttributes(realizer, w, context);
    // The comment comes after the inherited attributes, so it lands inside whatever element the
    // writer has open at that point.
    w.writeComment("FallbackEdgeRealizerSerializer for unknown EdgeRealizer " +realizer.getClass());

 Log.warn("Using FallbackEdgeRealizerSerializer for unknown EdgeRealizer " +realizer.getClass());
  }

  public boolean shouldIgnoreUnknown(EdgeView realizer, WriteContext context)
  {
    // The result depends only on the named setting in the write context; the realizer argument is
    // not consulted.
    return ContextFlags.isEnabled(context, "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS");
  }

  public EdgeView createRealizer(Node dataElement, ParseContext context)
      throws GraphMLException {
    final Graph graph = context.getGraph();
    // For a NodeAccessor, the configured default edge realizer is returned instead of one built
    // from the element.
    if (graph instanceof NodeAccessor) 
    {
      return ((NodeAccessor)graph).getRealizerDefaults().getDefaultEdgeRealizer();
    }
    return super.createRealizer(dataElement, context);
  }

}
