package app.image

/**
 * An image to download: its address and the HTTP headers the request must carry (the backend's
 * images need the same authorisation headers as its API calls).
 */
data class NetworkImageRequest(
    val url: String,
    val headers: Map<String, String>
)
