package account.profile

/**
 * One value of the profile's loading (a UiEvent of the user's profile) put into the profile
 * screen's state, as its first load does (StateReducer kind 0: loading, the profile's fields, or
 * the error).
 */
suspend fun SettingsViewModel.updateStateFromUserProfile(event: Any?) {
    StateReducer(this, 0).emit(event)
}
