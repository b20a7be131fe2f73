/* Stand-in for the simulation framework's drawing panel element, written for this program from its calls. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** A panel that draws its children, the drawables, in world coordinates. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void take(String property, Object value) { setField(panel, property, value); }

  @Override
  protected void addChild(ControlElement child) { panel.addDrawable((Element) child.getObject()); }

  @Override
  protected void refresh() {
    super.refresh();
    panel.repaint();
  }
}
