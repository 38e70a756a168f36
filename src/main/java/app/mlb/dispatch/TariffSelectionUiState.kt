/*
 * UI state that holds the list of Tariff entries to display.
 */
package app.mlb.dispatch

data class TariffSelectionUiState(
    val tariffs: List<Tariff>,
) {
    override fun toString(): String =
        "TariffSelectionUiState(tariffs=$tariffs)"
}
