/*
 * Runs the S-PIN screen's first load and its verification for SpinPinsLoadViewModel. The load
 * reads the pending request type to set the title, then fetches the stored S-PIN through the view
 * model's loader and, on success, passes it straight to verify. Verification runs in the view
 * model's own scope and turns the tracker's answer into one of four outcomes: a success event, a
 * lock with a countdown, an incorrect-entry message or an error state. The countdown is kept in
 * viewModel.job, so a new lock cancels the old one, and it ends by calling loadInitialData, which
 * starts the load again.
 */
package app.biometric

import app.R
import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import app.battery.MessageSupplier
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.map7.ConstantsProvider
import app.spin.SpinScreenModel
import app.spin2.SpinRequestType
import app.spin2.SpinVerificationStatus
import app.ui10.toErrorState
import app.ui10.toDisplayString
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.spin2.EncryptedSpin
import app.spin2.Spin
import app.spin2.SpinStatus
import app.spin2.SpinVerificationResult
import kotlin.time.Duration.Companion.seconds

/**
 * Keeps no state of its own: every flag and result lives on the wrapped view model, so the fresh
 * instance that block builds for each load loses nothing.
 */
class SpinLoadCoroutine internal constructor(
    private val viewModel: SpinPinsLoadViewModel,
) {
    /**
     * isLoading is set before any work and cleared only once the loader returns, so the loading
     * state covers both the request-type read and the fetch.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.updateState { copy(isLoading = true) }

        // A missing request type does not stop the load: an error result is emitted on resources,
        // and the loader below still runs.
        val offset = FlowHelper.readValue(viewModel.settings)
        if (offset != null) {
            StateUpdater.update(scope, MessageSupplier(offset, 3))
            viewModel.updateState {
                copy(
                    // Title string resource per request type; reset has no title
                    operationRequestTitle = when (offset) {
                        SpinRequestType.ChangeSpin -> 2131889667
                        SpinRequestType.CreateSpin -> 2131889668
                        // The null from ResetSpin skips getString, and the elvis turns it into an
                        // empty title.
                        SpinRequestType.ResetSpin -> null
                        else -> 2131889669
                    }?.let { viewModel.strings.getString(it) } ?: ""
                )
            }
        } else {
            viewModel.resources.emit(
                ErrorResult(IllegalStateException("No SPIN request is available"))
            )
        }

        // Only a success result matters here; an error result just ends the load with isLoading
        // cleared and no message set.
        val result = viewModel.loader.execute()
        viewModel.updateState { copy(isLoading = false) }
        // The spin extension below lets an EncryptedSpin, a Spin or a plain String all reach
        // verify as text.
        if (result is SuccessResult<*>) verify(result.value.spin)
    }

    /** Verifies the S-PIN [str]: the saved one the load read, or the one typed on the entry (onProcessSpin). */
    fun verify(str: String) {
            if (viewModel.state.isProcessing) return
            viewModel.viewModelScope.launch {
                viewModel.updateState { copy(isProcessing = true) }
                // Branch order decides the outcome. A correct S-PIN wins first, then a lock that
                // has details, then per-try feedback for non-biometric entry, and anything else
                // gets the generic incorrect message.
                when (val response = viewModel.tracker.verify(str)) {
                    is SuccessResult<*> -> {
                        val result = response.value
                        val context = viewModel.strings
                        val eventHistory = result.status
                        val error = result.error
                        when {
                            eventHistory ==
                                SpinVerificationStatus.CorrectSpin -> {
                                (viewModel.repository.screenModel as SpinScreenModel)
                                    .title = str
                                viewModel.resources.emit(SuccessResult(Unit))
                            }

                            eventHistory ==
                                SpinVerificationStatus.LockedSpin && error != null -> {
                                StateUpdater.update(
                                    viewModel,
                                    { "SPIN - Enter SPIN - SPIN blocked" }
                                )
                                // This branch needs a non-null error for the waiting time; a
                                // LockedSpin without one falls through to the later branches.
                                val lockedWaitingTime = error.lockedWaitingTime
                                viewModel.updateState {
                                    copy(
                                        pins = emptyList(),
                                        spinErrorMessage = context.getString(
                                            2131889695,
                                            lockedWaitingTime.toDisplayString(context, true)
                                        ),
                                        isSpinLocked = true
                                    )
                                }
                                // Cancelling the previous job keeps only one countdown running
                                // when locks repeat.
                                viewModel.job?.cancel()
                                viewModel.job =
                                    viewModel.viewModelScope.launch {
                                        // Count the lock time down, then reload
                                        var remaining = lockedWaitingTime
                                        // The do-while shows the message at least once. A 3-second
                                        // lock shows 3, then 2, then 1, one second apart, and
                                        // reloads after the third second; a zero lock shows 0 once
                                        // and reloads after one second.
                                        do {
                                            viewModel.updateState {
                                                copy(
                                                    spinErrorMessage =
                                                        context.getString(
                                                            2131889695,
                                                            remaining.toDisplayString(
                                                                context,
                                                                true
                                                            )
                                                        )
                                                )
                                            }
                                            val step = 1.seconds
                                            remaining -= step
                                            delay(step.inWholeMilliseconds)
                                        } while (remaining.isPositive())
                                        viewModel.loadInitialData()
                                    }
                            }

                            // Remaining tries are shown only for non-biometric entry; a failed
                            // biometric S-PIN falls through to the generic message below.
                            !viewModel.state.isBiometricSpin && error != null ->
                                viewModel.updateState {
                                    val h = error.remainingTries
                                    copy(
                                        pins = emptyList(),
                                        spinErrorMessage =
                                            if (h >
                                                0
                                            ) {
                                                context.getQuantityString(
                                                    R.plurals.biometric_auth_spin_entry_attempts_remaining_message,
                                                    h
                                                )
                                            } else {
                                                ""
                                            },
                                        isSpinIncorrect = true
                                    )
                                }

                            else ->
                                viewModel.updateState {
                                    // This branch is also reached whenever error is null, whatever
                                    // the status.
                                    copy(
                                        pins = emptyList(),
                                        spinErrorMessage = context.getString(
                                            2131889673
                                        ),
                                        isSpinIncorrect = true
                                    )
                                }
                        }
                    }

                    is ErrorResult ->
                        viewModel.updateState {
                            // A failed call keeps the entered pins and sets both a message and an
                            // error state, unlike the branches above, which clear pins.
                            copy(
                                spinErrorMessage = viewModel.strings
                                    .getString(2131889694),
                                error = response.toErrorState(viewModel.strings)
                            )
                        }
                }
                // This runs after every branch, the lock included, so isProcessing is cleared even
                // while the countdown goes on.
                viewModel.updateState { copy(isProcessing = false) }
            }
    }

    // The values the load reads by name: the biometric channel's answer carries the S-PIN; the
    // verification's answer carries its status and, when the S-PIN was wrong or is locked, the
    // remaining tries and the lock's waiting time.
    private val Any?.spin: String
        get() = when (this) {
            is EncryptedSpin -> spin.value
            is Spin -> value
            else -> this as String
        }

    /**
     * A null value gives a null status, which matches neither the correct nor the locked check in
     * verify.
     */
    private val Any?.status: SpinVerificationStatus?
        get() = (this as SpinVerificationResult?)?.verificationStatus

    private val Any?.error: SpinStatus?
        get() = (this as SpinVerificationResult?)?.spinStatus

    companion object {
        /** The load as a coroutine body for the view model's launch (SpinPinsLoadViewModel.loadInitialData). */
        @JvmStatic
        fun block(viewModel: SpinPinsLoadViewModel): suspend CoroutineScope.() -> Unit = { SpinLoadCoroutine(viewModel)(this) }
    }
}
