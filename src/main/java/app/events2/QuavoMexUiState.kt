/*
 * Screen state: list content, filter chips, and flags for empty results, the date picker and PDF
 * export.
 */
package app.events2

import ui.loadingcontent.LoadingContentState

data class QuavoMexUiState(
    val items: LoadingContentState,
    val filters: List<QuavoMexFilterItem>,
    val isEmptyWithFilters: Boolean = false,
    val isDatePicker: Boolean = false,
    val isPDFExportEnabled: Boolean
)
