/*
 * Feeds each value emitted from vehicle to updateStateFromUserProfile until completion.
 */
package account.profile

import app.action3.FlowHelper

suspend fun observeProfileState(viewModel: SettingsViewModel) {
    FlowHelper.toFlow(viewModel.vehicle).collect { viewModel.updateStateFromUserProfile(it) }
}
