/* Stand-in for the simulation framework's translator, written for this program from its calls. */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }

  /** No translations ship with this program, so the default text comes back. */
  public String translateString(String key, String defaultText) { return defaultText; }
}
