/*
 * Checks that the applet starts the run both in a frame from AppletHost and with only a stub, that
 * its reset and initialize reach the model, and that closing the host frame stops the run. Each
 * test gets a fresh applet. closeWindows pauses its model and disposes every Frame so no timer or
 * window carries over. assertShownInTheApplet reads the model's view, so it needs init to have
 * run.
 */
package users.ntnu.fkh.planetmotionanalog_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import host.AppletHost;

/** The applet start, in the stand-in host or in no frame. */
public class planetmotionanalogAppletTest {
  private final planetmotionanalogApplet applet = new planetmotionanalogApplet();

  @After
  public void closeWindows() {
    // _model is still null if a test failed before init, and pausing stops the Swing timer that
    // would go on stepping after the frames are gone.
    if (applet._model != null) applet._model._pause();
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  private planetmotionanalog model() { return (planetmotionanalog) applet._model; }

  private void assertShownInTheApplet() throws Exception {
    planetmotionanalogView view = model()._view;
    assertTrue(SwingUtilities.isDescendingFrom(view.buttonsPanel, applet));
    assertTrue(SwingUtilities.isDescendingFrom(view.drawingPanel2, applet));
    // The panels must sit inside the applet while the frame they were built in stays hidden.
    assertFalse(view.drawingFrame.isVisible());
    Thread.sleep(500);
    // Half a second of timer steps should carry t past 0.1 only if the run started by itself.
    assertTrue(model()._isPlaying() && model().t > 0.1);
  }

  @Test
  public void startsInTheHostsFrame() throws Exception {
    JFrame host = AppletHost.open(applet, false);
    assertSame(host, applet.getParentFrame());
    assertShownInTheApplet();
    planetmotionanalogView view = model()._view;
    view.getElement("drawingFrame").setProperty("visible", "true");
    assertFalse(view.drawingFrame.isVisible());
    BufferedImage picture = planetmotionanalogTest.picture(view.drawingPanel2);
    // Masking with 0xffffff drops the alpha byte that getRGB returns, so only the colour at the
    // panel's centre is compared.
    assertEquals(0x2060c0, picture.getRGB(picture.getWidth() / 2, picture.getHeight() / 2) & 0xffffff);
  }

  @Test
  public void startsInNoFrame() throws Exception {
    AppletHost.setStub(applet);
    applet.init();
    // With a stub but no parent container, the walk up the parents ends at null.
    assertNull(applet.getParentFrame());
    assertShownInTheApplet();
  }

  @Test
  public void resetAndInitializeFromThePage() throws Exception {
    AppletHost.open(applet, false);
    // Everything runs on the event thread, where the timer also fires, so no step can fall between
    // the calls and the checks.
    SwingUtilities.invokeAndWait(() -> {
      model()._pause();
      model().release = true;
      model().xs = 2;
      applet._initialize();
      assertEquals(2, model().x2, 0);
      assertEquals(0, model().t, 0);
      assertFalse(model().release);
      // With xs set to 2 before, reset must bring it back to -7.5 and play again after the pause.
      applet._reset();
      assertEquals(-7.5, model().x, 0);
      assertEquals(-7.5, model().xs, 0);
      assertTrue(model()._isPlaying());
    });
  }

  @Test
  public void closingTheHostStopsTheRun() throws Exception {
    JFrame host = AppletHost.open(applet, false);
    // The host's windowClosing listener calls stop and destroy, and exit is false, so the JVM
    // keeps running.
    SwingUtilities.invokeAndWait(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    planetmotionanalogTest.assertRunStopped(model());
  }
}
