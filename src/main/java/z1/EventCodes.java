/*
 * Lists the string event IDs passed as eventId to ReportManager and Reporter. Each value is its
 * constant's numeric suffix as text, and the MINUS names carry negative values.
 */
package z1;

public interface EventCodes {
    /**
     * ReportManager.reportStart sends this code, and init calls it right after building the
     * reporter.
     */
    String EVENT_CODE_1 = "1";          // SDK start
    String EVENT_CODE_2 = "2";
    String EVENT_CODE_3 = "3";
    String EVENT_CODE_4 = "4";
    String EVENT_CODE_5 = "5";
    String EVENT_CODE_6 = "6";
    String EVENT_CODE_7 = "7";
    String EVENT_CODE_8 = "8";
    String EVENT_CODE_9 = "9";
    String EVENT_CODE_10 = "10";
    String EVENT_CODE_11 = "11";
    String EVENT_CODE_12 = "12";
    String EVENT_CODE_13 = "13";
    String EVENT_CODE_14 = "14";
    String EVENT_CODE_15 = "15";
    String EVENT_CODE_16 = "16";
    String EVENT_CODE_17 = "17";
    String EVENT_CODE_18 = "18";
    String EVENT_CODE_19 = "19";
    String EVENT_CODE_20 = "20";
    /**
     * The numbering jumps after 20, so only the codes listed here exist as constants.
     */
    String EVENT_CODE_49 = "49";
    String EVENT_CODE_54 = "54";
    String EVENT_CODE_55 = "55";
    /**
     * ReportManager.reportException sends this code with the message and stack trace.
     */
    String EVENT_CODE_MINUS_110 = "-110";       // sdk异常
    String EVENT_CODE_MINUS_2 = "-2";
    String EVENT_CODE_MINUS_1 = "-1";
}
