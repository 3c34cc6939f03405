/*
 * Extends the query builder so that results are sorted and painted by column type and so that
 * models come from DM4JJDBCModelFactory. The constructor installs the customizer and keeps
 * references to the sub-components. It also publishes the column property editor through a static
 * field, which DM4JJDBCModel reads to build its query with the display names set in that editor.
 * setConnection installs the DM4J database and model factory whenever a non-null connection
 * arrives.
 */
package oracle.dmt.dm4j.querybuilder;

import java.sql.Connection;
import java.text.Collator;

import oracle.bali.dbUI.columnPropertyEditor.ColumnPropertyEditor;
import oracle.bali.dbUI.constraintBuilder.ConstraintBuilder;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.resultsTable.ResultsTable;
import oracle.bali.dbUI.resultsTable.ResultsTableCustomizer;
import oracle.bali.dbUI.schemaViewer.SchemaViewer;
import oracle.bali.dbUI.util.jdbc.JDBCQueryBuilder;
import oracle.bali.dbUI.util.sql.SQLGenerator;
import oracle.bali.dbUI.viewBuilder.ViewBuilder;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.NumberComparator;
import oracle.bali.share.sort.StringComparator;
import oracle.dmt.dm4j.DM4JNumericFormat;
import oracle.dmt.dm4j.DM4JTruncatingNumberFormatPainter;

public class DM4JJDBCQueryBuilder
    extends JDBCQueryBuilder{


    
    /**
     * Static, so it is shared by all builders and the last one constructed wins; until a builder
     * exists it is null, and DM4JJDBCModel then gets no alias columns.
     */
    static ColumnPropertyEditor _columnEditor;

    ConstraintBuilder _constraintBuilder;
    ViewBuilder _viewBuilder;
    SQLGenerator  _sqlGenerator;
    SchemaViewer _schemaViewer;
    ResultsTable _resultsTable;

    public DM4JJDBCQueryBuilder() {

       ResultsTable resultsTable = getResultsTable();
       // The customizer is set before updateResults so that the refresh already uses its
       // comparators and painters.
       resultsTable.setCustomizer(new Customizer());
       resultsTable.updateResults();

       _columnEditor = getColumnPropertyEditor();
       _constraintBuilder = getConstraintBuilder();
       _viewBuilder = getViewBuilder();
       _sqlGenerator = getSQLGenerator();
       _schemaViewer = getSchemaViewer();
       _resultsTable = getResultsTable() ;



    }




    public static ColumnPropertyEditor getPropertyEditor(){
        return _columnEditor;
    }

    @Override
    public void setConnection(Connection connection){
        super.setConnection(connection);
        // A null connection only reaches the superclass, leaving the previous database and model
        // factory in place.
        if (connection != null) {
            setDatabase(new DM4JJDBCDatabase(connection));
            // The one-argument factory constructor keeps _usedInQueryBuilder true, so models take
            // their column aliases from the static editor.
            setModelFactory(new DM4JJDBCModelFactory(connection));
        }

    }


    class Customizer extends ResultsTableCustomizer {

        public Customizer(){
            
        }

        @Override
        public Comparator getComparator( Column column) {
            // Integer is not listed here and falls through to the superclass comparator.
            if (column.getDataType() == Long.class ||
                column.getDataType() == Float.class ||
                column.getDataType() == Double.class ) {
                    return NumberComparator.getComparator();
            } else if ( column.getDataType() == String.class ||
                column.getDataType() == Character.class) {
              return new StringComparator(Collator.getInstance());
            }
            else {
              return super.getComparator(column);
            }
        }

        /**
         * Gets the painter for the specified column.
         *
         * @param column the column to paint
         * @return a truncating number painter for numeric columns, otherwise the default painter
         */
        @Override
        public Painter getPainter(Column column) {
            DM4JTruncatingNumberFormatPainter numberFormatPainter =
                          new DM4JTruncatingNumberFormatPainter(DM4JNumericFormat.getInstance(true,10));

             // These are the same three types the comparator treats as numeric.
             if (column.getDataType() == Long.class ||
                 column.getDataType() == Float.class ||
                 column.getDataType() == Double.class ) {
              return numberFormatPainter;


            }
            else {
              return super.getPainter(column);
            }

        }


    }
}
