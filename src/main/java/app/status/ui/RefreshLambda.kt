/*
 * Signs out through the repository taken from the dashboard view model at construction, passing
 * null.
 */
package app.status.ui

import app.auth.SignOutFlow

class RefreshLambda(
    viewModel: DashboardViewModel
) {
    private val repository: SignOutFlow = viewModel.repository

    suspend operator fun invoke() {
        repository.signOut(null)
    }
}
