/*
 * Stand-in for the Open Source Physics resource loader (not served by any registry here): finds a
 * resource through its search paths, class-path folders or URL prefixes, in the order added.
 */
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceLoader {
  private static final List<String> searchPaths = new CopyOnWriteArrayList<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }

  /** The first readable resource of that name under a search path, or null. */
  public static URL getResource(String name) {
    for (String path : searchPaths) {
      try {
        URL url = path.contains(":") ? new URL(path + name) : ResourceLoader.class.getClassLoader().getResource(path + name);
        if (url == null) continue;
        url.openStream().close();
        return url;
      } catch (IOException notThere) {
        // look under the next path
      }
    }
    return null;
  }
}
