// Stand-in for the JDM API (JSR-73) of the mining engine, which no registry serves: only what this project calls.
package javax.datamining.data;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A value for each pair of actual and predicted category, such as a cost. */
public class CategoryMatrix {
    private final CategorySet _categories = new CategorySet();
    private final Map<List<Object>, Double> _values = new HashMap<List<Object>, Double>();

    /** Sets a value; both categories join the category set. */
    public void setValue(Object actual, Object predicted, double value) {
        _categories.addValue(actual);
        _categories.addValue(predicted);
        _values.put(Arrays.asList(actual, predicted), value);
    }

    public CategorySet getCategorySet() {
        return _categories;
    }

    /** The value of the pair, 0 when none was set. */
    public double getValue(Object actual, Object predicted) {
        Double value = _values.get(Arrays.asList(actual, predicted));
        return value == null ? 0 : value;
    }
}
