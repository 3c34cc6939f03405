// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.util.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.db.impl.ColumnImpl;

/** The tables of the connection's schema and their columns, read from DatabaseMetaData. */
public class JDBCDatabase {
    private final List<Column> _columns = new ArrayList<Column>();

    public JDBCDatabase(Connection connection) {
        Map<String, Table> tables = new HashMap<String, Table>();
        try {
            DatabaseMetaData metaData = connection.getMetaData();
            try (ResultSet rs = metaData.getColumns(null, connection.getSchema(), null, null)) {
                while (rs.next()) {
                    String name = rs.getString("COLUMN_NAME");
                    Table table = tables.computeIfAbsent(rs.getString("TABLE_NAME"), Table::new);
                    Class type = getDataType(rs.getInt("DATA_TYPE"), rs.getInt("DECIMAL_DIGITS"));
                    _columns.add(new ColumnImpl(name, name, type, table));
                }
            }
        } catch (SQLException e) {
            System.err.println(e);
        }
    }

    public Column[] getColumns() {
        return _columns.toArray(new Column[0]);
    }

    /** The Java class of a SQL type: whole numbers and BIGINT as Long, others as Double. */
    private static Class getDataType(int sqlType, int scale) {
        switch (sqlType) {
        case Types.REAL:
        case Types.DOUBLE:
        case Types.DECIMAL:
        case Types.NUMERIC:
            return scale == 0 ? Long.class : Double.class;
        case Types.FLOAT:
            return Float.class;
        case Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
            return Integer.class;
        case Types.BIGINT:
            return Long.class;
        case Types.BIT:
            return Boolean.class;
        case Types.CHAR:
            return Character.class;
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
            return String.class;
        case Types.DATE:
            return java.sql.Date.class;
        case Types.TIME:
            return java.sql.Time.class;
        case Types.TIMESTAMP:
            return java.sql.Timestamp.class;
        default:
            return Object.class;
        }
    }
}
