/*
 * Plain stand-in for the simulation library's translation utility: no translations ship, so every
 * key keeps its default text.
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }

  public String translateString(String key, String defaultText) { return defaultText; }
}
