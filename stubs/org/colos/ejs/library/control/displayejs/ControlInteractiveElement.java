/*
 * Stand-in for the control library's base of drawable elements: sets the properties of an
 * InteractiveElement drawn by a DrawingPanel2D. None is dragged here, so "enabled" is not used.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlInteractiveElement extends ControlElement {
  private final InteractiveElement element = (InteractiveElement) getObject();

  protected ControlInteractiveElement(InteractiveElement element) { super(element); }

  protected void set(String name, Object value) {
    switch (name) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizex": element.sizex = toDouble(value); break;
      case "sizey": element.sizey = toDouble(value); break;
      case "scalex": element.scalex = toDouble(value); break;
      case "scaley": element.scaley = toDouble(value); break;
      case "angle": element.angle = toDouble(value); break;
      case "radius": element.radius = toDouble(value); break;
      case "maxpoints": element.maxpoints = (int) toDouble(value); break;
      case "style": element.style = (String) value; break;
      case "visible": element.visible = toBoolean(value); break;
      case "color": element.color = toColor(value); break;
      case "secondaryColor": element.secondaryColor = toColor(value); break;
      default:
    }
  }
}
