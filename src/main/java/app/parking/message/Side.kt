package app.parking.message

/**
 * Whether the trajectory drives into or out of the space.
 */
enum class Side {
    Entry,
    Exit
}
