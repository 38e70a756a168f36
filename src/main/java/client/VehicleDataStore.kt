package client

import android.content.Context
import app.di33.PermissionRequester
import app.di33.StringResolver
import car.rpa.VehiclePairingManager
import commission.CommissionWithSpecs
import common.ControlOptions
import data.DataBlock
import endpoint.RpaEndpointProvider
import kotlinx.coroutines.Dispatchers
import logging.LogSink
import rpa.AppDetails
import rpa.CarRpaSession
import rpa.RPAConfiguration
import rpa.VehicleConnection

class VehicleDataStore(
    context: Context,
    appDetailsAdapter: AppDetails,
    stringResolver: StringResolver,
    permissionRequester: PermissionRequester,
) :
    CarRpaSession {
    /**
     * The pairing manager is built without a vehicle data store and uses the IO dispatcher for its
     * work. The configuration does not require debug mode and accepts an existing subscription.
     */
    private val delegate = VehiclePairingManager(
        context = context,
        vehicleDataStore = null,
        configuration = RPAConfiguration(
            appDetails = appDetailsAdapter,
            rpaEndpointProvider = RpaEndpointProvider(14, CommissionWithSpecs(context), stringResolver, false),
            LogSink,
            requireDebugMode = false,
            existingSubscriptionIsOkay = true
        ),
        permissions = permissionRequester,
        ioDispatcher = Dispatchers.IO
    )

    /**
     * The delegate starts as soon as this object is constructed, so creating an instance already
     * starts the session. The session is released only by close().
     */
    init {
        delegate.start()
    }

    /**
     * Every CarRpaSession member below forwards directly to the delegate and adds no state or
     * checks of its own.
     */
    override val vehicleState =
        delegate.vehicleState

    override val commandEvents =
        delegate.commandEvents

    override fun connectVehicle(
        vin: String,
        controls: ControlOptions
    ): VehicleConnection = delegate.connectVehicle(vin, controls)

    override suspend fun refresh() = delegate.refresh()

    override fun close() = delegate.close()

    override fun reset() = delegate.reset()

    override suspend fun sendDataBlock(block: DataBlock) =
        delegate.sendDataBlock(block)

    override suspend fun sendCommand(dataBlock: String) =
        delegate.sendCommand(dataBlock)

    override suspend fun awaitReady() = delegate.awaitReady()
}
