/*
 * Stand-in for the Open Source Physics Euler-Richardson solver: the midpoint step. The rate at the
 * state gives a half step; the rate there advances the state by a whole step.
 */
package org.opensourcephysics.numerics;

public class EulerRichardson {
  private final ODE ode;
  private double stepSize;
  private double[] rate, midState;

  public EulerRichardson(ODE ode) { this.ode = ode; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    int n = ode.getState().length;
    rate = new double[n];
    midState = new double[n];
  }

  public void step() {
    double[] state = ode.getState();
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) midState[i] = state[i] + rate[i] * stepSize / 2;
    ode.getRate(midState, rate);
    for (int i = 0; i < state.length; i++) state[i] += rate[i] * stepSize;
  }

  public double getStepSize() { return stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
}
