/*
 * Stand-in for the Open Source Physics displayejs elements (not served by any registry here): the
 * base of the shapes that a DrawingPanel2D draws, in world coordinates.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class InteractiveElement {
  public double x, y, sizex = 1, sizey = 1, scalex = 1, scaley = 1, angle, radius;
  public int maxpoints = Integer.MAX_VALUE;
  public String style;
  public boolean visible = true;
  public Color color = Color.BLACK, secondaryColor = Color.BLACK;

  /** Draws in world coordinates; pixel is the world length of one pixel. */
  public abstract void draw(Graphics2D g, double pixel);
}
