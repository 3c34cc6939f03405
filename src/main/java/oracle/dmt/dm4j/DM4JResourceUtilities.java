package oracle.dmt.dm4j;

import java.util.ResourceBundle;

import oracle.dmt.dm4j.browser.BrowserUtils;

/**
 * Gives the strings that the user interface shows, from the UI and activity resource bundles.
 */
public class DM4JResourceUtilities
{
    private static final ResourceBundle s_activityBundle =
        ResourceBundle.getBundle("oracle.dmt.dm4j.resource.DM4JActivityUIResources");

    public static String getUIString(String key)
    {
        return BrowserUtils.getBundleInstance().getString(key);
    }

    public static String getActivityUIString(String key)
    {
        return s_activityBundle.getString(key);
    }
}
