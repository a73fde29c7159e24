/*
 * Plain stand-in for the simulation library's link to an external application: none is connected,
 * so there are no initial conditions to reset.
 */
package org.colos.ejs.library.external;

public class ExternalApp {
  public void resetIC() { }
}
