/*
 * Stand-in for the simulation library's AbstractModel (not served by any registry here), written
 * from the calls of the model that extends it: a model plays, pauses, resets, initializes and ends
 * through its Simulation.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.external.ExternalApp;

public abstract class AbstractModel {
  public String[] __theArguments;
  public LauncherApplet __theApplet;
  public ExternalApp _external = new ExternalApp();

  public abstract View getView();

  public abstract Simulation getSimulation();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public void _play() { getSimulation().play(); }

  public void _pause() { getSimulation().pause(); }

  public void _reset() { getSimulation().reset(); }

  public void _initialize() { getSimulation().initialize(); }

  /** Stops the loop and frees the model. */
  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
  }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }
}
