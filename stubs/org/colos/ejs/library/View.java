/* Stand-in for the simulation framework's View, written for this program from its calls. */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** What a Simulation asks of the view that shows its model. */
public interface View {
  /** Sets the elements' fixed properties back to their start values. */
  void reset();
  /** Shows the model's current values. */
  void update();
  /** Reads every variable the user can change into the model. */
  void read();
  /** Reads one variable the user changed into the model. */
  void read(String variable);
  ControlElement getElement(String name);
}
