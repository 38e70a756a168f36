package app.location.viewmodel

/**
 * Values as the app names them.
 */
enum class ViewEvent {
    ShowLoading,
    ShowContent,
    ResetState
}
