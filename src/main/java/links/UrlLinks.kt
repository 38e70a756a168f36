package links

import app.net.request.UrlRequestInvoker
import java.net.URL

/**
 * Parses a link for [launcher]'s opener; a malformed link throws MalformedURLException.
 */
@Suppress("UNUSED_PARAMETER")
fun toUrl(launcher: UrlRequestInvoker, url: String): URL = URL(url)
