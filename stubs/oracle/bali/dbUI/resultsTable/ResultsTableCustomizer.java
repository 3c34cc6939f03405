// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.resultsTable;

import oracle.bali.dbUI.db.Column;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.share.sort.Comparator;

/** Chooses how the results table sorts and draws each column: by default, as text. */
public class ResultsTableCustomizer {
    public Comparator getComparator(Column column) {
        return (a, b) -> String.valueOf(a).compareTo(String.valueOf(b));
    }

    public Painter getPainter(Column column) {
        return (g, value, width, height) ->
            g.drawString(value == null ? "" : value.toString(), 2,
                         (height + g.getFontMetrics().getAscent()) / 2 - 1);
    }
}
