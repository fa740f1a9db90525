/*
 * Sends analytics events through EventReporter and defines the fixed event id strings that callers
 * pass in. Each track call builds a fresh map that holds only the id and reports it, so no other
 * parameters go out with an event.
 */
package util;

import com.didi.safety.god.http.EventReporter;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public final static String EVENT_ID_101040 = "101040";
    public final static String EVENT_ID_101037 = "101037";
    public final static String EVENT_ID_101036 = "101036";

    public final static String EVENT_ID_101001 = "101001";
    public final static String EVENT_ID_101002 = "101002";

    public final static String EVENT_ID_101023 = "101023";
    public final static String EVENT_ID_101022 = "101022";

    public final static String EVENT_ID_101010 = "101010";
    public final static String EVENT_ID_101030 = "101030";
    public final static String EVENT_ID_101033 = "101033";
    public final static String EVENT_ID_101034 = "101034";


    public final static String EVENT_ID_101042 = "101042";
    public final static String EVENT_ID_101041 = "101041";

    public final static String EVENT_ID_101012 = "101012";
    public final static String EVENT_ID_101013 = "101013";

    public final static String EVENT_ID_101020 = "101020";
    public final static String EVENT_ID_101021 = "101021";

    public final static String EVENT_ID_101051 = "101051";
    public final static String EVENT_ID_101032 = "101032";

    public final static String EVENT_ID_101024 = "101024";

    /**
     * Any string is accepted here; a null id is simply stored as the map value, because HashMap
     * allows null values.
     */
    public static void track(String eventId) {
        Map<String, Object> params = new HashMap<>();
        // The reporter receives the id under the key "eventid", and callers cannot add extra
        // fields.
        params.put("eventid", eventId);
        EventReporter.report(params);
    }

}
