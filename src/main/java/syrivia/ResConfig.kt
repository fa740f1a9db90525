/*
 * Reads the speech-resource download settings from one remote config entry: whether detection is
 * enabled, whether tracking is on, and the list of resources to download. The resource list comes
 * as JSON that parseList turns into DownloadModel objects.
 */
package syrivia

import android.text.TextUtils
import com.didi.speech.res.download.DownloadModel
import com.google.gson.reflect.TypeToken
import rescommon.JsonParser
import rescommon.RemoteConfig
import rescommon.ResLogger
import java.lang.reflect.Type

object ResConfig {
    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"

    private const val KEY_ENABLE_TRACK = "resEnableTrack"
    private const val KEY_RES_LIST = "resList"

    fun isDetectEnabled(): Boolean {
        return RemoteConfig.isEnabled(SPEECH_RES_CONFIG)
    }

    fun isTrackEnabled(): Boolean {
        // Defaults to 1, so tracking is on unless the config holds another number; 1.0 also
        // counts, because toInt gives 1.
        val v = RemoteConfig.getValue(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) as Number
        return v.toInt() == 1
    }

    fun loadResList(): MutableList<DownloadModel> {
        val json = RemoteConfig.getValue(SPEECH_RES_CONFIG, KEY_RES_LIST, DefaultResList.defaultJson())
        // The TypeToken keeps the generic element type that the JSON parser needs at runtime.
        val t = object : TypeToken<List<DownloadModel>>() {}.type
        val list = parseList<DownloadModel>(json, t)
        ResLogger.info("download res list:$list")

        return list
    }

    /**
     * Empty JSON, a parse error or a null result each give an empty mutable list, so callers never
     * get null.
     */
    private fun <T> parseList(json:String?, type: Type): MutableList<T> = if (TextUtils.isEmpty(json)) mutableListOf()
    else try {
        JsonParser.fromJson<MutableList<T>>(json, type)
    } catch (e:Throwable) {
        ResLogger.error("config json error:" + android.util.Log.getStackTraceString(e))
        null
    } ?: mutableListOf()
}
