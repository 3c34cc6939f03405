package oracle.dmt.dm4j.querybuilder;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.util.jdbc.JDBCModelFactory;
import oracle.bali.ewt.model.TwoDModel;

/**
 * TwoDModelFactory that works with DM4JJDBCModel.
 *
 * @see DM4JJDBCModel
 * @see DM4JJDBCQueryBuilder
 */
public class DM4JJDBCModelFactory
    extends JDBCModelFactory{
    /**
     * The one-argument constructor leaves this true, so its models build SQL from the query
     * builder's alias columns.
     */
    boolean _usedInQueryBuilder = true;

  /**
   * Constructs a DM4JJDBCModelFactory using the JDBC conection to the
   * database.
   * @param connection is the JDBC connection for the model.
   */
  public DM4JJDBCModelFactory(Connection connection){
    super(connection);
  }
    /**
     * Constructs a DM4JJDBCModelFactory using the JDBC conection to the
     * database and check if is used in or out of QueryBuilder.
     * @param connection is the JDBC connection for the model.
     * @param isUsedInQueryBuilder True if this factory is used in QueryBuilder otherwise false
     */
    public DM4JJDBCModelFactory(Connection connection, boolean isUsedInQueryBuilder){
        super(connection);
        _usedInQueryBuilder = isUsedInQueryBuilder;
    }
  // overrides createModel

  /**
   * Implementation of createModel that has access to DBMS specific
   * information such as OuterJoins.
   */
  public TwoDModel createModel(Column[] columns, DataConstraint constraint,
                               Relationship[] relationships, OuterJoin[] joins) {
    DM4JJDBCModel model = null;

    // Returns null when there is no connection or the model constructor throws SQLException, so
    // callers must handle a null model.
    Connection conn = getConnection();

    if (conn != null) {
      try {
        model = new DM4JJDBCModel(conn, columns, constraint, relationships,
                              joins,_usedInQueryBuilder);
      }
      catch (SQLException e) {
        model = null;
      }
    }

    return model;
  }
}
