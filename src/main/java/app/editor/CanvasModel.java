/*
 * Model of a canvas event (EdgeDragState extends it). It also holds the Class keys ServiceRegistry
 * loads by name on first use, and classForName, which loads them.
 */
package app.editor;

public class CanvasModel {

  public static Class viewportClass;

  public static Class toolboxClass;

  public static Class painterClass;

  public static Class layoutEngineClass;

  public static Class styleSetClass;

  /**
   * Class.forName; a class that is not found is rethrown as NoClassDefFoundError.
   */
  public static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
