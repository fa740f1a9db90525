/*
 * Contract for a guide's controller: it exposes a name and a business handler, and it takes reset
 * and lifecycle calls.
 */
package te;

import com.didi.safety.onesdk.business.BusinessHandler;

/**
 * 事件处理接口
 */
public interface GuideHandler {
    String getName();
    BusinessHandler getBizHandler();
    void reset();
    void onPause();
    void onResume();
    void onDestroy();
}
