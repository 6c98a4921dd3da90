/*
 * Options of one parse, handed by a read task to GraphMLParser.parse together with the stream and
 * the target graph. The parser reads every document the same way, so it carries no option yet.
 */
package graphml.io.core;

public class GraphMLFeatures {
}
