/*
 * Stand-in for the control library's window element: a JFrame. With waitForReset it shows only
 * after the view's reset; closing it runs onExit, and with exit it ends the program.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = (JFrame) getObject();
  private final Container content = frame.getContentPane();
  private boolean waitForReset, visible, exit;

  public ControlFrame() {
    super(new JFrame());
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        interact("onExit", null);
        if (exit) System.exit(0);
      }
    });
  }

  protected void set(String name, Object value) {
    switch (name) {
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "visible": visible = toBoolean(value); show(); break;
      case "exit": exit = toBoolean(value); break;
      case "title": frame.setTitle((String) value); break;
      case "background": content.setBackground(toColor(value)); break;
      case "size":
        int[] size = toInts(value);
        frame.setSize(size[0], size[1]);
        break;
      case "location":
        Rectangle screen = EjsControl.getDefaultScreen();
        int[] location = toInts(value);
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
        break;
      default: super.set(name, value);
    }
  }

  protected void reset() {
    waitForReset = false;
    show();
  }

  /** A window whose content an applet has captured is not shown again. */
  private void show() {
    frame.setVisible(visible && !waitForReset && frame.getContentPane() == content);
  }
}
