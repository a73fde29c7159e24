/*
 * Stand-in for the simulation library's View (not served by any registry here): what a Simulation
 * asks of the view that an EjsControl builds.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);

  void update();

  void reset();

  void initialize();

  void read();

  void read(String variable);

  void propagateValues();
}
