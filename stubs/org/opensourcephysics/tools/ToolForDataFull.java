/* Stand-in for the simulation framework's full data tool: this program only sets it as the tool. */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData { }
