/*
 * Wraps a parameter check's result code, and only code 1 counts as passed.
 */
package validation;

/** The outcome of a parameter check: 1 passed, any other code names what is missing. */
public class CheckResult {
    public final int code;

    public CheckResult(int code) {
        this.code = code;
    }

    public boolean isPassed() {
        return code == 1;
    }
}
