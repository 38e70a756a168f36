package app.dispatch5

import app.fuel.ParkingAccount
import app.state5.ErrorInfo
import app.state5.Listener
import paytoservices.SupportedCountry

/**
 * The billing address step of the pay-to services' enrollment (route meldeNorBillingAddress): the address typed
 * (street, house number, postal code, city, country), the countries the services are offered in (to pick the country
 * from), the leave question, the loading flag, the parking account already stored (its names and e-mail go with the
 * address) and the error that replaces the form.
 */
data class ReviewDetailState(
    val error: ErrorInfo? = null,
    val street: String = "",
    val houseNumber: String = "",
    val postalCode: String = "",
    val city: String = "",
    val country: String = "",
    val countries: List<SupportedCountry> = emptyList(),
    val isCancelDialogVisible: Boolean = false,
    val isLoading: Boolean = false,
    val account: ParkingAccount? = null,
) : Listener {
    /** The address can be sent once every field is filled in. */
    val isValid: Boolean
        get() = listOf(street, houseNumber, postalCode, city, country).all { it.isNotBlank() }
}
