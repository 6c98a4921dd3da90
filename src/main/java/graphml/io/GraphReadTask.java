/*
 * One read source that runs a configured parser into a graph.
 */
package graphml.io;

import graphlib.base.Graph;
import graphml.io.core.GraphMLException;
import graphml.io.core.GraphMLFeatures;
import graphml.io.core.GraphMLParser;

public interface GraphReadTask {
    void read(Graph graph, GraphMLParser parser, GraphMLFeatures features) throws GraphMLException;
}
