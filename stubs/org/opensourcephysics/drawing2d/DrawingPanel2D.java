/* Stand-in for the simulation framework's drawing panel, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** A panel that shows the world from minimumX..maximumX and minimumY..maximumY, drawing its elements in order. */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private final List<Element> elements = new ArrayList<Element>();

  public void addDrawable(Element element) { elements.add(element); }
}
