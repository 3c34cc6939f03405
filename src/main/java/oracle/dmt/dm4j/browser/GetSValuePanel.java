package oracle.dmt.dm4j.browser;

import java.awt.Color;
import java.awt.GridBagConstraints;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.dmt.dm4j.DM4JResourceUtilities;

/**
 * Asks for a single value: a prompt, one text field, and a message when the value is missing.
 */
public class GetSValuePanel extends GriddedPanel
{
    private JTextField m_value = new JTextField(15);
    private JLabel m_message = new JLabel(" ");

    public GetSValuePanel(String prompt)
    {
        addComponent(new JLabel(prompt), TOPLABELITEMINSETS, 0, 0);
        addFilledComponent(m_value, MIDVALUEITEMINSETS, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL);
        m_message.setForeground(Color.RED);
        addComponent(m_message, MIDLABELITEMINSETS, 2, 0);
    }

    public String getValue()
    {
        return m_value.getText().trim();
    }

    /**
     * Returns false, and says so in the panel, when no value is given.
     */
    public boolean doValidation()
    {
        if (getValue().length() == 0)
        {
            m_message.setText(DM4JResourceUtilities.getUIString("COMMON_VALUE_REQUIRED"));
            return false;
        }
        m_message.setText(" ");
        return true;
    }
}
