/*
 * Service API callback receiving connection changes as a Boolean offline flag.
 */
package qg

import uz.ServiceApi

@ServiceApi
interface ConnectionListener {

    fun onConnectionChanged(isOffline: Boolean)
}
