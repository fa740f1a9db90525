/*
 * Declares the factory contract that builds a SecurityCall from a SecurityCallEntity.
 */
package app.rallator

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface SecurityCallFactory {
    fun create(securityCallEntity: SecurityCallEntity): SecurityCall
}
