/* Stand-in for the simulation framework's spring drawable, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

/** A spring from x,y by sizeX,sizeY, coiled loops times with the radius given. */
public class ElementSpring extends Element {
  public double radius = 0.1;
  public int loops = 10;
}
