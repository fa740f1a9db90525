package ua

/** The body a web request sends. */
class RequestBody(val contentType: String?, val bytes: ByteArray)
