package app.status.ui

import app.auth.SignOutAction

class RefreshLambda(
    viewModel: DashboardViewModel
) {
    private val repository: SignOutAction = viewModel.repository

    /**
     * Only calls signOut on the repository, passing null.
     */
    suspend operator fun invoke() {
        repository.signOut(null)
    }
}
