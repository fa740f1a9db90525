package iw

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.jsbridge.IJson
import org.json.JSONObject

object ApolloToggles {

    /**
     * 判断 Apollo 开关是否开启
     */
    fun isSwitchOn(switchKey: String): Boolean {
        // Only isAllow is read here. Experiment parameters are not consulted.
        val toggle = Apollo.getToggle(switchKey)
        return toggle.isAllow
    }

    /**
     * 获取 Apollo 参数
     */
    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val toggle = Apollo.getToggle(switchKey)
        val experiment = toggle.experiment
        // Without an experiment, defaultValue is returned. isAllow is never checked, so a
        // disallowed toggle with an experiment still yields its parameter.
        return if (experiment != null) experiment.getParam(key, defaultValue) else defaultValue
    }

    // An empty object is returned only when the toggle has no experiment; a missing "params" entry yields null.
    fun getJsonParams(apolloKey: String?): JSONObject? {
        val json: IJson? = Apollo.getToggle(apolloKey).experiment
        return if (json == null) JSONObject() else json.jsonObject.optJSONObject("params")
    }
}
