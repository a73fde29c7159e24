/*
 * Stand-in for the Open Source Physics ODE interface (not served by any registry here): a system
 * of first-order equations, its state and the rates of that state.
 */
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
