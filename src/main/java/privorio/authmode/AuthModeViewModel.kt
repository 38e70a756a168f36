/*
 * Holds an authorization-mode toggle for a charging station and saves it through an injected
 * suspend function. Events go through sendEvent, which runs them on a direct executor and updates
 * a single state flow, while isAuthEnabled keeps the toggled value for the save request. A save
 * sets the loading flag and then launches in viewModelScope. On failure the stored setting is
 * restored with an error flag; on success the toggled value is kept with a success flag.
 */
package privorio.authmode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.Executor
import app.viewmodel7.PrivorioAuthModeStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.kola.models.ChangeAuthorizationModeRequest
import app.chargingstation.api.ChargingStationRepository
import app.registry.ServiceLocator

class AuthModeViewModel(
    private val settings: PrivorioAuthModeStatus,
    private val changeAuthMode: suspend (ChangeAuthorizationModeRequest) -> Result<Unit>,
) : ViewModel() {
    /** Built from the feature's container: the change is sent through its [ChargingStationRepository]. */
    constructor(settings: PrivorioAuthModeStatus, container: ServiceLocator) :
        this(settings, container.resolve(ChargingStationRepository::class)::changeAuthMode)

    /**
     * Starts from the stored setting, with the other four positional flags false.
     */
    private val mutableState = MutableStateFlow(
        AuthModeState(settings.isAuthenticationOn, false, false, false, false)
    )
    val state = mutableState.asStateFlow()

    /**
     * Runs each task directly on the calling thread, so events are handled synchronously and in
     * call order.
     */
    private val executor: Executor = Executor(Runnable::run)

    /**
     * Holds the last toggled value, which is read when the save request is built and again on
     * success, apart from the state flow.
     */
    private var isAuthEnabled = settings.isAuthenticationOn

    /** The screen's events, as the route's screen passes them on ([sendEvent]). */
    fun onUiEvent(event: AuthModeEvent) = sendEvent(event)

    fun sendEvent(event: AuthModeEvent) {
        executor.execute {
            when (event) {
                is AuthModeToggled -> {
                    isAuthEnabled = event.isAuthenticationOn
                    // Any toggle clears a shown result and marks unsaved changes, even when the
                    // new value equals the stored one.
                    mutableState.update {
                        it.copy(
                            isAuthEnabled = event.isAuthenticationOn,
                            hasChanges = true,
                            isError = false,
                            isSuccess = false
                        )
                    }
                }
                is ResultDismissed -> {
                    // Dismissing clears only the result flags; the toggle and hasChanges are left
                    // as they are.
                    mutableState.update { it.copy(isError = false, isSuccess = false) }
                }
                is SaveClicked -> {
                    mutableState.update { it.copy(isLoading = true) }
                    viewModelScope.launch {
                        val result = changeAuthMode(
                            ChangeAuthorizationModeRequest(settings.chargingStationId, isAuthEnabled)
                        )
                        // A failure resets the toggle to settings.isAuthenticationOn, the value
                        // given at construction, not any value this view model saved earlier.
                        result.onFailure {
                            // revert to the stored setting
                            mutableState.update {
                                it.copy(
                                    isAuthEnabled = settings.isAuthenticationOn,
                                    hasChanges = false,
                                    isError = true,
                                    isSuccess = false,
                                    isLoading = false
                                )
                            }
                        }.onSuccess {
                            mutableState.update {
                                it.copy(
                                    isAuthEnabled = isAuthEnabled,
                                    hasChanges = false,
                                    isError = false,
                                    isSuccess = true,
                                    isLoading = false
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
