// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.util.sql;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;

/** Builds the SQL of a query from its columns and constraint. */
public class SQLGenerator {
    private static final SQLGenerator _INSTANCE = new SQLGenerator();

    public static SQLGenerator getSQLGenerator() {
        return _INSTANCE;
    }

    /**
     * SELECT TABLE.COLUMN "display name", ... FROM the columns' tables, WHERE the constraint when
     * there is one. With no columns, the constraint's SQL alone, or null without a constraint.
     */
    public String getSQLString(Column[] columns, DataConstraint constraint,
                               Relationship[] relationships, OuterJoin[] joins) {
        if (columns == null) {
            return constraint == null ? null : constraint.getSQL();
        }
        StringBuilder sql = new StringBuilder("SELECT ");
        Set<String> tables = new LinkedHashSet<String>();
        for (int i = 0; i < columns.length; i++) {
            String table = columns[i].getTable().getName();
            tables.add(table);
            String alias = columns[i].getDisplayName(Locale.getDefault()).replace("\"", "\"\"");
            sql.append(i > 0 ? ", " : "").append(table).append('.').append(columns[i].getName())
               .append(" \"").append(alias).append('"');
        }
        sql.append(" FROM ").append(String.join(", ", tables));
        if (constraint != null) {
            sql.append(" WHERE ").append(constraint.getSQL());
        }
        return sql.toString();
    }
}
