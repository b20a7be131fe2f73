/* Stand-in for the simulation framework's shape drawable, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

/** An ellipse centred at x,y. */
public class ElementShape extends Element { }
