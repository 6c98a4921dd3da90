/*
 * Maps the SplineEdge element to a realizer class loaded by name and keeps all inherited attribute
 * reading and writing unchanged.
 */
package app.graphml.input.handlers;

public class SplineEdgeSerializer extends AbstractRealizerSerializer {

	public String getElementName() {
		return "SplineEdge";
	}

	public String getNamespace() {
		return "http://www.yworks.com/xml/graphml";
	}

	  static Class realizerClass;
	  public Class getRealizerClass() {
	    // The class is loaded on the first call and cached in a static field; a failed load throws
	    // NoClassDefFoundError and leaves the field null.
	    return realizerClass == null ? (realizerClass =
	        classForName("z.z.wv")) : realizerClass;
	  }
	  /**
	   * Loads the class of the given name; a missing class is rethrown
	   * as <code>NoClassDefFoundError</code>.
	   */
	  static Class classForName(final String name) {
	    try {
	      return Class.forName(name);
	    } catch (final ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	  }
}
