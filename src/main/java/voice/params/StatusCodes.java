/*
 * Integer status constants whose values match the numbers in their names, from 1 through 22.
 */
package voice.params;

public class StatusCodes {
    /**
     * The constants are listed out of numeric order, but each value from 1 to 22 appears exactly
     * once, so no two constants collide as switch cases.
     */
    public static final int STATUS_8 = 8;
    public static final int STATUS_13 = 13;
    public static final int STATUS_6 = 6;
    public static final int STATUS_17 = 17;
    public static final int STATUS_4 = 4;
    public static final int STATUS_15 = 15;
    public static final int STATUS_2 = 2;
    public static final int STATUS_22 = 22;
    public static final int STATUS_10 = 10;
    public static final int STATUS_19 = 19;
    public static final int STATUS_18 = 18;
    public static final int STATUS_5 = 5;
    public static final int STATUS_14 = 14;
    public static final int STATUS_3 = 3;
    public static final int STATUS_20 = 20;
    public static final int STATUS_9 = 9;
    public static final int STATUS_21 = 21;
    public static final int STATUS_16 = 16;
    public static final int STATUS_11 = 11;
    public static final int STATUS_7 = 7;
    public static final int STATUS_12 = 12;
    public static final int STATUS_1 = 1;
}
