/*
 * Stand-in for the control library's panel element: a JPanel that holds other elements.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  public ControlPanel() { super(new JPanel()); }
}
