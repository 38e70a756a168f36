package app.viewmodel7

import app.kola.models.ChargingStation
import firmware.models.ChargingStationFirmwareResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The names the home screen's load lambdas read on HomeViewModel: the two station reads it was built with
 * (onBraveLin reads the station, onStatusChange its firmware) as Results, and the flows those results go to
 * (vehicleFlow holds the station, orderFlow the firmware, errorFlow the failure of the station read).
 */

/** Reads the station; a failed read is a failure Result, cancellation is not caught. */
internal suspend fun HomeViewModel.statusProvider(): Result<ChargingStation> = readCatching { onBraveLin() }

/** Reads the station's firmware; a failed read is a failure Result, cancellation is not caught. */
internal suspend fun HomeViewModel.firmwareProvider(): Result<ChargingStationFirmwareResponse> =
    readCatching { onStatusChange() }

@Suppress("UNCHECKED_CAST")
internal val HomeViewModel.statusFlow: MutableStateFlow<Any?> get() = vehicleFlow as MutableStateFlow<Any?>

@Suppress("UNCHECKED_CAST")
internal val HomeViewModel.firmwareFlow: MutableStateFlow<Any?> get() = orderFlow as MutableStateFlow<Any?>

@Suppress("UNCHECKED_CAST")
internal val HomeViewModel.errorState: MutableStateFlow<Any?> get() = errorFlow as MutableStateFlow<Any?>

private suspend inline fun <T> readCatching(read: suspend () -> T): Result<T> =
    try {
        Result.success(read())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
