// Stand-in for the mining engine's Java client, which no registry serves: reads the engine's
// objects from the tables that stubs/dme.sql creates.
package oracle.dmt.jdm.resource;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.EnumSet;
import java.util.Set;

import javax.datamining.JDMException;
import javax.datamining.NamedObject;
import javax.datamining.data.CategoryMatrix;
import javax.datamining.resource.Connection;
import javax.datamining.supervised.classification.ClassificationTestMetricOption;
import javax.datamining.supervised.classification.ClassificationTestMetrics;
import javax.datamining.supervised.classification.ClassificationTestTask;

public class OraConnection implements Connection {
    private final java.sql.Connection _connection;

    public OraConnection(java.sql.Connection connection) {
        _connection = connection;
    }

    public Object retrieveObject(String name, NamedObject type) throws JDMException {
        try {
            switch (type) {
            case task:
                return retrieveTask(name);
            case testMetrics:
                return retrieveTestMetrics(name);
            default:
                // In this stub, any type other than a task or test metrics is read as a cost
                // matrix from the table of that name, and every task comes back as a
                // classification test task. The JDM client's retrieveObject instead returns the
                // saved object of the type asked for, such as a model or build settings.
                return retrieveCostMatrix(name);
            }
        } catch (SQLException e) {
            throw new JDMException(type + " " + name + ": " + e.getMessage(), e);
        }
    }

    private ClassificationTestTask retrieveTask(String name) throws SQLException, JDMException {
        try (ResultSet rs = query("SELECT CONFUSION_MATRIX, ROC, LIFT, LIFT_QUANTILES, POSITIVE_TARGET, "
                                  + "COST_MATRIX_NAME FROM DM_TEST_TASKS WHERE NAME = ?", name)) {
            Set<ClassificationTestMetricOption> metrics = EnumSet.noneOf(ClassificationTestMetricOption.class);
            for (ClassificationTestMetricOption option : ClassificationTestMetricOption.values()) {
                if (rs.getBoolean(option.ordinal() + 1)) {
                    metrics.add(option);
                }
            }
            return new ClassificationTestTask(metrics, rs.getInt(4), rs.getString(5), rs.getString(6));
        }
    }

    private ClassificationTestMetrics retrieveTestMetrics(String name) throws SQLException, JDMException {
        try (ResultSet rs = query("SELECT NAME FROM DM_TEST_TASKS WHERE TEST_METRICS_NAME = ?", name)) {
            return new ClassificationTestMetrics(name, rs.getString(1));
        }
    }

    /** The cost matrix held in the table of that name. */
    private CategoryMatrix retrieveCostMatrix(String name) throws SQLException {
        CategoryMatrix matrix = new CategoryMatrix();
        try (PreparedStatement st = _connection.prepareStatement(
                 "SELECT ACTUAL_TARGET_VALUE, PREDICTED_TARGET_VALUE, COST FROM \""
                 + name.replace("\"", "\"\"") + "\" ORDER BY 1, 2");
             ResultSet rs = st.executeQuery()) {
            while (rs.next()) {
                matrix.setValue(rs.getString(1), rs.getString(2), rs.getDouble(3));
            }
        }
        return matrix;
    }

    /** The query with the name as its parameter, on its first row; JDMException when none. */
    private ResultSet query(String sql, String name) throws SQLException, JDMException {
        PreparedStatement st = _connection.prepareStatement(sql);
        st.closeOnCompletion();
        st.setString(1, name);
        ResultSet rs = st.executeQuery();
        if (!rs.next()) {
            st.close();
            throw new JDMException("Not found: " + name, null);
        }
        return rs;
    }

    public void close() throws JDMException {
        try {
            _connection.close();
        } catch (SQLException e) {
            throw new JDMException(e.getMessage(), e);
        }
    }
}
