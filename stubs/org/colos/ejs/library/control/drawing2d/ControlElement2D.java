/* Stand-in for the simulation framework's drawable elements, written for this program from its calls. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * An element whose object is a drawable: each property sets the drawable's field of that name.
 * When the user moves the drawable, its bound variables take the new values before its action runs.
 */
public abstract class ControlElement2D extends ControlElement {
  private final Element element;

  protected ControlElement2D(final Element element) {
    this.element = element;
    element.listener = action -> {
      changed("x", element.x);
      changed("y", element.y);
      changed("sizeX", element.sizeX);
      changed("sizeY", element.sizeY);
      act(action);
    };
  }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void take(String property, Object value) { setField(element, property, value); }
}
