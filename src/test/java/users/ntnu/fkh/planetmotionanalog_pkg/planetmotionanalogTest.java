/*
 * Builds the model as main does, with its window shown and the run playing, and checks the layout,
 * buttons and check boxes, the two bodies' physics, what the panels draw, and mouse drags. Helpers
 * send clicks, mouse events and painting through invokeAndWait. Each action then ends on the event
 * thread, where the simulation's timer also steps, before the test reads the model. started keeps
 * the model in a field so closeWindows can pause it and dispose the frames after each test.
 * picture and assertRunStopped are shared with the applet test.
 */
package users.ntnu.fkh.planetmotionanalog_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/** The jobs of the program's window, through the model as main builds it. */
public class planetmotionanalogTest {
  private planetmotionanalog model;

  @After
  public void closeWindows() throws Exception {
    // Pausing on the event thread stops the timer before the frames it updates are disposed.
    if (model != null) onEdt(() -> model._pause());
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  private static void onEdt(Runnable runnable) throws Exception { SwingUtilities.invokeAndWait(runnable); }

  private static void click(AbstractButton button) throws Exception { onEdt(button::doClick); }

  private static void mouse(DrawingPanel2D panel, int id, double x, double y) throws Exception {
    // The panel's own scale turns model coordinates into pixels, so a press at a body's x and y
    // lands on that body wherever the panel sits.
    onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, id, 0, 0, (int) panel.xToPix(x), (int) panel.yToPix(y), 1, false)));
  }

  private static void drag(DrawingPanel2D panel, double fromX, double fromY, double toX, double toY) throws Exception {
    mouse(panel, MouseEvent.MOUSE_PRESSED, fromX, fromY);
    mouse(panel, MouseEvent.MOUSE_DRAGGED, toX, toY);
    mouse(panel, MouseEvent.MOUSE_RELEASED, toX, toY);
  }

  private static int iconColour(AbstractButton button) {
    // Reads the icon's top-left pixel, which needs the icon to be an ImageIcon over a
    // BufferedImage.
    return ((BufferedImage) ((ImageIcon) button.getIcon()).getImage()).getRGB(0, 0);
  }

  static BufferedImage picture(JComponent panel) throws Exception {
    // The panel must already be laid out, as a zero width or height makes the BufferedImage
    // constructor throw.
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> panel.paint(image.getGraphics()));
    return image;
  }

  private static int colour(BufferedImage image, DrawingPanel2D panel, double x, double y) {
    // The pixel under a model point in the panel's scale, with the alpha byte dropped.
    return image.getRGB((int) panel.xToPix(x), (int) panel.yToPix(y)) & 0xffffff;
  }

  /** The run is paused and the model has let its solver go, as _onExit leaves them. */
  static void assertRunStopped(planetmotionanalog model) throws Exception {
    assertTrue(model._isPaused());
    // The field is private and is read by reflection, so renaming it makes getDeclaredField throw
    // NoSuchFieldException.
    Field solver = planetmotionanalog.class.getDeclaredField("_ODEi_evolution1");
    solver.setAccessible(true);
    assertNull(solver.get(model));
  }

  private planetmotionanalog started() {
    return model = new planetmotionanalog(new String[0]);
  }

  private static double energy(double x, double y, double vx, double vy, planetmotionanalog m) {
    // Kinetic energy m(vx² + vy²)/2 minus GMm/r, where r is the distance from the origin.
    return m.m * (vx * vx + vy * vy) / 2 - m.GMm / Math.hypot(x, y);
  }

  @Test
  public void startShowsTheWindowAndRuns() throws Exception {
    planetmotionanalogView view = started()._view;
    JFrame frame = (JFrame) view.drawingFrame;
    assertEquals("Frame", frame.getTitle());
    assertEquals(865, frame.getWidth());
    assertEquals(483, frame.getHeight());
    assertTrue(frame.isShowing());
    String[] texts = {"init", "earth disappear and release ball", "earth dispappear", "release ball", "show velocity", "show trace"};
    Component[] bar = view.buttonsPanel.getComponents();
    assertEquals(view.resetButton, bar[0]);
    assertEquals(view.playPauseButton, bar[2]);
    // bar[0] is reset, bar[1] init and bar[2] play/pause, so text 0 maps to bar[1] and text i to
    // bar[i + 2]: "earth dispappear", i = 2, is bar[4].
    for (int i = 0; i < texts.length; i++) assertEquals(texts[i], ((AbstractButton) bar[i < 1 ? 1 : i + 2]).getText());
    assertTrue(view.drawingPanel2.getX() + view.drawingPanel2.getWidth() <= view.drawingPanel.getX());
    assertEquals(view.drawingPanel2.getY(), view.drawingPanel.getY());
    assertTrue(model._isPlaying());
    Thread.sleep(2000);
    // Two seconds of wall time must give t between 1.0 and 2.6, which bounds the time step and the
    // frame rate together.
    assertTrue("t = " + model.t, model.t > 1.0 && model.t < 2.6);
  }

  @Test
  public void mainTakesTheLookAndFeelAndScreen() throws Exception {
    System.setProperty("screen", "0");
    planetmotionanalog.main(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    for (Frame frame : Frame.getFrames()) {
      if ("Frame".equals(frame.getTitle())) {
        // Screen 0 always exists, so main must put the frame at that screen's top-left corner.
        assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0].getDefaultConfiguration().getBounds().getLocation(), frame.getLocation());
      }
    }
    // Puts back the cross-platform look and feel so later tests in the same JVM do not inherit
    // Nimbus.
    UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
  }

  @Test
  public void playPauseFollowsTheRun() throws Exception {
    planetmotionanalogView view = started()._view;
    Thread.sleep(300);
    int pauseColour = iconColour(view.playPauseButton);
    click(view.playPauseButton);
    assertTrue(model._isPaused());
    double t = model.t;
    Thread.sleep(300);
    // t must not move at all while paused, hence the zero tolerance.
    assertEquals(t, model.t, 0);
    assertNotEquals(pauseColour, iconColour(view.playPauseButton));
    click(view.playPauseButton);
    assertTrue(model._isPlaying());
    assertEquals(pauseColour, iconColour(view.playPauseButton));
  }

  @Test
  public void resetSetsEveryVariableBack() throws Exception {
    planetmotionanalogView view = started()._view;
    Thread.sleep(500);
    click(view.checkBoxshowv);
    click(view.button);
    click(view.playPauseButton);
    // GMm has no control in the view, so this shows reset restores values only the model holds.
    model.GMm = 1;
    planetmotionanalog fresh = new planetmotionanalog();
    onEdt(() -> {
      // Clicking and comparing in one event-thread task keeps the timer from stepping between the
      // reset and the comparison of every public primitive field with the fresh model's.
      view.resetButton.doClick();
      try {
        for (Field field : planetmotionanalog.class.getFields()) {
          if (field.getType().isPrimitive()) assertEquals(field.getName(), field.get(fresh), field.get(model));
        }
      } catch (IllegalAccessException exc) {
        throw new AssertionError(exc);
      }
      assertTrue(view.trace.points.isEmpty() && view.trace2.points.isEmpty());
      assertTrue(model._isPlaying());
    });
    fresh._onExit();
  }

  @Test
  public void initRestoresTheSavedStart() throws Exception {
    planetmotionanalogView view = started()._view;
    Thread.sleep(500);
    // init is off while the run plays and turns on once it is paused.
    assertFalse(view.buttoninit.isEnabled());
    click(view.playPauseButton);
    assertTrue(view.buttoninit.isEnabled() && !view.trace.points.isEmpty());
    model.xs = 5;
    model.vys = 3;
    // init must copy the saved start into both bodies: xs = 5 gives x = x2 = 5, and vys = 3 gives
    // vy = vy2 = 3.
    click(view.buttoninit);
    assertEquals(0, model.t, 0);
    assertEquals(5, model.x, 0);
    assertEquals(5, model.x2, 0);
    assertEquals(0, model.y2, 0);
    assertEquals(3, model.vy, 0);
    assertEquals(3, model.vy2, 0);
    assertTrue(view.trace.points.isEmpty() && view.trace2.points.isEmpty());
  }

  @Test
  public void bothBodiesOrbitInStepKeepingTheEnergy() {
    // No timer runs here, so the test calls step itself and the results do not depend on timing.
    model = new planetmotionanalog();
    double e0 = energy(model.x, model.y, model.vx, model.vy, model);
    double r0 = Math.hypot(model.x, model.y);
    int xCrossings = 0;
    model.step();
    assertTrue("pulled toward the centre", model.vx > 0);
    // 1 + 170 steps reach t = 8.55, which is a step of 0.05 each (8.55 / 171).
    for (int i = 0; i < 170; i++) {
      double x = model.x;
      model.step();
      // A sign change of x between two steps is one crossing of the y axis, and two make one turn.
      if (x * model.x < 0) xCrossings++;
      // While neither body is released, the second body moves exactly with the first.
      assertEquals(model.x, model.x2, 0);
      assertEquals(model.vy, model.vy2, 0);
    }
    assertEquals(8.55, model.t, 1e-9);
    assertEquals("once around the centre", 2, xCrossings);
    // Relative energy drift must stay under 0.1%, and the radius within 1 of its start.
    assertEquals(0, (energy(model.x, model.y, model.vx, model.vy, model) - e0) / e0, 0.001);
    assertEquals(r0, Math.hypot(model.x, model.y), 1.0);
  }

  @Test
  public void releasedBallFliesOffAndPausesOutsideTheBox() throws Exception {
    planetmotionanalogView view = started()._view;
    Thread.sleep(300);
    click(view.buttonfree);
    // Once the ball is released it keeps this velocity, so vx and vy must not change afterwards.
    double vx = model.vx, vy = model.vy;
    assertFalse(view.buttonfree.isEnabled() || view.button.isEnabled() || view.spring.visible);
    assertTrue(view.buttonfree2.isEnabled());
    // Waits up to 6 s for the ball to leave the box of ±10, where the run pauses.
    for (int i = 0; i < 60 && model._isPlaying(); i++) Thread.sleep(100);
    assertTrue(model._isPaused());
    assertTrue(Math.abs(model.x) > 10 || Math.abs(model.y) > 10);
    assertEquals(vx, model.vx, 0);
    assertEquals(vy, model.vy, 0);
    // The moon is still bound, so its vy has moved away from the ball's.
    assertNotEquals(model.vy, model.vy2, 1e-6);
    assertTrue(Math.hypot(model.x2, model.y2) < 10);
  }

  @Test
  public void earthDisappearsAndTheMoonFliesOff() throws Exception {
    planetmotionanalogView view = started()._view;
    Thread.sleep(300);
    click(view.buttonfree2);
    double vx2 = model.vx2, vy2 = model.vy2;
    assertFalse(view.buttonfree2.isEnabled() || view.button.isEnabled() || view.imageearth.visible);
    Thread.sleep(3000);
    assertTrue(model._isPlaying());
    assertEquals(vx2, model.vx2, 0);
    assertEquals(vy2, model.vy2, 0);
    // The moon is out beyond |x2| + |y2| > 10, yet the run still plays while the ball stays
    // inside.
    assertTrue(Math.hypot(model.x, model.y) < 10 && Math.abs(model.x2) + Math.abs(model.y2) > 10);
  }

  @Test
  public void bothReleasedAtOnce() throws Exception {
    planetmotionanalogView view = started()._view;
    click(view.button);
    assertTrue(model.release && model.release2);
    assertFalse(view.button.isEnabled() || view.buttonfree.isEnabled() || view.buttonfree2.isEnabled() || view.imageearth.visible);
  }

  @Test
  public void checkBoxesShowVelocityAndTrace() throws Exception {
    planetmotionanalogView view = started()._view;
    Thread.sleep(300);
    assertFalse(view.arrowV.visible || view.arrowv2.visible);
    assertTrue(view.checkBoxshowv.isEnabled());
    click(view.checkBoxshowv);
    assertTrue(model.showv && view.arrowV.visible && view.arrowv2.visible);
    click(view.checkBoxshowtrace);
    // Trace starts shown, so one click hides both traces.
    assertFalse(model.showtrace || view.trace.visible || view.trace2.visible);
    click(view.playPauseButton);
    // The velocity box can be used only while the run is paused.
    assertFalse(view.checkBoxshowv.isEnabled());
  }

  @Test
  public void closingTheWindowStopsTheRun() throws Exception {
    planetmotionanalogView view = started()._view;
    // With exit false, closing the window does not end the test's JVM.
    view.getElement("drawingFrame").setProperty("exit", "false");
    onEdt(() -> ((JFrame) view.drawingFrame).dispatchEvent(new WindowEvent((JFrame) view.drawingFrame, WindowEvent.WINDOW_CLOSING)));
    assertRunStopped(model);
  }

  @Test
  public void panelsDrawTheShownBodies() throws Exception {
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    planetmotionanalogView view = started()._view;
    Thread.sleep(300);
    click(view.playPauseButton);
    DrawingPanel2D moonPanel = view.drawingPanel2, ballPanel = view.drawingPanel;
    assertEquals(-10, moonPanel.minimumX, 0);
    assertEquals(10, ballPanel.maximumY, 0);
    BufferedImage moonPicture = picture(moonPanel), ballPicture = picture(ballPanel);
    int earth = moonPicture.getRGB(moonPanel.getWidth() / 2, moonPanel.getHeight() / 2) & 0xffffff;
    assertEquals(0x2060c0, earth);
    // Scaling by 1 + 0.3/r moves a point 0.3 outward from the origin: for r = 7.5 the factor is
    // 1.04, so x = -7.5 becomes -7.8.
    double outside = 1 + 0.3 / Math.hypot(model.x, model.y); // off the trace and the spring through the centres
    assertEquals(0xa0a0a0, colour(moonPicture, moonPanel, model.x2 * outside, model.y2 * outside));
    // 0.96 of the velocity vector lands just short of the arrow's tip.
    assertEquals(0xff0000, colour(moonPicture, moonPanel, model.x2 + 0.96 * model.vx2, model.y2 + 0.96 * model.vy2));
    assertEquals(0x0000ff, colour(ballPicture, ballPanel, model.x * outside, model.y * outside));
    assertEquals(0xff0000, colour(ballPicture, ballPanel, model.x + 0.96 * model.vx, model.y + 0.96 * model.vy));
    assertEquals(0xe0a070, colour(ballPicture, ballPanel, 0.5, -0.25));
    click(view.button);
    // Once both bodies are released the centre shows white.
    assertEquals(0xffffff, picture(moonPanel).getRGB(moonPanel.getWidth() / 2, moonPanel.getHeight() / 2) & 0xffffff);
  }

  @Test
  public void tracesKeepAtMostNptPointsAndNoRepeats() throws Exception {
    planetmotionanalogView view = started()._view;
    // With npt at 5, the second trace must hold exactly 5 points after a second of running.
    model.npt = 5;
    Thread.sleep(1000);
    assertEquals(5, view.trace2.points.size());
    assertTrue(view.trace.connected);
    click(view.playPauseButton);
    // The trace is drawn connected only while playing.
    assertFalse(view.trace.connected);
    // With no gravity and no velocity the ball stays put, so the first point must stay the same
    // array, with no repeat point added and nothing shifted out.
    model.GMm = 0;
    model.vx = 0;
    model.vy = 0;
    double[] first = view.trace.points.get(0);
    click(view.playPauseButton);
    Thread.sleep(500);
    assertEquals(first, view.trace.points.get(0));
  }

  @Test
  public void draggingTheMoonWhilePausedBringsTheBall() throws Exception {
    planetmotionanalogView view = started()._view;
    Thread.sleep(300);
    click(view.playPauseButton);
    // Dragging the moon while paused moves the ball with it: x follows x2, ys follows y2 and vxs
    // takes vx2.
    drag(view.drawingPanel2, model.x2, model.y2, 3, 4);
    assertEquals(3, model.x2, 0.1);
    assertEquals(4, model.y2, 0.1);
    assertEquals(model.x2, model.x, 0);
    assertEquals(model.y2, model.ys, 0);
    assertEquals(model.vx2, model.vxs, 0);
  }

  @Test
  public void theBallIsPressedAndDraggedOnlyWhilePaused() throws Exception {
    planetmotionanalogView view = started()._view;
    Thread.sleep(300);
    drag(view.drawingPanel, model.x, model.y, 3, 4);
    // While playing, the drag must leave the ball more than 1 away from (3, 4).
    assertTrue(Math.hypot(model.x - 3, model.y - 4) > 1);
    click(view.playPauseButton);
    // x2 is moved away so the press can show it copies x into both x2 and xs.
    model.x2 = 1;
    mouse(view.drawingPanel, MouseEvent.MOUSE_PRESSED, model.x, model.y);
    assertEquals(model.x, model.x2, 0);
    assertEquals(model.x, model.xs, 0);
    mouse(view.drawingPanel, MouseEvent.MOUSE_DRAGGED, 3, 4);
    assertEquals(3, model.x, 0.1);
    assertEquals(4, model.y, 0.1);
  }

  @Test
  public void draggingAnArrowHeadSetsTheVelocity() throws Exception {
    planetmotionanalogView view = started()._view;
    Thread.sleep(300);
    click(view.playPauseButton);
    // Dragging the arrow head from position plus velocity to position plus (2, 1) sets the
    // velocity to (2, 1), within 0.1 for pixel rounding.
    drag(view.drawingPanel, model.x + model.vx, model.y + model.vy, model.x + 2, model.y + 1);
    assertEquals(2, model.vx, 0.1);
    assertEquals(1, model.vy, 0.1);
  }
}
