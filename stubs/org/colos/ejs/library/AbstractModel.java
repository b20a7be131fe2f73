/* Stand-in for the simulation framework's AbstractModel, written for this program from its calls. */
package org.colos.ejs.library;

import org.colos.ejs.library.external.ExternalApp;

/**
 * The model a Simulation runs. The program's model holds the variables and the evolution; these
 * methods let its actions drive the Simulation that runs it.
 */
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
  public boolean _isPlaying() { return getSimulation().isPlaying(); }
  public boolean _isPaused() { return getSimulation().isPaused(); }
  public void _reset() { getSimulation().reset(); }

  /** Brings the model back to its initial state, the run going on as it was, and shows it. */
  public void _initialize() {
    initialize();
    getView().update();
  }

  /** Stops the run for good and lets the model free its memory. */
  public void _onExit() {
    _pause();
    _freeMemory();
  }

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
