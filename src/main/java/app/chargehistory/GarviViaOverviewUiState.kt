/*
 * Immutable overview screen state with a disclaimer, list items and date-picker settings.
 */
package app.chargehistory

data class GarviViaOverviewUiState(
    val disclaimer: String?,
    val showDisclaimer: Boolean,
    val items: List<StaticsItem>,
    val isDatePicker: Boolean,
    val datePickerLabel: String,
)
