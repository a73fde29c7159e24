/*
 * Stand-in for the Open Source Physics polygon: filled through the first maxpoints corners of the
 * arrays xs and ys.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class InteractivePoligon extends InteractiveElement {
  public double[] xs, ys;

  public void draw(Graphics2D g, double pixel) {
    Path2D.Double path = new Path2D.Double();
    path.moveTo(xs[0], ys[0]);
    for (int i = 1; i < Math.min(maxpoints, Math.min(xs.length, ys.length)); i++) path.lineTo(xs[i], ys[i]);
    path.closePath();
    g.setColor(color);
    g.fill(path);
    g.setColor(secondaryColor);
    g.draw(path);
  }
}
