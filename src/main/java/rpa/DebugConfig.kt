package rpa

import kotlin.time.Duration
import debug.DebugConnectionState
import app.timing.MaxStay

/**
 * Debug settings
 */
data class DebugConfig private constructor(
    val demoModeWithoutP2CCommunication: DebugConnectionState,
    val customHighPrioInterval: MaxStay?,
    val shouldBlockSendingDuringFullSendWindow: Boolean,
    val showFuSiGrid: Boolean,
    val disableSplitScreenCheck: Boolean,
) {
    /**
     * Public settings map onto defaults: demo mode inactive, no custom high priority interval, and
     * sending blocked during the full send window.
     */
    constructor(
        showFuSiGrid: Boolean,
        disableSplitScreenCheck: Boolean,
    ) : this(
        demoModeWithoutP2CCommunication = DebugConnectionState.INACTIVE,
        customHighPrioInterval = null,
        shouldBlockSendingDuringFullSendWindow = true,
        showFuSiGrid = showFuSiGrid,
        disableSplitScreenCheck = disableSplitScreenCheck,
    )

    /** Java's name of [disableSplitScreenCheck] (the park assist display view model reads it as a field). */
    @JvmField
    val disabled: Boolean = disableSplitScreenCheck
}
