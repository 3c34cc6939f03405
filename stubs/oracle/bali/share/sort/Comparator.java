// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.share.sort;

/** Orders two values: negative, zero or positive as the first comes before, with or after. */
public interface Comparator {
    int compare(Object o1, Object o2);
}
