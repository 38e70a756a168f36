/*
 * Routes each UI event of the export screen into three pieces of shared ExportViewModel state: the
 * shown filter chips in uiState, the request filters in filterSelection and the exportAll flag.
 * After a chip list change, submitExport is called. When the request filters change,
 * stateLoader.reload fetches the list again. Chips are matched to the event's item by data class
 * equality. An event holding an outdated copy of a chip therefore changes nothing, and equal
 * duplicates all toggle together.
 */
package app.events2

import charging.history.QuavoMexRequestFilters
import app.airconditioning.Throwables
import app.serialization.InstantTimestamp
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Applies a UI event of the home charging history screen to the shown filters,
 * the request filters and the list loader.
 */
suspend fun ExportViewModel.handleAction(event: UiEvent) {
    when (event) {
        is OnItemClicked -> onEvent(event.id)
        is ItemDisplayedEvent -> stateLoader.onItemDisplayed(event.index)
        is OnFilterClicked -> {
            val clickedFilter = event.filterItem
            when (clickedFilter.type) {
                FilterType.Date -> {
                    // A selected date filter is reset, an unselected one becomes selected
                    val stateFlow: MutableStateFlow<List<QuavoMexFilterItem>> =
                        uiState
                    val loader = stateLoader
                    // Read from the event's copy taken before the click, so true means this click
                    // deselects the date chip.
                    val isSelected = clickedFilter.isSelected

                    stateFlow.value = stateFlow.value.map { item ->
                        if (item == clickedFilter) {
                            val isClicked = !item.isSelected
                            if (item.type == FilterType.Date) {
                                // exportAll follows the chip's new selected state;
                                // DateRangeSelectedEvent and CustomDriveAvailability set it back
                                // to false.
                                exportAll = isClicked
                            }
                            if (isClicked) {
                                item.copy(isSelected = true)
                            } else {
                                // A deselected date chip is rebuilt by applyDateFilter instead of
                                // only flipping isSelected.
                                applyDateFilter(item)
                            }
                        } else {
                            item
                        }
                    }
                    submitExport()

                    // Only deselecting clears the date bounds and reloads; selecting leaves
                    // filterSelection and the list as they are.
                    if (isSelected) {
                        filterSelection = filterSelection.copy(
                            startDateTimeAfter = null,
                            startDateTimeBefore = null
                        )
                        loader.reload()
                    }
                }

                else -> {
                    // This is the clicked chip's new selected state, derived from its pre-click
                    // copy, and the App branch below uses it.
                    val wasClicked = !clickedFilter.isSelected

                    uiState.value = uiState.value.map {
                        if (it == clickedFilter) it.copy(isSelected = !it.isSelected) else it
                    }
                    submitExport()

                    when (clickedFilter.type) {
                        FilterType.RFIDCard -> {
                            // The request carries every selected RFID chip, read from the list
                            // after the toggle. For example, card A selected and card B clicked
                            // gives [A, B], and clicking A again then gives [B].
                            filterSelection = filterSelection.copy(
                                rfidCardId = uiState.value
                                    .filter { it.type == FilterType.RFIDCard && it.isSelected }
                                    .map { it.value },
                            )
                            stateLoader.reload()
                        }

                        FilterType.PrivoRio -> {
                            // Same rule for stations: the values of all PrivoRio chips that are
                            // selected after the toggle.
                            filterSelection = filterSelection.copy(
                                stationId = uiState.value
                                    .filter { it.type == FilterType.PrivoRio && it.isSelected }
                                    .map { it.value },
                            )
                            stateLoader.reload()
                        }

                        FilterType.App -> {
                            // A single boolean, not a list, so with several App chips only the
                            // last clicked chip's state counts.
                            filterSelection = filterSelection.copy(
                                startedByApp = wasClicked
                            )
                            stateLoader.reload()
                        }

                        // Date clicks take the branch above, so this case is only here to make the
                        // when cover every FilterType.
                        FilterType.Date -> Unit
                    }
                }
            }
        }

        is DateRangeSelectedEvent -> {
            exportAll = false

            val stateFlow: MutableStateFlow<List<QuavoMexFilterItem>> =
                uiState
            // The picker's epoch millis become the start-after and start-before bounds of the
            // request.
            val initialStartInstant = InstantTimestamp.fromMillis(event.initialDate)
            val endInstant = InstantTimestamp.fromMillis(event.endDate)
            stateFlow.value = stateFlow.value.map {
                if (it.type == FilterType.Date) {
                    // The chip text joins both dates, formatted with the pattern "MMMM dd", with a
                    // hyphen; isSelected is not changed here.
                    val startDate = Throwables.formatUtc(initialStartInstant, "MMMM dd")
                    val endDate = Throwables.formatUtc(endInstant, "MMMM dd")
                    it.copy(display = "$startDate - $endDate")
                } else {
                    it
                }
            }

            filterSelection = filterSelection.copy(
                startDateTimeAfter = initialStartInstant,
                startDateTimeBefore = endInstant,
            )

            submitExport()

            stateLoader.reload()
        }

        CustomDriveAvailability -> {
            // Deselects the date chips and clears the date bounds without reloading; each chip's
            // display text stays as it is.
            exportAll = false
            val stateFlow: MutableStateFlow<List<QuavoMexFilterItem>> =
                uiState
            stateFlow.value = stateFlow.value.map {
                if (it.type == FilterType.Date) {
                    it.copy(isSelected = false)
                } else {
                    it
                }
            }

            filterSelection = filterSelection.copy(
                startDateTimeAfter = null,
                startDateTimeBefore = null,
            )

            submitExport()
        }

        EnableDriveAvailability -> {
            // Reloads with the current filterSelection and changes no filter.
            stateLoader.reload()
        }

        Commission -> {
            // Reset every filter and reload with the default request filters
            uiState.value = uiState.value.map {
                // Every chip, whatever its type, goes through applyDateFilter.
                applyDateFilter(it)
            }

            submitExport()

            filterSelection = QuavoMexRequestFilters()
            stateLoader.reload()
        }
    }
}
