// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.ewt.model;

/** A model that sorts its rows by one column. */
public interface Sortable {
    void sort(int column, boolean ascending);
}
