/* Stand-in for the simulation framework's two-state button, written for this program from its calls. */
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;

/** A button that follows its variable: while it is true, it shows imageOn and runs actionOn, else imageOff and actionOff. */
public class ControlTwoStateButton extends ControlButton {
  private boolean state;
  private Icon imageOn, imageOff;

  @Override
  protected String actionName() { return state ? "actionOn" : "actionOff"; }

  @Override
  protected void take(String property, Object value) {
    if ("variable".equals(property)) state = toBoolean(value);
    else if ("imageOn".equals(property)) imageOn = icon(value);
    else if ("imageOff".equals(property)) imageOff = icon(value);
    else {
      super.take(property, value);
      return;
    }
    button.setIcon(state ? imageOn : imageOff);
  }
}
