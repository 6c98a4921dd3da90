/*
 * Logging of warnings to the standard error stream.
 */
package z.util;

public final class Log {
	private Log() {
	}

	public static void warn(String message) {
		System.err.println("WARNING: " + message);
	}
}
