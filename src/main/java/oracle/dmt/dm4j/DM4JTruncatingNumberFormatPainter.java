package oracle.dmt.dm4j;

import java.awt.FontMetrics;
import java.awt.Graphics;

import oracle.bali.ewt.painter.Painter;

/**
 * Paints a number in its format, right-aligned; text that does not fit the cell is cut and
 * ends with "...". A value that is not a number is painted as its text.
 */
public class DM4JTruncatingNumberFormatPainter implements Painter
{
    private static final String ELLIPSIS = "...";
    private static final int MARGIN = 2;

    private DM4JNumericFormat _format;

    public DM4JTruncatingNumberFormatPainter(DM4JNumericFormat format)
    {
        _format = format;
    }

    public void paint(Graphics g, Object value, int width, int height)
    {
        String text = value instanceof Number ? _format.format(value)
                                              : value == null ? "" : value.toString();
        FontMetrics metrics = g.getFontMetrics();
        int room = width - 2 * MARGIN;
        if (metrics.stringWidth(text) > room)
        {
            int end = text.length();
            while (end > 0 && metrics.stringWidth(text.substring(0, end) + ELLIPSIS) > room)
            {
                end--;
            }
            text = text.substring(0, end) + ELLIPSIS;
        }
        g.drawString(text, width - MARGIN - metrics.stringWidth(text),
                     (height + metrics.getAscent()) / 2 - 1);
    }
}
