/* Stand-in for the simulation framework's arrow drawable, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

/** An arrow from x,y by sizeX,sizeY. */
public class ElementArrow extends Element {
  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizeX), y1 = panel.yToPix(y + sizeY);
    double angle = Math.atan2(y1 - y0, x1 - x0);
    Path2D.Double head = new Path2D.Double();
    head.moveTo(x1, y1);
    head.lineTo(x1 - 10 * Math.cos(angle - 0.4), y1 - 10 * Math.sin(angle - 0.4));
    head.lineTo(x1 - 10 * Math.cos(angle + 0.4), y1 - 10 * Math.sin(angle + 0.4));
    head.closePath();
    g.setColor(lineColor);
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    g.setColor(fillColor);
    g.fill(head);
  }
}
