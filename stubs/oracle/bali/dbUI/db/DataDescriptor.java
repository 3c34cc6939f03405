// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.db;

/** Describes one column of a model's data. */
public interface DataDescriptor {
    String getName();
}
