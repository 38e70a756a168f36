package app.location.model

/**
 * Outcome of saving the charging location, shown once on the form.
 */
enum class EventData {
    SUCCESS,
    ERROR
}
