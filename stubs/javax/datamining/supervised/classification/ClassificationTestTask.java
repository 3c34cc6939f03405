// Stand-in for the JDM API (JSR-73) of the mining engine, which no registry serves: only what this project calls.
package javax.datamining.supervised.classification;

import java.util.Set;

/** A classification test: the metrics it computes and the settings of ROC and lift. */
public class ClassificationTestTask {
    private final Set<ClassificationTestMetricOption> _metrics;
    private final int _numberOfLiftQuantiles;
    private final Object _positiveTargetValue;
    private final String _costMatrixName;

    public ClassificationTestTask(Set<ClassificationTestMetricOption> metrics, int numberOfLiftQuantiles,
                                  Object positiveTargetValue, String costMatrixName) {
        _metrics = metrics;
        _numberOfLiftQuantiles = numberOfLiftQuantiles;
        _positiveTargetValue = positiveTargetValue;
        _costMatrixName = costMatrixName;
    }

    public boolean computeMetric(ClassificationTestMetricOption option) {
        return _metrics.contains(option);
    }

    public int getNumberOfLiftQuantiles() {
        return _numberOfLiftQuantiles;
    }

    public Object getPositiveTargetValue() {
        return _positiveTargetValue;
    }

    public String getCostMatrixName() {
        return _costMatrixName;
    }
}
