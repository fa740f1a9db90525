package vb

/** A GET request for a web resource. */
class HttpRequest(val url: String, val headers: Map<String, String>? = null)
