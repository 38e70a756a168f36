package app.update

/**
 * Values as the app names them.
 */
enum class UpdateRequirement {
    NOT_REQUIRED
}
