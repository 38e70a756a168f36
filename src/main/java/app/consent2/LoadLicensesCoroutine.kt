package app.consent2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * The body above as the view model's Java launches it: `new LoadLicensesCoroutine(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class LoadLicensesCoroutine(
    private val viewModel: SearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadLicenses(viewModel)
}
