/*
 * Stand-in for the simulation library's LauncherApplet (not served by any registry here): a
 * JApplet that holds a model and shows the content of the model's main window inside itself.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The frame that holds this applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the content of the view's window into this applet; the emptied window is not shown. */
  public void captureWindow(AbstractModel model, String name) {
    JFrame window = (JFrame) model.getView().getElement(name).getObject();
    Container content = window.getContentPane();
    window.setContentPane(new JPanel());
    setContentPane(content);
  }
}
