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

    /**
     * Whether the split-screen check is switched off, as the park assist display's view model (app.ui5
     * DisplayViewModel) reads it: its screen offset check runs only while this is false.
     */
    @JvmField val disabled: Boolean = disableSplitScreenCheck
}
