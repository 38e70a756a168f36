package app.feed

/**
 * Kind of a feed media entry, as the discover news API gives it (IMAGE, VIDEO).
 */
enum class MediaType {
    Image,
    Video,
}
