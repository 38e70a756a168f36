/*
 * Adapts a VehiclePairingManager to the RPAPlugin interface. The constructor arguments are used to
 * build that manager once, and each plugin property and method then forwards straight to it.
 * Scanning, pairing, unpairing, sessions and closing therefore all act on the same manager's
 * state.
 */
package client

import android.content.Context
import app.di33.PermissionRequester
import app.di33.StringResolver
import car.rpa.VehiclePairingManager
import commission.CommissionWithSpecs
import car.session.SessionDelegate
import car.pairing.code.PairingCode
import app.capture.TaggedHolder as RpaEndpointProvider
import kotlinx.coroutines.Dispatchers
import logging.LogLevel
import rpa.AppDetails
import car.rpa.api.RPAPlugin
import rpa.RPAConfiguration
import car.rpa.api.RPASession

class VehicleDataStore(
    context: Context,
    appDetailsAdapter: AppDetails,
    stringResolver: StringResolver,
    permissionRequester: PermissionRequester,
) :
    RPAPlugin {
    /**
     * Built once for each instance. The context and string resolver reach it only through the
     * custom screen creator inside RPAConfiguration, and logging is set to WARNING.
     */
    private val delegate = VehiclePairingManager(
        androidContext = context,
        parentJob = null,
        pluginConfig = RPAConfiguration(
            appDetails = appDetailsAdapter,
            customScreenCreator = RpaEndpointProvider(14, CommissionWithSpecs(context), stringResolver, false),
            LogLevel.WARNING,
            showTouchPositionGrid = false,
            disableSplitScreenCheck = true
        ),
        environment = permissionRequester,
        ioDispatcher = Dispatchers.IO
    )

    init {
    }

    override val pairedVins =
        delegate.pairedVins

    override val bluetoothState =
        delegate.bluetoothState

    /**
     * The parameter named delegate shadows the field, so this.delegate is what reaches the
     * manager. Without the this qualifier the call would resolve to the SessionDelegate parameter
     * instead.
     */
    override fun session(
        vin: String,
        delegate: SessionDelegate
    ): RPASession? = this.delegate.session(vin, delegate)

    override suspend fun startScanning() = delegate.startScanning()

    override fun close() = delegate.close()

    override fun cancelPairing() = delegate.cancelPairing()

    override suspend fun pair(code: PairingCode) =
        delegate.pair(code)

    override suspend fun unpair(vin: String) =
        delegate.unpair(vin)

    override suspend fun stopScanning() = delegate.stopScanning()
}
