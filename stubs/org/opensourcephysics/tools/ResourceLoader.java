/* Stand-in for the simulation framework's resource loader, written for this program from its calls. */
package org.opensourcephysics.tools;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Finds resources: a path from the class path's root, or one under a search path (a URL or a folder on the class path). */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The image at the path, looked for under the search paths in the order they were added, or null. */
  public static BufferedImage getImage(String path) {
    String name = path.startsWith("./") ? path.substring(2) : path;
    URL url = name.startsWith("/") ? ResourceLoader.class.getResource(name) : null;
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i) + name);
    try {
      return url == null ? null : ImageIO.read(url);
    } catch (IOException exc) {
      return null;
    }
  }

  private static URL find(String place) {
    if (!place.contains(":/")) return ResourceLoader.class.getClassLoader().getResource(place);
    try {
      URL url = new URL(place);
      url.openStream().close();
      return url;
    } catch (IOException exc) {
      return null;
    }
  }
}
