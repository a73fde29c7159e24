/*
 * Stand-in for the control library's ControlElement (not served by any registry here): one element
 * of a view. A property value that names a variable, or a %...% expression, is bound and read at
 * each update; any other value is a constant, and a quoted one loses its quotes.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JLabel;

public abstract class ControlElement {
  protected EjsControl control;
  private final Object object;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();
  protected String variable, position;

  protected ControlElement(Object object) { this.object = object; }

  public Object getObject() { return object; }

  public ControlElement setProperty(String name, String value) {
    bindings.remove(name);
    switch (name) {
      case "action": case "dragaction": case "onExit": case "_ejs_SecondAction_":
        actions.put(name, value);
        break;
      case "position":
        position = value;
        break;
      case "parent":
        control.getElement(value).add(this);
        break;
      case "variable":
        variable = value;
        if (!control.hasVariable(value)) control.setValue(value, null);
        bindings.put(name, value);
        break;
      default:
        if (value.length() > 1 && value.startsWith("%") && value.endsWith("%") || control.hasVariable(value))
          bindings.put(name, value);
        else
          set(name, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
    }
    return this;
  }

  /** Gives the property its value: a String for a constant, else the bound variable's object. */
  protected void set(String name, Object value) {
    Component component = (Component) object;
    switch (name) {
      case "enabled":
        component.setEnabled(toBoolean(value));
        break;
      case "text":
        if (component instanceof JLabel) ((JLabel) component).setText((String) value);
        else ((AbstractButton) component).setText((String) value);
        break;
      case "layout":
        ((Container) component).setLayout(layout((Container) component, (String) value));
        break;
      default:
    }
  }

  /** Adds a child element to this container, at the child's position. */
  protected void add(ControlElement child) {
    String where = child.position == null ? null : Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1);
    ((Container) object).add((Component) child.object, where);
  }

  /** Reads the bound properties again and repaints. */
  protected void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      Object value = control.evaluate(binding.getValue());
      if (value != null) set(binding.getKey(), value);
    }
    if (object instanceof Component) ((Component) object).repaint();
  }

  protected void reset() { }

  protected void initialize() { }

  /** The user changed this control: its variable takes the value, then its action runs. */
  protected void interact(String action, Object value) {
    if (variable != null) control.variableChanged(variable, value);
    for (String call : new String[] {actions.get(action), actions.get("_ejs_SecondAction_")})
      if (call != null) control.invoke(call);
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equals(value);
  }

  protected static int[] toInts(Object value) {
    String[] parts = ((String) value).split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** A java.awt.Color name such as "lightGray", or "r,g,b". */
  protected static Color toColor(Object value) {
    if (((String) value).contains(",")) {
      int[] rgb = toInts(value);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    try {
      return (Color) Color.class.getField((String) value).get(null);
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException((String) value, exception);
    }
  }

  /** "border", "hbox" or "grid:rows,columns,hgap,vgap". */
  protected static LayoutManager layout(Container target, String spec) {
    if (spec.equals("hbox")) return new BoxLayout(target, BoxLayout.X_AXIS);
    if (!spec.startsWith("grid:")) return new BorderLayout();
    int[] grid = toInts(spec.substring(5));
    return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
  }
}
