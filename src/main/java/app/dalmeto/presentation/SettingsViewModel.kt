package app.dalmeto.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import charging.cpoi.models.CPOIResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loadingcontent.LoadingContentState

/**
 * The charging point's screen state: the loaded place (null until the first load returns), how far its load came,
 * and which of the two information sheets is open.
 */
data class CpoiScreenState(
    val cpoi: CPOIResponse?,
    val cpoiDataState: LoadingContentState,
    val isHowChargingWorksOpen: Boolean = false,
    val isLoyaltyProgramInformationOpen: Boolean = false,
)

/**
 * The view model of the charging point's screen: loads the place [cpoiId] through [repository] when it starts
 * (LoadCpoiSuspend), keeps the screen's [state], and turns the screen's events into the pending navigation
 * [effect] that EffectHandler dispatches once and clears.
 */
class SettingsViewModel(
    val cpoiId: String,
    private val repository: suspend (String) -> CPOIResponse,
) : ViewModel() {
    val state: MutableStateFlow<CpoiScreenState> =
        MutableStateFlow(CpoiScreenState(cpoi = null, cpoiDataState = LoadingContentState.Loading))

    /** The screen's header, from the loaded place (empty while none is loaded). */
    internal val headerState: StateFlow<Header> = state
        .map { it.cpoi.toHeader() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), state.value.cpoi.toHeader())

    /** The screen's details, from the loaded place and the sheets the user opened. */
    internal val detailsState: StateFlow<Details> = state
        .map { it.toDetails() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), state.value.toDetails())

    /** The navigation effect not yet dispatched; null when none is pending. */
    internal val effect: MutableStateFlow<Battery?> = MutableStateFlow(null)

    init {
        viewModelScope.launch { LoadCpoiSuspend(this@SettingsViewModel).run() }
    }

    /** The place [id] from the backend, or the failure that kept it from loading. */
    suspend fun getCpoi(id: String): Result<CPOIResponse> =
        try {
            Result.success(repository(id))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * The sheets open and close in place; starting to charge asks for consent first when the place requires it,
     * else starts straight on ([ToStringHelper]) or through remote authorization ([ObstacleArea]).
     */
    fun onUiEvent(event: ScreenEvent) {
        when (event) {
            ChargeStatements -> state.update { it.copy(isLoyaltyProgramInformationOpen = false) }
            AppSettings -> state.update { it.copy(isLoyaltyProgramInformationOpen = true) }
            CarStatusRepository -> state.update { it.copy(isHowChargingWorksOpen = false) }
            KeyStatus -> state.update { it.copy(isHowChargingWorksOpen = true) }
            ToStringHelper ->
                effect.value = if (state.value.cpoi?.consentRequired == true) CommissionWithSpecs else CommissionSpec
            ObstacleArea ->
                effect.value = if (state.value.cpoi?.consentRequired == true) CommissionWithSpecs else Commission()
        }
    }
}
