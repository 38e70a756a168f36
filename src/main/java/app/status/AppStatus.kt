package app.status

/** The app's status as posted to the connected car: background, foreground, inactive or ended. */
enum class AppStatus {
    IN_BACKGROUND,
    IN_FOREGROUND,
    NOT_ACTIVE,
    TERMINATED,
}
