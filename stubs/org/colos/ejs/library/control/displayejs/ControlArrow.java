/*
 * Stand-in for the control library's arrow element: an InteractiveArrow.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlInteractiveElement {
  public ControlArrow() { super(new InteractiveArrow()); }
}
