/*
 * Generic service API receiver listing targeted integer message types and receiving typed DmcMsg
 * payloads.
 */
package qg

import rg.DmcMsg
import uz.ServiceApi

@ServiceApi
interface MsgReceiver<T> {
    fun getTargetMsgTypes(): IntArray
    fun onReceived(dmcMsg: DmcMsg<T>)
}
