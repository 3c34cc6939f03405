// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.columnPropertyEditor;

import java.util.Locale;

import oracle.bali.dbUI.db.Column;

/** A column with the display name that the user gives it. */
public class VisualColumn implements ColumnWrapper {
    private final Column _column;
    private String _displayName;

    public VisualColumn(Column column) {
        _column = column;
        _displayName = column.getDisplayName(Locale.getDefault());
    }

    public Column getColumn() {
        return _column;
    }

    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }
}
