/* Stand-in for the simulation framework's drawable elements, written for this program from its calls. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/** An element whose object is a drawable: each property sets the drawable's field of that name. */
public abstract class ControlElement2D extends ControlElement {
  private final Element element;

  protected ControlElement2D(Element element) { this.element = element; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void take(String property, Object value) { setField(element, property, value); }
}
