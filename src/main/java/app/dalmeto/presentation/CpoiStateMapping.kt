package app.dalmeto.presentation

import charging.cpoi.models.CPOIResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ui.loadingcontent.LoadingContentState

/**
 * The details screen's state as a loading state: the loaded response once the repository call
 * returned, else the state the view model holds (loading until then).
 */
fun Flow<CpoiViewModelState>.asLoadingContentState(): Flow<LoadingContentState> =
    map { state -> state.response?.let { LoadingContentState(it) } ?: state.state }

/**
 * The loaded response's charging points, one a point of every connector group; a state without
 * a response (loading, error) passes unchanged.
 */
fun Flow<LoadingContentState>.asChargingPointsUiState(): Flow<LoadingContentState> =
    map { state ->
        val response = state.value as? CPOIResponse ?: return@map state
        LoadingContentState(
            response.chargingConnectorGroups.flatMap { group -> group.chargingPoints }.map { it.toChargingPoint() },
        )
    }

/**
 * The loaded response's loyalty programme (null when the place has none); a state without a
 * response (loading, error) passes unchanged.
 */
fun Flow<LoadingContentState>.asLoyaltyProgramDisplayStates(): Flow<LoadingContentState> =
    map { state ->
        val response = state.value as? CPOIResponse ?: return@map state
        val program = response.loyaltyProgram
        LoadingContentState(
            program?.let {
                LoyaltyProgram(
                    iconRequest = logoRequest(it.logoURL),
                    title = it.title,
                    description = it.content,
                    ctaLabel = it.linkOutLabel,
                    ctaUrl = it.linkOutURL,
                )
            } ?: ui.loadingcontent.ErrorUiStateContent.empty,
        )
    }
