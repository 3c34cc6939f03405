/*
 * Checks how ODMrComplexAttributeName shows, orders and compares names, using a clustering model
 * that maps only AGE and INCOME.
 */
package oracle.dmt.dm4j.browser.viewer.clustering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ODMrComplexAttributeNameTest {
    private final ODMrOraClusteringModel model =
        new ODMrOraClusteringModel(Map.of("AGE", "Age", "INCOME", "Income"));

    private ODMrComplexAttributeName name(String attributeName, String attributeSubName) {
        return new ODMrComplexAttributeName(model, attributeName, attributeSubName);
    }

    @Test
    public void showsSortsAndComparesByMappedNames() {
        // A sub name is joined with a dot after mapping. CITY has no mapping, so it shows
        // unchanged.
        assertEquals("Age.Income", name("AGE", "INCOME").toString());
        assertEquals("Age", name("AGE", null).toString());
        assertEquals("CITY", name("CITY", null).toString());

        List<ODMrComplexAttributeName> names =
            Arrays.asList(name("AGE", null), name("CITY", null), name("INCOME", null));
        Collections.sort(names);
        // The expected order runs from the highest shown name to the lowest: Income, CITY, Age.
        assertEquals("[Income, CITY, Age]", names.toString());

        // AGE shows as Age through the map, and Age has no mapping, so both show Age and are
        // expected to be equal.
        assertEquals(name("AGE", null), name("Age", null));
        assertNotEquals(name("AGE", null), name("AGE", "INCOME"));
    }
}
