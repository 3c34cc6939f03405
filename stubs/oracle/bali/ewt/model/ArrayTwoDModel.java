// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.ewt.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A TwoDModel held in memory, safe across threads; its listeners hear of each change. */
public class ArrayTwoDModel implements TwoDModel {
    private final List<List<Object>> _columns = new ArrayList<List<Object>>();
    private int _rowCount;
    private final List<TwoDModelListener> _listeners = new CopyOnWriteArrayList<TwoDModelListener>();

    public ArrayTwoDModel(int columnCount, int rowCount) {
        addRows(0, rowCount);
        addColumns(0, columnCount);
    }

    public synchronized int getColumnCount() {
        return _columns.size();
    }

    public synchronized int getRowCount() {
        return _rowCount;
    }

    public synchronized Object getData(int column, int row) {
        return _columns.get(column).get(row);
    }

    public void setData(int column, int row, Object data) {
        synchronized (this) {
            _columns.get(column).set(row, data);
        }
        fireModelChanged();
    }

    public void addRows(int index, int count) {
        synchronized (this) {
            for (List<Object> column : _columns) {
                column.addAll(index, Collections.nCopies(count, null));
            }
            _rowCount += count;
        }
        fireModelChanged();
    }

    public void removeRows(int index, int count) {
        synchronized (this) {
            for (List<Object> column : _columns) {
                column.subList(index, index + count).clear();
            }
            _rowCount -= count;
        }
        fireModelChanged();
    }

    public void addColumns(int index, int count) {
        synchronized (this) {
            for (int i = 0; i < count; i++) {
                _columns.add(index, new ArrayList<Object>(Collections.nCopies(_rowCount, null)));
            }
        }
        fireModelChanged();
    }

    public void removeColumns(int index, int count) {
        synchronized (this) {
            _columns.subList(index, index + count).clear();
        }
        fireModelChanged();
    }

    public void addModelListener(TwoDModelListener l) {
        _listeners.add(l);
    }

    public void removeModelListener(TwoDModelListener l) {
        _listeners.remove(l);
    }

    private void fireModelChanged() {
        for (TwoDModelListener l : _listeners) {
            l.modelChanged();
        }
    }
}
