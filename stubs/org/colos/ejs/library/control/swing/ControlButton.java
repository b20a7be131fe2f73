/* Stand-in for the simulation framework's button element, written for this program from its calls. */
package org.colos.ejs.library.control.swing;

import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A button that runs its action when pressed. */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.setMargin(new Insets(2, 4, 2, 4));
    button.addActionListener(event -> act(actionName()));
  }

  /** The property that holds the action a press runs. */
  protected String actionName() { return "action"; }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void take(String property, Object value) {
    switch (property) {
      case "text": button.setText(value.toString()); break;
      case "image": button.setIcon(icon(value)); break;
      case "enabled": button.setEnabled(toBoolean(value)); break;
      default:
    }
  }

  static Icon icon(Object path) {
    BufferedImage image = ResourceLoader.getImage(path.toString());
    return image == null ? null : new ImageIcon(image);
  }
}
