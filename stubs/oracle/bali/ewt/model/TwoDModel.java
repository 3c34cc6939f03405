// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.ewt.model;

/** A grid of values; a cell is given by its column first, then its row. */
public interface TwoDModel {
    int getColumnCount();

    int getRowCount();

    Object getData(int column, int row);

    void setData(int column, int row, Object data);

    void addModelListener(TwoDModelListener l);

    void removeModelListener(TwoDModelListener l);
}
