/*
 * Stand-in for the control library's slider element: a JSlider over a double range, whose moves
 * write its variable and run its drag action; a format shows the value in the slider's border.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private static final int TICKS = 1000;
  private final JSlider slider = (JSlider) getObject();
  private double value, minimum, maximum = 1;
  private DecimalFormat format;
  private TitledBorder border;
  private boolean refreshing;

  public ControlSlider() {
    super(new JSlider(0, TICKS, 0));
    slider.addChangeListener(event -> {
      if (refreshing) return;
      value = minimum + (maximum - minimum) * slider.getValue() / TICKS;
      showValue();
      // This stub runs only the drag action on each move, while the Easy Java Simulations slider
      // also has separate actions for pressing and for releasing the knob.
      interact("dragaction", value);
    });
  }

  protected void set(String name, Object newValue) {
    switch (name) {
      case "variable": value = toDouble(newValue); break;
      case "minimum": minimum = toDouble(newValue); break;
      case "maximum": maximum = toDouble(newValue); break;
      case "format": format = new DecimalFormat((String) newValue); break;
      case "orientation":
        slider.setOrientation("VERTICAL".equals(newValue) ? JSlider.VERTICAL : JSlider.HORIZONTAL);
        return;
      default:
        super.set(name, newValue);
        return;
    }
    refreshing = true;
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * TICKS));
    refreshing = false;
    showValue();
  }

  private void showValue() {
    if (format == null) return;
    if (border == null) slider.setBorder(border = BorderFactory.createTitledBorder(""));
    border.setTitle(format.format(value));
  }
}
