/*
 * Wraps a caller's panel in a modal dialog with OK and Cancel buttons, or with a single Close
 * button after setCloseDialog. Both constructors go through init, which lays out the optional
 * description, the panel and the button row, and wires the buttons. Either button sets m_ok and
 * disposes the dialog. A caller therefore shows the dialog, waits for setVisible to return, then
 * reads isOk.
 */
package oracle.dmt.dm4j;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A modal dialog that shows a panel, under its step description when there is one, with OK and
 * Cancel buttons below it.
 */
public class DM4JSimpleDialog extends JDialog
{
    private JPanel m_dialogPanel = null;
    /**
     * Stays false unless OK was pressed; closing the dialog from the window frame disposes it
     * without changing this value.
     */
    private boolean m_ok = false;
    /**
     * Kept as fields so that setCloseDialog can later remove OK and relabel Cancel.
     */
    private JButton m_okButton = new JButton(DM4JResourceUtilities.getUIString("COMMON_OK"));
    private JButton m_cancelButton = new JButton(DM4JResourceUtilities.getUIString("COMMON_CANCEL"));

    public DM4JSimpleDialog(JDialog theParent, JPanel theDialogPanel, String theTitle,
                            String stepDescription)
    {
        // Modal, so setVisible blocks its caller until a button or the window frame disposes the
        // dialog.
        super(theParent, theTitle, true);
        init(theDialogPanel, stepDescription);
    }

    public DM4JSimpleDialog(JFrame theMainFrame, JPanel theDialogPanel, String theTitle,
                            String stepDescription)
    {
        super(theMainFrame, theTitle, true);
        init(theDialogPanel, stepDescription);
    }

    private void init(JPanel theDialogPanel, String stepDescription)
    {
        m_dialogPanel = theDialogPanel;
        // With a null description no label is added, and the north area stays empty.
        if (stepDescription != null)
        {
            JLabel description = new JLabel(stepDescription);
            description.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
            getContentPane().add(description, BorderLayout.NORTH);
        }
        getContentPane().add(theDialogPanel, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(m_okButton);
        buttons.add(m_cancelButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        m_okButton.addActionListener(this::okActionPerformed);
        m_cancelButton.addActionListener(this::cancelActionPerformed);
        // Pressing Enter presses OK.
        getRootPane().setDefaultButton(m_okButton);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public JPanel getDialogPanel()
    {
        return m_dialogPanel;
    }

    /**
     * Returns true when the dialog was closed with OK.
     */
    public boolean isOk()
    {
        return m_ok;
    }

    /**
     * Leaves one button, Close, which closes the dialog.
     */
    public void setCloseDialog()
    {
        // Drops OK from the button row that init built. Cancel keeps its handler, so the Close
        // button records m_ok as false.
        m_okButton.getParent().remove(m_okButton);
        m_cancelButton.setText(DM4JResourceUtilities.getUIString("COMMON_CLOSE"));
        getRootPane().setDefaultButton(m_cancelButton);
    }

    /**
     * The dialog has no Help button, so there is nothing to hide.
     */
    public void setNoHelp()
    {
    }

    protected void okActionPerformed(ActionEvent e)
    {
        m_ok = true;
        dispose();
    }

    protected void cancelActionPerformed(ActionEvent e)
    {
        m_ok = false;
        dispose();
    }
}
