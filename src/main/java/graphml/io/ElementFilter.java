package graphml.io;

import graphml.io.core.KeyDefinition;

/** Interface for filters that select a subset of GraphML elements */
public interface ElementFilter {

	/** @return True if element is selected */
	public boolean accept(KeyDefinition element);
}
