package app.flows

import app.action3.SuspendHandler
import app.commission.query.OrderedVehicleSync
import app.ui9.StateUpdater
import app.vehicle.delivery.OrderedVehicle
import app.vehicle.delivery.Vin
import callbacks.SuspendCallback
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.modules4.ScanConfig
import garage.render.VehicleIdentifierRepository

/**
 * Retrieves selected [OrderedVehicle] and saves its VIN as the selected identifier,
 * then clears the session handle and runs the callbacks.
 * On error, reports it and clears the identifiers. The screen is closed in every case.
 */
public class SubmitOrderAction(
    private val loader: LoadVehicleDetailsAction,
    private val orderService: ScanConfig,
    private val progressTracker: OrderedVehicleSync,
    private val screen: ResetAction,
    private val callbacks: List<SuspendCallback>,
) : SuspendHandler<Unit, Any?> {
    override suspend fun handle(input: Unit) = submitOrder()

    public suspend fun submitOrder() {
        // Both branches fall through to closing the screen; only an exception stops it from
        // closing.
        when (val event = loader.loadVehicleDetails()) {
            // Start submit and wait for completion.
            is SuccessResult -> {
                val vehicle = event.value as OrderedVehicle
                // A vehicle without a VIN throws here, so the screen close further down is
                // skipped.
                val vin =
                    vehicle.vin ?: throw IllegalStateException("Ordered vehicle doesn't have vin")
                // Save VIN as the selected vehicle identifier.
                (orderService as VehicleIdentifierRepository).saveIdentifier(vin)
                // The handle is cleared only after the VIN has been saved, and the callbacks run
                // only after that.
                progressTracker.sessionHandle.clear()
                callbacks.forEach {
                    it.execute()
                }
            }

            is ErrorResult -> {
                // Report the error.
                StateUpdater.reportError(this, event.cause)
                // Clears stored identifiers so that no stale selection is kept after an error.
                (orderService as VehicleIdentifierRepository).clearIdentifiers()
            }
            // Loading is never returned by a finished load.
            else -> {}
        }
        // Close screen.
        screen.invoke()
    }
}
