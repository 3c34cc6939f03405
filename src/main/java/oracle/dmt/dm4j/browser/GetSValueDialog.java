package oracle.dmt.dm4j.browser;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import oracle.bali.ewt.util.WindowUtils;
import oracle.dmt.dm4j.DM4JSimpleDialog;

/**
 * A simple dialog whose OK button closes it only after the panel validates. The panel given to
 * either constructor must be a GetSValuePanel, or OK fails with a ClassCastException.
 */
public class GetSValueDialog extends DM4JSimpleDialog
{

    // --------------------------------------------------------------
    // ------------------------ CONSTRUCTORS ------------------------
    // --------------------------------------------------------------

    /**
     * Constructs instance of <CODE>GetSValueDialog</CODE>.
     * @param theParent        theParent.
     * @param theDialogPanel   theDialogPanel.
     * @param theTitle         theTitle.
     * @param stepDescription  stepDescription.
     */
    public GetSValueDialog (JDialog theParent, JPanel theDialogPanel, String theTitle, String stepDescription)
    {
        super (theParent, theDialogPanel, theTitle, stepDescription);
        // The size is set before centering, since centering uses the window's current size.
        setSize (250,150);
        WindowUtils.centerWindow(this);
    }


    /**
     * Constructs instance of <CODE>GetSValueDialog</CODE>.
     * @param theMainFrame     theMainFrame.
     * @param theDialogPanel   theDialogPanel.
     * @param theTitle         theTitle.
     * @param stepDescription  stepDescription.
     */
    public GetSValueDialog (JFrame theMainFrame, JPanel theDialogPanel, String theTitle, String stepDescription)
    {
        super (theMainFrame, theDialogPanel, theTitle, stepDescription);
        setSize (250, 150);
        WindowUtils.centerWindow(this);
    }


    /*-----------------------------------------------------------------
      METHODS.
    -----------------------------------------------------------------*/

    /**
     * Override of DM4JSimpleDialog.okActionPerformed.
     * Issues validate of panel before allowing dialog to close.
     */
    protected void okActionPerformed(ActionEvent e)
    {
        // Return if the panel value cannot be validated.
        if (false == ((GetSValuePanel)getDialogPanel()).doValidation())
        {
            // Returning leaves the dialog open so the user can correct the value.
            return;
        }

        // Otherwise, call super method to close
        super.okActionPerformed(e);
    }


    /**
     * Calls super class override.
     */
    protected void cancelActionPerformed(ActionEvent e)
    {
        // Cancel closes without validation, so an invalid value never blocks it.
        super.cancelActionPerformed(e);
    }


}
