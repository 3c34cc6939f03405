// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.ewt.util;

import java.awt.Window;

public class WindowUtils {
    /** Centres the window over its owner, or on the screen when it has none. */
    public static void centerWindow(Window window) {
        window.setLocationRelativeTo(window.getOwner());
    }
}
