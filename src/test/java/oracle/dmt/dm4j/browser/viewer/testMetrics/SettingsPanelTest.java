/*
 * Checks the viewer's Settings tab for two tests: one with a cost matrix and one that computed
 * nothing. It also checks that the cost matrix panel loads its matrix and that object names are
 * normalized. The expected texts rest on the test metrics and matrix that the connection returns
 * for these names.
 */
package oracle.dmt.dm4j.browser.viewer.testMetrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import oracle.bali.ewt.model.TwoDModel;
import oracle.dmt.dm4j.browser.viewer.classification.CostMatrixPanel;
import oracle.dmt.dm4j.browser.viewer.results.test.ConfusionMatrixTable;
import oracle.dmt.dm4j.datasources.DMEMetadata;

public class SettingsPanelTest {
    /**
     * Reaches the SettingsPanel as the first tab of the tabbed pane, which is the only component
     * the viewer adds.
     */
    private static SettingsPanel settings(String testMetricsName) {
        ClassificationTestMetricsViewer viewer = new ClassificationTestMetricsViewer(testMetricsName);
        return (SettingsPanel)((JTabbedPane)viewer.getComponent(0)).getComponentAt(0);
    }

    @Test
    public void showsTheSettingsOfATestWithACostMatrix() {
        SettingsPanel panel = settings("CUST_TEST_METRICS");
        // The values are checked in this order: name, confusion matrix, ROC, lift, quantiles,
        // target.
        assertEquals(Arrays.asList("CUST_TEST_METRICS", "Yes", "Yes", "Yes", "10", "YES"),
                     Arrays.asList(panel.m_name.getText(), panel.m_hasConfusionMatrix.getText(),
                                   panel.m_hasROC.getText(), panel.m_hasLift.getText(),
                                   panel.m_quantiles.getText(), panel.m_target.getText()));
        assertTrue(panel.m_costMatrixBtn.isEnabled());
        assertEquals("COST_MATRIX", panel.m_costMatrixTable);
    }

    @Test
    public void showsNoAndNotAvailableForATestThatComputedNothing() {
        SettingsPanel panel = settings("PLAIN_TEST_METRICS");
        // Missing quantiles and target read Not Available rather than No.
        assertEquals(Arrays.asList("No", "No", "No", "Not Available", "Not Available"),
                     Arrays.asList(panel.m_hasConfusionMatrix.getText(), panel.m_hasROC.getText(),
                                   panel.m_hasLift.getText(), panel.m_quantiles.getText(),
                                   panel.m_target.getText()));
        assertFalse(panel.m_costMatrixBtn.isEnabled());
    }

    @Test
    public void costMatrixPanelLoadsTheMatrixByTableName() throws Exception {
        // The loop polls up to 100 times, 100 ms apart, reading the panel's components on the
        // event thread until a scroll pane holds a ConfusionMatrixTable.
        CostMatrixPanel panel = new CostMatrixPanel("", "COST_MATRIX");
        ConfusionMatrixTable[] table = new ConfusionMatrixTable[1];
        for (int tries = 0; tries < 100 && table[0] == null; tries++) {
            Thread.sleep(100);
            SwingUtilities.invokeAndWait(() -> {
                for (Component component : panel.getComponents()) {
                    if (component instanceof JScrollPane) {
                        table[0] = (ConfusionMatrixTable)((JScrollPane)component).getViewport().getView();
                    }
                }
            });
        }
        TwoDModel model = table[0].getTwoDModel();
        // getData takes the column first, then the row. The expected doubles show the costs are
        // loaded as floats, because ConfusionMatrixTable otherwise rounds them to whole numbers.
        assertEquals(Arrays.asList("NO", 0.0, 1.0, "YES", 2.5, 0.0),
                     Arrays.asList(model.getData(0, 0), model.getData(1, 0), model.getData(2, 0),
                                   model.getData(0, 1), model.getData(1, 1), model.getData(2, 1)));
    }

    @Test
    public void fixObjectNameWhenLoadKeepsQuotedCase() {
        // A quoted name loses its quotes and keeps its case; an unquoted name is upper-cased.
        assertEquals("Mixed Case", DMEMetadata.fixObjectNameWhenLoad("\"Mixed Case\""));
        assertEquals("COST_MATRIX", DMEMetadata.fixObjectNameWhenLoad("cost_matrix"));
    }
}
