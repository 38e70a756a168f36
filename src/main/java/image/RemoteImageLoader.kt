package image

/** What remote pictures are downloaded through: the authenticated HTTP client (as the user card's picture is). */
typealias RemoteImageLoader = media.BffRetrofitQualifier
