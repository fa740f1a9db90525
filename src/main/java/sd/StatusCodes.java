/*
 * Status code constants and a membership test over them.
 */
package sd;

public class StatusCodes {
    public static final int STATUS_194 = 194;
    public static final int STATUS_133 = 133;
    public static final int STATUS_134 = 134;
    public static final int STATUS_BLOCKED = 183;
    public static final int STATUS_TIMEOUT = 408;
    /**
     * True only for the five constants; any other value, such as 200, returns false.
     */
    public static boolean isValidStatus(int i) {
        return i == STATUS_134 || i == STATUS_133 || i == STATUS_BLOCKED || i == STATUS_TIMEOUT || i == STATUS_194;
    }
}
