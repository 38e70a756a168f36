package account.profile

suspend fun collectProfileFlow(viewModel: SettingsViewModel) {
    // Suspends for as long as the flow emits, passing each value on.
    viewModel.routes.handle(Unit)
        .collect { viewModel.handleProfileFlow(it) }
}
