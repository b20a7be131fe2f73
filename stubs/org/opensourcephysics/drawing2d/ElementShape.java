/* Stand-in for the simulation framework's shape drawable, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

/** An ellipse sizeX by sizeY, centred at x,y. */
public class ElementShape extends Element {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(y + sizeY / 2);
    g.setColor(fillColor);
    g.fill(new Ellipse2D.Double(left, top, panel.xToPix(x + sizeX / 2) - left, panel.yToPix(y - sizeY / 2) - top));
  }
}
