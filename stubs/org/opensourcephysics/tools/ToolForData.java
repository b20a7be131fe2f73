/* Stand-in for the simulation framework's data tool, written for this program from its calls. */
package org.opensourcephysics.tools;

/** The tool that data is sent to: this program only sets it. */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
