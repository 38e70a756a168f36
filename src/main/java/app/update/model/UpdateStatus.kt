package app.update.model

/**
 * Values as the app names them.
 */
enum class UpdateStatus {
    RequiredWithGracePeriod,
    RequiredImmediately,
    NotRequired,
    PostponedByUser,
    Uncertain
}
