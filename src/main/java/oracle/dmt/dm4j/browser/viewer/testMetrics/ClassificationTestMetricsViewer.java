package oracle.dmt.dm4j.browser.viewer.testMetrics;

import java.awt.BorderLayout;

import javax.datamining.NamedObject;
import javax.datamining.resource.Connection;
import javax.datamining.supervised.classification.ClassificationTestMetrics;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.dmt.dm4j.DM4JConnectionManager;
import oracle.dmt.dm4j.DM4JResourceUtilities;

/**
 * Shows a classification test result; its Settings tab is a SettingsPanel.
 */
public class ClassificationTestMetricsViewer extends JPanel {
    private String m_testMetricsName = null;
    private ClassificationTestMetrics m_testMetrics = null;

    public ClassificationTestMetricsViewer(String testMetricsName) {
        super(new BorderLayout());
        m_testMetricsName = testMetricsName;
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(DM4JResourceUtilities.getUIString("COMMON_SETTINGS"), new SettingsPanel(this));
        add(tabs, BorderLayout.CENTER);
    }

    /**
     * Returns the test metrics, read from the engine on the first call.
     */
    public ClassificationTestMetrics getClassificationTestMetrics() throws Exception {
        if (m_testMetrics == null) {
            Connection dmeConn = DM4JConnectionManager.getConnection();
            try {
                m_testMetrics = (ClassificationTestMetrics)dmeConn.retrieveObject(m_testMetricsName,
                                                                                  NamedObject.testMetrics);
            } finally {
                dmeConn.close();
            }
        }
        return m_testMetrics;
    }

    /**
     * The test metrics' name, once they are read.
     */
    @Override
    public String getName() {
        return m_testMetrics == null ? null : m_testMetrics.getName();
    }

    /**
     * The name of the task that made the test metrics, once they are read.
     */
    public String getTaskName() {
        return m_testMetrics == null ? null : m_testMetrics.getTaskName();
    }
}
