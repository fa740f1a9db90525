/*
 * Tears down WebViews: pauses audio and video through injected script, clears focus, detaches the
 * view from its parent, removes its children and destroys it; the FusionWebView path runs that
 * teardown, then the container's own release.
 */
package hybrid.util

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewReleaser {

    companion object {

        @JvmStatic
        fun releaseWebView(webView: WebView?): Boolean {
            // Null input returns false and nothing is done.
            if (webView == null) return false
            // 如果正在播放音频和视频，暂停播放
            webView.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
            webView.clearFocus()

            // 确保资源解绑
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.removeAllViews()
            webView.destroy()

            return true
        }

        @JvmStatic
        fun releaseFusionWebView(fusionWebView: FusionWebView?): Boolean {
            if (fusionWebView == null) return false
            // The generic teardown runs first, so release is called on a view that has already
            // been destroyed.
            releaseWebView(fusionWebView)
            fusionWebView.release()
            return true
        }
    }

}
