/*
 * Pairs a request, which may be null, with its non-null error.
 */
package app.state11

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

data class WebViewError(val request: WebResourceRequest?, val error: WebResourceError)
