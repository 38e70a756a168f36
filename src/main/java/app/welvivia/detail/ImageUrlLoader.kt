/*
 * Builds an image request for an id, sized to the screen width in pixels, and returns what
 * buildRequest makes of it. Both modes run the same steps, so mode does not change the result.
 */
package app.welvivia.detail

import android.content.res.Resources
import garrivia.ChargingImageApi
import app.image.buildRequest

// Requests an image scaled to the screen width for the given image id.
class ImageUrlLoader(
    val imageLoader: ChargingImageApi,
    val mode: Int
) : (String) -> Any? {

    override fun invoke(imageId: String): Any? {
        return when (mode) {
            0 -> {
                // Resources.getSystem() reports the whole display's width, not the width of any
                // view.
                val width = Resources.getSystem().displayMetrics.widthPixels
                val request = imageLoader.client.imageRequest(imageId, width).request()
                buildRequest(request)
            }
            else -> {
                val width = Resources.getSystem().displayMetrics.widthPixels
                val request = imageLoader.client.imageRequest(imageId, width).request()
                buildRequest(request)
            }
        }
    }
}
