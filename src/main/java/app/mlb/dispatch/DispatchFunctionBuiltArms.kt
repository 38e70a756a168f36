package app.mlb.dispatch

import androidx.lifecycle.viewModelScope
import app.charging4.ChargeLimitClicked
import app.charging4.ChargeLimitJob
import app.charging4.ChargingEvent
import app.charging4.ChargingScreenState
import app.charging4.ChargingViewModel2
import app.charging4.EnabledState
import app.charging4.SearchChargersClicked
import app.charging4.StartChargingClicked
import app.charging4.StartChargingJob
import app.charging4.StopChargingClicked
import app.charging4.StopChargingJob
import app.charging4.TrackEventAction
import app.ui9.formatPercentageLabel as formatPercentage
import app.common.trackEvent
import app.measure.Percentage
import app.subscription.DocumentItem
import kotlinx.coroutines.launch

/** Bound function reference; [caseIndex] selects which receiver function is invoked. */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Each call casts both the argument and the bound receiver to the types its case expects, so a
     * wrong pairing fails with a ClassCastException rather than being ignored. Cases that only
     * cause side effects return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Only the cases that callers build (0, 23 and 24) are held here; any other case throws.
        when (caseIndex) {
            0 -> {
                // The selected document is bundled with the loader's legal texts, payment option
                // and follow-up date (kept as its country) into one request.
                val document = value as DocumentItem
                val receiver = this.receiver as LegalTextLoader
                receiver.callback.invoke(
                    FollowUpRequest(
                        document,
                        receiver.legalTexts!!,
                        receiver.paymentOption,
                        receiver.country
                    )
                )
                return Unit
            }
            23 -> {
                val event = value as ChargingEvent
                val receiver = this.receiver as ChargingViewModel2
                when (event) {
                    is StartChargingClicked -> {
                        // Each click is tracked before its work starts. The tracking codes 0 to 3
                        // follow the order of the branches.
                        trackEvent(receiver, TrackEventAction(receiver, 0))
                        receiver.viewModelScope.launch(block = StartChargingJob(receiver, null))
                    }
                    is StopChargingClicked -> {
                        trackEvent(receiver, TrackEventAction(receiver, 1))
                        receiver.viewModelScope.launch(block = StopChargingJob(receiver, null))
                    }
                    is ChargeLimitClicked -> {
                        trackEvent(receiver, TrackEventAction(receiver, 2))
                        receiver.viewModelScope.launch(block = ChargeLimitJob(receiver, null))
                    }
                    is SearchChargersClicked -> {
                        trackEvent(receiver, TrackEventAction(receiver, 3))
                        // Searching for chargers only runs the callback and launches no job.
                        receiver.onSearchChargers.invoke()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            24 -> {
                // Any Number is accepted and truncated toward zero, so 80.9 becomes 80.
                val limit = (value as Number).toInt()
                val receiver = this.receiver as ChargingViewModel2
                val enabledState = (receiver.currentState() as ChargingScreenState).gaugeState as? EnabledState
                // Changes made while the gauge is disabled or not editable are dropped silently.
                if (enabledState != null && enabledState.isLimitEnabled) {
                    // Reads the state again and repeats the EnabledState check, so the copy is
                    // built from the latest state.
                    val state = receiver.currentState() as ChargingScreenState
                    val stringResource = receiver.stringResource
                    val gaugeState = state.gaugeState
                    receiver.updateState(
                        state.copy(
                            gaugeState = if (gaugeState is EnabledState) {
                                gaugeState.copy(
                                    limitText = formatPercentage(Percentage(limit), stringResource),
                                    limitPercentSetting = limit
                                )
                            } else {
                                gaugeState
                            }
                        )
                    )
                }
                return Unit
            }
            else -> throw IllegalStateException("DispatchFunction case $caseIndex is built nowhere")
        }
    }
}
