/*
 * Element and attribute names of the GraphML format, so that readers and writers compare against
 * one spelling.
 */
package graphml.io;

/**
 * Interface with constants for GraphML-token definitions
 */
public interface GraphMLTokens {

	String GRAPHML = "graphml";
	String GRAPH = "graph";
	String EDGE = "edge";
	String NODE = "node";
	String PORT = "port";

	String KEY = "key";
	String DATA = "data";
	String DESC = "desc";
	String DEFAULT = "default";

	String ID = "id";
	String SOURCE = "source";
	String TARGET = "target";
	String SOURCE_PORT = "sourceport";
	String TARGET_PORT = "targetport";

	String DIRECTED = "directed";
	String UNDIRECTED = "undirected";
	/**
	 * This holds the same text as DIRECTED, so code comparing against either constant matches the
	 * same input.
	 */
	String DIRECTED_VALUE = "directed";
	String EDGE_DEFAULT = "edgedefault";

	String NAME = "name";
	String ATTR_TYPE = "attr.type";
	String ATTR_NAME = "attr.name";

	String ATTR_URI = "attr.uri";
	
	String FOR = "for";
}
