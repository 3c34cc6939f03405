// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.constraint;

/** A filter on a query: the SQL condition that goes after WHERE. */
public class DataConstraint {
    private final String _sql;

    public DataConstraint(String sql) {
        _sql = sql;
    }

    public String getSQL() {
        return _sql;
    }
}
