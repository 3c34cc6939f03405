/*
 * Copies the selected cells of one spread table when Ctrl+C is pressed while that table has focus.
 * The constructor registers the keystroke on the table, and actionPerformed builds the copied
 * text.
 */
package oracle.dmt.dm4j.browser.table;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import oracle.bali.ewt.spreadTable.SpreadTable;

/**
 * Lets Ctrl+C copy the selected cells of a spread table to the system clipboard as
 * tab-separated lines, the form that spreadsheets paste.
 */
public class Dm4jSpreadTableExcelAdapter implements ActionListener
{
    private SpreadTable m_table = null;

    public Dm4jSpreadTableExcelAdapter(SpreadTable table)
    {
        m_table = table;
        m_table.registerKeyboardAction(this, "Copy",
                                       KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK),
                                       JComponent.WHEN_FOCUSED);
    }

    public void actionPerformed(ActionEvent e)
    {
        int[] columns = m_table.getSelectedColumns();
        StringBuilder text = new StringBuilder();
        for (int row : m_table.getSelectedRows())
        {
            for (int i = 0; i < columns.length; i++)
            {
                Object value = m_table.getValueAt(row, columns[i]);
                // Tabs go between cells and a newline ends each row, so two selected rows of two
                // columns give two lines of two tab-separated values. A null cell copies as
                // nothing.
                text.append(i > 0 ? "\t" : "").append(value == null ? "" : value);
            }
            text.append('\n');
        }
        StringSelection selection = new StringSelection(text.toString());
        // The selection is also its own clipboard owner.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }
}
