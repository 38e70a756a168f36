/*
 * Calls the view model's routes handler with Unit, ignoring its return value.
 */
package account.profile

suspend fun refreshProfile(viewModel: SettingsViewModel) {
    viewModel.routes.handle(Unit)
}
