/*
 * Declares the relay's contract only. Each side adds and removes its own listener, data travels as
 * an int type plus a string map, and the service also takes state changes, start, stop and an
 * optional logger.
 */
package loc.transfer.api

/** Carries location data between the location SDK and the Bluetooth box, both ways. */
interface TransferService {
    fun addLoc(listener: LocListener)
    fun removeLoc(listener: LocListener)
    fun addBt(listener: BtListener)
    fun removeBt(listener: BtListener)
    fun setLocData(type: Int, data: Map<String, String>)
    fun setBtData(type: Int, data: Map<String, String>)
    fun onStateChanged(state: Int)
    fun start()
    fun stop()
    /**
     * Null is allowed, as the parameter type shows.
     */
    fun setLogger(logger: TransferLogger?)
}

/** The Bluetooth side: hears location data, state changes, start and stop. */
interface BtListener {
    fun onStart()
    fun onStop()
    fun onStateChanged(state: Int)
    fun setData(type: Int, data: Map<String, String>)
}

/** The location side: hears data from the Bluetooth box. */
interface LocListener {
    fun setData(type: Int, data: Map<String, String>)
}

/** Where the transfer service writes its log. */
interface TransferLogger {
    fun info(message: String)
    fun log(message: String)
}
