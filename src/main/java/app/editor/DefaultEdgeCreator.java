/*
 * Default bend handler of an edge realizer configuration: ConfigurationRegistry puts one into its
 * DEFAULT set and into every default class map. The aspect asks nothing of it.
 */
package app.editor;

public class DefaultEdgeCreator implements F9 {
}
