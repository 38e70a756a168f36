/*
 * A private kind code picks one of two roles: 1 comes from the CookieJar constructor and 0 from
 * the VehicleRefreshAction one. Kind 1 fills request headers only where the caller left them
 * unset, sends the request down the chain and saves response cookies. It unzips a gzip body only
 * if this interceptor added the gzip request itself. Kind 0 blocks the calling thread to read the
 * demo flag, then forwards the request.
 */
package app.network

import app.demo.VehicleRefreshAction
import kotlinx.coroutines.runBlocking
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.toHostHeader
import okio.GzipSource
import okio.buffer

/**
 * Depending on how it was built, adds the "X-DEMO-MODE" header, or turns application requests
 * into network requests: fills in body, host, connection and user agent headers, stores response
 * cookies and transparently unzips gzip responses.
 */
internal class RequestBridgeInterceptor private constructor(private val kind: Int, val cookieJar: Any) :
    Interceptor {

    /**
     * cookieJar is typed Any so both roles share one field; DemoModeFlagCoroutine casts it back
     * for kind 0.
     */
    constructor(cookieJar: VehicleRefreshAction) : this(0, cookieJar)
    constructor(client: CookieJar) : this(1, client)

    override fun intercept(chain: Interceptor.Chain): Response {
        when (kind) {
            1 -> {
                val userRequest = chain.request()
                val requestBuilder = userRequest.newBuilder()
                val requestBody = userRequest.body
                if (requestBody != null) {
                    val contentType = requestBody.contentType()
                    if (contentType != null) {
                        requestBuilder.header("Content-Type", contentType.toString())
                    }
                    val contentLength = requestBody.contentLength()
                    // A length of -1 means unknown, so the body is sent chunked. A known length
                    // replaces chunking, and the two headers are never left together.
                    if (contentLength != -1L) {
                        requestBuilder.header("Content-Length", contentLength.toString())
                        requestBuilder.removeHeader("Transfer-Encoding")
                    } else {
                        requestBuilder.header("Transfer-Encoding", "chunked")
                        requestBuilder.removeHeader("Content-Length")
                    }
                }
                val requestHeaders = userRequest.headers
                val url_host = requestHeaders.get("Host")
                var isTransparentGzip = false
                val url = userRequest.url
                if (url_host == null) {
                    // With false, the port is left out when it is the scheme's default: an https
                    // URL on port 443 gives only the host, while port 8443 is kept.
                    requestBuilder.header("Host", url.toHostHeader(false))
                }
                val proxyAuthorization = requestHeaders.get("Connection")
                val acceptEncoding = proxyAuthorization == null
                if (acceptEncoding) {
                    requestBuilder.header("Connection", "Keep-Alive")
                }
                // Gzip is requested only when the caller set neither Accept-Encoding nor Range,
                // because a byte range of a compressed stream cannot be unzipped alone.
                // isTransparentGzip records that this interceptor must undo the compression.
                val isCompressed = requestHeaders.get("Accept-Encoding") == null &&
                    requestHeaders.get("Range") == null
                if (isCompressed) {
                    requestBuilder.header("Accept-Encoding", "gzip")
                    isTransparentGzip = true
                }
                // The local named contentLength holds the cookie jar, not a length.
                val contentLength = (cookieJar as CookieJar)
                val cookies = contentLength.loadForRequest(url)
                if (cookies.isNotEmpty()) {
                    // Cookies are joined as name=value pairs, so two cookies give "a=1; b=2".
                    requestBuilder.header("Cookie", cookies.joinToString("; ") { "${it.name}=${it.value}" })
                }
                val userAgent = requestHeaders.get("User-Agent")
                val contentDisposition = userAgent == null
                if (contentDisposition) {
                    requestBuilder.header("User-Agent", "okhttp/5.0.0-alpha.12")
                }
                val bridgedRequest = requestBuilder.build()
                // The local named contentType holds the network response, not a media type.
                val contentType = chain.proceed(bridgedRequest)
                // Cookies parsed from the response headers go to the jar's saveFromResponse before
                // the body is read.
                contentLength.receiveHeaders(bridgedRequest.url, contentType.headers)
                val uncompressedResponseBuilder = contentType.newBuilder()
                // The returned response reports the bridged request, with the added headers, as
                // its request.
                uncompressedResponseBuilder.request(bridgedRequest)
                // promisesBody is false for bodiless replies such as HEAD responses and 204 or 304
                // statuses, so those are passed on untouched.
                if (isTransparentGzip && "gzip".equals(
                        contentType.header("Content-Encoding"),
                        ignoreCase = true,
                    ) && contentType.promisesBody()
                ) {
                    val responseBody = contentType.body
                    if (responseBody != null) {
                        val gzipSource = GzipSource(responseBody.source())
                        val strippedHeaders = contentType.headers.newBuilder()
                        // Both headers describe the compressed bytes, so they are dropped. The new
                        // body's length is -1 because the unzipped size is known only after
                        // reading.
                        strippedHeaders.removeAll("Content-Encoding")
                        strippedHeaders.removeAll("Content-Length")
                        uncompressedResponseBuilder.headers(strippedHeaders.build())
                        val contentDisposition = contentType.header("Content-Type")
                        val contentDisposition_filename = contentDisposition
                        val uncompressedMediaType = contentDisposition_filename
                        val uncompressedContentLength = -1L
                        val uncompressedBufferedSource = gzipSource.buffer()
                        val newResponseBody = RealResponseBody(
                            uncompressedMediaType,
                            uncompressedContentLength,
                            uncompressedBufferedSource,
                        )
                        uncompressedResponseBuilder.body(newResponseBody)
                    }
                }
                return uncompressedResponseBuilder.build()
            }

            else -> {
                // runBlocking holds the OkHttp thread until the flag is read.
                val demoFlag = runBlocking {
                    DemoModeFlagCoroutine(this@RequestBridgeInterceptor).invoke()
                }
                val request = chain.request()
                val builder = request.newBuilder()
                builder.header("X-DEMO-MODE", demoFlag)
                return chain.proceed(builder.build())
            }
        }
    }
}
