package app.screens2

import android.net.Uri
import cz.beldavik.prinenix.library.deeplink.model.Link

/**
 * Appends one query parameter (encoded) to the link: `?name=value` for the first one, `&name=value`
 * after that.
 */
fun Link.addQueryParameter(name: String, value: String): Link {
    val separator = if (this.value.contains('?')) '&' else '?'
    return Link(this.value + separator + Uri.encode(name) + "=" + Uri.encode(value))
}
