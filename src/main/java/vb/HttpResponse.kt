package vb

import java.io.InputStream

/** The answer to an [HttpRequest], its body both as a stream and as bytes. */
class HttpResponse(
    val request: HttpRequest,
    val code: Int,
    val message: String?,
    val headers: Map<String, String>,
    val stream: InputStream,
    val bytes: ByteArray
)
