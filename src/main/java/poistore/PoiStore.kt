/*
 * PoiStore keeps the home and company places and tells every registered PoiChangeListener about
 * each change, synchronously on the caller's thread. PoiManager hands out one shared store.
 */
package poistore

import com.sdk.poibase.model.RpcPoi
import java.util.concurrent.CopyOnWriteArraySet

/** Hears the home and company addresses change. */
interface PoiChangeListener {
    fun onAllCleared()
    fun onHomeCleared()
    fun onHomeChanged(homePoi: RpcPoi?)
    fun onCompanyCleared()
    fun onPoisChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?)
    fun onCompanyChanged(companyPoi: RpcPoi?)
}

/** The driver's home and company addresses, told to its listeners as they change. */
class PoiStore {
    /**
     * A copy-on-write set: a duplicate registers only once, and listeners may add or remove
     * themselves while being notified without breaking the loop.
     */
    private val listeners = CopyOnWriteArraySet<PoiChangeListener>()

    var home: RpcPoi? = null
        private set
    var company: RpcPoi? = null
        private set

    fun addListener(listener: PoiChangeListener?) {
        listener?.let { listeners.add(it) }
    }

    fun removeListener(listener: PoiChangeListener?) {
        // Removing an unknown or null listener does nothing.
        listeners.remove(listener)
    }

    /**
     * Always fires onPoisChanged, even when both places are null, unlike the single setters.
     */
    fun setPois(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
        home = homePoi
        company = companyPoi
        listeners.forEach { it.onPoisChanged(homePoi, companyPoi) }
    }

    fun setHome(poi: RpcPoi?) {
        home = poi
        // Null fires onHomeCleared and any place fires onHomeChanged. setCompany splits its calls
        // the same way.
        listeners.forEach { if (poi == null) it.onHomeCleared() else it.onHomeChanged(poi) }
    }

    fun setCompany(poi: RpcPoi?) {
        company = poi
        listeners.forEach { if (poi == null) it.onCompanyCleared() else it.onCompanyChanged(poi) }
    }

    fun clear() {
        home = null
        company = null
        listeners.forEach { it.onAllCleared() }
    }
}

/** Holds the app's [PoiStore]. */
class PoiManager private constructor() {
    val poiStore = PoiStore()

    companion object {
        private val INSTANCE = PoiManager()

        @JvmStatic
        fun getInstance(context: android.content.Context) = INSTANCE
    }
}
