// Stand-in for the JDM API (JSR-73) of the mining engine, which no registry serves: only what this project calls.
package javax.datamining.data;

import java.util.LinkedHashSet;
import java.util.Set;

/** The categories of a target, in the order they were added. */
public class CategorySet {
    private final Set<Object> _values = new LinkedHashSet<Object>();

    public void addValue(Object value) {
        _values.add(value);
    }

    public Object[] getValues() {
        return _values.toArray();
    }
}
