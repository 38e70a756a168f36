package parking

/** The parking session view model's actions that run as its coroutines. */
internal object ParkingSessionActions {

    /** Sends each place the view model observes on as accepted (ObserveBannerJob). */
    @JvmStatic
    fun confirm(viewModel: ParkingSessionViewModel) {
        viewModel.runAction { ObserveBannerJob(viewModel)() }
    }
}
