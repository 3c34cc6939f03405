// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.share.sort;

import java.text.Collator;

/** Orders values by their text, as the collator orders it; a null counts as empty text. */
public class StringComparator implements Comparator {
    private final Collator _collator;

    public StringComparator(Collator collator) {
        _collator = collator;
    }

    public int compare(Object o1, Object o2) {
        return _collator.compare(o1 == null ? "" : o1.toString(), o2 == null ? "" : o2.toString());
    }
}
