package oracle.dmt.dm4j.browser;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A panel that lays its components out on a grid of rows and columns (a GridBagLayout).
 * A component that fills takes the spare room in the directions it fills.
 */
public class GriddedPanel extends JPanel
{
    public static final Insets TOPLABELITEMINSETS = new Insets(10, 10, 0, 5);
    public static final Insets TOPVALUEITEMINSETS = new Insets(10, 5, 0, 10);
    public static final Insets MIDLABELITEMINSETS = new Insets(5, 10, 0, 5);
    public static final Insets MIDINDENTEDLABELITEMINSETS = new Insets(5, 25, 0, 5);
    public static final Insets MIDVALUEITEMINSETS = new Insets(5, 5, 0, 10);

    public GriddedPanel()
    {
        super(new GridBagLayout());
    }

    /**
     * Returns the help topic of the panel; panels that have one override it.
     */
    public String getHelpId()
    {
        return null;
    }

    public void addComponent(Component component, Insets insets, int row, int column)
    {
        addComponent(component, insets, row, column, 1, 1, GridBagConstraints.WEST,
                     GridBagConstraints.NONE);
    }

    public void addAnchoredComponent(Component component, Insets insets, int row, int column,
                                     int width, int height, int anchor)
    {
        addComponent(component, insets, row, column, width, height, anchor,
                     GridBagConstraints.NONE);
    }

    public void addFilledComponent(Component component, Insets insets, int row, int column,
                                   int width, int height, int fill)
    {
        addComponent(component, insets, row, column, width, height, GridBagConstraints.NORTHWEST,
                     fill);
    }

    /**
     * Adds the component at the row and column, spanning width columns and height rows.
     */
    public void addComponent(Component component, Insets insets, int row, int column, int width,
                             int height, int anchor, int fill)
    {
        boolean fillsAcross = fill == GridBagConstraints.BOTH || fill == GridBagConstraints.HORIZONTAL;
        boolean fillsDown = fill == GridBagConstraints.BOTH || fill == GridBagConstraints.VERTICAL;
        add(component, new GridBagConstraints(column, row, width, height, fillsAcross ? 1 : 0,
                                              fillsDown ? 1 : 0, anchor, fill, insets, 0, 0));
    }
}
