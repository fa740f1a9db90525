package wa

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Forwards every call and property to delegate unchanged and keeps no state of its own, so results
 * come from the delegate.
 */
class ClientCertRequestWrapper(private val delegate: ClientCertRequest2, context: Context) : ClientCertRequest2 {
    override fun cancel() {
        delegate.cancel()
    }

    override fun ignore() {
        delegate.ignore()
    }

    /**
     * key and certificates go to the delegate as given, including null.
     */
    override fun proceed(key: PrivateKey?, certificates: Array<X509Certificate?>?) {
        delegate.proceed(key, certificates)
    }

    override val host: String?
        get() = delegate.host
    override val keyTypes: Array<String?>?
        get() = delegate.keyTypes
    override val port: Int
        get() = delegate.port
    override val principals: Array<Principal?>?
        get() = delegate.principals
    override val value: Any?
        get() = delegate.value
}
