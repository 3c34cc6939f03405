// Stand-in for the JDM API (JSR-73) of the mining engine, which no registry serves: only what this project calls.
package javax.datamining.supervised.classification;

/** The metrics that a classification test may compute. */
public enum ClassificationTestMetricOption {
    confusionMatrix, receiverOperatingCharacteristics, lift
}
