/*
 * Applies a session-clear action to state first, then signs out.
 */
package account.profile

import app.ui9.StateUpdater

suspend fun clearSession(viewModel: SettingsViewModel) {
    StateUpdater.update(viewModel, SessionClearAction())
    viewModel.authService.signOut(null)
}
