// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.columnPropertyEditor;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.bali.dbUI.db.Column;

/** Lists the chosen columns; the display name of each may be edited. */
public class ColumnPropertyEditor extends JTable {
    private VisualColumn[] _wrappers = new VisualColumn[0];
    private final Runnable _onChange;

    /** @param onChange runs after the columns or a display name change */
    public ColumnPropertyEditor(Runnable onChange) {
        _onChange = onChange;
        setModel(new AbstractTableModel() {
            public int getRowCount() {
                return _wrappers.length;
            }

            public int getColumnCount() {
                return 2;
            }

            @Override
            public String getColumnName(int column) {
                return column == 0 ? "Column" : "Display Name";
            }

            public Object getValueAt(int row, int column) {
                return column == 0 ? _wrappers[row].getColumn().toString()
                                   : _wrappers[row].getDisplayName();
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                return column == 1;
            }

            @Override
            public void setValueAt(Object value, int row, int column) {
                _wrappers[row].setDisplayName(String.valueOf(value));
                _onChange.run();
            }
        });
    }

    public ColumnWrapper[] getColumnWrappers() {
        return _wrappers.clone();
    }

    /** Holds one VisualColumn for each column, named as the column. */
    public void setColumns(Column[] columns) {
        _wrappers = new VisualColumn[columns.length];
        for (int i = 0; i < columns.length; i++) {
            _wrappers[i] = new VisualColumn(columns[i]);
        }
        ((AbstractTableModel)getModel()).fireTableDataChanged();
        _onChange.run();
    }
}
