package app.ui5

/**
 * Where the grid fragment's view is in its life: created but not started, started, or gone. The
 * order matters: the status reported for the app follows it.
 */
enum class ViewState {
    CREATED_BUT_NOT_ACTIVE,
    ACTIVE,
    DESTROYED,
}
