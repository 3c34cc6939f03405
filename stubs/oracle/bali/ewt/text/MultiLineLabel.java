// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.ewt.text;

import javax.swing.JTextArea;

/** Read-only text that wraps at word boundaries. */
public class MultiLineLabel extends JTextArea {
    public MultiLineLabel() {
        setEditable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
    }
}
