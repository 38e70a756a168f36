/*
 * A ContractUi variant holding a contract state, the third-party provider name and a popup type,
 * printed as ThirdParty(...).
 */
package app.vehicle.viewmodel

import app.vehicle.viewmodel.ContractUi as DialogsKt

data class ThirdPartyState(
    val state: ContractState,
    val providerName: String,
    val displayPopup: PopupType,
) : DialogsKt() {
    override fun toString(): String =
        "ThirdParty(state=$state, providerName=$providerName, displayPopup=$displayPopup)"
}
