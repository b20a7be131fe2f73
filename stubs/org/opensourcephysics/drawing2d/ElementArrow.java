/* Stand-in for the simulation framework's arrow drawable, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;

/** An arrow from x,y by sizeX,sizeY. */
public class ElementArrow extends Element {
  public Color lineColor = Color.BLACK, fillColor = Color.BLACK;
}
