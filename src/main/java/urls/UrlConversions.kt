package urls

import android.net.Uri
import java.net.URL

/** Conversions of a [URL] for callers that name them as statics (the pager's image loader). */
object UrlConversions {
    /** The [Uri] of [url], through its string form, so it holds exactly the URL's external text. */
    @JvmStatic
    fun toUri(url: URL): Uri = Uri.parse(url.toString())
}
