/* Stand-in for the simulation framework's image element, written for this program from its calls. */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementImage;

public class ControlImage2D extends ControlElement2D {
  public ControlImage2D() { super(new ElementImage()); }
}
