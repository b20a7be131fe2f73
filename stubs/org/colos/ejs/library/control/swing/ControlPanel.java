/* Stand-in for the simulation framework's panel element, written for this program from its calls. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void take(String property, Object value) {
    // Only layout and a lowered etched border take effect in this stub; any other property, such
    // as background or visible, is ignored, unlike the framework's panel, which applies those.
    if ("layout".equals(property)) panel.setLayout(layout(value.toString()));
    else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
  }

  /** A layout written as border, FLOW:alignment,hgap,vgap or GRID:rows,columns,hgap,vgap. */
  static LayoutManager layout(String text) {
    String[] parts = text.split("[:,]");
    if ("FLOW".equalsIgnoreCase(parts[0])) {
      int alignment = "right".equals(parts[1]) ? FlowLayout.RIGHT : "left".equals(parts[1]) ? FlowLayout.LEFT : FlowLayout.CENTER;
      return new FlowLayout(alignment, Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }
    if ("GRID".equalsIgnoreCase(parts[0])) {
      return new GridLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
    }
    return new BorderLayout();
  }
}
