/*
 * Shows a read-only summary of how a classification test task was run: whether the confusion
 * matrix, ROC and lift were computed, the lift quantile count, the positive target and a button
 * that opens the cost matrix. The constructor first lays out caption and value rows in jbInit,
 * then runTimePanelLoad fills the values from the parent viewer's name and the test task it names.
 * The task is read over a data mining connection that is closed in a finally block. The cost
 * matrix table name kept during loading is what the button's dialog later shows, and the button is
 * enabled only when the task names a cost matrix.
 */
package oracle.dmt.dm4j.browser.viewer.testMetrics;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.datamining.NamedObject;
import javax.datamining.data.CategoryMatrix;
import javax.datamining.resource.Connection;
import javax.datamining.supervised.classification.ClassificationTestMetricOption;
import javax.datamining.supervised.classification.ClassificationTestTask;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import oracle.dmt.dm4j.DM4JConnectionManager;
import oracle.dmt.dm4j.DM4JResourceUtilities;
import oracle.dmt.dm4j.DM4JSimpleDialog;
import oracle.dmt.dm4j.browser.BrowserUtils;
import oracle.dmt.dm4j.browser.GriddedPanel;
import oracle.dmt.dm4j.browser.viewer.classification.CostMatrixPanel;
import oracle.dmt.dm4j.datasources.DMEMetadata;

/**
 * The first tab of the TestMetrics visualization presents a summary of the
 * input parameters and settings that were used when running the algorithm to
 * generate test lift, ROC, confusion matrix, etc.
 *
 */
public class SettingsPanel extends GriddedPanel {
    /**
     * Value labels and the button are placed once in jbInit and only have their text set later by
     * loadTaskInfo.
     */
    JLabel m_name = new JLabel();
    JLabel m_hasConfusionMatrix = new JLabel();
    JLabel m_hasROC = new JLabel();
    JLabel m_hasLift = new JLabel();
    JLabel m_quantiles = new JLabel();
    JLabel m_target = new JLabel();
    JButton m_costMatrixBtn = new JButton();

    /**
     * m_costMatrixTable holds the cost matrix name after fixObjectNameWhenLoad and is handed to
     * CostMatrixPanel when the button is pressed.
     */
    CategoryMatrix m_costMatrix = null;
    String m_costMatrixTable = null;


    ClassificationTestMetricsViewer m_parent = null;

    /**
     * Layout must run before loading, since loading only sets text on components already added;
     * any exception is printed and swallowed, so the panel is still built, possibly with blank
     * values.
     */
    public SettingsPanel(ClassificationTestMetricsViewer parent) {
        try {
            m_parent = parent;
            jbInit();
            runTimePanelLoad();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    @Override
    public String getHelpId(){
        return "CLASS_TESTMETRICS_TS";
    }

    /**
     * Each caption and its value share a row, and rowCount++ on the value call moves to the next
     * row, so Name is row 1 through Lift Quantiles on row 5, the Settings heading alone takes row
     * 6, Target row 7 and Cost Matrix row 8.
     */
    private void jbInit() throws Exception {
        int rowCount = 1;
        // Name
        JLabel label =
            new JLabel(DM4JResourceUtilities.getUIString("COMMON_NAME"));
        addComponent(label, TOPLABELITEMINSETS, rowCount, 1);
        addComponent(m_name, TOPVALUEITEMINSETS, rowCount++, 2);
        // Has Confusion Matrix
        label =
                new JLabel(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_CONFUSION_MATRIX"));
        addComponent(label, TOPLABELITEMINSETS, rowCount, 1);
        addComponent(m_hasConfusionMatrix, TOPVALUEITEMINSETS, rowCount++, 2);
        // Has ROC
        label =
                new JLabel(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_ROC"));
        addComponent(label, TOPLABELITEMINSETS, rowCount, 1);
        addComponent(m_hasROC, TOPVALUEITEMINSETS, rowCount++, 2);
        // Has Lift
        label =
                new JLabel(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_LIFT"));
        addComponent(label, TOPLABELITEMINSETS, rowCount, 1);
        addComponent(m_hasLift, TOPVALUEITEMINSETS, rowCount++, 2);
        // Lift Quantiles
        label =
                new JLabel(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_LIFT_QUANTILES"));
        addComponent(label, MIDINDENTEDLABELITEMINSETS, rowCount, 1);
        addComponent(m_quantiles, MIDVALUEITEMINSETS, rowCount++, 2);
        // Settings
        label =
                new JLabel(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_ROC_LIFT_SETTINGS"));
        addComponent(label, TOPLABELITEMINSETS, rowCount++, 1);
        // Target Value
        label =
                new JLabel(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_TARGET"));
        addComponent(label, MIDINDENTEDLABELITEMINSETS, rowCount, 1);
        addComponent(m_target, MIDVALUEITEMINSETS, rowCount++, 2);
        // Cost Matrix
        label =
                new JLabel(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_COST_MATRIX"));
        addComponent(label, MIDINDENTEDLABELITEMINSETS, rowCount, 1);
        addComponent(m_costMatrixBtn, MIDVALUEITEMINSETS, rowCount++, 2);
        m_costMatrixBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmButton_actionPerformed(e);
            }
        });
        // A blank label goes on row 9, the row after the cost matrix.
        addFilledComponent(new JLabel(" "), TOPLABELITEMINSETS, rowCount, 1, 4,
                           2, 1);
    }

    private void runTimePanelLoad() throws Exception {
        // The returned metrics are not used here.
        m_parent.getClassificationTestMetrics();
        String theName = m_parent.getName();
        m_name.setText(theName);
        loadTaskInfo();
    }

    /**
     * Opens a close-only dialog without help, sized 500 by 300, over the cost matrix table; both
     * outcomes of isOk return without further action.
     */
    private void cmButton_actionPerformed(ActionEvent e) {
        try {
            BrowserUtils.getBundleInstance();
            // Launch cost matrix dialog
            CostMatrixPanel cm =
                new CostMatrixPanel("", m_costMatrixTable);
            DM4JSimpleDialog dialog = new DM4JSimpleDialog(BrowserUtils.getParentFrame(this),
                                                           cm, DM4JResourceUtilities.getUIString("CLASS_COST_MATRIX"),
                                                           null);
            dialog.setCloseDialog();
            dialog.setNoHelp();
            dialog.setSize(new Dimension(500, 300));               
            dialog.setVisible(true);
            if (dialog.isOk()) {
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the test settings and the cost matrix name from the test task.
     */
    private void loadTaskInfo() throws Exception {
        // The connection is obtained before the try so the finally can close it; if getConnection
        // itself throws, the exception leaves this method and is printed by the constructor's
        // catch.
        Connection dmeConn =
            DM4JConnectionManager.getConnection();
        try {
            // Initialize display
            m_hasConfusionMatrix.setText(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_NO"));
            m_hasROC.setText(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_NO"));
            m_hasLift.setText(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_NO"));
            m_costMatrixBtn.setText(DM4JResourceUtilities.getUIString("COMMON_VIEW"));
            m_costMatrixBtn.setEnabled(false);
            String taskName = m_parent.getTaskName();
            if (taskName != null) {
                // Retrieve the test task
                ClassificationTestTask task =
                    (ClassificationTestTask)dmeConn.retrieveObject(DMEMetadata.fixObjectNameWhenLoad(taskName),
                                                                   NamedObject.task);
                if (task != null) {
                    // Confusion Matrix
                    if (task.computeMetric(ClassificationTestMetricOption.confusionMatrix)) {
                        m_hasConfusionMatrix.setText(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_YES"));
                    } else {
                        m_hasConfusionMatrix.setText(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_NO"));
                    }
                    // ROC
                    boolean roc =
                        task.computeMetric(ClassificationTestMetricOption.receiverOperatingCharacteristics);
                    if (roc) {
                        m_hasROC.setText(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_YES"));
                    } else {
                        m_hasROC.setText(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_NO"));
                    }
                    // Lift
                    boolean lift =
                        task.computeMetric(ClassificationTestMetricOption.lift);
                    if (lift) {
                        m_hasLift.setText(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_YES"));
                        // The quantile count is shown as a plain number, so 10 quantiles gives the
                        // text 10.
                        m_quantiles.setText(task.getNumberOfLiftQuantiles() +
                                            "");
                    } else {
                        m_hasLift.setText(DM4JResourceUtilities.getUIString("CLASS_TESTMETRICS_NO"));
                        // Without lift there are no quantiles, so the value reads as not available
                        // rather than a number.
                        m_quantiles.setText(DM4JResourceUtilities.getUIString("COMMON_NOT_AVAILABLE"));
                    }
                    // Target
                    if (roc || lift) {
                        // The positive target is only used by ROC and lift, so it is shown only
                        // when one of them was computed. If this throws, the outer catch ends the
                        // load and shows the error, and the cost matrix button stays disabled.
                        m_target.setText(task.getPositiveTargetValue().toString());
                    } else {
                        m_target.setText(DM4JResourceUtilities.getUIString("COMMON_NOT_AVAILABLE"));
                    }
                    // A null cost matrix name leaves the button disabled from the defaults above.
                    String costMatrixName = task.getCostMatrixName();
                    if (costMatrixName != null) {
                        m_costMatrixBtn.setEnabled(true);
                        try {
                            // m_costMatrix is still null here, so the table name is set from the
                            // task's cost matrix name; a failure while normalizing it is printed
                            // and leaves the button enabled with the earlier table name.
                            if (m_costMatrix == null) {
                                m_costMatrixTable =
                                        DMEMetadata.fixObjectNameWhenLoad(costMatrixName);

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure while reading the task is printed and shown in an error dialog owned by
            // this panel; labels set before the failure keep their new text.
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.getLocalizedMessage(),
                DM4JResourceUtilities.getUIString("COMMON_ERROR"), JOptionPane.ERROR_MESSAGE);
        } finally {
            if (dmeConn != null)
                dmeConn.close();
        }
    }
}
