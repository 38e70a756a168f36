/*
 * Holds the loaded response or null, the loading state and two flags for open sections.
 */
package app.dalmeto.presentation

import charging.cpoi.models.CPOIResponse
import ui.loadingcontent.LoadingContentState

data class CpoiViewModelState(
    val response: CPOIResponse?,
    val state: LoadingContentState,

    val isHowChargingWorksOpen: Boolean,
    val isLoyaltyProgramInformationOpen: Boolean,
)
