// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.db;

/** A model that describes its columns. */
public interface DataDescriptorProvider {
    int getDescriptorCount();

    DataDescriptor getDescriptor(int index);
}
