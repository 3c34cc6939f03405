// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.constraintBuilder;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.dbUI.constraint.DataConstraint;

/** One text field for the SQL condition that filters the results, and a button to apply it. */
public class ConstraintBuilder extends JPanel {
    private final JTextField _condition = new JTextField();

    /** @param onApply runs when the user applies the condition */
    public ConstraintBuilder(ActionListener onApply) {
        super(new BorderLayout(5, 5));
        JButton apply = new JButton("Apply");
        add(new JLabel("Where"), BorderLayout.WEST);
        add(_condition, BorderLayout.CENTER);
        add(apply, BorderLayout.EAST);
        _condition.addActionListener(onApply);
        apply.addActionListener(onApply);
    }

    /** The condition, or null when the field is empty. */
    public DataConstraint getDataConstraint() {
        String sql = _condition.getText().trim();
        return sql.isEmpty() ? null : new DataConstraint(sql);
    }
}
