// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.util.jdbc;

import java.awt.BorderLayout;
import java.sql.Connection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import oracle.bali.dbUI.columnPropertyEditor.ColumnPropertyEditor;
import oracle.bali.dbUI.constraintBuilder.ConstraintBuilder;
import oracle.bali.dbUI.resultsTable.ResultsTable;
import oracle.bali.dbUI.schemaViewer.SchemaViewer;
import oracle.bali.dbUI.util.sql.SQLGenerator;
import oracle.bali.dbUI.viewBuilder.ViewBuilder;

/**
 * The query builder: the schema viewer to choose columns, the column property editor to name them,
 * the constraint builder to filter them, and the results table that shows the first rows.
 */
public class JDBCQueryBuilder extends JPanel {
    private final SchemaViewer _schemaViewer = new SchemaViewer();
    private final ColumnPropertyEditor _columnPropertyEditor;
    private final ConstraintBuilder _constraintBuilder;
    private final ViewBuilder _viewBuilder = new ViewBuilder();
    private final ResultsTable _resultsTable;
    private Connection _connection;

    public JDBCQueryBuilder() {
        super(new BorderLayout());
        _columnPropertyEditor = new ColumnPropertyEditor(() -> getResultsTable().updateResults());
        _constraintBuilder = new ConstraintBuilder(e -> getResultsTable().applyDataConstraint());
        _resultsTable = new ResultsTable(_columnPropertyEditor, _constraintBuilder);
        _schemaViewer.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                _columnPropertyEditor.setColumns(
                    _schemaViewer.getSelectedValuesList().toArray(new oracle.bali.dbUI.db.Column[0]));
            }
        });
        JPanel query = new JPanel(new BorderLayout(5, 5));
        query.add(new JScrollPane(_columnPropertyEditor), BorderLayout.CENTER);
        query.add(_constraintBuilder, BorderLayout.SOUTH);
        JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, query,
                                          new JScrollPane(_resultsTable));
        right.setDividerLocation(200);
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(_schemaViewer), right));
    }

    public void setConnection(Connection connection) {
        _connection = connection;
    }

    public void setDatabase(JDBCDatabase database) {
        _schemaViewer.setDatabase(database);
    }

    public void setModelFactory(JDBCModelFactory factory) {
        _resultsTable.setModelFactory(factory);
    }

    public SchemaViewer getSchemaViewer() {
        return _schemaViewer;
    }

    public ColumnPropertyEditor getColumnPropertyEditor() {
        return _columnPropertyEditor;
    }

    public ConstraintBuilder getConstraintBuilder() {
        return _constraintBuilder;
    }

    public ViewBuilder getViewBuilder() {
        return _viewBuilder;
    }

    public ResultsTable getResultsTable() {
        return _resultsTable;
    }

    public SQLGenerator getSQLGenerator() {
        return SQLGenerator.getSQLGenerator();
    }
}
