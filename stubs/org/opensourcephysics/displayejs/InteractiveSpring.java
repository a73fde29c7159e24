/*
 * Stand-in for the Open Source Physics spring: a zigzag of the given radius from (x, y) to
 * (x + sizex, y + sizey).
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

public class InteractiveSpring extends InteractiveElement {
  private static final int TURNS = 8;

  public void draw(Graphics2D g, double pixel) {
    double length = Math.hypot(sizex, sizey), nx = -sizey / length * radius, ny = sizex / length * radius;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(x, y);
    for (int i = 1; i < 2 * TURNS; i++) {
      int side = i % 2 == 0 ? -1 : 1;
      path.lineTo(x + sizex * i / (2 * TURNS) + side * nx, y + sizey * i / (2 * TURNS) + side * ny);
    }
    path.lineTo(x + sizex, y + sizey);
    g.setColor(color);
    g.draw(path);
  }
}
