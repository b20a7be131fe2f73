/* Stand-in for the simulation framework's drawing panel, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that shows the world from minimumX..maximumX and minimumY..maximumY, drawing its elements
 * in order. The mouse moves a position-enabled element, or the head of a size-enabled one.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private final List<Element> elements = new ArrayList<Element>();
  private Element picked;
  private boolean pickedHead;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) { pick(event.getX(), event.getY()); }

      @Override
      public void mouseDragged(MouseEvent event) { drag(event.getX(), event.getY()); }

      @Override
      public void mouseReleased(MouseEvent event) { picked = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(Element element) { elements.add(element); }

  public double xToPix(double x) { return (x - minimumX) / (maximumX - minimumX) * getWidth(); }
  public double yToPix(double y) { return (maximumY - y) / (maximumY - minimumY) * getHeight(); }
  public double pixToX(int px) { return minimumX + px * (maximumX - minimumX) / getWidth(); }
  public double pixToY(int py) { return maximumY - py * (maximumY - minimumY) / getHeight(); }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.visible) element.draw(this, g2);
    }
    g2.dispose();
  }

  /** Takes the topmost shown element whose head or body is under the pixel and may be moved. */
  private void pick(int px, int py) {
    picked = null;
    for (Element element : elements) {
      if (!element.visible) continue;
      if (element.enabledSize && Math.hypot(px - xToPix(element.x + element.sizeX), py - yToPix(element.y + element.sizeY)) <= 6) {
        picked = element;
        pickedHead = true;
      } else if (element.enabledPosition && element.contains(this, px, py)) {
        picked = element;
        pickedHead = false;
      }
    }
    if (picked != null && !pickedHead) picked.listener.accept("pressAction");
  }

  private void drag(int px, int py) {
    if (picked == null) return;
    if (pickedHead) {
      picked.sizeX = pixToX(px) - picked.x;
      picked.sizeY = pixToY(py) - picked.y;
    } else {
      picked.x = pixToX(px);
      picked.y = pixToY(py);
    }
    picked.listener.accept("dragAction");
    repaint();
  }
}
