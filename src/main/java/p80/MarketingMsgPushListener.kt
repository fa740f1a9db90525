/*
 * Receives marketing push payloads, turns the JSON object back into a string, parses it into a
 * HomeMsg with Gson, stamps it with the logged-in user's id and hands it to
 * MarketingMsgDispatcher. A null payload or a JsonSyntaxException during parsing ends the flow
 * without any dispatch.
 */
package p80

import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import nj.MarketingMsgDispatcher
import org.json.JSONObject

/**
 * 营销运营推送消息监听
 */
class MarketingMsgPushListener: HhMarketingMsgDiPushListener() {

    override fun onDataReceived(data: JSONObject?) {
        if(data != null) {
            val dataJson = data.toString()
            // A null result means parsing failed, so the message is dropped here.
            val homeMsg = parseHomeMsg(dataJson) ?: return
            MarketingMsgDispatcher.dispatch(homeMsg)
        }
    }

    private fun parseHomeMsg(jsonStr: String): HomeMsg? {
        var homeMsg:HomeMsg? = null
        try {
            homeMsg = Gson().fromJson(jsonStr, HomeMsg::class.java)
        }catch (e: JsonSyntaxException) {
            Logger.getInstance().errorWithTag("HomeMsg", "Failed to parse data. ", e)
        }
        // The id is set after parsing, so it replaces whatever value Gson left in mUid; the safe
        // call skips this when parsing failed.
        homeMsg?.mUid = LoginInfoService.getInstance().getId()
        return homeMsg
    }
}
