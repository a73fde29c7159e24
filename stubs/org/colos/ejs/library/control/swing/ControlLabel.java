/*
 * Stand-in for the control library's label element: a JLabel.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  public ControlLabel() { super(new JLabel()); }
}
