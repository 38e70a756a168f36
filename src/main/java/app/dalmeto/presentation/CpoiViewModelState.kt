package app.dalmeto.presentation

import charging.cpoi.models.CPOIResponse

/**
 * response stays null until the view model's repository call returns.
 */
data class CpoiViewModelState(
    val response: CPOIResponse?,
    val state: LoadingContentState<ErrorUiStateContent>,

    val isHowChargingWorksOpen: Boolean,
    val isLoyaltyProgramInformationOpen: Boolean,
)
