// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.ewt.grid;

/**
 * How the cells of a grid are selected: each mode is a javax.swing.ListSelectionModel mode. The
 * stand-in offers cell selection alone, so the row and column modes are not used.
 */
public class GeneralGridSelectionManager {
    private final int _cellSelectionMode;

    public GeneralGridSelectionManager(int rowSelectionMode, int cellSelectionMode,
                                       int columnSelectionMode) {
        _cellSelectionMode = cellSelectionMode;
    }

    public int getCellSelectionMode() {
        return _cellSelectionMode;
    }
}
