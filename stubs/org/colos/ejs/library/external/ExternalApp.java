/*
 * Stand-in for the simulation framework's link to an external application. No external
 * application is connected in this program, so there is nothing to reset.
 */
package org.colos.ejs.library.external;

public class ExternalApp {
  public void resetIC() { }
}
