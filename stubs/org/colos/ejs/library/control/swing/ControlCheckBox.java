/* Stand-in for the simulation framework's check box element, written for this program from its calls. */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/** A check box bound to a boolean variable. */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();

  public ControlCheckBox() {
    checkBox.addActionListener(event -> {
      changed("variable", checkBox.isSelected());
      act("action");
    });
  }

  @Override
  public Object getObject() { return checkBox; }

  @Override
  protected void take(String property, Object value) {
    switch (property) {
      case "variable": case "selected": checkBox.setSelected(toBoolean(value)); break;
      case "text": checkBox.setText(value.toString()); break;
      case "enabled": checkBox.setEnabled(toBoolean(value)); break;
      default:
    }
  }
}
