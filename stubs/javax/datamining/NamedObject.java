// Stand-in for the JDM API (JSR-73) of the mining engine, which no registry serves: only what this project calls.
package javax.datamining;

/** The kinds of object that the mining engine stores by name. */
public enum NamedObject {
    task, costMatrix, testMetrics
}
