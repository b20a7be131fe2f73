/* Stand-in for the simulation framework's window element, written for this program from its calls. */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A window. Closing it runs its onExit action, then ends the program when exit is set. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit, captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        act("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void take(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": frame.getContentPane().setLayout(ControlPanel.layout(value.toString())); break;
      case "visible": frame.setVisible(toBoolean(value) && !captured); break;
      case "exit": exit = toBoolean(value); break;
      case "background": frame.getContentPane().setBackground(toColor(value)); break;
      case "size":
        String[] size = value.toString().split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      default:
    }
  }

  /** Hands the window's contents over to the applet that shows them; the window stays hidden from now on. */
  public Container capture() {
    captured = true;
    frame.setVisible(false);
    Container contents = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return contents;
  }
}
