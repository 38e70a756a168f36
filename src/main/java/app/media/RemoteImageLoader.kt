package app.media

/**
 * The image loader that round pictures are downloaded with (Coil's; the DI modules register one under
 * "bff-api-auth-no-ssl-pinning", whose requests carry the user's authorisation): the same as app.network.ImageClient.
 */
typealias RemoteImageLoader = coil.ImageLoader
