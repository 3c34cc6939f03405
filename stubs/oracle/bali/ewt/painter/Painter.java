// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.ewt.painter;

import java.awt.Graphics;

/** Draws one cell's value into a width by height area at the origin of the graphics. */
public interface Painter {
    void paint(Graphics g, Object value, int width, int height);
}
