package app.drive.basic

/** The status wait of ActionDispatcher, in milliseconds. */
object DriveTimings {
    /** One status interval of the car; the waiting state gives up after three. Guessed (no caller gives it). */
    const val statusInterval: Long = 1_000L
}
