/*
 * Stand-in for the IDE platform's IconManager, a host program's API that no registry serves. It
 * offers only what icons/MicroservicesIcons calls: the shared instance and loadRasterizedIcon,
 * which finds the resource through the given class loader, reads the SVG root's width and height
 * (16 when absent) and returns a transparent icon of that size. The host's own rasterizing and
 * caching by key and flags are not rebuilt; a resource that is not there fails.
 */
package com.intellij.ui;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public final class IconManager {
  private static final IconManager INSTANCE = new IconManager();

  public static IconManager getInstance() {
    return INSTANCE;
  }

  public Icon loadRasterizedIcon(String path, ClassLoader loader, int cacheKey, int flags) {
    try (InputStream in = loader.getResourceAsStream(path)) {
      if (in == null) {
        throw new IllegalArgumentException("icon resource not found: " + path);
      }
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
      return new ImageIcon(new BufferedImage(size(root, "width"), size(root, "height"), BufferedImage.TYPE_INT_ARGB));
    } catch (Exception e) {
      throw new IllegalStateException("cannot load icon " + path, e);
    }
  }

  private static int size(Element root, String attribute) {
    String value = root.getAttribute(attribute).replace("px", "").trim();
    return value.isEmpty() ? 16 : (int) Math.round(Double.parseDouble(value));
  }
}
