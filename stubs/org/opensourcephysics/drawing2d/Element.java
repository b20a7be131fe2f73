/* Stand-in for the simulation framework's drawables, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

/** Something a DrawingPanel2D draws, at x,y with a size, in world units. */
public abstract class Element {
  public double x, y, sizeX = 1, sizeY = 1;
  public boolean visible = true, enabledPosition, enabledSize;
}
