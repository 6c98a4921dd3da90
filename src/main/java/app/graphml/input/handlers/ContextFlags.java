/*
 * Tests boolean switches of a parse or a write: a key is enabled when the parser's or the writer's
 * property of that name holds Boolean.TRUE.
 */
package app.graphml.input.handlers;

import graphml.io.core.ParseContext;
import app.graphml.output.WriteContext;

public final class ContextFlags {

	public static boolean isEnabled(ParseContext context, Object key) {
		return Boolean.TRUE.equals(context.getProperty(String.valueOf(key)));
	}

	public static boolean isEnabled(WriteContext context, Object key) {
		return Boolean.TRUE.equals(context.getProperty(String.valueOf(key)));
	}
}
