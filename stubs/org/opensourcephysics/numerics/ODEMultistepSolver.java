/* Stand-in for the simulation framework's ODE solver: it hands on to an adaptive commons-math3 integrator. */
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;

public class ODEMultistepSolver {
  private final ODE ode;
  private double stepSize = 0.1, tolerance = 1.0e-6;

  public ODEMultistepSolver(ODE ode) { this.ode = ode; }

  public void initialize(double stepSize) { this.stepSize = stepSize; }

  public double getTolerance() { return tolerance; }
  public void setTolerance(double tolerance) { this.tolerance = tolerance; }
  public double getStepSize() { return stepSize; }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  /** Advances the ODE's own state by one step size, in as many inner steps as keep the error under the tolerance. */
  public void step() {
    final double[] state = ode.getState();
    FirstOrderDifferentialEquations equations = new FirstOrderDifferentialEquations() {
      @Override
      public int getDimension() { return state.length; }

      @Override
      public void computeDerivatives(double t, double[] y, double[] yDot) { ode.getRate(y, yDot); }
    };
    new DormandPrince54Integrator(Math.abs(stepSize) * 1.0e-9, Math.abs(stepSize), tolerance, tolerance).integrate(equations, 0, state, stepSize, state);
  }
}
