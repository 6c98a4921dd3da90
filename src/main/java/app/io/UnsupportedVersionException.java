/*
 * Thrown when an object stream holds a version or tag byte that the reader does not know.
 */
package app.io;

import java.io.IOException;

public class UnsupportedVersionException extends IOException {

  public UnsupportedVersionException() {
    super("Unsupported version");
  }
}
