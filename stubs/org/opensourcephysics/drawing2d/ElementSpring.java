/* Stand-in for the simulation framework's spring drawable, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** A spring from x,y by sizeX,sizeY: a zigzag of the given loops, radius wide. */
public class ElementSpring extends Element {
  public double radius = 0.1;
  public int loops = 10;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double length = Math.hypot(sizeX, sizeY);
    if (length == 0) return;
    Path2D.Double coil = new Path2D.Double();
    coil.moveTo(panel.xToPix(x), panel.yToPix(y));
    for (int i = 1; i <= 2 * loops; i++) {
      double along = (double) i / (2 * loops), across = i == 2 * loops ? 0 : i % 2 == 1 ? radius : -radius;
      coil.lineTo(panel.xToPix(x + along * sizeX - across * sizeY / length), panel.yToPix(y + along * sizeY + across * sizeX / length));
    }
    g.setColor(lineColor);
    g.draw(coil);
  }
}
