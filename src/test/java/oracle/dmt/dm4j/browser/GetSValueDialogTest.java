/*
 * Checks that GetSValueDialog's OK, pressed through the default button, refuses an empty value and
 * accepts a typed one.
 */
package oracle.dmt.dm4j.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import oracle.dmt.dm4j.DM4JResourceUtilities;

public class GetSValueDialogTest {
    @Test
    public void okClosesTheDialogOnlyWithAValue() throws Exception {
        GetSValuePanel panel = new GetSValuePanel("Name:");
        GetSValueDialog dialog = new GetSValueDialog((JFrame)null, panel, "Name", null);
        // The dialog is shown from the event thread, and the loop waits up to about five seconds
        // for it to appear.
        SwingUtilities.invokeLater(() -> dialog.setVisible(true));
        for (int i = 0; i < 100 && !dialog.isShowing(); i++) {
            Thread.sleep(50);
        }

        // With the field empty, OK should leave the dialog open with isOk false. The panel's third
        // component, the message label, should show the value-required text.
        SwingUtilities.invokeAndWait(() -> dialog.getRootPane().getDefaultButton().doClick());
        assertTrue(dialog.isShowing());
        assertFalse(dialog.isOk());
        assertEquals(DM4JResourceUtilities.getUIString("COMMON_VALUE_REQUIRED"),
                     ((JLabel)panel.getComponent(2)).getText());

        SwingUtilities.invokeAndWait(() -> {
            ((JTextField)panel.getComponent(1)).setText("APPLY_OUTPUT");
            dialog.getRootPane().getDefaultButton().doClick();
        });
        assertFalse(dialog.isShowing());
        assertTrue(dialog.isOk());
        assertEquals("APPLY_OUTPUT", panel.getValue());
    }
}
