/* Stand-in for the simulation framework's trace drawable, written for this program from its calls. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** The last maxpoints points a moving point went through: joined when connected, else dots. */
public class InteractiveTrace extends Element {
  public int maxpoints = 0;
  public boolean active = true, norepeat, connected = true;
  public final List<double[]> points = new ArrayList<double[]>();

  /** Adds the point, unless norepeat is set and it repeats the last one; drops the first while there are more than maxpoints (0: no limit). */
  public void addPoint(double x, double y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (norepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] {x, y});
    while (maxpoints > 0 && points.size() > maxpoints) points.remove(0);
  }

  public void clear() { points.clear(); }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Path2D.Double path = new Path2D.Double();
    g.setColor(lineColor);
    for (double[] point : points) {
      double px = panel.xToPix(point[0]), py = panel.yToPix(point[1]);
      if (!connected) g.fill(new Rectangle2D.Double(px - 1, py - 1, 2, 2));
      else if (path.getCurrentPoint() == null) path.moveTo(px, py);
      else path.lineTo(px, py);
    }
    g.draw(path);
  }
}
