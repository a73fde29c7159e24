/*
 * Stand-in for the control library's EjsControl (not served by any registry here), written from the
 * view that extends it: it holds the view's variables and elements, binds element properties to
 * variables and %...% expressions, and runs the actions and listeners that the controls trigger.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  private static Rectangle screen = new Rectangle();
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  /** The name and frame that an applet passes reach it through LauncherApplet.captureWindow. */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  /** Puts the windows on the given screen; an unknown screen throws and changes nothing. */
  public static void setDefaultScreen(int number) {
    screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[number]
        .getDefaultConfiguration().getBounds();
  }

  public static Rectangle getDefaultScreen() { return screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setValue(String variable, Object value) { variables.put(variable, value); }

  public Value getValue(String variable) { return new Value(variables.get(variable)); }

  public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }

  public String getString(String variable) { return (String) variables.get(variable); }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  /** A control has changed the variable: keep the value and run the variable's listeners. */
  void variableChanged(String variable, Object value) {
    variables.put(variable, value);
    for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  /** Hands a variable that a control changed on to the model, unless updates are switched off. */
  public void apply(String variable) {
    if (updateSimulation) read(variable);
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void read() { }

  public void read(String variable) { }

  public void propagateValues() { }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void updateAfterModelAction() { update(); }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Resources are also looked for under the user's code base. */
  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** Shows the simulation's menu on every drawing panel. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof DrawingPanel2D)
        ((JComponent) element.getObject()).setComponentPopupMenu(simulation.getPopupMenu());
    }
  }

  /** The value of a binding: a variable, or a %...% expression (a variable or a method call). */
  Object evaluate(String binding) {
    if (!binding.startsWith("%")) return variables.get(binding);
    String expression = binding.substring(1, binding.length() - 1);
    return expression.endsWith(")") ? invoke(expression) : variables.get(expression);
  }

  /** Runs a call _target.method(), method() or method("arg"); without a target it runs here. */
  Object invoke(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(call.substring(0, dot));
    String method = call.substring(dot + 1, open).trim();
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class)
          .invoke(target, argument.substring(1, argument.length() - 1));
    } catch (ReflectiveOperationException exception) {
      throw new IllegalStateException(call, exception);
    }
  }
}
