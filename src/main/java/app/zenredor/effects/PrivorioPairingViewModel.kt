/*
 * Drives the charger pairing screen: every change goes into one MutableStateFlow, and uiState
 * republishes it through markBlankFlag. Events arrive through onEvent, which edits fields, changes
 * the scan state or starts submitPairing. submitPairing runs in viewModelScope. It sends every
 * field's id and value, then stores either an ErrorState or the returned privorioId.
 * checkPairingCodeIsValid is shared with PairingCallback, which marks failing fields.
 */
package app.zenredor.effects

import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow13.ReceiverAction
import app.payment.PaymentFunctionReference
import app.serializers.PairingField
import app.serializers.PairingRequest
import app.serializers.PairChargingStationResponse
import app.ui9.clearSelection
import app.ui9.markBlankFlag
import app.ui9.updateConfigCode
import config.validation.ConfigurationComponentValidation
import config.validation.PatternMatchValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.loadingcontent.toErrorState

class PrivorioPairingViewModel(
    private val isCancelAllowed: Boolean,
    private val onSuccess: ReceiverAction,
    private val pairingCodeChecker: PatternMatchValidator,
    private val pairingRequest: PaymentFunctionReference
) : ViewModel() {
    /**
     * With isCancelAllowed false, the screen starts in MessagesDependencies, so Backspace cancels
     * until the scan state changes.
     */
    val stateFlow = MutableStateFlow(
        PrivorioPairingViewModelState(
            qrCodeSupported = false,
            configFields = listOf(),
            isPairingPrivorio = false,
            error = null,
            scanState = if (isCancelAllowed) CustomDriveAvailability else MessagesDependencies,
            cancelingPairingPrivorio = false,
            pairedPrivorioId = null
        )
    )

    /**
     * The initial value is computed synchronously, so uiState.value is usable before the first
     * collection.
     */
    val uiState = stateFlow.map {
        markBlankFlag(it)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = markBlankFlag(stateFlow.value)
    )

    /**
     * The field's validation string is used as the regex, and a field is valid only when the
     * checker's result is a success.
     */
    fun checkPairingCodeIsValid(configFieldPresentation: ConfigFieldPresentation) =
        pairingCodeChecker.invoke(
            ConfigurationComponentValidation(
                regex = configFieldPresentation.validation,
                value = configFieldPresentation.value
            )
        ).isSuccess

    fun submitPairing() = viewModelScope.launch {
        stateFlow.update { it.copy(isPairingPrivorio = true, error = null) }

        // The field list is read after the flag update, so it holds any code written just before
        // the launch.
        val pairingRequestResult = pairingRequest.invoke(
            PairingRequest(
                fields = stateFlow.value.configFields.map { cf ->
                    PairingField(
                        id = cf.id,
                        text = cf.value
                    )
                }
            )
        )

        pairingRequestResult.exceptionOrNull()?.let {
            stateFlow.update { state ->
                state.copy(isPairingPrivorio = false, error = toErrorState(it))
            }
        }

        // On success isPairingPrivorio is left as is; only pairedPrivorioId is set.
        if (pairingRequestResult.isSuccess) {
            pairingRequestResult.getOrThrow().let {
                stateFlow.update { state ->
                    state.copy(pairedPrivorioId = (it as PairChargingStationResponse).privorioId)
                }
            }
        }
    }

    fun onEvent(event: ParkingManeuver) {
        when (event) {
            is OnPairingCodeChange -> {
                stateFlow.updateConfigCode(event.id, event.code)
            }

            is OnPairingCodeScanner -> {
                // If no field has type ErrorCallbackTask, the scan is ignored; an empty codes list
                // makes first() throw.
                stateFlow.value.configFields.firstOrNull { it.type == ErrorCallbackTask }
                    ?.copy(value = event.codes.first())
                    ?.let { codeField ->
                        if (checkPairingCodeIsValid(codeField)) {
                            // The code is written before submitPairing is called, so the request
                            // carries the scanned value.
                            stateFlow.updateConfigCode(codeField.id, event.codes.first())
                            submitPairing()
                        } else stateFlow.update { it.copy(scanState = BraveLinViewModel) }
                    }
            }

            Backspace -> {
                // With cancel allowed, Backspace always cancels; otherwise it cancels only in the
                // MessagesDependencies state.
                if (stateFlow.value.scanState is MessagesDependencies || isCancelAllowed) {
                    stateFlow.update { it.copy(cancelingPairingPrivorio = true) }
                } else {
                    stateFlow.clearSelection()
                }
            }
            ToStringHelper -> stateFlow.update { it.copy(scanState = CustomDriveAvailability) }
            CarStatusRepository -> {
                // An empty field list passes all(), so pairing is submitted with no fields.
                val areAllValid = stateFlow.value.configFields.all { checkPairingCodeIsValid(it) }
                if (areAllValid.not()) {
                    // Kind 1 takes the non-navigation branch and flags only the fields that fail
                    // validation.
                    PairingCallback(this, 1).invoke()
                } else { submitPairing() }
            }
            // Submits without checking the fields first.
            ObstacleArea -> { submitPairing() }
            ChargeStatements -> { stateFlow.clearSelection() }
            QuabeNex -> stateFlow.update { it.copy(error = null) }
        }
    }
}
