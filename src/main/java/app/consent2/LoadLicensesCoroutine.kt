package app.consent2

/**
 * Replaces the list items with licenses built from the repository, keeping other state fields.
 */
suspend fun loadLicenses(viewModel: SearchViewModel) {
    val oldState = viewModel.state as LicenseListState
    val repoStateFlow = viewModel.searchRepository.source
    val repoState = repoStateFlow.toBookingItems() as List<consent.Library>
    // Maps each booking one-to-one, so an empty source gives an empty list.
    val newItems = repoState.map { booking ->
        LicenseItem(
            id = booking.id,
            title = booking.name,
            subtitle = booking.licenses,
            licenseContent = booking.licenseContent
        )
    }
    val newState = oldState.copy(items = newItems)

    viewModel.setState(newState)
}
