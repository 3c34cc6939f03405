// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.ewt.model;

/** Told of each change of a TwoDModel's rows, columns or data. */
public interface TwoDModelListener {
    void modelChanged();
}
