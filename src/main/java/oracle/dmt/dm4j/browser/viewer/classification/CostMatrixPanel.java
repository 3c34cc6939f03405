package oracle.dmt.dm4j.browser.viewer.classification;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.datamining.NamedObject;
import javax.datamining.data.CategoryMatrix;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.dmt.dm4j.DM4JConnectionManager;
import oracle.dmt.dm4j.DM4JResourceUtilities;
import oracle.dmt.dm4j.browser.BrowserFrame;
import oracle.dmt.dm4j.browser.BrowserUtils;
import oracle.dmt.dm4j.browser.GriddedPanel;
import oracle.dmt.dm4j.browser.IconManager;
import oracle.dmt.dm4j.browser.table.Dm4jSpreadTableExcelAdapter;
import oracle.dmt.dm4j.browser.viewer.export.ExportDialog;
import oracle.dmt.dm4j.browser.viewer.results.test.ConfusionMatrixTable;
import oracle.dmt.jdm.resource.OraConnection;

/**
 * Shows a cost matrix in a table with an export button. The matrix is either passed in and shown
 * at once, or retrieved by table name on a background thread while a loading panel is shown.
 */
public class CostMatrixPanel extends GriddedPanel
{

    /*-----------------------------------------------------------------
      PRIVATE MEMBERS.
    -----------------------------------------------------------------*/
    private String m_panelDescriptionResourceKey = null;

    private MultiLineLabel mlblStepDescription = new MultiLineLabel();


    // This CategoryMatrix object holds the appropriate CostMatrix.
    private CategoryMatrix m_costMatrix = null;

    // This table displays the cost matrix.
    private ConfusionMatrixTable m_cmTable  = null;

    // This stores the m_cmTableName, and is used for retrieving the <CODE>CategoryMatrix</CODE>
    // object.
    private String m_cmTableName = null;

    // A GriddedPanel is introduced here to display the "Loading..." panel.
    private GriddedPanel m_loadingPanel = new GriddedPanel();


    /*-----------------------------------------------------------------
      CONSTRUCTORS.
    -----------------------------------------------------------------*/
    /**
     * Constructor, given the resource key for the panel description and a
     * cost matrix (CategoryMatrix).
     * @param  panelDescriptionResourceKey
     * @param  costMatrix
     * @throws java.lang.Exception
     */
    public CostMatrixPanel(
                               String         panelDescriptionResourceKey,
                               CategoryMatrix costMatrix) throws Exception
    {
        try
        {
            m_panelDescriptionResourceKey = panelDescriptionResourceKey;
            m_costMatrix = costMatrix;
            jbInit();
            // The matrix must be non-null here, because runTimePanelLoad uses the table that
            // jbInit builds only for a non-null matrix.
            runTimePanelLoad();
        }
        catch (Exception e)
        {
            throw e;
        }

    }

        
    /**
     * Constructor, given the resource key for the panel description and a
     * cost matrix table name.
     * @param panelDescriptionResourceKey
     * @param inputCMTableName
     * @throws java.lang.Exception
     */
    public CostMatrixPanel(
                               String          panelDescriptionResourceKey,
                               String          inputCMTableName) throws Exception
    {
        try
        {
            m_panelDescriptionResourceKey = panelDescriptionResourceKey;
            m_cmTableName                 = inputCMTableName;

            // Checked before the loading panel is added or the thread started, so a missing name
            // fails the constructor instead of leaving the panel loading.
            if(null == m_cmTableName)
            {
                throw new Exception("No Cost Matrix Table Name available.");
            }

            // Add the "Loading..." panel.
            addComponent(
                 createLoadingPanel(),
                 GriddedPanel.TOPLABELITEMINSETS,
                 0,
                 0,
                 0,
                 0,
                 GridBagConstraints.NORTHEAST,
                 1
                );

            // Retrieval runs off the event thread so the UI stays responsive; the table is built
            // later on the event thread.
            LoadCostMatrix loadCostMatrix = new LoadCostMatrix();
            loadCostMatrix.start();
        }
        catch (Exception e)
        {
           throw e;
        }
    }


    /**
     * Creates the "Loading ..." panel needed so users know this panel is busy
     * loading a dataset.
     * @return the loading panel
     */
    public JPanel createLoadingPanel()
    {
        int rowCount = 0;

        JLabel lblTitle = new JLabel (DM4JResourceUtilities.getActivityUIString(
                                        "ERROR_DIALOG_LOADING"));

        m_loadingPanel.addAnchoredComponent(lblTitle,
                                                TOPLABELITEMINSETS,
                                                rowCount,
                                                0,
                                                1,
                                                1,
                                                GridBagConstraints.NORTHWEST);

        JLabel lblEmptyText = new JLabel();

        m_loadingPanel.addComponent(
                lblEmptyText,
                TOPLABELITEMINSETS,
                rowCount,
                0,
                2,
                2,
                GridBagConstraints.NORTHWEST,
                1);

        // Keeps the panel at 640 by 500 while it holds only the loading labels.
        m_loadingPanel.setPreferredSize(new Dimension(640, 500));

        return m_loadingPanel;
    }


    /**
     * Validation needed to clear away loading screen.
     */
    private void validatePanel()
    {
        // Components were removed and added after the panel was shown, so the layout is recomputed
        // and the panel redrawn.
        validate();
        repaint();
    }


    /*-----------------------------------------------------------------
        METHODS.
    -----------------------------------------------------------------*/

    /**
     * Perform logic that should be executed each time the panel is loaded
     * at runtime from within a Wizard, etc.
     */
    private void runTimePanelLoad() throws Exception
    {
        // Load the Cost Matrix JTable
        m_cmTable.load();
        m_cmTable.setResize(false);

        // once the table has been loaded automatic resizing to contents
        // is not permitted
        m_cmTable.setAutoResize(false);

        m_cmTable.setColumnWidths(75);
        m_cmTable.setDefaultColumnWidth(75);
    }


    /**
     * Must run before jbInit so the loading panel does not stay in the grid beside the table.
     */
    private void removeLoadingPanel()
    {
        remove(m_loadingPanel);
    }


    /**
     * jbInit is the main method responsible for creating the UI components of
     * the GriddedPanel.
     */
    private void jbInit() throws Exception
    {
        int rowCount = 0;

        /* begin set up cost matrix table for display */
        if (null != m_costMatrix)
        {

            JLabel costMatrixDescriptionLabel = new JLabel();
            costMatrixDescriptionLabel.setText(DM4JResourceUtilities.
                    getUIString("CLASS_COST_MATRIX_DESC"));

            addAnchoredComponent(costMatrixDescriptionLabel,
                    TOPLABELITEMINSETS,
                    rowCount,
                    0,
                    1,
                    1,
                    GridBagConstraints.SOUTHWEST);

            JScrollPane jPane = new JScrollPane();

            JButton btnSave = new JButton(IconManager.createIcon("oracle/dmt/dm4j/browser/resource/images/save.gif"));
            btnSave.setToolTipText(DM4JResourceUtilities.
                             getUIString("COMMON_EXPORT"));

            // The post-increment puts the table on the row after the description and the save
            // button.
            addAnchoredComponent(btnSave,
                                 TOPLABELITEMINSETS,
                                 rowCount++,
                                 2,
                                 1,
                                 1,
                                 GridBagConstraints.SOUTHEAST);
            btnSave.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        BrowserUtils.getBundleInstance();
                        ExportDialog exportDialog = new ExportDialog( BrowserFrame.getMainFrame(), DM4JResourceUtilities.getUIString("EXPORT_TITLE") );

                        // Exports only if the user did not cancel the dialog; failures are
                        // printed and shown.
                        if(exportDialog.isCancelled() == false)
                        {
                            exportDialog.export(m_cmTable);
                        }
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                        JOptionPane.showMessageDialog(CostMatrixPanel.this, ex.getLocalizedMessage(),
                            DM4JResourceUtilities.getUIString("EXPORT_TITLE"), JOptionPane.ERROR_MESSAGE);
                    }
                }
            });

            // Cost Matrix JTable
            m_cmTable = new ConfusionMatrixTable(m_costMatrix);

            m_cmTable.setShowFloats(true);

            jPane.getViewport().add(m_cmTable);
            // A null preferred size lets the scroll pane compute its size from the table.
            jPane.setPreferredSize(null);
            addFilledComponent(jPane,
                               MIDLABELITEMINSETS,
                               rowCount,
                               0,
                               3,
                               2,
                               1);

            // Set up the selection manager of the grid.
            GeneralGridSelectionManager spreadTableSelectMgr
                = new GeneralGridSelectionManager(0,
                                                  2,
                                                  0);
            m_cmTable.getGrid().setGridSelectionManager(spreadTableSelectMgr);

            // The adapter is not kept; only its construction against the table is used.
            new Dm4jSpreadTableExcelAdapter(m_cmTable);
            
        }
        /* end set up cost matrix table for display */

    }


   /*-----------------------------------------------------------------
     * Inner classes
    -----------------------------------------------------------------*/
    /**
     * This thread loads the Cost Matrix for the test / apply result.
     */
    class LoadCostMatrix extends Thread
    {
        GriddedPanel panel;

        /* Exception to be intercepted by the parent. */
        Exception exception = null;

        public LoadCostMatrix()
        {
        }

        /**
         * Returns the failure from run, or null if retrieval succeeded or has not finished.
         */
        public Exception getException()
        {
            return exception;
        }


        public void run()
        {
            //
            // Retrieve the cost matrix.
            //
            OraConnection localConn = null;

            try
            {
                panel = null;

                // Get the connection object.
                localConn = (OraConnection) DM4JConnectionManager.getConnection();

                //
                // Retrieve the Cost Matrix used to run the test
                //
                m_costMatrix
                    = (CategoryMatrix) localConn.retrieveObject(m_cmTableName, NamedObject.costMatrix);

                // Swing components may only be changed on the event dispatch thread, so the panel
                // is rebuilt there once the matrix has been retrieved.
                EventQueue.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        try
                        {

                            // Remove the "Loading ..." panel.
                            removeLoadingPanel();

                            // Now that the "Loading ..." panel has been removed,
                            // can execute the original JbInit method.
                            jbInit();

                            // Now call the run time load method needed for loading any dependent
                            // intent component (e.g., width properties).
                            runTimePanelLoad();

                            // Validate the panel afterwards.
                            validatePanel();
                            
                        }
                        catch (Exception e)
                        {
                            // By this point the loading panel is already removed, so a failure
                            // here is only printed.
                            e.printStackTrace();
                        }
                        
                    }
                });

            }
            catch (final Exception ex)
            {
                // Kept for getException. On failure the loading panel gives way to the error.
                exception = ex;
                ex.printStackTrace();
                EventQueue.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        removeLoadingPanel();
                        addComponent(new JLabel(ex.getLocalizedMessage()), TOPLABELITEMINSETS, 0, 0);
                        validatePanel();
                    }
                });
            }
            finally
            {
                //
                // Close the connection object if it was created.
                //
                try
                {
                    // The connection is closed whether or not retrieval succeeded; errors while
                    // closing are ignored.
                    if (null != localConn)
                    {
                        localConn.close();
                    }
                }
                catch (Exception e) { }
            }
        }

    }


}
