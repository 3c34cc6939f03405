package oracle.dmt.dm4j.browser;

import java.awt.Component;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Helpers shared by the browser's panels.
 */
public class BrowserUtils
{
    private static ResourceBundle s_bundle = null;

    /**
     * Returns the UI resource bundle, loaded on first use.
     */
    public static synchronized ResourceBundle getBundleInstance()
    {
        if (s_bundle == null)
        {
            s_bundle = ResourceBundle.getBundle("oracle.dmt.dm4j.resource.DM4JUIResources");
        }
        return s_bundle;
    }

    /**
     * Returns the frame that the component sits in, or the main frame when it sits in none.
     */
    public static JFrame getParentFrame(Component component)
    {
        Window window = SwingUtilities.getWindowAncestor(component);
        return window instanceof JFrame ? (JFrame)window : BrowserFrame.getMainFrame();
    }
}
