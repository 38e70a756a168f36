/*
 * Builds the ControlState shown for a ventilation status and packs pairs of ints into longs.
 * withStatusInfo derives the remaining time and a status label from a VentilationStatus, and falls
 * back to errorState on any failure. withStatusText only swaps in a status text while a command is
 * pending, and applyStatusText exposes it to Java callers. SelectionDialog wraps a list picker in
 * a dialog that cannot be dismissed by a back press or an outside tap.
 */
@file:JvmName("StatusTextHelpers")
package app.ui9

import androidx.compose.runtime.Composable
import app.flow.map.ControlState
import app.compose2.ScreenContentLambda
import geometry.intPairOf
import app.ui10.formatMinutesLabel
import app.ui10.timeUntil
import app.resources.StringResource
import tordelin.connection.ActionTask
import app.settings8.ViewMode
import app.ventilation.VentilationStatus
import java.time.OffsetDateTime
import java.util.ArrayList
import kotlin.time.Duration

/**
 * left fills the high 32 bits and right fills the low 32. Masking right drops its sign extension,
 * so packInts(1, -1) gives 0x1_FFFF_FFFF instead of -1.
 */
fun packInts(left: Int, right: Int): Long {
    val lLong = left.toLong()
    val highBits = lLong shl 32

    val rInt = right.toLong()
    val rLong = rInt and 0xFFFF_FFFFL

    val packed = highBits or rLong
    return packed
}

@Composable
fun SelectionDialog(
    title: String,
    items: ArrayList<*>,
    currentValue: String?,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    dismissible(
        onDismiss = onDismiss,
        onDismissOnBackPress = false,
        onDismissOnClickOutside = false,
        content = {
            ScreenContentLambda(
                title,
                items,
                currentValue,
                onSelect,
            )
        },
    )
}

fun withStatusText(
    base: ControlState,
    stringResource: StringResource,
    pendingAfterCommand: Boolean,
): ControlState = base.copy(
    statusText = stringResource.getString(2131886112),
    showStatsActions = pendingAfterCommand,
    clearErrorBar = true,
    setChargingFailed = false,
)

fun withStatusInfo(
    base: ControlState,
    status: VentilationStatus,
    stringResource: StringResource,
    pendingAfterCommand: Boolean,
): ControlState {
    val state = status.state
    // Any failure while building the state falls back to the error state.
    return runCatching {
        // require throws when the state is not running, and runCatching turns that into
        // errorState; exceptions from the time, formatting and string calls below end the same
        // way.
        require(state.isRunning())
        val isPending = state.isPending()

        val targetTime: OffsetDateTime? = status.estimatedToReachTarget
        // While pending, the stay is the time left until the estimated target, or null when there
        // is no target or it has already passed; otherwise the reported duration is used.
        val maxStay: Duration? = if (isPending) {
            targetTime?.let { target ->
                timeUntil(target).takeIf { it.isPositive() }
            }
        } else {
            status.duration
        }

        // Branches are checked in order, so a command that is still pending takes precedence over
        // every state-based label.
        val statusLabelRes = when {
            pendingAfterCommand -> 2131886112
            state.isPending() && (targetTime == null || timeUntil(targetTime).isNegative()) -> 2131886113
            isPending -> 2131886115
            else -> 2131886114
        }
        base.copy(
            task = ViewMode.Active,
            actionText = maxStay?.let { duration ->
                formatMinutesLabel(duration, stringResource)
            } ?: stringResource.getString(2131886431),
            statusText = stringResource.getString(statusLabelRes),
            isStatusActionEnabled = !pendingAfterCommand,
            showStatsActions = isPending,
            clearErrorBar = false,
        )
    }.getOrElse { errorState(base, stringResource) }
}

/**
 * Builds a new ControlState instead of copying base, so any field not named here takes its
 * declared default.
 */
fun errorState(base: ControlState, stringResource: StringResource): ControlState = ControlState(
    task = ViewMode.Active,
    actionText = stringResource.getString(2131886635),
    statusText = stringResource.getString(2131886431),
    isStatusActionEnabled = false,
    showStatsActions = false,
)

/**
 * Splits the long back into the two ints written by packInts, for example 0x0000_0002_0000_0003
 * gives 2 and 3, and hands them to intPairOf.
 */
fun unpackPair(packed: Long): Long {
    val high = (packed shr 32).toInt()
    val lowMask = 0xFFFF_FFFFL
    val lowBits = packed and lowMask
    val low = lowBits.toInt()
    val repack = intPairOf(high, low)
    return repack
}

/** [withStatusText] under the name VentilationViewModel's Java collector (app.flow.map.EventHandler) calls. */
fun applyStatusText(base: ControlState, stringResource: StringResource, pendingAfterCommand: Boolean): ControlState =
    withStatusText(base, stringResource, pendingAfterCommand)
