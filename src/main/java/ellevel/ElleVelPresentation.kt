package ellevel

import app.image.NetworkImageRequest

/**
 * Display form of one privorio: text, flags and image, not the raw configuration.
 */
data class ElleVelPresentation(
    val name: String,
    val description: String,
    val hasPairingOptions: Boolean,
    val hasQrCodeSupported: Boolean,
    val image: NetworkImageRequest
)
