package oracle.dmt.dm4j.browser;

import javax.swing.ImageIcon;

/**
 * Loads the browser's icons from the class path.
 */
public class IconManager
{
    public static ImageIcon createIcon(String path)
    {
        return new ImageIcon(IconManager.class.getClassLoader().getResource(path));
    }
}
