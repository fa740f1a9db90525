// Stand-in for the maker's safety SDK event reporter: keeps each reported event in memory instead
// of uploading it to the SDK's server.
package com.didi.safety.god.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventReporter {
    private static final List<Map<String, Object>> REPORTED = Collections.synchronizedList(new ArrayList<>());

    public static void report(Map<String, ?> event) {
        REPORTED.add(new HashMap<>(event));
    }

    public static List<Map<String, Object>> getReported() {
        synchronized (REPORTED) {
            return new ArrayList<>(REPORTED);
        }
    }
}
