/*
 * Covers the login registries. ThirdPartyLoginManager keeps registered third-party logins, drops
 * disabled ones and forwards ThirdTrackUtil parameters to its track listener. Each login answers
 * its listener once. ListenerManager adds and removes token listeners, and laws submitted through
 * PassportApi show up in OneLoginFacade's config API. The managers are static, so the first test
 * removes its login at the end.
 */
package misc

import android.app.Activity
import android.content.Intent
import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager
import com.didi.thirdpartylogin.base.ThirdPartyLoginTrackListener
import com.didi.thirdpartylogin.base.ThirdTrackUtil
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp
import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import com.didi.unifylogin.listener.ListenerManager
import com.didi.unifylogin.listener.LoginListeners
import eo.PassportApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class LoginTest {
    /**
     * A login whose isEnabled result is fixed by the constructor; every other member is a stub.
     */
    class FakeLogin(private val enabled: Boolean) : AbsThirdPartyLoginBase("acc") {
        override fun getLoginName() = "fake"
        override fun isEnabled() = enabled
        override fun login(activity: Activity?, listener: ThirdPartyLoginListener?) {}
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
        override fun getAccountKey() = "fake_key"
    }

    @Test
    fun providersRegisterTrackAndAnswerOnce() {
        val on = FakeLogin(true)
        ThirdPartyLoginManager.addThirdPartyLogin(on)
        ThirdPartyLoginManager.addThirdPartyLogin(FakeLogin(false))
        // Leaves only the enabled login in the list.
        ThirdPartyLoginManager.removeDisabledLogins()
        assertEquals(listOf(on), ThirdPartyLoginManager.getLoginList())
        assertTrue(ThirdPartyLoginManager.hasEnabledLogin())

        val tracked = CountDownLatch(1)
        var params: Map<String, Any>? = null
        ThirdPartyLoginManager.setTrackListener(object : ThirdPartyLoginTrackListener {
            override fun onTrackError(errorMsg: String?, login: AbsThirdPartyLoginBase?) {}
            override fun onTrack(loginBase: AbsThirdPartyLoginBase?, eventName: String?, eventValue: String?, p: MutableMap<String, Any>?) {}
            override fun onTrackParams(loginBase: AbsThirdPartyLoginBase?, eventName: String?, p: MutableMap<String, Any>?) {
                params = p
                tracked.countDown()
            }
        })
        // The track call reaches onTrackParams possibly from another thread, hence the latch and
        // the five-second wait.
        ThirdTrackUtil("auth_sw").param("step", 1).track(on)
        assertTrue(tracked.await(5, TimeUnit.SECONDS))
        assertEquals(1, params!!["step"])

        var answers = 0
        on.listener = object : ThirdPartyLoginListener {
            override fun onResponse(response: ThirdPartyLoginResp?) {}
            override fun onSuccess(code: String?, openId: String?) { answers++ }
            override fun onFailure(e: Exception?) { answers++ }
        }
        // A success followed by a failure calls the listener only once, so answers ends at 1.
        on.onLoginSuccess("token", "open")
        on.onLoginFailed(null)
        assertEquals(1, answers)
        ThirdPartyLoginManager.removeLogin(on)
    }

    @Test
    fun signInListenersAndLaws() {
        // An object with no overrides, relying on the interface's default methods.
        val listener = object : LoginListeners.TokenListener {}
        ListenerManager.addTokenListener(listener)
        assertTrue(ListenerManager.getTokenListeners().contains(listener))
        ListenerManager.removeTokenListener(listener)
        assertFalse(ListenerManager.getTokenListeners().contains(listener))

        val law = ILoginConfigApi.Law().apply { name = "privacy" }
        // The submitted law object itself, not a copy, must be first in the config API's laws.
        PassportApi.submitLaws(listOf(law))
        assertSame(law, OneLoginFacade.getConfigApi().laws[0])
    }
}
