/*
 * Declares a callback for a client-certificate request, answered by proceed, cancel or ignore,
 * that also exposes the request's host, port, key types and principals.
 */
package wa

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

interface ClientCertRequest2 : BaseCallback {
    fun ignore()

    fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?)

    fun cancel()

    fun getPrincipals(): Array<Principal?>?

    fun getKeyTypes(): Array<String?>?

    fun getHost(): String?

    fun getPort(): Int
}
