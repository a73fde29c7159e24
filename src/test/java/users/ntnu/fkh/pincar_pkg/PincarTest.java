/*
 * Tests drive the pincar simulation through its Swing view and check the model fields that each
 * control and each stage of the jump should change. Buttons are clicked on the event dispatch
 * thread, and waitFor polls for changes made by the simulation's timer loop. Several tests call
 * model methods directly to trace one step or one jump stage without the loop. Other tests cover
 * the intro page opened from the drawing panel's menu, the applet run inside AppletHost, and a
 * separate JVM that checks a window close ends the program.
 */
package users.ntnu.fkh.pincar_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import host.AppletHost;

class PincarTest {
  /**
   * JUnit Jupiter makes a new instance for each test, so each test gets its own model and view,
   * built from empty arguments.
   */
  private final pincar model = new pincar(new String[0]);
  private final pincarView view = model._view;

  /**
   * invokeAndWait blocks until the action has run on the event dispatch thread, so the asserts
   * that follow see its effects.
   */
  static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Polls at most 200 times, 50 ms apart, which is about ten seconds; the final assert fails the
    // test if the condition never became true.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  /**
   * Expects a TitledBorder; any other border throws ClassCastException.
   */
  static String border(javax.swing.JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  @Test
  void startShowsFrameWithModelValues() {
    assertTrue(view.Frame.isShowing());
    assertEquals("Frame", ((JFrame) view.Frame).getTitle());
    assertEquals(new java.awt.Rectangle(6, 21, 614, 342), view.Frame.getBounds());
    assertEquals("Vi=20.0", border(view.Vxi));
    assertEquals(model.xmin + model.size32 * (model.cs - model.sc), view.car.x, 1e-9);
    assertEquals(model.y2, view.Particle.y, 1e-9);
    assertTrue(view.base.ys == model.Y && view.base.ys[1] == model.yp);
    assertEquals("play", view.playpause.getText());
    assertFalse(view.jump.isEnabled());
  }

  @Test
  void playMovesCarDownAndPauseStopsIt() throws Exception {
    double start = model.x;
    onEdt(view.playpause::doClick);
    assertEquals("pause", view.playpause.getText());
    assertTrue(view.jump.isEnabled() && !view.Vxi.isEnabled() && !view.reset.isEnabled());
    // At each view update the trace adds a point, so more than three points means several loop
    // steps have run.
    waitFor(() -> model.x > start + 5 && view.Trace1.getNumberOfPoints() > 3);
    onEdt(view.playpause::doClick);
    double stopped = model.x;
    // Waits long enough for a running loop to have moved x, so an unchanged x shows the pause took
    // effect.
    Thread.sleep(200);
    assertEquals(stopped, model.x);
    assertEquals("play", view.playpause.getText());
    assertTrue(view.reset.isEnabled() && !view.jump.isEnabled());
  }

  @Test
  void jumpLaunchesBallThatLandsBackOnCar() throws Exception {
    onEdt(view.playpause::doClick);
    onEdt(view.jump::doClick);
    // Stage 2 comes first, while the ball is in flight, and stage 0 follows once it is back on the
    // car.
    waitFor(() -> model.stage == 2);
    waitFor(() -> model.stage == 0);
    onEdt(view.playpause::doClick);
    assertEquals(model.vx, model.vx2, 1e-9);
    assertEquals(model.vy, model.vy2, 1e-9);
  }

  @Test
  void springStagesOfTheJump() {
    // Sets the stage directly, without running the loop.
    model.stage = 1;
    // At height 15 the spring acceleration is k*(hmax - 15)/m, and getAy adds 50*cs to gy.
    assertEquals(model.k * (model.hmax - 15) / model.m, model.springA(15), 1e-9);
    assertEquals(model.gy + 50 * model.cs, model.getAy(15), 1e-9);
    // This call at hmax returns 0 and also moves the stage to 2, which the next assert needs.
    assertEquals(0, model.springA(model.hmax));
    assertEquals(2, model.stage);
    assertEquals(0, model.getAx(model.hmax));
    assertEquals(-model.g, model.getAy(model.hmax));
    model.vh = 3;
    // Keeps the ball size*cs + 1 above the car, so update leaves the ball flying and only sets vh
    // to 0.
    model.y2 = model.y + model.size * model.cs + 1;
    model.update();
    assertEquals(2, model.stage);
    assertEquals(0, model.vh);
    // With the ball at the car's height, update lands it: stage returns to 0 and vx2 takes the
    // car's vx.
    model.y2 = model.y;
    model.update();
    assertEquals(0, model.stage);
    assertEquals(model.vx, model.vx2);
  }

  @Test
  void runPausesItselfPastRightEdge() throws Exception {
    // Both steps run in one EDT task, so no timer step runs before the click; a single step then
    // moves x past xmax.
    onEdt(() -> {
      model.x = model.xmax - 0.01;
      view.playpause.doClick();
    });
    // The reset button is enabled only after the run pauses itself.
    waitFor(() -> view.reset.isEnabled());
    assertTrue(model._simulation.isPaused() && model.x > model.xmax);
  }

  @Test
  void resetRestoresInitialValues() throws Exception {
    onEdt(view.playpause::doClick);
    waitFor(() -> model.t > 0.3);
    onEdt(() -> {
      view.playpause.doClick();
      view.showa.doClick();
      view.Vxi.setValue(900);
      view.reset.doClick();
    });
    assertEquals(0, model.t);
    assertEquals(20, model.v0);
    assertEquals("Vi=20.0", border(view.Vxi));
    assertFalse(view.showa.isSelected() || view.Acar.visible);
    // Simulation.reset calls view.initialize, which clears the trace, and then view.update, which
    // adds one point.
    assertEquals(1, view.Trace1.getNumberOfPoints());
  }

  @Test
  void initializeReplacesCarWithSliderValues() throws Exception {
    onEdt(view.playpause::doClick);
    waitFor(() -> model.t > 0.3);
    onEdt(() -> {
      view.playpause.doClick();
      model.v0 = 30;
      view.initialize.doClick();
    });
    assertEquals(model.xmin + model.size32 * (model.cs - model.sc), model.x, 1e-9);
    assertEquals(30 * model.cs, model.vx, 1e-9);
    assertEquals(1, view.Trace1.getNumberOfPoints());
    double x = model.x, vx = model.vx;
    onEdt(model::step);
    // One step follows constant acceleration: x + vx*dt + gx*dt²/2.
    assertEquals(x + vx * model.dt + model.gx * model.dt * model.dt / 2, model.x, 1e-12);
  }

  @Test
  void viSliderSetsLaunchSpeed() throws Exception {
    // Slider position 600 gives v0 = 30, and vx becomes 30*cs.
    onEdt(() -> view.Vxi.setValue(600));
    assertEquals(30, model.v0, 1e-9);
    assertEquals(30 * model.cs, model.vx, 1e-9);
    assertEquals("Vi=30.0", border(view.Vxi));
  }

  @Test
  void ypSliderMovesTrackAndCar() throws Exception {
    double carY = view.car.y;
    onEdt(() -> view.yp.setValue(1000));
    assertEquals(70, model.yp, 1e-9);
    assertEquals(70, view.base.ys[1], 1e-9);
    assertTrue(view.car.y > carY + 50);
  }

  @Test
  void kSliderSetsSpringConstant() throws Exception {
    onEdt(() -> view.Sliderk.setValue(1000));
    assertEquals(15, model.k, 1e-9);
  }

  @Test
  void checkBoxesShowAndHideArrows() throws Exception {
    assertFalse(view.Acar.visible || view.Ap.visible);
    onEdt(view.showa::doClick);
    onEdt(view.showv::doClick);
    assertTrue(view.Acar.visible && view.Ap.visible);
    assertFalse(view.Vcar.visible || view.Vpx.visible || view.Vpy.visible);
  }

  @Test
  void localeZhTwRelabelsAndOtherLocalesChangeNothing() throws Exception {
    model.locale("en");
    assertEquals("play", view.playpause.getText());
    model.locale("zh_tw");
    assertEquals("播放", view.playpause.getText());
    assertEquals("彈跳", view.jump.getText());
    assertEquals("顯示", view.show.getText());
    assertEquals("初速度=20.0", border(view.Vxi));
    // The pause label also uses the new locale; the second click pauses again so the loop stops.
    onEdt(view.playpause::doClick);
    assertEquals("暫停", view.playpause.getText());
    onEdt(view.playpause::doClick);
  }

  @Test
  void introPageOpensFromTheSimulationMenu() throws Exception {
    // Keeps the frames open before main runs, since the model built for this test has already
    // opened a frame titled "Frame".
    List<Frame> before = Arrays.asList(Frame.getFrames());
    pincar.main(new String[0]);
    JFrame frame = (JFrame) Arrays.stream(Frame.getFrames())
        .filter(f -> !before.contains(f) && "Frame".equals(f.getTitle())).findFirst().get();
    DrawingPanel2D panel = (DrawingPanel2D) ((BorderLayout) frame.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
    // addElementsMenuEntries puts the simulation's menu on each DrawingPanel2D; its first item is
    // the intro page entry.
    JMenuItem entry = (JMenuItem) panel.getComponentPopupMenu().getComponent(0);
    assertEquals("Intro Page", entry.getText());
    onEdt(entry::doClick);
    JFrame page = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> "Intro Page".equals(f.getTitle())).findFirst().get();
    assertEquals(new java.awt.Dimension(563, 392), page.getSize());
    JEditorPane text = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
    // The page text can arrive after the window opens, so it is polled.
    waitFor(() -> text.getText().contains("lands back"));
  }

  @Test
  void appletHostRunsTheSimulationInsideTheApplet() throws Exception {
    pincarApplet applet = new pincarApplet();
    JFrame host = AppletHost.open(applet);
    pincar hosted = (pincar) applet._model;
    // The drawing panel now sits in the applet, and the model's own frame stays hidden.
    assertTrue(SwingUtilities.isDescendingFrom(hosted._view.DrawingPanel, applet));
    assertFalse(hosted._view.Frame.isShowing());
    onEdt(hosted._view.playpause::doClick);
    waitFor(() -> hosted.t > 0.2);
    // Simulation.reset pauses first and sets t back to 0, so the button shows "play" again.
    applet._reset();
    assertEquals(0, hosted.t);
    assertEquals("play", hosted._view.playpause.getText());
    // Plays again so that closing the host must stop the loop: the host's windowClosing calls stop
    // and then destroy.
    onEdt(hosted._view.playpause::doClick);
    onEdt(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertTrue(hosted._simulation.isPaused());
    assertNull(hosted.X);
  }

  @Test
  void closingTheWindowEndsTheProgramInTheChosenLook() throws Exception {
    // Runs in its own JVM so that the program ending does not end the test runner; the look and
    // feel is passed as a program argument.
    Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        Closer.class.getName(), "-_lookAndFeel", NimbusLookAndFeel.class.getName()).redirectErrorStream(true).start();
    assertTrue(process.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
    String output = new String(process.getInputStream().readAllBytes());
    // Exit value 3 means Closer's own exit ran, so the program did not end when its window closed.
    assertEquals(0, process.exitValue(), output);
    // Closer prints the active look and feel's name, which shows the argument took effect.
    assertTrue(output.contains("Nimbus"), output);
  }

  /** Starts the program as a user does, then closes its window; exits 3 if the program goes on. */
  public static class Closer {
    public static void main(String[] args) throws Exception {
      pincar.main(args);
      System.out.println(UIManager.getLookAndFeel().getName());
      // Sends a closing event to each showing frame on the EDT, as a user's click on the close box
      // would.
      for (Frame frame : Frame.getFrames())
        if (frame.isShowing()) onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
      // The program is given five seconds to end on its own before exit value 3 marks the failure.
      Thread.sleep(5000);
      System.exit(3);
    }
  }
}
