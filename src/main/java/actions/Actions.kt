package actions

/**
 * What an intent asks a foreground service to do; the intent's action is the constant's name.
 */
enum class Actions {
    Start,
    Stop
}
