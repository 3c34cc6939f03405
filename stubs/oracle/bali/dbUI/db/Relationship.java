// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.db;

/** A relationship between tables; the stand-in makes no joins. */
public interface Relationship {
}
