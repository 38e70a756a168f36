package app.format

import android.net.Uri
import java.net.URL

/** Turns addresses into what the image loader and the links take. */
object UrlHelpers {
    /** A photo's address as the image gallery loads it. */
    fun toImage(url: URL): Uri = Uri.parse(url.toString())
}
