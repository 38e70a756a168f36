package app.places2

/**
 * Current a charging connector delivers.
 */
enum class CurrentType {
    Ac,
    Dc,
    AcDc
}
