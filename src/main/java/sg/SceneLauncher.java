/*
 * Declares switching scenes on or off and launching one in a Context by type, serial number and
 * message.
 */
package sg;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SceneLauncher {

    /**
     * SOURCE retention drops SceneType after compilation, so reflection can't see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SceneType {
        int SCENE_TYPE_1 = 1;
        int SCENE_TYPE_2 = 2;
        int SCENE_TYPE_3 = 3;
    }

    String PARAM_SCENE = "params_scene";

    String PARAM_MSG = "params_msg";

    void setSceneEnabled(boolean enabled);

    void launch(Context context, int sceneType, String serialNumber, String message);
}
