/*
 * Keeps an export screen's filter list and date selection, pages its data through a PagingLoader
 * that calls downloadUseCase, and turns both into one UiState stream. loadState combines the
 * loader's state with uiState through onStateUpdate, so a change in either flow rebuilds the
 * screen state. applyDateFilter clears the date range stored in filterSelection. submitExport
 * reads uiState and filterSelection at the moment it is called and hands them to exportFilters as
 * a single request.
 */
package app.events2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.export.ExportFiltersRequest
import app.paging.PagingLoader
import app.compose3.EndOfFileState
import app.presentation.ErrorState
import app.compose3.IdleState
import app.presentation.LoadState
import app.compose3.LoadingState
import ui.loadingcontent.ErrorUiStateContent
import app.presentation.loadingcontenterror.UiContent
import app.presentation.loadingcontenterror.UiState
import app.presentation.viewModelLazy
import charging.history.QuavoMexRequestFilters
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ExportViewModel(
    val onEvent: Function1<*, *>,
    val exportFilters: (ExportFiltersRequest) -> Unit,
    val downloadUseCase: suspend (Any?) -> Any?
) : ViewModel() {

    /**
     * Read by onStateUpdate as isLoading for the end-of-file and idle cases. It is a plain var, so
     * changing it triggers nothing; the new value only shows up on the next emission from either
     * combined flow.
     */
    var isDatePicker = false

    val coroutineScope = viewModelLazy(this)

    val uiState: MutableStateFlow<List<QuavoMexFilterItem>> = MutableStateFlow(emptyList())

    /**
     * Only startDateTimeAfter and startDateTimeBefore are read or written here, by submitExport
     * and applyDateFilter.
     */
    var filterSelection = QuavoMexRequestFilters()

    /**
     * Runs in viewModelScope and calls downloadUseCase for each requested page; its state flow is
     * the first input of loadState.
     */
    val stateLoader = PagingLoader(viewModelScope) { page -> downloadUseCase(page) }

    /**
     * With WhileSubscribed(0), the combine runs only while loadState has collectors and stops as
     * soon as the last one leaves. A full-screen Loading is shown until the first combined value
     * arrives.
     */
    val loadState: StateFlow<UiState> = combine(stateLoader.state, uiState, ::onStateUpdate)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), UiState(ErrorUiStateContent.Loading))

    // Resets the item to its default subtitle; for the date filter the selected dates are cleared as well.
    fun applyDateFilter(filterItem: QuavoMexFilterItem): QuavoMexFilterItem {
        // Only a Date item touches the stored selection; any other type just gets its subtitle and
        // clear flag reset.
        if (filterItem.type == FilterType.Date) {
            filterSelection = filterSelection.copy(startDateTimeAfter = null, startDateTimeBefore = null)
        }

        // Returns a copy and does not write uiState, so the caller must put the returned item back
        // into the list.
        return filterItem.copy(subTitle = filterItem.defaultSubTitle, showClear = false)
    }

    fun submitExport() {
        val filters = uiState.value
        val selection = filterSelection
        // Either bound may be null, for example when no range was picked or after applyDateFilter
        // cleared it.
        val dataToExport = ExportFiltersRequest(filters, selection.startDateTimeAfter, selection.startDateTimeBefore)
        exportFilters(dataToExport)
    }

    private fun onStateUpdate(
        itemsSource: LoadState,
        filters: List<QuavoMexFilterItem>
    ): UiState {
        // Empty data with no filters replaces the whole screen with Empty or Loading. Empty data
        // with filters keeps the filter bar and puts the empty or loading state inside the list.
        // Example: EndOfFileState with no data and two filters gives a QuavoMexUiState whose
        // historyItems is Empty.
        return when (itemsSource) {
            is EndOfFileState -> {
                if (itemsSource.data.isEmpty() && filters.isEmpty()) {
                    UiState(ErrorUiStateContent.Empty)
                } else if (itemsSource.data.isEmpty() && filters.isNotEmpty()) {
                    UiState(
                        QuavoMexUiState(
                            historyItems = UiState(ErrorUiStateContent.Empty),
                            filters = filters,
                            isFilterActive = filters.any { filterItem -> filterItem.showClear },
                            isLoading = isDatePicker,
                            isEOF = true
                        )
                    )
                } else {
                    UiState(
                        QuavoMexUiState(
                            historyItems = UiState(itemsSource.data),
                            filters = filters,
                            isLoading = isDatePicker,
                            isEOF = true
                        )
                    )
                }
            }

            is ErrorState -> {
                // An error replaces the whole screen, so the filter list is not shown in this
                // case.
                UiState(UiContent.fromError(itemsSource.data))
            }

            is IdleState -> {
                UiState(
                    QuavoMexUiState(
                        historyItems = UiState(itemsSource.data),
                        filters = filters,
                        isLoading = isDatePicker,
                        isEOF = true
                    )
                )
            }

            is LoadingState -> {
                // Mirrors the end-of-file case, but the full-screen fallback is Loading instead of
                // Empty.
                if (itemsSource.data.isEmpty() && filters.isEmpty()) {
                    UiState(ErrorUiStateContent.Loading)
                } else if (itemsSource.data.isEmpty() && filters.isNotEmpty()) {
                    UiState(
                        QuavoMexUiState(
                            historyItems = UiState(ErrorUiStateContent.Loading),
                            filters = filters,
                            isEOF = false
                        )
                    )
                } else {
                    // While more entries are loading, a progress item is appended to the list.
                    val historyItems = buildList<Any?> {
                        // The data is added first, so the progress item always comes last in the
                        // list.
                        addAll(itemsSource.data)
                        add(WelviViaListItem.ProgressItem)
                    }
                    UiState(
                        QuavoMexUiState(
                            historyItems = UiState(historyItems),
                            filters = filters,
                            isEOF = true
                        )
                    )
                }
            }
        }
    }
}
