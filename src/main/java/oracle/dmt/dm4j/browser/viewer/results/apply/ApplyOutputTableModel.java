package oracle.dmt.dm4j.browser.viewer.results.apply;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import oracle.dmt.dm4j.DM4JConnectionManager;
import oracle.dmt.dm4j.browser.table.Dm4jSortableTwoDModel;
import oracle.dmt.jdm.jdmresult.OraMiningApplyResult;

/**
 * Table model filled from an apply output table, with NUMERIC columns held as Double and all other
 * columns as String.
 */
public class ApplyOutputTableModel extends Dm4jSortableTwoDModel  {
    /**
     * Residual array, used only for numerical target case 
     */
    private Double[] m_residual = null;
    
    /**
     * Predicted array, used only for numerical target case 
     */
    private Double[] m_predicted = null;
    
    /**
     * Target data min constant for nTile calculation
     */
    private Double m_targetShift = null;
    
    /**
     * Target data max constant for nTile calculation
     */
    private Double m_targetScale = null;

    /**
     * Does nothing; the table is loaded through the overload taking the
     * columns, sort order and max rows.
     */
    @Override
    public void load(Object object) {
    }
    /**
     * Loads the table from the apply output table of the given apply result.
     * <p>
     * The columns are loaded in the order as given, not the order stored in the table.
     * The loading is limited by max rows.
     **/
    public void load(Object object, int maxRows, String[] displayColumnNames, String sortColumn, boolean ascending) {    
        OraMiningApplyResult applyResult = (OraMiningApplyResult)object;
        String schemaName = applyResult.getSchemaName();
        String tableName = applyResult.getApplyOutputTableName();
        // orderClause is never null, so ORDER BY is added whenever sortColumn is non-null.
        String orderClause = ascending ? "ASC" : "DESC";
        
        Connection conn = null;
        Statement statement = null;
        ResultSet rs = null;
        
        try	{
            StringBuffer columnNamesBuf = new StringBuffer();
            for(int i=0; i< displayColumnNames.length; i++){
                if(i >0)
                    columnNamesBuf.append(",");
                // Column names are double-quoted so they match the stored names exactly, including
                // case. The selected order sets the model's column order.
                columnNamesBuf.append("\"" + displayColumnNames[i] + "\"");
            }
            
            conn = DM4JConnectionManager.getDbConnection(); 
            
            String query = "SELECT " + columnNamesBuf.toString() + " FROM " + schemaName + "." + tableName;
            
            if(sortColumn != null && orderClause != null){
                query = query + " ORDER BY \"" + sortColumn + "\" " + orderClause;
            }
            
            statement = conn.createStatement();
            
            /** set max number of rows to be returned  */
            statement.setMaxRows(maxRows);
            
            rs = statement.executeQuery(query);
            
            ResultSetMetaData rsMetaData = rs.getMetaData();
              
            // get the number of columns in the result
            int resultSetColumnCount = rsMetaData.getColumnCount();
            
            int rowCount = 0;
            
            // add the required rows and columns first to reduce overhead 
            addRows(0, maxRows);
            addColumns(0, resultSetColumnCount);
            
            while (rs.next()) {
                for (int j = 0; j < resultSetColumnCount; j++) {
                    // JDBC metadata and column indexes start at 1, while model columns start at 0.
                    int type = rsMetaData.getColumnType(j+1);
                    int scale = rsMetaData.getScale(j + 1);
                    if (type == Types.NUMERIC) {
                        // Scale 0 is floored to a whole number; any other scale is floored to 4
                        // decimals. For example, 2.71828 becomes 2.7182 and -1.23456 becomes
                        // -1.2346, since floor rounds toward negative infinity.
                        BigDecimal val = rs.getBigDecimal(j+1);
                        // handle float column different from integer column
                        if(val!=null && scale ==0)
                            val = val.setScale(0, BigDecimal.ROUND_FLOOR); // integer type
                        else if(val !=null)
                            val = val.setScale(4, BigDecimal.ROUND_FLOOR); // float type
                        
                        if (val == null) {
                            // assign value
                            setData(j, rowCount, null);
                        } else {
                            // Converting to Double loses any precision beyond what a double holds.
                            setData(j, rowCount, new Double(val.doubleValue()));
                        }
                    } else {
                        // Every non-NUMERIC type, dates included, is shown as its getString text;
                        // SQL NULL stays null.
                        String str = rs.getString(j+1);
                        setData(j, rowCount, str);
                    }
                }
                rowCount++;
            }
            // drop the rows that were added but not read
            removeRows(rowCount, maxRows - rowCount);
                  
        } catch (SQLException e) {
            // Errors are printed and not rethrown, so the model keeps whatever rows were filled
            // before the failure.
            e.printStackTrace();   
        }catch(Exception e2){
            e2.printStackTrace();
        }finally{
                // Each close has its own try, so a failure closing the result set or statement
                // still lets the connection close.
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (Exception ignored) {
                    }
                }
                if (statement != null) {
                    try {
                        statement.close();
                    } catch (Exception ignored) {
                    }
                }
                try {
                    if (conn != null)
                        conn.close();
                } catch (Exception ignored) {
                }
        }
    }
}
