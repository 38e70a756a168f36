package app.image

import okhttp3.Request

/**
 * The image download for an API request that is built but never executed: its address and the
 * headers the API call carries (such as its API version), so that the image loader fetches the
 * same resource as the call would.
 */
fun buildRequest(request: Request): NetworkImageRequest =
    NetworkImageRequest(request.url.toString(), request.headers.toMap())
