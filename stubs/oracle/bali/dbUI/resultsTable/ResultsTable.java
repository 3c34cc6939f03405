// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.resultsTable;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import oracle.bali.dbUI.columnPropertyEditor.ColumnPropertyEditor;
import oracle.bali.dbUI.columnPropertyEditor.ColumnWrapper;
import oracle.bali.dbUI.columnPropertyEditor.VisualColumn;
import oracle.bali.dbUI.constraint.Constrainable;
import oracle.bali.dbUI.constraintBuilder.ConstraintBuilder;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.util.jdbc.JDBCModelFactory;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.spreadTable.SpreadTable;

/**
 * Shows the rows of the editor's columns, filtered by the constraint builder's condition. The
 * customizer's painters draw the cells and its comparators sort the rows on a header click.
 */
public class ResultsTable extends SpreadTable {
    private final ColumnPropertyEditor _editor;
    private final ConstraintBuilder _constraintBuilder;
    private JDBCModelFactory _factory;
    private ResultsTableCustomizer _customizer = new ResultsTableCustomizer();
    private Column[] _columns = new Column[0];
    private Painter[] _painters = new Painter[0];

    public ResultsTable(ColumnPropertyEditor editor, ConstraintBuilder constraintBuilder) {
        super(new ArrayTwoDModel(0, 0));
        _editor = editor;
        _constraintBuilder = constraintBuilder;
        setDefaultRenderer(Object.class, new PainterRenderer());
        setRowSorter(new TableRowSorter<TableModel>(getModel()) {
            @Override
            public java.util.Comparator<?> getComparator(int column) {
                oracle.bali.share.sort.Comparator comparator = _customizer.getComparator(_columns[column]);
                return comparator::compare;
            }

            @Override
            protected boolean useToString(int column) {
                return false;
            }
        });
    }

    public void setCustomizer(ResultsTableCustomizer customizer) {
        _customizer = customizer;
    }

    public void setModelFactory(JDBCModelFactory factory) {
        _factory = factory;
        updateResults();
    }

    /** Shows a new model of the editor's columns; nothing without a factory or a column. */
    public void updateResults() {
        ColumnWrapper[] wrappers = _editor.getColumnWrappers();
        TwoDModel model = null;
        Column[] columns = new Column[wrappers.length];
        String[] headers = new String[wrappers.length];
        for (int i = 0; i < wrappers.length; i++) {
            columns[i] = wrappers[i].getColumn();
            headers[i] = ((VisualColumn)wrappers[i]).getDisplayName();
        }
        if (_factory != null && columns.length > 0) {
            model = _factory.createModel(columns, null, null, null);
        }
        _columns = model == null ? new Column[0] : columns;
        _painters = new Painter[_columns.length];
        for (int i = 0; i < _columns.length; i++) {
            _painters[i] = _customizer.getPainter(_columns[i]);
        }
        setTwoDModel(model == null ? new ArrayTwoDModel(0, 0) : model);
        setColumnHeaders(model == null ? new String[0] : headers);
        applyDataConstraint();
    }

    /** Hands the constraint builder's condition to the shown model. */
    public void applyDataConstraint() {
        if (getTwoDModel() instanceof Constrainable) {
            ((Constrainable)getTwoDModel()).setDataConstraint(_constraintBuilder.getDataConstraint());
        }
    }

    /** Draws a cell with the painter of its column. */
    private class PainterRenderer extends JComponent implements TableCellRenderer {
        private Painter _painter;
        private Object _value;

        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                       boolean focused, int row, int column) {
            _painter = _painters[convertColumnIndexToModel(column)];
            _value = value;
            setBackground(selected ? table.getSelectionBackground() : table.getBackground());
            setForeground(selected ? table.getSelectionForeground() : table.getForeground());
            setFont(table.getFont());
            return this;
        }

        @Override
        protected void paintComponent(Graphics g) {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(getForeground());
            g.setFont(getFont());
            _painter.paint(g, _value, getWidth(), getHeight());
        }
    }
}
