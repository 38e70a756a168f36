/*
 * A ContractUi variant holding a ContractState and a popup type, printed as Audi(...) by toString.
 */
package app.vehicle.viewmodel

import app.vehicle.viewmodel.ContractUi as DialogsKt

data class AudiStatusState(
    val state: ContractState,
    val displayPopup: PopupType,
) : DialogsKt() {
    override fun toString(): String = "Audi(state=$state, displayPopup=$displayPopup)"
}
