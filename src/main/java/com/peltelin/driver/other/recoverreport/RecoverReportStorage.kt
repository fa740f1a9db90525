/*
 * Persists, in a named storage, the comma-joined order ids, the travel id and a timestamp in
 * seconds. The getters fall back to an empty string or 0L when nothing has been written.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.StorageCenter as StorageManager

/**
 * 被强杀恢复接驾态信息存储
 */
object RecoverReportStorage {

    private val servingRecoverPrefs = StorageManager.getInstance().getStorage("ServingRecoverStorage")

    fun setOids(oid: String) {
        servingRecoverPrefs.putString("oids", oid)
    }

    fun getOids(): String {
        return servingRecoverPrefs.getString("oids", "")
    }

    /**
     * Takes null, since the manager passes the current order's travel id, which may be null.
     */
    fun setTravelId(travelId: String?) {
        servingRecoverPrefs.putString("travel_id", travelId)
    }

    fun getTravelId(): String {
        return servingRecoverPrefs.getString("travel_id", "")
    }

    fun setLastKillTimestamp(timestamp: Long) {
        servingRecoverPrefs.putLong("lastkill_timestamp", timestamp)
    }

    /**
     * Without a stored value, the reported lastkill_timestamp is 0.
     */
    fun getLastKillTimestamp(): Long {
        return servingRecoverPrefs.getLong("lastkill_timestamp", 0L)
    }
}
