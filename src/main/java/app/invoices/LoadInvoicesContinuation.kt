/*
 * Runs as a suspend lambda on a coroutine scope. It awaits getInvoices and flattens the response
 * groups into one list where each Year header comes before that year's Invoice rows. A failure is
 * turned into screen content and handed to postError along with the view model's state holder.
 */
package app.invoices

import app.uierror.postError
import app.uistate.ScreenContent
import app.uistate.ScreenContents
import app.uistate.ScreenState
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the invoices and publishes a loading, empty, content or error state on the view model.
 */
class LoadInvoicesContinuation(
    val viewModel: InvoicesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is published before the call so it stays shown while getInvoices suspends.
        viewModel.uiState.value = ScreenState(ScreenContents.loading)
        viewModel.getInvoices()
            .onSuccess { response ->
                // Each year header is followed by its invoices; the last invoice of a year is flagged.
                val items = buildList {
                    for (group in response.groups) {
                        add(Year(group.year))
                        // The list is read once so that the size check and the mapping use the
                        // same list; with 3 invoices, only index 2 gets isLast true.
                        val invoices = group.invoices
                        addAll(
                            invoices.mapIndexed { index, invoice ->
                                Invoice(
                                    invoice.key,
                                    invoice.value,
                                    invoice.id,
                                    invoice.subtitle,
                                    index == invoices.size - 1
                                )
                            }
                        )
                    }
                }
                // A group with no invoices still adds its Year header, so this is empty only when
                // the response has no groups.
                if (items.isEmpty()) {
                    viewModel.uiState.value = ScreenState(ScreenContents.empty)
                } else {
                    viewModel.uiState.value = ScreenState(InvoicesUiState(items))
                }
            }
            .onFailure { error ->
                postError(ScreenContent.fromError(error), viewModel.uiState, null)
            }
    }
}
