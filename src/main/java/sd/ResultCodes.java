/*
 * Integer result codes: 0 and 1 are the only non-negative values, and the rest are the negatives
 * -1 through -9, each used once, so they compare by value.
 */
package sd;

public class ResultCodes {
    public static final int RESULT_INVALID_PARAM = -5;
    public static final int RESULT_CODE_MINUS_4 = -4;
    public static final int RESULT_UNAVAILABLE = -8;
    public static final int RESULT_CODE_MINUS_3 = -3;
    public static final int RESULT_CODE_MINUS_6 = -6;
    public static final int RESULT_CODE_0 = 0;
    public static final int RESULT_CODE_1 = 1;
    public static final int RESULT_CODE_MINUS_9 = -9;
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_CODE_MINUS_7 = -7;
    public static final int RESULT_TIMEOUT = -2;
}
