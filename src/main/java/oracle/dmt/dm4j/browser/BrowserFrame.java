/*
 * The application's main window: main builds it on the event thread and records it for
 * getMainFrame. Each item of the Tools menu replaces the window's content with one job through
 * showJob: a query builder on a new JDBC connection, the first rows of an apply output table, or a
 * classification test metrics viewer. The last two ask for a name in a value dialog and normalize
 * it with DMEMetadata.fixObjectNameWhenLoad. Failures are reported in an error box titled like the
 * frame.
 */
package oracle.dmt.dm4j.browser;

import java.awt.Component;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.spreadTable.SpreadTable;
import oracle.dmt.dm4j.DM4JConnectionManager;
import oracle.dmt.dm4j.DM4JResourceUtilities;
import oracle.dmt.dm4j.browser.viewer.results.apply.ApplyOutputTableModel;
import oracle.dmt.dm4j.browser.viewer.testMetrics.ClassificationTestMetricsViewer;
import oracle.dmt.dm4j.datasources.DMEMetadata;
import oracle.dmt.dm4j.querybuilder.DM4JJDBCQueryBuilder;
import oracle.dmt.jdm.jdmresult.OraMiningApplyResult;

/**
 * The main window. Its menu opens each job in the window: the query builder, the output table
 * of an apply, and the settings of a classification test.
 */
public class BrowserFrame extends JFrame
{
    /**
     * Set only by main; it stays null, and getMainFrame returns null, when the frame is built any
     * other way.
     */
    private static BrowserFrame s_mainFrame = null;

    public BrowserFrame()
    {
        super(DM4JResourceUtilities.getUIString("BROWSER_TITLE"));
        JMenu menu = new JMenu(DM4JResourceUtilities.getUIString("BROWSER_MENU_TOOLS"));
        menu.add(DM4JResourceUtilities.getUIString("BROWSER_MENU_QUERY_BUILDER"))
            .addActionListener(e -> showQueryBuilder());
        menu.add(DM4JResourceUtilities.getUIString("BROWSER_MENU_APPLY_OUTPUT"))
            .addActionListener(e -> showApplyOutput());
        menu.add(DM4JResourceUtilities.getUIString("BROWSER_MENU_TEST_METRICS"))
            .addActionListener(e -> showTestMetrics());
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(menu);
        setJMenuBar(menuBar);
        // Closing the main window ends the program.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(900, 600);
    }

    public static JFrame getMainFrame()
    {
        return s_mainFrame;
    }

    public static void main(String[] args)
    {
        // The frame is built and shown on the event thread, as Swing requires.
        SwingUtilities.invokeLater(() -> {
            s_mainFrame = new BrowserFrame();
            s_mainFrame.setVisible(true);
        });
    }

    private void showQueryBuilder()
    {
        try
        {
            DM4JJDBCQueryBuilder queryBuilder = new DM4JJDBCQueryBuilder();
            // The new connection passes to the query builder and is not closed here.
            queryBuilder.setConnection(DM4JConnectionManager.getDbConnection());
            showJob(queryBuilder);
        }
        catch (Exception e)
        {
            // Any failure, including failing to open the connection, ends in an error box showing
            // the exception's message.
            showError(e.getMessage());
        }
    }

    /**
     * Shows the first 100 rows of an apply output table, with all of its columns.
     */
    private void showApplyOutput()
    {
        String name = askName("BROWSER_MENU_APPLY_OUTPUT", "BROWSER_APPLY_OUTPUT_PROMPT");
        if (name == null)
        {
            return;
        }
        // For example, apply_out becomes APPLY_OUT, while a name typed in double quotes keeps its
        // case and loses the quotes.
        String tableName = DMEMetadata.fixObjectNameWhenLoad(name);
        List<String> columns = new ArrayList<String>();
        String schemaName;
        // The result set and the connection both close when the block ends, before the model
        // loads. The column list comes from the connection's current schema.
        try (Connection conn = DM4JConnectionManager.getDbConnection();
             ResultSet rs = conn.getMetaData().getColumns(null, conn.getSchema(), tableName, null))
        {
            schemaName = conn.getSchema();
            while (rs.next())
            {
                columns.add(rs.getString("COLUMN_NAME"));
            }
        }
        catch (Exception e)
        {
            showError(e.getMessage());
            return;
        }
        // No columns means the current schema has no such table; the error names the table as the
        // user typed it.
        if (columns.isEmpty())
        {
            showError(MessageFormat.format(DM4JResourceUtilities.getUIString("BROWSER_NOT_FOUND"), name));
            return;
        }
        String[] columnNames = columns.toArray(new String[0]);
        ApplyOutputTableModel model = new ApplyOutputTableModel();
        // Shows at most 100 rows of every column just listed.
        model.load(new OraMiningApplyResult(schemaName, tableName), 100, columnNames, null, true);
        SpreadTable table = new SpreadTable(model);
        // The headers come from the same array that was passed to load, so they line up with the
        // model's columns.
        table.setColumnHeaders(columnNames);
        showJob(new JScrollPane(table));
    }

    private void showTestMetrics()
    {
        String name = askName("BROWSER_MENU_TEST_METRICS", "BROWSER_TEST_METRICS_PROMPT");
        if (name != null)
        {
            // The name is normalized the same way as for apply output.
            showJob(new ClassificationTestMetricsViewer(DMEMetadata.fixObjectNameWhenLoad(name)));
        }
    }

    /**
     * Asks for a name; returns null when the user cancels.
     */
    private String askName(String titleKey, String promptKey)
    {
        GetSValuePanel panel = new GetSValuePanel(DM4JResourceUtilities.getUIString(promptKey));
        GetSValueDialog dialog = new GetSValueDialog(this, panel,
                                                     DM4JResourceUtilities.getUIString(titleKey), null);
        dialog.setVisible(true);
        // A cancelled dialog gives null, which both callers treat as doing nothing; otherwise this
        // returns the trimmed text.
        return dialog.isOk() ? panel.getValue() : null;
    }

    private void showJob(Component job)
    {
        // Only one job is shown at a time. validate lays out the new content, and repaint clears
        // what the old job painted.
        getContentPane().removeAll();
        getContentPane().add(job);
        validate();
        repaint();
    }

    private void showError(String message)
    {
        JOptionPane.showMessageDialog(this, message, getTitle(), JOptionPane.ERROR_MESSAGE);
    }
}
