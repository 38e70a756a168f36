/*
 * Wraps a deferred piece of work as a no-argument function whose body is chosen by kind. Up to
 * four untyped values are stored, and each branch casts them to what it needs. The secondary
 * constructors fix which argument lands in which field, so a slot means different things per kind:
 * callback holds the target temperature for kind 5 but the result handler for kind 6. Some
 * branches build a value, such as a log string or a request DTO, and return it; others run
 * callbacks and return Unit. Kinds above 14, and negatives, go to the last branch.
 */
package app.actions

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import androidx.compose.ui.focus.FocusManager
import app.climate.TargetTemperature
import app.airconditioning.toTemperatureDto
import app.climate6.HeaterSource
import app.common.ByteFormatter
import app.common.LogHelper
import app.common.Logging
import app.concurrent.CallbackDispatcher
import app.errors.AppError
import app.events.RpaEventForwarder
import app.input.Submitted
import app.input.TextChanged
import app.input.TextInputState
import app.logging.ErrorLogMessage
import app.poi.ExpandedPrices
import app.poi.PriceGroup
import app.poi.PriceStation
import app.result.Failure
import app.result.Outcome
import app.result.Success
import app.rpa.InstanceAlreadyRunning
import app.rpa.RpaService
import app.rpa.RpaState
import app.rpa.RpaStatus
import app.rpa.RpaVehicle
import app.rpa.internal.RpaServiceImpl
import app.rpa.messages.RpaLogMessage
import app.rpa.session.RpaSession
import app.rpa.session.RpaSessionImpl
import app.rpa.tags.RpaLog
import app.vehicle.link.VehicleSession
import cz.prinenix.api.bff_air_conditioning.v2.StartAirConditioningConfigurationDto
import java.util.UUID
import kotlin.jvm.internal.A_2
import technology.veltenor.cat.genx.Antenna
import technology.veltenor.cat.genx.Car2PhoneMode
import technology.veltenor.cat.genx.Channel
import technology.veltenor.cat.genx.Client
import technology.veltenor.cat.genx.ClientManagerCrossDelegate
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.genx.KeyExchangeDelegate
import technology.veltenor.cat.genx.QRCode
import technology.veltenor.cat.genx.Vehicle
import technology.veltenor.cat.genx.VehicleImpl
import technology.veltenor.cat.genx.VehicleManagerImpl
import technology.veltenor.cat.genx.bluetooth.BluetoothClient
import technology.veltenor.cat.genx.bluetooth.`BluetoothConnectionManager$scanCallback$1`
import technology.veltenor.cat.genx.bluetooth.ChannelConfig
import technology.veltenor.cat.genx.keyexchange.KeyExchangeManager
import technology.veltenor.cat.genx.protocol.Address
import technology.veltenor.cat.genx.protocol.Message
import technology.veltenor.cat.genx.vin

/**
 * A deferred task whose body is selected by [kind].
 */
class DeferredActionTask(
    private val callback: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val source: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * For kind 5, temperature goes to callback, heaterSource to payload, the external power flag
     * to extra, and the mode string to source.
     */
    constructor(
        temperature: TargetTemperature,
        airConditioningMode: String?,
        heaterSource: HeaterSource,
        climatisationWithoutExternalPower: Boolean?,
    ) : this(temperature, heaterSource, climatisationWithoutExternalPower, airConditioningMode, 5)

    /**
     * For kind 6, onResult goes to callback, rpa to payload, RpaLog to extra and onEvent to
     * source.
     */
    constructor(
        rpa: RpaService?,
        onResult: (Any?) -> Unit,
        onEvent: () -> Any?,
    ) : this(onResult, rpa, RpaLog, onEvent, 6)

    /**
     * Both general constructors put first in payload and second in extra; they differ only in
     * whether source holds a message string or a CallbackDispatcher.
     */
    constructor(
        first: Any?,
        second: Any?,
        callback: (Any?) -> Unit,
        message: String,
        kind: Int,
    ) : this(callback, first, second, message, kind)

    constructor(
        first: Any?,
        second: Any?,
        dispatcher: CallbackDispatcher,
        callback: (Any?) -> Unit,
        kind: Int,
    ) : this(callback, first, second, dispatcher, kind)

    /**
     * A field cast that doesn't fit the chosen kind throws ClassCastException here, at call time.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 rebuilds the price group as ExpandedPrices, tagged with the station id
                // and the string in source, and passes it to callback; the callback's return value
                // is dropped.
                val group = extra as PriceGroup
                (callback as (Any?) -> Any?).invoke(
                    ExpandedPrices(
                        (payload as PriceStation).id,
                        group.label,
                        source as String,
                        group.rates,
                    )
                )
                Unit
            }
            1 -> {
                (payload as FocusManager).clearFocus()
                // Focus is cleared before any event is sent.
                val inputState = extra as TextInputState
                val onEvent = callback as (Any?) -> Any?
                if (inputState.text.length == 0 || inputState.text.isBlank()) {
                    // Empty or blank text, say two spaces, first gets a TextChanged carrying
                    // source, so the Submitted that is sent in every case comes after it.
                    onEvent(TextChanged(source as String))
                }
                onEvent(Submitted)
                Unit
            }
            // Kinds 2 and 3 call the same status builder, differing only in whether callback is
            // cast to RpaState or RpaStatus; the built string is returned.
            2 -> RpaServiceImpl.createStatusString(payload as Car2PhoneMode, extra as ConnectionState, source as RpaVehicle, callback as RpaState)
            3 -> RpaServiceImpl.createStatusString(payload as Car2PhoneMode, extra as ConnectionState, source as RpaVehicle, callback as RpaStatus)
            // Kind 4 returns a failure text naming the formatted bytes, the address, the vehicle's
            // vin and the error; it logs nothing itself.
            4 -> "sendData(): Failed to send '${ByteFormatter.format(callback as ByteArray, false)}' at '${payload as Address}' to '${(extra as VehicleSession).vehicle.vin}' - error = ${source as GenXError}"
            5 -> {
                // Battery maps to ELECTRIC and Fuel to AUTOMATIC; any other heater source leaves
                // the heater field null.
                val heaterSource = when (payload as HeaterSource) {
                    HeaterSource.Battery -> "ELECTRIC"
                    HeaterSource.Fuel -> "AUTOMATIC"
                    else -> null
                }
                // The DTO takes the converted temperature, the mode string from source, the heater
                // string and the external power flag, in that order.
                StartAirConditioningConfigurationDto(
                    (callback as TargetTemperature).toTemperatureDto(),
                    source as String?,
                    heaterSource,
                    extra as Boolean?,
                )
            }
            6 -> {
                // With a null rpa, result stays null, no retry happens and onResult is not called.
                val rpa = payload as RpaService?
                val onEvent = source as () -> Any?

                var result: Outcome? = if (rpa != null) {
                    (rpa as RpaServiceImpl).startSession(RpaEventForwarder(22, onEvent))
                } else {
                    null
                }

                // A still running instance is stopped and the start is tried once more.
                if (result is Failure && result.error is InstanceAlreadyRunning) {
                    // The failure is logged through RpaLog as an AppError before the stop and the
                    // retry.
                    val error = Exception("RPA start failed. Instance is already running.")
                    Logging.logError(extra as RpaLog, ErrorLogMessage(AppError(error), 5))
                    if (rpa != null) {
                        val service = rpa as RpaServiceImpl
                        LogHelper.log(service, RpaLogMessage(11))
                        // Only a session that is present is stopped; with none, the second start
                        // is still attempted.
                        val session = service.session.value as RpaSession?
                        if (session != null) {
                            (session as RpaSessionImpl).stop()
                        }
                    }
                    // The retry uses a different forwarder kind from the first attempt and happens
                    // only once, so a second InstanceAlreadyRunning is not retried.
                    result = if (rpa != null) {
                        (rpa as RpaServiceImpl).startSession(RpaEventForwarder(23, onEvent))
                    } else {
                        null
                    }
                }

                // onResult receives only a successful value; any other outcome ends with Unit and
                // no callback.
                if (result is Success) {
                    (callback as (Any?) -> Any?).invoke(result.value)
                }
                Unit
            }
            // Kinds 7 to 15 pass the four fields, cast in the order each target expects, straight
            // to library calls and return their result.
            7 -> ClientManagerCrossDelegate.e(callback as ClientManagerCrossDelegate, payload as Client, extra as ByteArray, source as A_2)
            8 -> VehicleImpl.ConnectionImpl.D(payload as VehicleImpl.ConnectionImpl, extra as Message, source as CallbackDispatcher, callback as (Any?) -> Unit)
            9 -> VehicleManagerImpl.I0(payload as VehicleManagerImpl, extra as List<*>, source as CallbackDispatcher, callback as (Any?) -> Unit)
            10 -> VehicleManagerImpl.G0(payload as VehicleManagerImpl, extra as CallbackDispatcher, callback as (Any?) -> Unit, source as String)
            11 -> VehicleManagerImpl.L0(payload as VehicleManagerImpl, extra as Vehicle.Identifier, source as CallbackDispatcher, callback as (Any?) -> Unit)
            12 -> BluetoothClient.E(callback as ByteArray, payload as Channel, extra as BluetoothClient, source as UUID)
            13 -> `BluetoothConnectionManager$scanCallback$1`.h(callback as ByteArray, payload as ScanResult, extra as BluetoothDevice, source as Antenna)
            14 -> ChannelConfig.Companion.a(callback as Channel, payload as BluetoothGattService, extra as BluetoothGattCharacteristic, source as BluetoothGattCharacteristic)
            else -> KeyExchangeManager.B(callback as KeyExchangeManager, payload as QRCode, extra as Antenna, source as KeyExchangeDelegate)
        }
    }
}
