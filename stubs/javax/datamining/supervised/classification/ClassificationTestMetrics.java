// Stand-in for the JDM API (JSR-73) of the mining engine, which no registry serves: only what this project calls.
package javax.datamining.supervised.classification;

/** The result of a classification test, made by the task of that name. */
public class ClassificationTestMetrics {
    private final String _name;
    private final String _taskName;

    public ClassificationTestMetrics(String name, String taskName) {
        _name = name;
        _taskName = taskName;
    }

    public String getName() {
        return _name;
    }

    public String getTaskName() {
        return _taskName;
    }
}
