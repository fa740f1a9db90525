/*
 * Callback contract through which an implementer receives an ActionResult.
 */
package t5;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionResultCallback {
    void onResult(ActionResult result);
}
