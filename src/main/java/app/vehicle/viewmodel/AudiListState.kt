/*
 * A ContractUi variant holding an AudiDisplayState and a popup type, printed as List(...) by
 * toString.
 */
package app.vehicle.viewmodel

import app.vehicle.viewmodel.ContractUi as DialogsKt

data class AudiListState(
    val audiState: AudiDisplayState,
    val displayPopup: PopupType,
) : DialogsKt() {
    override fun toString(): String = "List(audiState=$audiState, displayPopup=$displayPopup)"
}
