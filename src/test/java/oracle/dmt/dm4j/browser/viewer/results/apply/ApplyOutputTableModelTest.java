/*
 * Checks that ApplyOutputTableModel loads only the asked columns, in the asked order, and cuts the
 * rows to the limit. The test runs against the result named PUBLIC.APPLY_OUTPUT.
 */
package oracle.dmt.dm4j.browser.viewer.results.apply;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import oracle.dmt.jdm.jdmresult.OraMiningApplyResult;

public class ApplyOutputTableModelTest {
    private static final OraMiningApplyResult RESULT = new OraMiningApplyResult("PUBLIC", "APPLY_OUTPUT");

    @Test
    public void loadsTheAskedColumnsSortedAndCutToMaxRows() {
        ApplyOutputTableModel model = new ApplyOutputTableModel();
        model.load(RESULT, 3, new String[] { "SCORE", "PREDICTION", "CUST_ID" }, "CUST_ID", false);

        List<List<Object>> rows = new ArrayList<List<Object>>();
        for (int row = 0; row < model.getRowCount(); row++) {
            rows.add(Arrays.asList(model.getData(0, row), model.getData(1, row), model.getData(2, row)));
        }
        // Rows are expected in falling CUST_ID order (5, 4, then 3), with SCORE in the first
        // column and a null PREDICTION kept as null.
        assertEquals(Arrays.asList(Arrays.asList(10.0, null, 5.0),
                                   Arrays.asList(2.7182, "NO", 4.0),
                                   Arrays.asList(-1.2346, "YES", 3.0)), rows);
        assertEquals(3, model.getColumnCount());

        ApplyOutputTableModel all = new ApplyOutputTableModel();
        all.load(RESULT, 100, new String[] { "CUST_ID" }, null, true);
        // With a limit of 100, all five rows come back.
        assertEquals(5, all.getRowCount());
    }
}
