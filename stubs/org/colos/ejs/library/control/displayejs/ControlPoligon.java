/*
 * Stand-in for the control library's polygon element: an InteractivePoligon whose corners are the
 * arrays bound to x and y.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlPoligon extends ControlInteractiveElement {
  private final InteractivePoligon poligon = (InteractivePoligon) getObject();

  public ControlPoligon() { super(new InteractivePoligon()); }

  protected void set(String name, Object value) {
    if (name.equals("x")) poligon.xs = (double[]) value;
    else if (name.equals("y")) poligon.ys = (double[]) value;
    else super.set(name, value);
  }
}
