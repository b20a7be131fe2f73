/* Stand-in for the simulation framework's Simulation, written for this program from its calls. */
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Runs a model and keeps its view up to date. While playing, a Swing timer on the event thread
 * steps the model and updates the view FPS times a second.
 */
public abstract class Simulation {
  private static String pathToLibrary;
  public TranslatorUtilClass translatorUtil;
  public VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, playing, loopEnabled = true;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> loop());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** Sets the model and the view back to their start, then plays if autoplay is on. */
  public void reset() {
    model.reset();
    model.initialize();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public String translateString(String key, String defaultText) {
    return translatorUtil.translateString(key, defaultText);
  }

  /** The options that main reads itself are the only ones this program takes. */
  public void processArguments(String[] args) { }

  /** Starts the run once the program is ready, if autoplay is on. */
  public void initEmersion() {
    if (autoplay && !playing) play();
  }

  /** Keeps the loop from stepping while an action changes the model. */
  public void disableLoop() { loopEnabled = false; }
  public void enableLoop() { loopEnabled = true; }

  public boolean isPlaying() { return playing; }
  public boolean isPaused() { return !playing; }

  public void play() {
    if (playing) return;
    playing = true;
    timer.start();
  }

  public void pause() {
    playing = false;
    timer.stop();
  }

  /** Sets the texts of the view for the current language: a subclass sets its own. */
  protected void setViewLocale() { }

  /** The second action of every element: shows what an action or the user changed. */
  public void updateAfterModelAction() { view.update(); }

  /** The listener of every variable: reads what the user changed into the model. */
  public void apply(String variable) { view.read(variable); }

  private void loop() {
    if (!loopEnabled) return;
    for (int i = 0; i < stepsPerDisplay && playing; i++) {
      model.step();
      model.update();
    }
    view.update();
  }
}
