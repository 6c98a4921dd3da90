/*
 * Tag type of package-level constructors (callers pass null), so they cannot be mistaken for
 * public ones.
 */
package app.editor;

final class RegistryAccess {
	private RegistryAccess() {
	}
}
