package app.activation

import app.net.request.UrlRequestInvoker
import java.net.URL

/** The activation link step's URL (UrlFlowSupplier): the path given is the whole address that the invoker opens. */
object UrlBuilder {
    @JvmStatic
    fun buildUrl(config: UrlRequestInvoker, path: String): URL = URL(path)
}
