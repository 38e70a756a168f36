package app.location.viewmodel

/**
 * The loading flags of LocationViewModel's screen: a spinner while loading, the content once
 * loading has finished.
 */
data class SeasonSelectionState(
    val showLoading: Boolean,
    val hasFinishedLoading: Boolean
)
