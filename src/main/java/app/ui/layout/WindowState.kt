package app.ui.layout

/**
 * The windows as the parking-finished card shows them: all closed, some open, or a close running.
 */
enum class WindowState {
    ALL_WINDOWS_CLOSED,
    OPEN_WINDOWS,
    IN_PROGRESS
}
