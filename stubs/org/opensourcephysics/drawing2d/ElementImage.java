/* Stand-in for the simulation framework's image drawable, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

/** An image centred at x,y, turned by transformation radians. */
public class ElementImage extends Element {
  public String imageFile;
  public boolean trueSize = true;
  public double scalex = 1, scaley = 1, transformation;
}
