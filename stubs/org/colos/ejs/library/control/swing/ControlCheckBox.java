/*
 * Stand-in for the control library's check box element: a JCheckBox whose state is its variable.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = (JCheckBox) getObject();

  public ControlCheckBox() {
    super(new JCheckBox());
    checkBox.addActionListener(event -> interact("action", checkBox.isSelected()));
  }

  protected void set(String name, Object value) {
    if (name.equals("variable")) checkBox.setSelected(toBoolean(value));
    else if (name.equals("selected")) {
      checkBox.setSelected(toBoolean(value));
      control.setValue(variable, checkBox.isSelected());
    } else super.set(name, value);
  }
}
