/*
 * Shared string keys and texts for the assistant: caller parameter name, cruise type,
 * recommendation keys for normal and elderly modes, a default hint text, the passenger service
 * type, and page and float view keys, plus integer playback states grouped in State.
 */
package n5;

public class AssistantConstants {

    public static final String PARAM_CALLER = "param_caller";
    public static final String CRUISE_TYPE = "cruise";

    public static final String REC_KEY = "psnger_rec";
    public static final String OLD_MAN_REC_KEY = "psnger_old_man_rec";

    // 老年模式的推荐点 key
    public static final String OLD_MAN_PRODUCT_ID_KEY = "psnger_old_man_product_id";
    public static final String OLD_MAN_ACCKEY_KEY = "psnger_old_man_product_acckey";

    public static final String DEFAULT_HINT_TEXT = "这可真是难为我了，小滴还是更擅长帮你查询地点";
    //乘客端serviceType
    public static final String PASSENGER_SERVICE_TYPE = "ONLINE_CAR_HAILING_PASSENGER";

    public static final String START_REC_PAGE = "start_rec_page";
    public static final String END_REC_PAGE = "end_rec_page";
    public static final String FLOAT_VIEW_TEXT = "float_view_text";
    public static final String FLOAT_VIEW_TYPE = "float_view_type";


    /**
     * Playback states numbered 1 to 5; none is 0, so an unset int field matches no state.
     */
    public static class State {
        public static final int STATE_IDLE = 1;
        public static final int STATE_PLAYING = 2;
        public static final int STATE_PAUSED = 3;
        public static final int STATE_ERROR = 4;
        public static final int STATE_DONE = 5;
    }
}
