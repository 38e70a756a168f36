package app.wrapper

import shortcut.Shortcut
import shortcut.ShortcutId

/**
 * Adds and removes the app's launcher shortcuts (start air conditioning, flash, honk and flash).
 */
interface ErrorCallbackTask {
    /** Publishes [shortcut], so that the launcher offers its deep link. */
    suspend fun sendShortcut(shortcut: Shortcut)

    /** Withdraws the shortcut with the given id, when its function is not available. */
    suspend fun sendCommand(id: ShortcutId)
}

/** The type the wrapper's sender is resolved by. */
typealias Delegate = ErrorCallbackTask
