/*
 * Handles the data element of a realizer or label; returns true when it was handled.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import graphml.io.core.ParseContext;

public interface ElementMatcher {
	boolean dispatch(Object possibleRealizer, Node dataElement, ParseContext context);
}
