/*
 * Passes each value from the routes handler's flow to a callback adapter.
 */
package account.profile

import app.charging4.ViewModelCallbackAdapter

suspend fun collectProfileFlow(viewModel: SettingsViewModel) {
    viewModel.routes.handle(Unit)
        .collect(ViewModelCallbackAdapter(viewModel, 7))
}
