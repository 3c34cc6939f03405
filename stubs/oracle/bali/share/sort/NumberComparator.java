// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.share.sort;

/** Orders numbers by their value; a null comes first. */
public class NumberComparator implements Comparator {
    private static final NumberComparator _INSTANCE = new NumberComparator();

    public static Comparator getComparator() {
        return _INSTANCE;
    }

    public int compare(Object o1, Object o2) {
        if (o1 == null || o2 == null) {
            return o1 == o2 ? 0 : o1 == null ? -1 : 1;
        }
        return Double.compare(((Number)o1).doubleValue(), ((Number)o2).doubleValue());
    }
}
