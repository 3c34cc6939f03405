// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.ewt.grid;

import javax.swing.JTable;

/** The grid of cells under a spread table. */
public class Grid {
    private final JTable _table;

    public Grid(JTable table) {
        _table = table;
    }

    /** Lets the user select cells as the manager allows. */
    public void setGridSelectionManager(GeneralGridSelectionManager manager) {
        _table.setCellSelectionEnabled(true);
        _table.setSelectionMode(manager.getCellSelectionMode());
    }
}
