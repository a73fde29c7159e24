/*
 * Example host that stands in for the web browser, since JDK 17 has no applet viewer: an AppletStub
 * giving the code base (the folder the applet's classes come from), a frame holding the applet,
 * init() and start(), then stop() and destroy() when the frame closes.
 * Usage: java host.AppletHost APPLET_CLASS
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

@SuppressWarnings({"deprecation", "removal"})
public class AppletHost implements AppletStub {
  private final URL codeBase;

  private AppletHost(URL codeBase) { this.codeBase = codeBase; }

  public static void main(String[] args) throws ReflectiveOperationException {
    open((Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance());
  }

  /** Shows the applet in a frame of its own, as a page would, and starts it. */
  public static JFrame open(Applet applet) {
    JFrame frame = new JFrame(applet.getClass().getSimpleName());
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.setStub(new AppletHost(applet.getClass().getProtectionDomain().getCodeSource().getLocation()));
    frame.add(applet);
    frame.setSize(640, 400);
    applet.init();
    applet.start();
    frame.setVisible(true);
    return frame;
  }

  public boolean isActive() { return true; }

  public URL getDocumentBase() { return codeBase; }

  public URL getCodeBase() { return codeBase; }

  public String getParameter(String name) { return null; }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
