package app.flow6

import app.modules4.ScanConfig
import app.action3.SuspendHandler
import app.commission.query.OrderedVehicleSync
import app.vehicle.delivery.VehicleIdentifier
import app.vehicle7.PartnerService
import callbacks.SuspendCallback
import garage.render.VehicleIdentifierRepository

/**
 * Performs all actions required to start a new work session.
 *
 * This action handler initializes a new session by:
 * 1. Saving the root session identifier
 * 2. Clearing any existing session-specific caches from previous sessions
 * 3. Executing any registered initialization actions
 *
 * @property source Stores the root session identifier
 * @property session Tracker for the active VIN/Commission session
 * @property fallback Holds ordered vehicles
 * @property jobs List of callbacks to be executed during initialization
 */
class BatchRunner constructor(
    private val source: ScanConfig,
    private val session: PartnerService,
    private val fallback: OrderedVehicleSync,
    private val jobs: List<@JvmSuppressWildcards SuspendCallback>,
) : SuspendHandler<VehicleIdentifier, Unit> {

    /**
     * Executes the session initialization workflow.
     *
     * @param input The identifier of the new session (Vin or CommissionId)
     */
    override suspend fun handle(input: VehicleIdentifier) {
        // The identifier is passed through unchanged, so a Vin and a CommissionId follow the same
        // steps.
        runBatch(input)
    }

    /**
     * Executes the session initialization workflow.
     *
     * This method performs the following steps:
     * 1. Saves the root session identifier
     * 2. Clears any existing session-specific caches from previous sessions
     * 3. Executes all registered initialization callbacks
     *
     * @param input The identifier of the new session (Vin or CommissionId)
     */
    suspend fun runBatch(input: VehicleIdentifier) {
        // Save the root identifier of the new session
        (source as VehicleIdentifierRepository).saveIdentifier(input)

        // Clear any persistent data from the previous session
        session.fallbackPolicy.clear()
        // Both caches are cleared whichever identifier type arrived, so an ordered session also
        // drops delivered-vehicle data and the reverse.
        fallback.sessionHandle.clear()

        // Execute any custom initialization actions
        jobs.forEach { it.execute() }
    }
}
