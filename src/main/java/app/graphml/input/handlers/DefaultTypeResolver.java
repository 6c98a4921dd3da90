/*
 * Class-name mapper that keeps every class name as it is.
 */
package app.graphml.input.handlers;

import app.graphml.output.WriteContext;
import graphml.io.q;

public class DefaultTypeResolver implements q {

	public DefaultTypeResolver(Object unused) {
	}

	public String map(String className, WriteContext context) {
		return className;
	}
}
