/* Stand-in for the simulation framework's trace element, written for this program from its calls. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace that adds its point x,y at each update while it is active. */
public class ControlTrace extends ControlElement2D {
  public ControlTrace() { super(new InteractiveTrace()); }

  @Override
  protected void refresh() {
    super.refresh();
    InteractiveTrace trace = (InteractiveTrace) getObject();
    if (trace.active) trace.addPoint(trace.x, trace.y);
  }
}
