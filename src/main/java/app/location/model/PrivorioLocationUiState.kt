/*
 * Immutable state for a location form: five text fields, loading flag, optional status, button
 * flag and country list, starting with loading shown and the button disabled.
 */
package app.location.model

data class PrivorioLocationUiState(
    val address: String = "",
    val zipCode: String = "",
    val city: String = "",
    val country: String = "",
    val siteDescription: String = "",
    val isLoadingVisible: Boolean = true,
    val locationStatus: EventData? = null,
    val isButtonEnable: Boolean = false,
    val countries: List<common.Country> = emptyList()
)
