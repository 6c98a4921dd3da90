/*
 * Default path calculator of an edge realizer configuration: ConfigurationRegistry puts one into
 * its DEFAULT set and into every default class map. The aspect asks nothing of it.
 */
package app.editor;

public class DefaultPathCalculator implements zA {
}
