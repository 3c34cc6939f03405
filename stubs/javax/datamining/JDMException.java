// Stand-in for the JDM API (JSR-73) of the mining engine, which no registry serves: only what this project calls.
package javax.datamining;

public class JDMException extends Exception {
    public JDMException(String message, Throwable cause) {
        super(message, cause);
    }
}
