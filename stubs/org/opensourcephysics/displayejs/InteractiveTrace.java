/*
 * Stand-in for the Open Source Physics trace: the last maxpoints points it was given, each joined
 * to the one before if the trace was connected when it came; with norepeat a point equal to the
 * last one is skipped.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

public class InteractiveTrace extends InteractiveElement {
  public boolean norepeat, connected = true;
  private final List<double[]> points = new ArrayList<>();

  /** Adds the point (x, y). */
  public synchronized void addPoint() {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (norepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] {x, y, connected ? 1 : 0});
    if (points.size() > maxpoints) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized int getNumberOfPoints() { return points.size(); }

  public synchronized void draw(Graphics2D g, double pixel) {
    g.setColor(color);
    for (int i = 1; i < points.size(); i++) {
      double[] from = points.get(i - 1), to = points.get(i);
      if (to[2] == 1) g.draw(new Line2D.Double(from[0], from[1], to[0], to[1]));
    }
  }
}
