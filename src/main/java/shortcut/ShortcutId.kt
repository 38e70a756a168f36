package shortcut

/**
 * The app shortcuts that a command can be started from.
 */
enum class ShortcutId {
    StartAirCondition,
    Flash,
    HonkFlash,
}

/** The shortcut's id under the name that [Shortcut] declares it by. */
typealias ErrorCallbackTask = ShortcutId
