// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.schemaViewer;

import javax.swing.JList;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.util.jdbc.JDBCDatabase;

/** Lists the database's columns as TABLE.COLUMN; the user chooses the columns to query. */
public class SchemaViewer extends JList<Column> {
    public void setDatabase(JDBCDatabase database) {
        setListData(database.getColumns());
    }
}
