/*
 * Holds three int constants for package use in a class that cannot be instantiated.
 */
package app.editor;

class LabelConstants {

  static final int FIRST = 0x51;

  static final int SECOND = 0x2e;

  static final int THIRD = 0x7c;

  private LabelConstants() {}
}
