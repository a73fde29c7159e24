/*
 * Stand-in for the Open Source Physics particle: an ellipse, or a rectangle with style RECTANGLE,
 * of size (sizex, sizey) centred at (x, y) and turned by angle.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

public class InteractiveParticle extends InteractiveElement {
  public InteractiveParticle() { color = Color.BLUE; }

  public void draw(Graphics2D g, double pixel) {
    RectangularShape box = "RECTANGLE".equals(style) ? new Rectangle2D.Double() : new Ellipse2D.Double();
    box.setFrame(x - sizex / 2, y - sizey / 2, sizex, sizey);
    Shape shape = AffineTransform.getRotateInstance(angle, x, y).createTransformedShape(box);
    g.setColor(color);
    g.fill(shape);
    g.setColor(secondaryColor);
    g.draw(shape);
  }
}
