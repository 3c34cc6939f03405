package oracle.dmt.dm4j.browser.viewer.clustering;

import java.util.Map;

/**
 * A clustering model, as far as its attribute names go: the names that are shown for them.
 */
public class ODMrOraClusteringModel {
    /**
     * Maps attribute names to the names shown
     */
    private Map<String, String> _mappedValues = null;

    public ODMrOraClusteringModel(Map<String, String> mappedValues) {
        _mappedValues = mappedValues;
    }

    /* returns the name shown for the given name, or the name itself when none is mapped */
    public String getMappedvalue(String name) {
        String mapped = _mappedValues.get(name);
        return mapped != null ? mapped : name;
    }
}
