// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.constraint;

/** A model that a DataConstraint filters. */
public interface Constrainable {
    void setDataConstraint(DataConstraint constraint);

    DataConstraint getDataConstraint();
}
