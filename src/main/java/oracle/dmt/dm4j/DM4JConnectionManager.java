package oracle.dmt.dm4j;

import java.sql.DriverManager;
import java.sql.SQLException;

import javax.datamining.resource.Connection;

import oracle.dmt.jdm.resource.OraConnection;

/**
 * Opens connections to the database that the settings name: the system properties dm4j.url,
 * dm4j.user and dm4j.password. Each call opens a new connection, which its caller closes.
 */
public class DM4JConnectionManager
{
    /**
     * Opens a new JDBC connection to the database.
     */
    public static java.sql.Connection getDbConnection() throws SQLException
    {
        return DriverManager.getConnection(System.getProperty("dm4j.url"),
                                           System.getProperty("dm4j.user"),
                                           System.getProperty("dm4j.password"));
    }

    /**
     * Opens a new connection to the mining engine, over a new JDBC connection.
     */
    public static Connection getConnection() throws SQLException
    {
        return new OraConnection(getDbConnection());
    }
}
