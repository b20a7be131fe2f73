/* Stand-in for the simulation framework's runtime settings, written for this program from its calls. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadExportTool = true;

  /** Uses the installed look and feel of that name; decorated windows get their borders from it. */
  public static void setLookAndFeel(boolean decorateFrames, String name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) {
        try {
          UIManager.setLookAndFeel(info.getClassName());
        } catch (Exception exc) {
          exc.printStackTrace();
        }
      }
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateFrames);
    JDialog.setDefaultLookAndFeelDecorated(decorateFrames);
  }
}
