/*
 * Plain stand-in for the Open Source Physics full data tool: no data tool ships.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData { }
