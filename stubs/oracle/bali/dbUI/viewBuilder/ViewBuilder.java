// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.viewBuilder;

import javax.swing.JPanel;

/** The view builder: an empty component, since nothing in the project calls it. */
public class ViewBuilder extends JPanel {
}
