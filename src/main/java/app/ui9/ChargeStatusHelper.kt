package app.ui9

import app.notice.NoticeSendSuspend
import app.action5.ActionExecutor
import androidx.compose.ui.geometry.Offset
import app.places2.ChargeMode
import app.flow3.ErrorResult
import app.events.EventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.LocatedItem
import app.emitter.OperationRequest
import app.emitter.reason
import app.emitter.state
import app.emitter.type
import app.overlay.error.OverlayErrorData
import app.data.RequestHandler
import app.resources.StringResource
import warning.WarningData
import kotlin.math.abs
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.resources.loadString

object ChargeStatusHelper {


    /**
     * Returns true when the path runs more horizontally than vertically, not when items are close;
     * fewer than two items count as true.
     */
    fun isWithinDistance(items: ArrayList<LocatedItem>): Boolean {
        if (items.size < 2) return true
        // Absolute x and y distance between each item and the next one
        val differences = items.zipWithNext { offset, nextOffset ->
            Offset(
                abs(offset.placement.position.x - nextOffset.placement.position.x),
                abs(offset.placement.position.y - nextOffset.placement.position.y)
            )
        }
        // Sum of all distances
        var sum = if (differences.size == 1) {
            // A single difference needs no reduce; reduce on one element would return it unchanged
            // anyway.
            differences.first()
        } else {
            differences.reduce { offset, offset2 ->
                offset + offset2
            }
        }

        // True when the items spread further horizontally than vertically
        return sum.y < sum.x
    }

    /**
     * Maps the request reason to a failure text; any unknown or missing reason falls back to the
     * generic failure string.
     */
    fun failReasonText(request: OperationRequest, stringProvider: StringResource): String {
        val strId = when (request.reason) {
            "fail_battery_low" -> 2131888577
            "fail_plug_error" -> 2131888596
            "fail_misuse_protection" -> 2131888589
            "fail_door_open" -> 2131888583
            "fail_plug_disconnected" -> 2131888595
            "fail_charging_priority" -> 2131888581
            "fail_parking_break_not_engaged" -> 2131888593
            "fail_charge_infrastructure" -> 2131888579
            "fail_charge_plug_not_connected" -> 2131888580
            "fail_plug_autolock_error" -> 2131888594
            "fail_conservation_charging" -> 2131888582
            "fail_no_external_power" -> 2131888590
            "fail_full_privacy_mode" -> 2131888586
            "fail_key_inside_vehicle" -> 2131888588
            "fail_vehicle_is_offline" -> 2131888598
            "fail_overtemp_socket" -> 2131888592
            "fail_external_power_supply" -> 2131888584
            "fail_timer_charging_active" -> 2131888597
            "fail_central_locking_problem" -> 2131888578
            "fail_apply_backup" -> 2131888575
            "fail_not_parked_correctly" -> 2131888591
            "fail_fuel_low" -> 2131888585
            "fail_battery_conditioning_priority" -> 2131888576
            "fail_ignition_on" -> 2131888587
            else -> null
        }
        return stringProvider.loadString(
            strId ?: 2131888599
        )
    }

    /**
     * The ordinal mapping must follow the declaration order of the request type; reordering or
     * inserting an entry shifts every text, and an ordinal above 34 throws.
     */
    fun statusText(request: OperationRequest, stringResource: StringResource): String {
        // Selected by the declaration order of the request type
        val strId = when (request.type.ordinal) {
            0 -> 2131888612
            1 -> 2131888617
            2 -> 2131888615
            3 -> 2131888620
            4 -> 2131888607
            5 -> 2131888605
            6 -> 2131888634
            7 -> 2131888609
            8 -> 2131888606
            9 -> 2131888608
            10 -> 2131888614
            11 -> 2131888601
            12 -> 2131888603
            13 -> 2131888619
            14 -> 2131888613
            15 -> 2131888618
            16 -> 2131888611
            17 -> 2131888616
            18 -> 2131888610
            19 -> 2131888622
            20 -> 2131888625
            21 -> 2131888624
            22 -> 2131888627
            23 -> 2131888623
            24 -> 2131888621
            25 -> 2131888628
            26 -> 2131888629
            27 -> 2131888626
            28 -> 2131888630
            29 -> 2131888631
            30 -> 2131888632
            31 -> 2131888602
            32 -> 2131888600
            33 -> 2131888633
            34 -> 2131888604
            else -> throw NoWhenBranchMatchedException()
        }
        return stringResource.loadString(strId)
    }


    /**
     * Ordinals 3 through 10 of the charge mode share one icon; a mode added past 10 throws instead
     * of getting an icon.
     */
    fun statusIconRes(chargeMode: ChargeMode): Int {
        return  when (chargeMode.ordinal) {
            0 -> 2131231629
            1 -> 2131231871
            2 -> 2131231665
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10 -> 2131231517
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun sendErrorEvent(
        request: OperationRequest,
        eventHandler: EventHandler,
        stringResource: StringResource
    ) {
        // Builds the overlay from the status title, the failure reason text and a fixed message;
        // the raw reason also travels as the exception message.
        val text = statusText(request, stringResource)
        val failText = failReasonText(request, stringResource)
        val message = stringResource.loadString(2131886804)
        val error = Exception(request.reason)
        eventHandler.process(
            OverlayErrorData(
                text,
                failText,
                message,
                ErrorResult(error)
            )
        )
    }

    /**
     * Dispatches on the request state ordinal, so the branches depend on the declaration order of
     * that state type; any ordinal above 3 throws.
     */
    suspend fun handleState(
        request: OperationRequest,
        context: ActionExecutor,
        eventHandler: EventHandler,
        emitter: RequestHandler,
        stringResource: StringResource,
        scope: CoroutineScope,
        onNoAction: () -> Unit = {},
        onLoading: (Boolean) -> Unit = {},
        silent: Boolean = false
    ) {
        when (request.state.ordinal) {
            0 -> {
                // State 0 leaves the loading flag untouched and only reports that nothing is to be
                // done.
                onNoAction()
            }

            1 -> {
                onLoading(true)

                if (!silent) {
                    // The notice is launched in the given scope, so this call returns without
                    // waiting for it; silent skips the notice but still reports loading.
                    scope.launch {
                        NoticeSendSuspend(context, request, stringResource)
                    }
                }
            }

            2 -> {
                // State 2 keeps loading on while the warning is shown, with the description as
                // title and the reason-based warning text as body.
                onLoading(true)
                emitter.submitRequest(
                    WarningData(
                        12,
                        statusDescription(request, stringResource),
                        warningText(request, stringResource),
                        null
                    )
                )
            }

            3 -> {
                // Loading is turned off before the error overlay is sent, so the overlay does not
                // appear over a spinner.
                onLoading(false)
                sendErrorEvent(request, eventHandler, stringResource)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Java's call of [handleState] (TemperatureViewModel.loadForecast): the request's state handled in the caller's
     * coroutine ([continuation]; the coroutine marker when it suspends), [onLoading] told of the request's loading; a
     * null callback takes [handleState]'s default ([mask] names the defaults the caller takes).
     */
    @JvmStatic
    fun executeRequest(
        request: OperationRequest,
        context: ActionExecutor,
        eventHandler: EventHandler,
        emitter: RequestHandler,
        stringResource: StringResource,
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        onNoAction: (() -> Unit)?,
        silent: Boolean,
        continuation: kotlin.coroutines.Continuation<Unit>,
        mask: Int,
    ): Any? {
        val block: suspend () -> Unit = {
            handleState(request, context, eventHandler, emitter, stringResource, scope, onNoAction ?: {}, onLoading ?: {}, silent)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    fun statusDescription(request: OperationRequest, stringResource: StringResource): String {
        val strId = statusDescriptionRes(request)
        val desc =  stringResource.loadString(strId)
        return desc
    }

    /**
     * Like statusText, this depends on the declaration order of the request type, and the two
     * tables must stay aligned for the same ordinal.
     */
    fun statusDescriptionRes(request: OperationRequest): Int {
        // Selected by the declaration order of the request type
        val strId = when (request.type.ordinal) {
            0 -> 2131888646
            1 -> 2131888653
            2 -> 2131888651
            3 -> 2131888656
            4 -> 2131888641
            5 -> 2131888639
            6 -> 2131888668
            7 -> 2131888643
            8 -> 2131888640
            9 -> 2131888642
            10 -> 2131888648
            11 -> 2131888649
            12 -> 2131888650
            13 -> 2131888655
            14 -> 2131888647
            15 -> 2131888654
            16 -> 2131888645
            17 -> 2131888652
            18 -> 2131888644
            19 -> 2131888659
            20 -> 2131888662
            21 -> 2131888661
            22 -> 2131888664
            23 -> 2131888660
            24 -> 2131888658
            25 -> 2131888635
            26 -> 2131888637
            27 -> 2131888663
            28 -> 2131888657
            29 -> 2131888665
            30 -> 2131888666
            31 -> 2131888636
            32 -> 2131890278
            33 -> 2131888667
            34 -> 2131888638
            else -> throw NoWhenBranchMatchedException()
        }
        return strId
    }

    fun warningText(request: OperationRequest, stringResource: StringResource): String {
        // Any reason other than the three known warnings gets the generic warning text, including
        // a null reason.
        val strId = when (request.reason) {
            "warning_insufficient_battery_level" -> 2131888671
            "warning_daily_power_budget" -> 2131888669
            "warning_slow_charging" -> 2131888672
            else -> 2131888670
        }
        return stringResource.loadString(strId)
    }
}
