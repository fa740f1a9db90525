// Stand-in for the maker's HTTP-DNS library: how it reports events through the app.
package com.didiglobal.lolly.config;

import java.util.Map;

public interface Trace {
    interface TraceApi {
        void trackEvent(String eventId, String label, Map<String, Object> attrs);
    }
}
