/*
 * Stand-in for the Open Source Physics arrow: from (x, y) along (sizex * scalex, sizey * scaley),
 * with its head in the secondary colour.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class InteractiveArrow extends InteractiveElement {
  public void draw(Graphics2D g, double pixel) {
    double dx = sizex * scalex, dy = sizey * scaley, length = Math.hypot(dx, dy);
    g.setColor(color);
    g.draw(new Line2D.Double(x, y, x + dx, y + dy));
    if (length == 0) return;
    double head = Math.min(8 * pixel, length), ux = dx / length * head, uy = dy / length * head;
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x + dx, y + dy);
    tip.lineTo(x + dx - ux - uy / 3, y + dy - uy + ux / 3);
    tip.lineTo(x + dx - ux + uy / 3, y + dy - uy - ux / 3);
    tip.closePath();
    g.setColor(secondaryColor);
    g.fill(tip);
  }
}
