package app.payment

import app.screens2.PlaceDetailScreen

/**
 * Logo loaded from a remote address rather than a bundled resource.
 */
data class UrlLogo(val url: String): PlaceDetailScreen()
