package oracle.dmt.dm4j.querybuilder;

import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Locale;

import oracle.bali.dbUI.columnPropertyEditor.ColumnPropertyEditor;
import oracle.bali.dbUI.columnPropertyEditor.ColumnWrapper;
import oracle.bali.dbUI.columnPropertyEditor.VisualColumn;
import oracle.bali.dbUI.constraint.Constrainable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.impl.ColumnImpl;
import oracle.bali.dbUI.db.impl.DataDescriptorImpl;
import oracle.bali.dbUI.util.sql.SQLGenerator;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.Sortable;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.share.thread.Task;
import oracle.bali.share.thread.TaskEvent;
import oracle.bali.share.thread.TaskScheduler;
import oracle.bali.share.util.IntegerUtils;

/**
 * DM4JJDBCModel is a JDBC model that can execute queries and determine column data
 * descriptors. This model can be used with the ResultsTable component.
 */

public class DM4JJDBCModel implements TwoDModel,
                                      DataDescriptorProvider,
                                      Constrainable, Sortable {
    /**
     * Stays true unless the six-argument constructor sets it. createObject reads it to decide
     * whether SQL is built from the query builder's alias columns or from the columns passed in.
     */
    boolean _usedInQueryBuilder = true;
  private ArrayTwoDModel _data;
  private DataDescriptor _descriptors[];
  private DataConstraint _constraint;
  private String _originalQuery;
  private String _constraintQuery;
  private String _sortQuery;
  private Connection _connection;
  ResultSetMetaData  _metaData;
  private DataTask _task;
  private TaskScheduler _scheduler;
  private Column []_columns;

  /**
   * Constructs a new JDBCModel using the supplied JDBC connection and
   * database columns.
   */
  public DM4JJDBCModel(Connection connection,
                     Column[] columns,
                     DataConstraint constraint,
                     Relationship[] relationships,
                     OuterJoin[] joins  ,boolean usedInQueryBuilder)
                   throws SQLException {
      // Must be assigned before createObject, which branches on this flag.
      _usedInQueryBuilder = usedInQueryBuilder;
      createObject(connection,columns,constraint, relationships,joins);
  }
  public DM4JJDBCModel(Connection connection,
                     Column[] columns,
                     DataConstraint constraint,
                     Relationship[] relationships,
                     OuterJoin[] joins )
                   throws SQLException {
      createObject(connection,columns,constraint, relationships,joins);
  }
  private void createObject( Connection connection,
                             Column[] columns,
                     DataConstraint constraint,
                     Relationship[] relationships,
                     OuterJoin[] joins) throws SQLException {
    Column[] aliasColumns = null;
      String query = null;
      // In query builder mode the SQL uses the display names from the static property editor. If
      // no builder has been constructed yet, or it has no wrappers, aliasColumns is null and goes
      // to the generator as null.
      if(_usedInQueryBuilder){
          aliasColumns = getAliasColumns();
          query = SQLGenerator.getSQLGenerator().getSQLString(aliasColumns,
                                             constraint,
                                             relationships,
                                             joins);
      }else{
        query = SQLGenerator.getSQLGenerator().getSQLString(columns,
                                             constraint,
                                             relationships,
                                             joins);
      }

    // _data must exist before _query runs, because _query and getColumnCount read it.
    _data = new ArrayTwoDModel(0, 0);

    //--create a copy of the column array

    if (columns != null) {
      _columns = new Column[columns.length];
      System.arraycopy(columns,0,_columns,0,columns.length);
    }
    _connection = connection;



    _originalQuery = query;

    // The scheduler must exist before _query, which schedules the fetch task on it.
    _scheduler = new TaskScheduler();

    // A null query leaves an empty model with no rows and no columns.
    if (query != null) {
      _originalQuery = query;
      _query();
    }

  }

  /*
  Gets the columns, with the display names set in the query builder's
  column property editor.
  */
  private Column[] getAliasColumns(){
      // Returns null until a DM4JJDBCQueryBuilder has been constructed. The editor is the one from
      // the most recently constructed builder, because the field is static.
      Column[] columns = null;
      ColumnPropertyEditor columnEditor = DM4JJDBCQueryBuilder.getPropertyEditor();
      if(columnEditor!=null){
          ColumnWrapper wrappers[] = columnEditor.getColumnWrappers();
            columns = getColumns(wrappers);
      }
      return columns;
  }

  /**
   * Returns the specified column information.
   * @param wrappers the column wrappers to convert
   * @return array of columns
   */
  private Column[] getColumns(ColumnWrapper[] wrappers) {
    // Null or empty input gives null, not an empty array.
    if (wrappers == null || wrappers.length == 0) {
      return null;
    }

    int length = wrappers.length;
    Column newColumns[] = new Column[length];

    for (int i = 0; i < length; i++) {
      Column column = wrappers[i].getColumn();
        String displayName;
        // A VisualColumn's display name, as edited by the user, wins over the column's own
        // localized name.
        if(wrappers[i] instanceof VisualColumn){
            displayName = ((VisualColumn)wrappers[i]).getDisplayName();
        }else{
            displayName = column.getDisplayName(Locale.getDefault());
        }

      newColumns[i] = new ColumnImpl(column.getName(), displayName,
                    column.getDataType(),
                    column.getTable());
    }

   return newColumns;
  }

   /**
   * Constructs a new JDBCModel using the supplied JDBC connection and
   * query.
   */
  public DM4JJDBCModel(Connection connection, String query)
                   throws SQLException {
    _data = new ArrayTwoDModel(0, 0);

    _connection = connection;


    _originalQuery = query;

    _scheduler = new TaskScheduler();

    if (query != null) {
      _originalQuery = query;
      _query();
    }
  }

  // Required for TwoDModel

  /**
   * Returns the number of columns managed by this model.
   */
  public int getColumnCount() {
    return _data.getColumnCount();
  }

  /**
   * Returns the number of rows per column managed by this model.
   */
  public int getRowCount() {
    return _data.getRowCount();
  }

  /**
   * Returns the data for the specified row and column.
   */
  public Object getData(int row, int column) {
    return _data.getData(row, column);
  }

  /**
   * Sets the data for the specified row and column.
   *
   * @throws RuntimeException This implementation does not
   * support setData and always throws an exception.
   */
  public void setData(int row, int column,Object data) {
    throw new RuntimeException("setData not supported.");
  }

  /**
   * Adds a model listener to this model.
   */
  public void addModelListener(TwoDModelListener l) {
    _data.addModelListener(l);
  }

  /**
   * Removes a model listener to this model.
   */
  public void removeModelListener(TwoDModelListener l) {
    _data.removeModelListener(l);
  }

  // required for Constrainable

  /**
   * Sets the constraint that filters this model.
   */
  public void setDataConstraint(DataConstraint constraint) {
    _constraint = constraint;
    String constraintString = SQLGenerator.getSQLGenerator().
                                getSQLString(null, constraint, null, null);

    // Requery only when the constraint text actually changed. Two nulls, or two equal strings, are
    // no change.
    if ((constraintString == null) &&
        (_constraintQuery == null)) {
      return;
    }

    if (constraintString != null &&
        _constraintQuery != null &&
        constraintString.equals(_constraintQuery)) {
      return;
    }

    _constraintQuery =
         constraintString;

    // On failure the error is only logged, and the model keeps its previous rows while the new
    // constraint text stays stored.
    try {
      // we need to requery since the constraint has changed
      _query();
    }
    catch (SQLException e) {
        System.err.println("An exception occurred in setDataConstraint: " + e);
    }
  }

  /**
   * Returns the current constraint that filters this model.
   */
  public DataConstraint getDataConstraint() {
    return _constraint;
  }

  //required for Sortable

  /**
   * Sorts this model using the data from the specified column.
   *
   * @param index the column number to use for the sort.
   * @param ascending is true if the sort is in ascending order.
   */
  public void sort(int index, boolean ascending) {
    try {
      // The name is table-qualified by _createDescriptor, so index 0 ascending gives something
      // like "EMP.NAME ASC". Each call replaces the previous sort instead of adding to it.
      String columnName = getDescriptor(index).getName();

      _sortQuery =
            columnName + (ascending ? " ASC" : " DESC");

      _query();
    }
    catch (SQLException e) {
        System.err.println("An exception occurred in sort: " + e);
    }
  }

  // required for DataDescriptorProvider

  /**
   * Returns the number of data descriptors available from this provider.
   */
  public int getDescriptorCount() {
    return getColumnCount();
  }

  /**
   * Returns the data descriptor for the specified column.
   *
   * @param index the column number to obtain a descriptor for.
   * @return the data decriptor for the specified column.
   */
  public DataDescriptor getDescriptor(int index) {
    // Descriptors are built once and cached. An index outside 0 to getColumnCount()-1 throws
    // ArrayIndexOutOfBoundsException.
    if (_descriptors == null) {
      _createDescriptors();
    }

    return _descriptors[index];
  }

  //Required for bean

  public void addPropertyChangeListener(PropertyChangeListener pcl) {
  }

  public void removePropertyChangeListener(PropertyChangeListener pcl) {
  }


  /**
   * Internal method for setting data. This method is called from the
   * DataTask
   * @param row is the row to set
   * @param column is the column to set
   */
  void _setData(int row, int column, Object object) {
    _data.setData(row, column, object);
  }

  private DataDescriptor _createDescriptor(int columnIndex) {

    String columnName;
    String displayName;
    Class dataType;
    boolean nullAllowed;
    Object defaultValue;



    try {
      // With explicit columns, descriptor i is taken from _columns[i], so the result columns must
      // come back in the same order as _columns. Unqualified names get a "TABLE." prefix.
      if(_columns != null){
            Column aColumn = _columns[columnIndex];
            columnName = aColumn.getName();
            if(columnName.indexOf(".") == -1){
                columnName = aColumn.getTable().getName()+ "." + columnName;
            }
            displayName = aColumn.getDisplayName(Locale.getDefault());
            dataType = aColumn.getDataType();
            nullAllowed = aColumn.isNullAllowed();
            defaultValue = aColumn.getDefaultValue();
      }else{



        // JDBC columns start at 1, not zero
        columnIndex += 1;
        String tableName = _metaData.getTableName(columnIndex);
        columnName = _metaData.getColumnName(columnIndex);

        if (tableName!=null && tableName.length()!=0){
            columnName = tableName + "." + columnName;
        }

        displayName = _metaData.getColumnLabel(columnIndex);
        dataType = _getColumnDataType(columnIndex,_metaData.getScale( columnIndex));
        int iNullAllowed = _metaData.isNullable(columnIndex);
        // The nullable-unknown value counts as not nullable.
        nullAllowed = iNullAllowed == ResultSetMetaData.columnNullable;

        defaultValue = null;
    }
    }

    catch (SQLException e) {
     System.err.println(e);
     // A null descriptor is stored in the array on failure, so getDescriptor can return null.
     return null;
    }

    return new DataDescriptorImpl(dataType,
                                  columnName,
                                  displayName,
                                  nullAllowed,
                                  defaultValue);
  }

  /**
   * Creates a data descriptor for each column.
   */
  private void _createDescriptors() {
    int columnCount = getColumnCount();
    _descriptors = new DataDescriptor[columnCount];

    for (int i = 0; i < columnCount; i++) {
      _descriptors[i] = _createDescriptor(i);
    }
  }

  /**
   * Gets the data type of the specified JDBC column as a java.lang.Class.
   *
   * @param columnNum the column to obtain the data type for.
   * @param scale the scale of the column; numbers without scale map to Long.
   * @return the Java data type.
   */
  private Class _getColumnDataType(int columnNum,int scale) throws SQLException {
    Class columnType = null;

    int sqlType =  _metaData.getColumnType(columnNum);

    // Types not listed, such as CLOB or BLOB, leave the result null.
    switch (sqlType) {

      case Types.BIT:
        columnType = Boolean.class;
        break;

      case Types.TINYINT:
      case Types.SMALLINT:
      case Types.INTEGER:
        columnType = Integer.class;
        break;

      case Types.BIGINT:
        columnType = Long.class;
        break;

      case Types.FLOAT:
        columnType = Float.class;
        break;

      case Types.REAL:
      case Types.DOUBLE:
      case Types.DECIMAL:
      case Types.NUMERIC:
        // Scale 0 means a whole number, for example NUMBER(10) maps to Long, while NUMBER(10,2)
        // maps to Double.
        if(scale == 0){
            columnType = Long.class;
        }else{
            columnType = Double.class;
        }
        break;

      case Types.CHAR:
        columnType = Character.class;
        break;

      case Types.VARCHAR:
      case Types.LONGVARCHAR:
        columnType = String.class;
        break;

      case Types.BINARY:
      case Types.VARBINARY:
      case Types.LONGVARBINARY:
      case Types.OTHER:
        columnType = Object.class;
        break;

      case Types.DATE:
        columnType = Date.class;
        break;

      case Types.TIME:
        columnType = Time.class;
        break;

      case Types.TIMESTAMP:
        columnType = Timestamp.class;
        break;

    }

    return columnType;
  }

  /**
   * Executes the SQL query against the database using the
   * given connection.
   */
  private void _query() throws SQLException {
    if (_originalQuery == null) {
      return;
    }

    // The running task is cancelled first so that two fetches never fill _data at the same time.
    if (_task != null) {
      _scheduler.cancel(_task);
      _task.cancel();
    }

    _task = null;

    String query = _originalQuery;

    if (_constraintQuery != null) {
      // does query contain a WHERE clause?
      if (_originalQuery.toUpperCase().indexOf("WHERE") == -1) {
        query += " WHERE " + _constraintQuery + " AND " + "ROWNUM <= 100";
      }
      else {
        query += " AND (" + _constraintQuery + " AND " + "ROWNUM <= 100" + ")";
      }
    }

    if (_sortQuery != null) {
      query += " order by " + _sortQuery;
    }


    // Rows are capped at 100 either way, but at different points. Take original "SELECT A FROM T",
    // constraint "A>1" and sort "T.A ASC". With the constraint this becomes "SELECT * FROM (SELECT
    // A FROM T WHERE A>1 AND ROWNUM <= 100 order by T.A ASC)", so the first 100 matches are
    // sorted. Without it, the sorted query is wrapped and cut to 100 after ordering.
    if (_constraintQuery == null) {
      query = "SELECT * FROM (" +query+ ") WHERE ROWNUM <= 100";
    } else {
      query = "SELECT * FROM ("+query+")";
    }


    PreparedStatement st = null;
    try {
        st = _connection.prepareStatement(query);
        ResultSet rs = st.executeQuery();
        _metaData = rs.getMetaData();
        int columnCount = _metaData.getColumnCount();
        int oldColumnCount = getColumnCount();

        // Columns are rebuilt only when the count differs. Same-width results keep the existing
        // columns.
        if (oldColumnCount != columnCount) {
          if (oldColumnCount != 0  ) {
            _data.removeColumns(0, oldColumnCount);
          }

          _data.addColumns(0, columnCount);
        }

        if (_columns == null) {
          if (_descriptors == null) {
            _createDescriptors();
          }
        }

        // The task takes ownership of the ResultSet and statement, and closes the statement after
        // reading. The statement is not closed here on success.
        _task = new DataTask(rs, st);
        _scheduler.schedule(_task, 0);

    }catch(SQLException e){

            // On a SQL error the model shows a single cell holding the error message in place of
            // results.
            int oldColumnCount = getColumnCount();
            if(oldColumnCount>0){
                _data.removeColumns(0,oldColumnCount);
            }
            _data.addColumns(0, 1);
            _data.addRows(0, 1);

            _setData(0,0,e.getLocalizedMessage());
            if (st != null) {
              st.close();
            }
    }

  }

  /**
   * Returns the SQL column data.
   *
   * @param rs the JDBC result set.
   * @param columnNum the column to obtain the data type for.
   * @return the column data.
   */
  Object _getColumnData(ResultSet rs,
                        int columnNum) throws SQLException {
    Object obj=null;

    ResultSetMetaData rsmd = rs.getMetaData();

    // for performance reasons, we convert all the numeric data here
    // instead of in the table renderer
    int columnType = rsmd.getColumnType(columnNum);


    switch (columnType) {

      case Types.BIT:
        boolean bitValue = rs.getBoolean(columnNum);

        if (rs.wasNull()) {
          obj = null;
        }
        else {
          obj = bitValue ? Boolean.TRUE : Boolean.FALSE;
        }
      break;

      case Types.TINYINT:
      case Types.SMALLINT:
      case Types.INTEGER:
        // wasNull is checked so that SQL NULL becomes null instead of 0.
        final int intValue = rs.getInt(columnNum);

        if (rs.wasNull()) {
          obj = null;
        }
        else {
          obj = IntegerUtils.getInteger(intValue);
        }
        break;

      case Types.BIGINT:
        final long longValue = rs.getLong(columnNum);
        obj = rs.wasNull() ? null : Long.valueOf(longValue);
        break;

      case Types.CHAR:
      case Types.VARCHAR:
      case Types.LONGVARCHAR:
          obj = rs.getString(columnNum);
        break;

      case Types.REAL:
      case Types.DOUBLE:
      case Types.NUMERIC:
      case Types.DECIMAL:
        final double dblValue = rs.getDouble(columnNum);

        if (rs.wasNull()) {
          obj = null;
        }
        else {
          obj = new Double(dblValue);
        }
        break;

      case Types.FLOAT:
          final float floatValue = rs.getFloat(columnNum);

          if (rs.wasNull()) {
            obj = null;
          }
          else {
            obj = new Float(floatValue);
          }
          break;

     case Types.DATE:
        obj = rs.getDate(columnNum);
        break;

      case Types.TIME:
        obj = rs.getTime(columnNum);
        break;

      case Types.TIMESTAMP:
        obj = rs.getTimestamp(columnNum);
        break;

     case Types.BINARY:
     case Types.VARBINARY:
     case Types.LONGVARBINARY:
     case Types.OTHER:
        obj = rs.getObject(columnNum);
       break;

     // Any type not listed is shown as its string form.
     default:
        obj = rs.getString(columnNum);
    }

    return obj;
  }

  //----------------------------------------------------------------------

  /**
   * Task that fetches data from the ResultSet in a background thread.
   */
  private class DataTask implements Task {
    private boolean   _running;
    private ResultSet _results;
    private PreparedStatement    _statement;

    public DataTask(ResultSet results, PreparedStatement statement) {
      _results = results;
      _statement  = statement;
    }

    /**
     * Old rows are cleared first, then rows are appended one at a time until the result set ends
     * or cancel() is called. Cancelling stops between rows; the statement is closed however the
     * reading ends.
     */
    public void runTask(TaskEvent event) {
      _running = true;

      try
      {
          int rowCount = getRowCount();
          if(rowCount != 0 ){
              _data.removeRows(0, rowCount);
        }

          ResultSetMetaData rsmd = _results.getMetaData();
        int columnCount = rsmd.getColumnCount();
        int rowNum = 0;
        Object obj = null;
        while(_running && _results.next())
        {
            _data.addRows(rowNum, 1);
            for (int colNum = 0; colNum < columnCount; colNum++)
            {
                obj = _getColumnData(_results, colNum + 1);
                _setData(colNum, rowNum, obj);
            }
            rowNum++;
        }
      }
      catch (SQLException e) {
        System.err.println(e);
      }
      finally {
        try {
          _statement.close();
        }
        catch (SQLException e) {
          System.err.println(e);
        }
      }
    }

    public void cancel() {
      _running = false;
    }
  }
}
