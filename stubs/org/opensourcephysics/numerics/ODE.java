/* Stand-in for the simulation framework's ODE, written for this program from its calls. */
package org.opensourcephysics.numerics;

/** A system of first-order differential equations that keeps its own state. */
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
