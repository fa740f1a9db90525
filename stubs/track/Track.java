// Stand-in for the maker's cross-platform engine tracking: reports an indicator with the track's
// facts to the analytics SDK, as event "tech_engine_<indicator>".
package track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

import trackbuilder.TrackBuilder;

public class Track {
    private final TrackBuilder builder;

    public Track(TrackBuilder builder) {
        this.builder = builder;
    }

    public void reportCommon(EngineItem.CommonIndicator indicator, Map<String, Object> params) {
        Omega.trackEvent("tech_engine_" + indicator.name, attrs(params));
    }

    public void reportResult(EngineItem.CommonIndicator indicator, boolean success, String errorMsg, int errorCode,
                             Map<String, Object> params) {
        Map<String, Object> attrs = attrs(params);
        attrs.put("success", success ? 1 : 0);
        attrs.put("error_msg", errorMsg);
        attrs.put("error_code", errorCode);
        Omega.trackEvent("tech_engine_" + indicator.name, attrs);
    }

    private Map<String, Object> attrs(Map<String, Object> params) {
        Map<String, Object> attrs = new HashMap<>(params);
        attrs.put("type", builder.type);
        attrs.put("version", builder.version);
        attrs.put("module_name", builder.moduleName);
        attrs.put("module_version", builder.moduleVersion);
        attrs.put("resource", builder.resource);
        return attrs;
    }
}
