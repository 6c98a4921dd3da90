/*
 * Per-parse table of shared resources: each Resource element is kept under its id, and a
 * reference id is resolved by running a deserializer on the resource's text.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import graphml.io.core.Deserializer;
import graphml.io.core.GraphMLException;
import graphml.io.core.ParseContext;

public interface sj {
	void addResource(String id, Node resourceElement);

	Object resolveResource(String refid, Deserializer deserializer, Object unused, ParseContext context) throws GraphMLException;
}
