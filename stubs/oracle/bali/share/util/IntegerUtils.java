// Stand-in for the oracle.bali UI library, which no registry serves: only what this project calls.
package oracle.bali.share.util;

public class IntegerUtils {
    public static Integer getInteger(int value) {
        return Integer.valueOf(value);
    }
}
