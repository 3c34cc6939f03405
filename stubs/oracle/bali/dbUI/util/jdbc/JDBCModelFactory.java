// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.util.jdbc;

import java.sql.Connection;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.ewt.model.TwoDModel;

/** Makes the models that the results table shows, over one JDBC connection. */
public abstract class JDBCModelFactory {
    private final Connection _connection;

    public JDBCModelFactory(Connection connection) {
        _connection = connection;
    }

    public Connection getConnection() {
        return _connection;
    }

    public abstract TwoDModel createModel(Column[] columns, DataConstraint constraint,
                                          Relationship[] relationships, OuterJoin[] joins);
}
