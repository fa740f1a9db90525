/*
 * Builds the driver's address request from the current location and shows the common-address page
 * in HostActivity. onCreate creates a vertical LinearLayout root and a CommonAddressContainer
 * initialised on it. Back presses, activity results and destroy are forwarded to that container,
 * which is null before onCreate.
 */
package host

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LoadingWindowManager
import com.didi.sdk.business.api.LocationInfoService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.map.poi.PoiUserInfoCallbackImpl
import com.sdk.address.R
import com.sdk.address.commute.container.BaseCommonAddressContainer
import com.sdk.address.commute.container.CommonAddressContainer
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity

/** An address request for the signed-in driver where he is. */
fun driverAddressParam() = AddressParam<Any, RpcCity>().apply {
    getUserInfoCallback = PoiUserInfoCallbackImpl()
    currentAddress = RpcPoiBaseInfo().apply {
        // Location is read when the function is called, so each call captures the position at that
        // moment.
        lat = LocationInfoService.getInstance().lat
        lng = LocationInfoService.getInstance().lng
        // cityId is text: "1" becomes 1, and a null or non-numeric value such as "abc" becomes 0.
        city_id = LocationInfoService.getInstance().cityId?.toIntOrNull() ?: 0
    }
}

/** Hosts an address page in an activity. */
interface HostContainer {

    /** The activity of the common-address page. */
    open class HostActivity : FragmentActivity() {

        private var container: BaseCommonAddressContainer? = null

        val activity: FragmentActivity get() = this

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            setContentView(root)
            // initView receives the inflater, the root and a fresh driver request each time the
            // activity is created.
            container = CommonAddressContainer(this).also { it.initView(layoutInflater, root, driverAddressParam()) }
        }

        fun showLoading(cancelable: Boolean) {
            LoadingWindowManager.getInstance().showLoading(null)
        }

        fun dismissLoading() = LoadingWindowManager.getInstance().dismissLoading()

        /** The backup-server switch was asked to change; [success] whether the server took it. */
        fun onSwitchChanged(page: BaseCommonAddressContainer, success: Boolean) {
            if (!success) ToastService.getInstance().showToast(getString(R.string.poi_one_address_error_message))
        }

        fun finishActivity() = finish()

        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            // A true result means the container handled back itself; false, or a null container,
            // falls back to FragmentActivity's own handling.
            if (container?.onBackPressed() != true) super.onBackPressed()
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // super runs first, then the container sees every result, whatever its request code.
            container?.onActivityResult(requestCode, resultCode, data)
        }

        override fun onDestroy() {
            // The container is destroyed before the activity's own onDestroy runs.
            container?.onDestroy()
            super.onDestroy()
        }
    }
}
