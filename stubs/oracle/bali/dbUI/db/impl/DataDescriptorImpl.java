// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.dbUI.db.impl;

import oracle.bali.dbUI.db.DataDescriptor;

/** A data descriptor; of what it is given, the project reads the name alone. */
public class DataDescriptorImpl implements DataDescriptor {
    private final String _name;

    public DataDescriptorImpl(Class dataType, String name, String displayName,
                              boolean nullAllowed, Object defaultValue) {
        _name = name;
    }

    public String getName() {
        return _name;
    }
}
