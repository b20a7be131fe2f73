/* Stand-in for the simulation framework's drawables, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.function.Consumer;

/** Something a DrawingPanel2D draws, at x,y with a size, in world units. */
public abstract class Element {
  public double x, y, sizeX = 1, sizeY = 1;
  public boolean visible = true, enabledPosition, enabledSize;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;
  /** Told "pressAction" or "dragAction" when the user presses the element or drags it or its size. */
  public Consumer<String> listener;

  public abstract void draw(DrawingPanel2D panel, Graphics2D g);

  /** Whether the pixel lies on the element's body, sizeX by sizeY around x,y. */
  public boolean contains(DrawingPanel2D panel, int px, int py) {
    return Math.abs(panel.pixToX(px) - x) <= Math.abs(sizeX) / 2 && Math.abs(panel.pixToY(py) - y) <= Math.abs(sizeY) / 2;
  }
}
