/*
 * Plain stand-in for the Open Source Physics data tool: it keeps the tool the program chooses; no
 * data tool ships.
 */
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData chosen) { tool = chosen; }
}
