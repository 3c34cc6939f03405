package oracle.dmt.dm4j.querybuilder;

import java.sql.Connection;

import oracle.bali.dbUI.util.jdbc.JDBCDatabase;

/**
 * The database that the query builder shows: the tables of the connection's schema.
 */
public class DM4JJDBCDatabase extends JDBCDatabase {

  public DM4JJDBCDatabase(Connection connection) {
    super(connection);
  }
}
