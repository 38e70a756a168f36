/*
 * Immutable screen state for VIN entry: the typed VIN, an optional inline error, a loading flag,
 * an error-dialog flag with its title and body, and the selected input method.
 */
package app.parking.ui

import app.mapping.InputMethod
import app.state5.Listener

data class ViewState(
    val vin: String,
    val inputErrorMessage: String?,
    val isLoading: Boolean,
    val isDialogError: Boolean,
    val errorTitle: String,
    val errorBody: String,
    val selectedSubsection: InputMethod,
) : Listener {
    /**
     * Every field is printed as stored, including vin.
     */
    override fun toString(): String =
        "State(vin=$vin, inputErrorMessage=$inputErrorMessage, isLoading=$isLoading, isDialogError=$isDialogError, errorTitle=$errorTitle, errorBody=$errorBody, selectedSubsection=$selectedSubsection)"
}
