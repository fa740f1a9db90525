/*
 * Sends a voice-assistant card switch event through EventTracker.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.EventTracker
import kotlin.jvm.JvmStatic

class VoiceAssistantOmegaUtil {
    companion object{
        @JvmStatic
        fun trackCardSwitch(orderId: String?) {
            EventTracker.instance().track("hh_voice_assistant_card_sw", mutableMapOf<String, Any>().apply {
                // With a null orderId the event is still tracked, but with an empty parameter map.
                orderId?.let {
                    this["order_id"] = it
                }
            })
        }
    }
}
