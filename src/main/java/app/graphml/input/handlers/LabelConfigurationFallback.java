/*
 * Parser lookup: the fallback for a label configuration name that the label registry does not know.
 */
package app.graphml.input.handlers;

import org.w3c.dom.Node;

import app.editor.Label;
import graphml.io.core.ParseContext;

public interface LabelConfigurationFallback {
	void applyConfiguration(Label realizer, Node dataElement, ParseContext context);
}
