/*
 * Keeps the settings screen's S-PIN state in step with the device: refreshState reads the
 * biometric status and a flag and stores both in SpinState. It refreshes once at start and again
 * on each event from eventBus. The user actions launch RefreshCoroutine or ActivateSpinCoroutine,
 * which call their source and then refreshState themselves, so the state is re-read after every
 * action.
 */
package app.biometric

import app.biometric.spin.AccountUseCase
import app.biometric.spin.ResultCollector
import app.biometric.spin.SpinChangeHandler
import app.biometric.spin.SpinFlow
import app.biometric.spin.BiometricStatusCheck
import app.biometric.spin.TokenCompletion
import app.spin2.BiometricAvailable
import app.state5.BaseViewModel
import app.userprofile.ObserveValidityAction
import app.vehicle.delivery.DevicePlatform

class SpinViewModel(
    private val biometricRepository: BiometricStatusCheck,
    private val spinRepository: AccountUseCase,
    internal val statusSource: ResultCollector,
    val requestSource: SpinChangeHandler,
    val activator: SpinFlow,
    private val eventBus: ObserveValidityAction
) : BaseViewModel<SpinState>(SpinState()) {

    init {
        runAction {
          refreshState()


        }
        // Each event only triggers a refresh; its value is ignored.
        runAction {
            eventBus.invoke()
                .collect { event -> refreshState() }
        }
    }

    suspend fun refreshState() {

        // Stored as read even when unavailable, since SpinState derives isAvailable and showSpin
        // from it.
        val status = biometricRepository()


        val isEnabled = spinRepository.checkFlag()
        val available = status == BiometricAvailable

        // Both must hold: status BiometricActivatable with the flag true still stores false, so
        // the switch never shows enabled without available biometrics.
        val reduceSpinState = available && isEnabled

        setState {
            copy(
                biometricStatus = status,
                isBiometricSpinEnabled = reduceSpinState

            )
        }

    }

    /** The settings' S-PIN row: the S-PIN change (SpinChangeHandler's steps), then the state read again. */
    fun onChangeSpin() {
        launch { RefreshCoroutine(this@SpinViewModel).run() }
    }

    /** The settings' biometric row: biometric S-PIN switched off, or its activation asked for. */
    fun onChangeBiometricSpinState() {
        launch { ActivateSpinCoroutine(this@SpinViewModel).run() }
    }

    companion object {
        val supportedStatuses = listOf(
            DevicePlatform.Mbb,
            DevicePlatform.MbbOdp,
            DevicePlatform.Wcar
        )

        /** The state refresh under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun refreshState(viewModel: SpinViewModel) = viewModel.refreshState()
    }
}
