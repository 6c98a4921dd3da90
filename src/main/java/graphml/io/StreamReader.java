/*
 * Read task that keeps an input stream until read is called, then has the given parser parse it
 * into the given graph with the given features. Reading starts at the stream's current position,
 * and any GraphMLException propagates.
 */
package graphml.io;

import java.io.InputStream;

import graphlib.base.Graph;
import graphml.io.core.GraphMLException;
import graphml.io.core.GraphMLFeatures;
import graphml.io.core.GraphMLParser;

class StreamReader implements GraphReadTask {
    private final InputStream stream;
    private final GraphMLIOHandler outer;

    StreamReader(GraphMLIOHandler outer, InputStream stream) throws GraphMLException {
        this.outer = outer;
        this.stream = stream;
    }

    public void read(Graph graph, GraphMLParser reader, GraphMLFeatures graphml2Features) throws GraphMLException {
        reader.parse(this.stream, graph, graphml2Features);
    }
}
