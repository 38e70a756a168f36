package app.parking.message

/**
 * Values as the app names them.
 */
enum class DdaState {
    INIT
}
