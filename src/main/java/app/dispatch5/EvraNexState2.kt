package app.dispatch5

import app.dormeza.Country
import app.state5.ErrorInfo
import app.state5.Listener

/**
 * Immutable screen state for the supported-countries view, replaced as a whole through copy rather
 * than changed in place.
 */
data class EvraNexState2(
    val error: ErrorInfo?,
    val isLoading: Boolean,
    val isEmptyState: Boolean,
    val evraNexSupportedCountries: List<Country>,
    val payToFuelSupportedCountries: List<Country>,
    val isMeldeNorEnabled: Boolean,
) : Listener {

    /** The view model's start state, built from Java with the error and both country lists first. */
    constructor(
        initialError: ErrorInfo?,
        evraNexSupportedCountries: List<Country>,
        payToFuelSupportedCountries: List<Country>,
        isLoading: Boolean,
        isEmptyState: Boolean,
        isMeldeNorEnabled: Boolean,
    ) : this(initialError, isLoading, isEmptyState, evraNexSupportedCountries, payToFuelSupportedCountries, isMeldeNorEnabled)

    // Debug output uses the short name "State".
    override fun toString(): String =
        "State(error=$error, isLoading=$isLoading, isEmptyState=$isEmptyState, " +
            "evraNexSupportedCountries=$evraNexSupportedCountries, " +
            "payToFuelSupportedCountries=$payToFuelSupportedCountries, isMeldeNorEnabled=$isMeldeNorEnabled)"
}
