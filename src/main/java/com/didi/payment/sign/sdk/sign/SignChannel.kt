/*
 * Runs one channel's sign through ChannelSignClient and reports start, result and finish to the
 * caller's SignCallback. It keeps that callback so resumePolling can later pass it the pay
 * server's status. After release, polling does nothing.
 */
package com.didi.payment.sign.sdk.sign

import android.content.Context
import com.didi.payment.channel.ChannelSignClient
import com.didi.payment.sign.sdk.open.param.QuerySignStatusParam
import com.didi.payment.sign.sdk.open.param.SignParam
import qd.SignApiProvider
import rd.SignCallback

/** Signs a pay contract in one channel's app, and asks the pay server for the outcome. */
class SignChannel(private val context: Context?, val channelId: Int) {

    /**
     * Set by sign and cleared by release; a later sign replaces it.
     */
    private var pending: SignCallback? = null

    /** The result code the channel's app returned with, or null before it returns. */
    var lastActivityResult: Int? = null
        private set

    fun sign(param: SignParam, callback: SignCallback) {
        pending = callback
        callback.onStart()
        // Passes this channel's id and the param's channelId. The result is reported before
        // onFinish, all on the calling thread.
        val answer = ChannelSignClient.sign(channelId, param.channelId)
        callback.onResult(answer.code, answer.message, answer.data)
        callback.onFinish()
    }

    fun onActivityResult(resultCode: Int) {
        lastActivityResult = resultCode
    }

    /** Asks the pay server again for the sign status and reports it to the sign's callback. */
    fun resumePolling() {
        // Returns quietly when no sign is pending or the context is null. The reply goes to
        // onResult only, with no onStart or onFinish around it.
        val callback = pending ?: return
        val context = context ?: return
        val param = QuerySignStatusParam().apply { channelId = this@SignChannel.channelId }
        SignApiProvider.instance().querySignStatus(context, param, object : rd.QueryStatusCallback {
            override fun onResult(code: Int, errMsg: String, data: String?) = callback.onResult(code, errMsg, data)
        })
    }

    fun release() {
        pending = null
    }
}

/** Makes the sign channel of a pay channel id. */
object SignChannelFactory {
    @JvmStatic
    fun create(context: Context?, channelId: Int): SignChannel = SignChannel(context, channelId)
}
