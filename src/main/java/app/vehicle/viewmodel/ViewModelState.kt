package app.vehicle.viewmodel

import app.vehicle.viewmodel.ContractUi as DialogsKt
import ui.loadingcontent.ErrorUiStateContent
import ui.loadingcontent.LoadingContentState

/**
 * Screen state for the vehicle view model; `initial` is the value before any data arrives, with no
 * popup shown and no pcid selected.
 */
internal data class ViewModelState(

    val state: LoadingContentState,
    val ui: DialogsKt,
    val showAudiTurnOFFPopup: Boolean,
    val contractId: String?,
    val gotoTarget: ContractAction

) {
    /**
     * What the contract screen shows once [state] holds content: its [ui] (the loaded value itself,
     * Unit after a successful load, carries nothing to show).
     */
    fun getContent(loaded: Any): DialogsKt = ui

    companion object {
        /**
         * Starts in the error content state rather than a loading one, with the inactive toggle
         * and no vehicle health.
         */
        val initial = ViewModelState(
            state = LoadingContentState(ErrorUiStateContent),
            ui = AudiListState(
                audiState = AudiDisplayState.InactiveAudiToggle,
                displayPopup = PopupType.None
            ),
            showAudiTurnOFFPopup = false,
            contractId = null,
            gotoTarget = IdleState
        )
    }
}
