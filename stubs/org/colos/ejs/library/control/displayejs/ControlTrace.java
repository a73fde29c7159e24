/*
 * Stand-in for the control library's trace element: an InteractiveTrace that takes the point
 * (x, y) at each update, and is cleared when the view initializes.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlInteractiveElement {
  private final InteractiveTrace trace = (InteractiveTrace) getObject();

  public ControlTrace() { super(new InteractiveTrace()); }

  protected void set(String name, Object value) {
    if (name.equals("norepeat")) trace.norepeat = toBoolean(value);
    else if (name.equals("connected")) trace.connected = toBoolean(value);
    else super.set(name, value);
  }

  protected void update() {
    super.update();
    trace.addPoint();
  }

  protected void initialize() { trace.clear(); }
}
