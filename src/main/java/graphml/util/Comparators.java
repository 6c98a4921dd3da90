/*
 * Integer comparison: negative, zero or positive as a is below, equal to or above b.
 */
package graphml.util;

public final class Comparators {
	public static int compare(int a, int b) {
		return a < b ? -1 : (a == b ? 0 : 1);
	}
}
