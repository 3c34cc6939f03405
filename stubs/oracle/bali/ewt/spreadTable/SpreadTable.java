// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.ewt.spreadTable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelListener;

/** A JTable over a TwoDModel, headed by the labels that its user sets. */
public class SpreadTable extends JTable {
    private TwoDModel _model;
    private String[] _headers = new String[0];
    private int _columnCount = -1;
    private int _defaultColumnWidth;
    private final Grid _grid = new Grid(this);
    private final AtomicBoolean _changePending = new AtomicBoolean();
    private final TwoDModelListener _listener = () -> {
        // The model may change on any thread; the table hears of it on the event thread.
        if (_changePending.compareAndSet(false, true)) {
            SwingUtilities.invokeLater(() -> {
                _changePending.set(false);
                modelChanged();
            });
        }
    };

    public SpreadTable(TwoDModel model) {
        _model = model;
        setModel(new AbstractTableModel() {
            public int getRowCount() {
                return _model.getRowCount();
            }

            public int getColumnCount() {
                return _model.getColumnCount();
            }

            public Object getValueAt(int row, int column) {
                // The model may have lost rows that the table has not yet heard of.
                return row < _model.getRowCount() && column < _model.getColumnCount()
                       ? _model.getData(column, row) : null;
            }

            @Override
            public String getColumnName(int column) {
                return column < _headers.length ? _headers[column] : super.getColumnName(column);
            }
        });
        setTwoDModel(model);
    }

    public TwoDModel getTwoDModel() {
        return _model;
    }

    public void setTwoDModel(TwoDModel model) {
        if (_model != null) {
            _model.removeModelListener(_listener);
        }
        _model = model;
        _model.addModelListener(_listener);
        _columnCount = -1;
        modelChanged();
    }

    public void setColumnHeaders(String... headers) {
        _headers = headers;
        ((AbstractTableModel)getModel()).fireTableStructureChanged();
    }

    public Grid getGrid() {
        return _grid;
    }

    /** Whether the user may resize the columns. */
    public void setResize(boolean resize) {
        getTableHeader().setResizingAllowed(resize);
    }

    /** Whether the columns are resized to fill the table's width. */
    public void setAutoResize(boolean autoResize) {
        setAutoResizeMode(autoResize ? AUTO_RESIZE_SUBSEQUENT_COLUMNS : AUTO_RESIZE_OFF);
    }

    public void setColumnWidths(int width) {
        for (int i = 0; i < getColumnCount(); i++) {
            getColumnModel().getColumn(i).setPreferredWidth(width);
        }
    }

    /** The width of the columns made from now on. */
    public void setDefaultColumnWidth(int width) {
        _defaultColumnWidth = width;
    }

    @Override
    public void addColumn(TableColumn column) {
        if (_defaultColumnWidth > 0) {
            column.setPreferredWidth(_defaultColumnWidth);
        }
        super.addColumn(column);
    }

    private void modelChanged() {
        AbstractTableModel tableModel = (AbstractTableModel)getModel();
        int columnCount = _model.getColumnCount();
        if (columnCount != _columnCount) {
            _columnCount = columnCount;
            tableModel.fireTableStructureChanged();
        } else {
            tableModel.fireTableDataChanged();
        }
    }
}
