/*
 * Contract that runs an ActionResult and returns the outcome as an ActionExecResult.
 */
package t5;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionExecutor {
    ActionExecResult execute(ActionResult result);
}
