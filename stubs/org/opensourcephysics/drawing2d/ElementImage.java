/* Stand-in for the simulation framework's image drawable, written for this program from its calls. */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.opensourcephysics.tools.ResourceLoader;

/** An image centred at x,y, turned by transformation radians: its own size in pixels, or sizeX by sizeY scaled. */
public class ElementImage extends Element {
  public String imageFile;
  public boolean trueSize;
  public double scalex = 1, scaley = 1, transformation;
  private String loaded;
  private BufferedImage image;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (imageFile != null && !imageFile.equals(loaded)) {
      image = ResourceLoader.getImage(imageFile);
      loaded = imageFile;
    }
    if (image == null) return;
    double width = trueSize ? image.getWidth() : Math.abs(panel.xToPix(sizeX * scalex) - panel.xToPix(0));
    double height = trueSize ? image.getHeight() : Math.abs(panel.yToPix(sizeY * scaley) - panel.yToPix(0));
    Graphics2D turned = (Graphics2D) g.create();
    turned.translate(panel.xToPix(x), panel.yToPix(y));
    turned.rotate(-transformation);
    turned.drawImage(image, (int) (-width / 2), (int) (-height / 2), (int) width, (int) height, null);
    turned.dispose();
  }
}
