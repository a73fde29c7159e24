/*
 * Stand-in for the simulation library's Simulation (not served by any registry here), written from
 * its callers: it joins a model and its view and, while playing, runs the model's loop on a Swing
 * timer at the frames per second it is given.
 */
package org.colos.ejs.library;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public class Simulation {
  private static String pathToLibrary;
  public TranslatorUtilClass translatorUtil;
  public VideoUtilClass videoUtil;
  private boolean underEjs, autoplay, loopEnabled = true;
  private URL codebase;
  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(50, e -> {
    if (loopEnabled) step();
  });
  private final JPopupMenu menu = new JPopupMenu();

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int framesPerSecond) { timer.setDelay(1000 / framesPerSecond); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  void play() { timer.start(); }

  void pause() { timer.stop(); }

  /** Keeps the loop from stepping until enableLoop(), so no step falls inside an action. */
  public void disableLoop() { loopEnabled = false; }

  public void enableLoop() { loopEnabled = true; }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    model.update();
    view.update();
  }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    view.reset();
    view.initialize();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    view.update();
  }

  public String translateString(String key, String defaultText) {
    return translatorUtil.translateString(key, defaultText);
  }

  /** Puts an entry on the simulation's menu that opens the page, found through ResourceLoader. */
  public void addDescriptionPage(String title, String file, int width, int height) {
    menu.add(title).addActionListener(e -> {
      try {
        JEditorPane page = new JEditorPane(ResourceLoader.getResource(file));
        page.setEditable(false);
        JFrame window = new JFrame(title);
        window.add(new JScrollPane(page));
        window.setSize(width, height);
        window.setVisible(true);
      } catch (IOException exception) {
        throw new UncheckedIOException(exception);
      }
    });
  }

  /** The simulation's own menu, which the view shows on its drawing panels. */
  public JPopupMenu getPopupMenu() { return menu; }

  /** The options this program takes are read by its main method, so none is left here. */
  public void processArguments(String[] args) { }

  /** Lays out the window content that the applet captured. */
  public void initEmersion() {
    if (model._isApplet()) model._getApplet().validate();
  }

  protected void setViewLocale() { }
}
