/*
 * Builds offline tracking records and reports common and result indicators through them, adding
 * the download manager's environment value to every report. buildTrack fills a builder with a
 * fixed type and version and copies only the non-empty module name, version and resource. Callers
 * then pass the returned track to reportCommon or reportResult.
 */
package reporting

import android.text.TextUtils
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import track.Track
import trackbuilder.TrackBuilder

internal object TrackReporter {

    internal fun buildTrack(moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): Track {

        val builder = TrackBuilder().apply {
            type = "Offline"
            version = "1.9.4"
            // Null or empty arguments leave those builder fields untouched.
            if (!TextUtils.isEmpty(moduleName)) {
                this.moduleName = moduleName
            }
            if (!TextUtils.isEmpty(moduleVersion)) {
                this.moduleVersion = moduleVersion
            }
            if (!TextUtils.isEmpty(resource)) {
                this.resource = resource
            }
        }
        return Track(builder)
    }


    /**
     * Returns a new map each call; o_pkgtype is added only when pkgType is non-empty, so the !!
     * never meets null.
     */
    internal fun commonParams(pkgType: String?): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            if (!TextUtils.isEmpty(pkgType)) {
                this["o_pkgtype"] = pkgType!!
            }
            this["o_xenv"] = DownloadMgr.getInstance().getXEnv()
        }
    }

    internal fun reportCommon(track: Track, indicator: EngineItem.CommonIndicator) {
        val params = HashMap<String, Any>()
        params["o_xenv"] = DownloadMgr.getInstance().getXEnv()
        track.reportCommon(indicator, params)
    }


    /**
     * The default arguments give no message and code 0.
     */
    internal fun reportResult(
        track: Track,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val params = HashMap<String, Any>()
        params["o_xenv"] = DownloadMgr.getInstance().getXEnv()
        track.reportResult(indicator, success, errorMsg, errorCode, params)
    }
}
