/*
 * Stand-in for the Open Source Physics runtime settings (not served by any registry here): the
 * Swing look and feel, and whether windows take their decoration from it.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeelClassName) {
    try {
      UIManager.setLookAndFeel(lookAndFeelClassName);
    } catch (Exception exception) {
      System.err.println("Look and feel not set: " + exception);
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
