/*
 * Stand-in for the web page and browser that host the program's applet: no browser here runs
 * applets. It does the host's part and no more.
 */
package host;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JFrame;

import users.ntnu.fkh.planetmotionanalog_pkg.planetmotionanalogApplet;

/** Shows the applet in a frame, with the folder of the built classes as its code base. */
public class AppletHost {
  public static void main(String[] args) {
    open(new planetmotionanalogApplet(), true);
  }

  /** Puts the applet in a frame and starts it; closing the frame stops and destroys it, then ends the program if exit is set. */
  public static JFrame open(final JApplet applet, final boolean exit) {
    setStub(applet);
    final JFrame frame = new JFrame("Applet");
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        if (exit) System.exit(0);
      }
    });
    frame.add(applet);
    frame.setSize(865, 483);
    applet.init();
    applet.start();
    frame.setVisible(true);
    return frame;
  }

  /** Gives the applet the folder of the built classes as its code base. */
  public static void setStub(JApplet applet) {
    final URL codeBase = AppletHost.class.getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      @Override
      public boolean isActive() { return true; }

      @Override
      public URL getDocumentBase() { return codeBase; }

      @Override
      public URL getCodeBase() { return codeBase; }

      @Override
      public String getParameter(String name) { return null; }

      @Override
      public AppletContext getAppletContext() { return null; }

      @Override
      public void appletResize(int width, int height) { }
    });
  }
}
