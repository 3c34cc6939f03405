package oracle.dmt.dm4j.browser.viewer.export;

import java.awt.Frame;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import javax.swing.JFileChooser;

import oracle.bali.ewt.spreadTable.SpreadTable;

/**
 * Asks, in a modal save-file chooser, for the file that a table is exported to, and writes the
 * table there as CSV.
 */
public class ExportDialog
{
    private JFileChooser m_chooser = new JFileChooser();
    private boolean m_cancelled = false;

    public ExportDialog(Frame parent, String title)
    {
        m_chooser.setDialogTitle(title);
        m_cancelled = m_chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION;
    }

    public boolean isCancelled()
    {
        return m_cancelled;
    }

    /**
     * Writes the table's headers, then each of its rows, to the chosen file.
     */
    public void export(SpreadTable table) throws IOException
    {
        try (PrintWriter out = new PrintWriter(m_chooser.getSelectedFile(), StandardCharsets.UTF_8))
        {
            for (int row = -1; row < table.getRowCount(); row++)
            {
                for (int column = 0; column < table.getColumnCount(); column++)
                {
                    Object value = row < 0 ? table.getColumnName(column) : table.getValueAt(row, column);
                    String text = value == null ? "" : value.toString();
                    if (text.matches("(?s).*[\",\r\n].*"))
                    {
                        text = "\"" + text.replace("\"", "\"\"") + "\"";
                    }
                    out.print((column > 0 ? "," : "") + text);
                }
                out.print("\r\n");
            }
        }
    }
}
