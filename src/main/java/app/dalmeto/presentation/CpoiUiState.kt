/*
 * Pairs the header and details states that the UI renders separately.
 */
package app.dalmeto.presentation

internal data class CpoiUiState(
    val header: Header,
    val details: Details,
)
