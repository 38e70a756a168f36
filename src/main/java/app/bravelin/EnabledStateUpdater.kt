package app.bravelin

class EnabledStateUpdater(
    private val viewModel: BraveLinViewModel,
    private val isEnabled: Boolean
) {
    /**
     * Persists the new shake setting before updating state, so the UI reflects a value already
     * saved.
     */
    suspend fun update() {
        var enabled = this.isEnabled as Boolean
        viewModel.shakeForContactUsSetting.setShakeForContactUsEnabled(enabled)
        viewModel.updateState(viewModel.state.copy(enabled = enabled))
    }
}
