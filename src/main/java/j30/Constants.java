/*
 * Holds integer code constants named after their own values, for use elsewhere in the package. No
 * code here assigns them a meaning, and the declarations are not in numeric order (28 comes before
 * 26, and there is no 9). All are compile-time constants, so callers get the values copied in at
 * build time.
 */
package j30;

public class Constants {

    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_MINUS_ONE = -1;
    public static final int CODE_MINUS_TWO = -2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_EIGHT = 8;
    public static final int CODE_TEN = 10;
    public static final int CODE_ELEVEN = 11;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_THIRTEEN = 13;
    public static final int CODE_FOURTEEN = 14;
    public static final int CODE_FIFTEEN = 15;
    public static final int CODE_SIXTEEN = 16;
    public static final int CODE_SEVENTEEN = 17;
    public static final int CODE_EIGHTEEN = 18;
    public static final int CODE_NINETEEN = 19;
    public static final int CODE_TWENTY = 20;
    public static final int CODE_TWENTY_EIGHT = 28;
    public static final int CODE_TWENTY_SIX = 26;
    public static final int CODE_EIGHTY_EIGHT = 88;
    public static final int CODE_ONE_ZERO_ONE = 101;
    public static final int CODE_ONE_ZERO_TWO = 102;
    public static final int CODE_ONE_OH_THREE = 103;
    public static final int CODE_ONE_OH_FOUR = 104;
    public static final int CODE_TWO_ZERO_ONE = 201;
    public static final int CODE_TWO_ZERO_TWO = 202;
    public static final int CODE_THREE_ZERO_ONE = 301;
    public static final int CODE_THREE_ZERO_TWO = 302;
    public static final int CODE_THREE_ZERO_THREE = 303;
    /**
     * Has the same value as CODE_ONE, so a comparison against a code of 1 cannot tell these two
     * constants apart.
     */
    public static final int CODE_ONE_ALT = 1;


}
