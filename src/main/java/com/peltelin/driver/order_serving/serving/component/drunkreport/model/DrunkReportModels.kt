/*
 * Response bodies for the drunk-passenger requests. Every field is nullable with a null default,
 * so a missing data object or field reads as null rather than failing.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to a drunk-passenger report. */
class DrunkReportResult : BaseNetResponse() {
    val data: Data? = null

    class Data(val title: String? = null, val content: String? = null)
}

/** The drunk-passenger question to show while waiting for the passenger. */
class DrunkReportInfo : BaseNetResponse() {
    val data: Data? = null

    class Data(val questionId: String? = null, val question: String? = null, val answers: List<String>? = null)
}
