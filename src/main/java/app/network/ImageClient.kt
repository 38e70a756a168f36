package app.network

/**
 * The image loader the profile screens download pictures with (Coil's; the DI modules register one
 * under "bff-api-auth-no-ssl-pinning" and one untagged, and alias it `coil.ImageLoader as ImageClient`).
 */
typealias ImageClient = coil.ImageLoader
