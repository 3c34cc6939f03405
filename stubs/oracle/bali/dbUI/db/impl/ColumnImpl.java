// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.db.impl;

import java.util.Locale;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;

/** A column that allows nulls and has no default value. */
public class ColumnImpl implements Column {
    private final String _name;
    private final String _displayName;
    private final Class _dataType;
    private final Table _table;

    public ColumnImpl(String name, String displayName, Class dataType, Table table) {
        _name = name;
        _displayName = displayName;
        _dataType = dataType;
        _table = table;
    }

    public String getName() {
        return _name;
    }

    public String getDisplayName(Locale locale) {
        return _displayName;
    }

    public Class getDataType() {
        return _dataType;
    }

    public Table getTable() {
        return _table;
    }

    public boolean isNullAllowed() {
        return true;
    }

    public Object getDefaultValue() {
        return null;
    }

    /** TABLE.COLUMN, as the schema viewer lists it. */
    @Override
    public String toString() {
        return _table.getName() + "." + _name;
    }
}
