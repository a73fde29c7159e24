/*
 * Stand-in for the Open Source Physics drawing panel (not served by any registry here): a JPanel
 * that maps the world bounds onto itself, with one scale for both axes when square, and draws its
 * elements there.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

public class DrawingPanel2D extends JPanel {
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square;
  public final List<InteractiveElement> drawables = new CopyOnWriteArrayList<>();

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double sx = getWidth() / (xmax - xmin), sy = getHeight() / (ymax - ymin);
    if (square) sx = sy = Math.min(sx, sy);
    g.translate((getWidth() - sx * (xmax - xmin)) / 2, (getHeight() + sy * (ymax - ymin)) / 2);
    g.scale(sx, -sy);
    g.translate(-xmin, -ymin);
    g.setStroke(new BasicStroke((float) (1 / sx)));
    for (InteractiveElement element : drawables) if (element.visible) element.draw(g, 1 / sx);
    g.dispose();
  }
}
