/*
 * Wraps another ClientCertRequest2 and forwards every call, including the inherited value,
 * unchanged to that delegate.
 */
package wa

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

class ClientCertRequestWrapper(private val delegate: ClientCertRequest2, context: Context) : ClientCertRequest2 {
    override fun cancel() {
        delegate.cancel()
    }

    override fun ignore() {
        delegate.ignore()
    }

    override fun proceed(key: PrivateKey?, certificates: Array<X509Certificate?>?) {
        delegate.proceed(key, certificates)
    }

    /**
     * Host, key types, port and principals are read from the delegate on each call, not cached
     * here.
     */
    override fun getHost(): String? = delegate.getHost()
    override fun getKeyTypes(): Array<String?>? = delegate.getKeyTypes()
    override fun getPort(): Int = delegate.getPort()
    override fun getPrincipals(): Array<Principal?>? = delegate.getPrincipals()
    /**
     * Delegated too, so this wrapper reports the same value as the request it wraps.
     */
    override val value: Any?
        get() = delegate.value
}
