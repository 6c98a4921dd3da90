/*
 * Maps the class names written into GraphML (and read back); looked up by writers and parsers.
 */
package graphml.io;

import app.graphml.output.WriteContext;

public interface q {
    String map(String className, WriteContext context);
}
