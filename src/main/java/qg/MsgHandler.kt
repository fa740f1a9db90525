/*
 * Service API handler declaring its integer message type and handling nullable string content.
 */
package qg

import uz.ServiceApi

@ServiceApi
interface MsgHandler {

    fun msgType(): Int

    fun handleMsg(content: String?)
}
