/*
 * Wraps a platform ClientCertRequest behind the ClientCertRequest2 interface, so callers can read
 * the server's host, port, key types and accepted issuers and then answer with proceed, ignore or
 * cancel. Every member forwards to the wrapped request. When that request is null, the getters
 * return null or a port of -1, and the three answer calls do nothing.
 */
package pa

import android.os.Build.VERSION_CODES
import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import wa.ClientCertRequest2

/**
 * 客户端证书请求数据
 *
 */
@RequiresApi(VERSION_CODES.LOLLIPOP)
class ClientCertRequestAdapter(private val origin: ClientCertRequest?): ClientCertRequest2 {

    /**
     * 服务器的主机名。
     */
    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override fun getHost(): String? {
        return origin?.host
    }

    /**
     * 服务器的端口号。
     */
    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override fun getPort(): Int {
        // The port is a non-null Int, so -1 marks the case with no wrapped request.
        return origin?.port ?:-1
    }

    /**
     * 服务器支持的密钥类型。
     */
    override fun getKeyTypes(): Array<String?>? {
        return origin?.keyTypes
    }

    /**
     * 服务器接受的证书颁发者。
     */
    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override  fun getPrincipals(): Array<Principal?>? {
        return origin?.principals
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override fun proceed(key: PrivateKey?, certificates: Array<X509Certificate?>?) {
        origin?.proceed(key, certificates)
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override fun ignore() {
        origin?.ignore()
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override fun cancel() {
        origin?.cancel()
    }

    /**
     * Exposes the wrapped platform request itself, or null, for code that needs the underlying
     * object.
     */
    override val value: Any?
        get() = origin
}
