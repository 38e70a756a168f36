/*
 * Maps a URI to a deep link status; a null or unmatched URI is logged and yields Error.
 */
package app.cards

import app.logging.PublicLogger
import app.dormeza.DeepLinkStatus
import app.dormeza.DeepLinkType
import java.net.URI

class DeepLinkResolver {

  operator fun invoke(uri: URI? = null): DeepLinkStatus {
    val deepLinkType = uri?.let { deepLink ->
      DeepLinkType.values().firstOrNull { deepLink.toString().contains(it.schemeName, ignoreCase = false) }
    }

    if (deepLinkType == null) {
      PublicLogger.i("Invalid DeepLink received from payment card service: $uri")
    }

    return when (deepLinkType) {
      DeepLinkType.SUCCESS -> DeepLinkStatus.Success
      DeepLinkType.CANCEL -> DeepLinkStatus.Cancel
      null -> DeepLinkStatus.Error
    }
  }
}
