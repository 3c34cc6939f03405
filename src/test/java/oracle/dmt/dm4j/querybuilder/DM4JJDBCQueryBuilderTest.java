/*
 * Integration tests of the DM4J query builder over one database connection that is opened before
 * all tests and closed after them. The first test drives the builder as a user would: it picks
 * columns in the schema viewer, renames one, then filters and sorts the results model and polls
 * until its background fetch has the rows. The others check the one-cell model that a failing
 * query gives, and the comparator and painter that the customizer picks for each column type.
 */
package oracle.dmt.dm4j.querybuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ListModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.db.impl.ColumnImpl;
import oracle.bali.dbUI.resultsTable.ResultsTableCustomizer;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.share.sort.NumberComparator;
import oracle.bali.share.sort.StringComparator;
import oracle.dmt.dm4j.DM4JConnectionManager;
import oracle.dmt.dm4j.DM4JTruncatingNumberFormatPainter;

public class DM4JJDBCQueryBuilderTest {
    private static Connection s_connection;

    @BeforeClass
    public static void connect() throws Exception {
        s_connection = DM4JConnectionManager.getDbConnection();
    }

    @AfterClass
    public static void disconnect() throws Exception {
        s_connection.close();
    }

    @Test
    public void chosenColumnsAreFilteredAndSorted() throws Exception {
        DM4JJDBCQueryBuilder builder = new DM4JJDBCQueryBuilder();
        builder.setConnection(s_connection);
        ListModel<Column> columns = builder.getSchemaViewer().getModel();
        List<Integer> chosen = new ArrayList<Integer>();
        for (int i = 0; i < columns.getSize(); i++) {
            // Indices are collected in list order, so the later assertions take NAME to be listed
            // before INCOME.
            if (Arrays.asList("CUSTOMERS.NAME", "CUSTOMERS.INCOME").contains(columns.getElementAt(i).toString())) {
                chosen.add(i);
            }
        }
        builder.getSchemaViewer().setSelectedIndices(new int[] { chosen.get(0), chosen.get(1) });
        // Row 1 is the second chosen column (INCOME) and column 1 is its editable display-name
        // cell; the quotes check that the name reaches the header unchanged.
        builder.getColumnPropertyEditor().setValueAt("Yearly \"Income\"", 1, 1);
        assertEquals("Yearly \"Income\"", builder.getResultsTable().getModel().getColumnName(1));

        // The cast holds only if the builder's model factory makes DM4JJDBCModel instances.
        DM4JJDBCModel model = (DM4JJDBCModel)builder.getResultsTable().getTwoDModel();
        DataConstraint constraint = new DataConstraint("CUSTOMERS.INCOME > 50000");
        model.setDataConstraint(constraint);
        assertSame(constraint, model.getDataConstraint());
        // Sorts on column 0, the names, where false gives the descending order Eve, Cyd, Ada of
        // the expected rows; the constraint keeps only incomes above 50000.
        model.sort(0, false);
        List<List<Object>> expected = Arrays.asList(Arrays.asList("Eve", 61000.75),
                                                    Arrays.asList("Cyd", 78000.25),
                                                    Arrays.asList("Ada", 52000.5));
        // Rows arrive in the background, so the check polls instead of reading the model once.
        assertEquals(expected, awaitRows(model, expected));
    }

    @Test
    public void badSqlShowsItsErrorInOneCell() throws Exception {
        DM4JJDBCModel model = new DM4JJDBCModel(s_connection, "SELECT NAME FROM NO_SUCH_TABLE");
        assertEquals(1, model.getColumnCount());
        assertEquals(1, model.getRowCount());
        // Instead of throwing, the model reports the database error as its only cell, and that
        // text names the missing table.
        assertTrue(model.getData(0, 0).toString().contains("NO_SUCH_TABLE"));
    }

    @Test
    public void customizerSortsAndPaintsByDataType() {
        DM4JJDBCQueryBuilder.Customizer customizer = new DM4JJDBCQueryBuilder().new Customizer();
        ResultsTableCustomizer defaults = new ResultsTableCustomizer();
        assertSame(NumberComparator.getComparator(), customizer.getComparator(column(Double.class)));
        assertTrue(customizer.getComparator(column(Character.class)) instanceof StringComparator);
        assertTrue(customizer.getPainter(column(Long.class)) instanceof DM4JTruncatingNumberFormatPainter);
        // Types the customizer does not handle fall back to the defaults; classes are compared
        // because each call may return a new object.
        assertEquals(defaults.getComparator(null).getClass(), customizer.getComparator(column(Integer.class)).getClass());
        assertEquals(defaults.getPainter(null).getClass(), customizer.getPainter(column(String.class)).getClass());
    }

    private static Column column(Class dataType) {
        return new ColumnImpl("C", "C", dataType, new Table("T"));
    }

    /** The model's rows once its background fetch has filled the expected rows, or after 10 s. */
    private static List<List<Object>> awaitRows(TwoDModel model, List<List<Object>> expected)
        throws InterruptedException {
        List<List<Object>> rows = new ArrayList<List<Object>>();
        // At most 100 tries of 100 ms each, about 10 s; the loop stops as soon as a snapshot
        // equals the expected rows.
        for (int tries = 0; tries < 100 && !rows.equals(expected); tries++) {
            Thread.sleep(100);
            rows.clear();
            // Each try rebuilds the snapshot from scratch because the row count can grow between
            // tries; getData takes the column first, then the row.
            for (int row = 0; row < model.getRowCount(); row++) {
                rows.add(Arrays.asList(model.getData(0, row), model.getData(1, row)));
            }
        }
        // On timeout the last snapshot is returned, so the caller's assertEquals shows what the
        // model held.
        return rows;
    }
}
