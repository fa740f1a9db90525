package db

/** A request that a resource interceptor sees. */
class InterceptRequest(val url: String, val method: String, val headers: Map<String, String>)

/** What a resource interceptor answers with. */
class InterceptResponse(val mimeType: String?, val encoding: String?, val data: java.io.InputStream?)
