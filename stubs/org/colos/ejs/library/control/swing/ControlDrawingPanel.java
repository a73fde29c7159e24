/*
 * Stand-in for the control library's drawing panel element: a DrawingPanel2D over fixed world
 * bounds, which draws the elements added to it.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = (DrawingPanel2D) getObject();

  public ControlDrawingPanel() { super(new DrawingPanel2D()); }

  protected void set(String name, Object value) {
    switch (name) {
      case "minimumX": panel.xmin = toDouble(value); break;
      case "maximumX": panel.xmax = toDouble(value); break;
      case "minimumY": panel.ymin = toDouble(value); break;
      case "maximumY": panel.ymax = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      default: super.set(name, value);
    }
  }

  protected void add(ControlElement child) {
    panel.drawables.add((InteractiveElement) child.getObject());
  }
}
